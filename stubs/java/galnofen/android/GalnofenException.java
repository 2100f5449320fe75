/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android;

public class GalnofenException extends Exception {

	public GalnofenException(String detailMessage) {
		super(detailMessage);
	}
}
