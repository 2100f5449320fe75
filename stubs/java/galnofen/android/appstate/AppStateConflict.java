/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.appstate;

import org.json.JSONObject; import java.util.Date; public class AppStateConflict { public JSONObject getData() { throw new UnsupportedOperationException(); } public boolean hasData() { throw new UnsupportedOperationException(); } public String getDeviceName() { throw new UnsupportedOperationException(); } public Date getLastModified() { throw new UnsupportedOperationException(); } public void replace() { throw new UnsupportedOperationException(); } public void restore() { throw new UnsupportedOperationException(); } }
