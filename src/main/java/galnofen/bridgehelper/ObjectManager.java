package galnofen.bridgehelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Handle table of the bridge: an object's id is its identity hash code, and a retained object is
 * found again by that id.
 */
public class ObjectManager {

	private static final ObjectManager s_Instance = new ObjectManager();
	private final Map<Integer, Object> m_Objects = new HashMap<Integer, Object>();

	public static ObjectManager getInstance() {
		return s_Instance;
	}

	public static int getObjectID(Object o) {
		return System.identityHashCode(o);
	}

	public synchronized Object getObject(int id) {
		return m_Objects.get(id);
	}

	public synchronized void retainObject(Object o) {
		m_Objects.put(getObjectID(o), o);
	}
}
