/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.message;

public class TextMessage extends Message { public TextMessage(String r) { super(r); } public String getText(String d) { throw new UnsupportedOperationException(); } }
