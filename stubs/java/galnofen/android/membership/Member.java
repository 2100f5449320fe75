/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

public class Member { public Member(String id) { throw new UnsupportedOperationException(); } public String getId() { throw new UnsupportedOperationException(); } public void setExpiry(long s) { throw new UnsupportedOperationException(); } public void resetExpiry(long s) { throw new UnsupportedOperationException(); } public long getExpiry() { throw new UnsupportedOperationException(); } public boolean isExpired() { throw new UnsupportedOperationException(); } }
