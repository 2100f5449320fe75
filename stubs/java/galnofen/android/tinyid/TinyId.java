/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.tinyid;

import java.util.HashMap;
import java.util.Map;

import galnofen.android.membership.Member;
import galnofen.android.membership.Membership;
import galnofen.android.util.Logger;

/** Tiny-id service stand-in: short ids for members, kept in process; outcomes are logged. */
public class TinyId {

	private static final Logger log = new Logger(TinyId.class);
	private static final Map<String, String> s_members = new HashMap<String, String>();

	/** Makes a short id for the current member. */
	public static void create() {
		Member member = Membership.getCurrentMember();
		if (member == null) {
			log.w("create: failed, no current member");
			return;
		}
		String tinyId = Integer.toString(s_members.size() + 1, 36);
		s_members.put(tinyId, member.getId());
		log.d("create member=" + member.getId() + ": tinyId=" + tinyId);
	}

	public static void find(String tinyId) {
		String member = s_members.get(tinyId);
		if (member == null)
			log.w("find " + tinyId + ": not found");
		else
			log.d("find " + tinyId + ": member " + member);
	}
}
