/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

import org.json.JSONObject; public class Profile { public String get(String k) { throw new UnsupportedOperationException(); } public void set(String k, String v) { throw new UnsupportedOperationException(); } public String getName() { throw new UnsupportedOperationException(); } public void setName(String v) { throw new UnsupportedOperationException(); } public String getGender() { throw new UnsupportedOperationException(); } public void setGender(String v) { throw new UnsupportedOperationException(); } public String getAge() { throw new UnsupportedOperationException(); } public void setAge(String v) { throw new UnsupportedOperationException(); } public JSONObject toJson() { throw new UnsupportedOperationException(); } }
