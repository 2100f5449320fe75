/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

/** A signed-in member with the expiry of its session, in seconds since the epoch (0: none). */
public class Member {

	private final String m_id;
	private long m_expiry;

	public Member(String id) {
		m_id = id;
	}

	public String getId() {
		return m_id;
	}

	public void setExpiry(long seconds) {
		m_expiry = seconds;
	}

	/** The expiry becomes the given number of seconds from now. */
	public void resetExpiry(long seconds) {
		m_expiry = System.currentTimeMillis() / 1000 + seconds;
	}

	public long getExpiry() {
		return m_expiry;
	}

	/** Expired once its expiry has passed; a member without one does not expire. */
	public boolean isExpired() {
		return m_expiry != 0 && m_expiry <= System.currentTimeMillis() / 1000;
	}
}
