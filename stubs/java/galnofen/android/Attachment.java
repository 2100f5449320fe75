/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android;

import org.json.JSONObject;
public class Attachment { public JSONObject getCargo() { throw new UnsupportedOperationException(); } public String getUrl() { throw new UnsupportedOperationException(); } public String getFileName() { throw new UnsupportedOperationException(); } public String getChecksum() { throw new UnsupportedOperationException(); } }
