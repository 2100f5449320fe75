/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.takeover;

public class TakeoverResponse {

	public enum State {
		LOADED, SHOWN, DISMISSED
	}

	private State m_state = State.LOADED;
	private boolean m_showBuiltInView;

	public State getTakeoverState() {
		return m_state;
	}

	/** Asks the plug-in to show its own view of the takeover. */
	public void showBuiltInView() {
		m_showBuiltInView = true;
		m_state = State.SHOWN;
	}

	public boolean isShowBuiltInView() {
		return m_showBuiltInView;
	}

	public void dismiss() {
		m_state = State.DISMISSED;
	}
}
