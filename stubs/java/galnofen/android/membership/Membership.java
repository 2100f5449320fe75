/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

import org.json.JSONObject; public class Membership { public static void create(JSONObject c) { throw new UnsupportedOperationException(); } public static void create(Profile p, JSONObject c) { throw new UnsupportedOperationException(); } public static void find(String id, JSONObject c) { throw new UnsupportedOperationException(); } public static void find(Identity i, JSONObject c) { throw new UnsupportedOperationException(); }
 public static void findOrCreate(Identity i, JSONObject c) { throw new UnsupportedOperationException(); } public static void findOrCreate(Identity i, Profile p, JSONObject c) { throw new UnsupportedOperationException(); } public static void link(Member m, Identity i, JSONObject c) { throw new UnsupportedOperationException(); } public static void unlink(Member m, Identity i, JSONObject c) { throw new UnsupportedOperationException(); }
 public static void updateProfile(String id, Profile p, JSONObject c) { throw new UnsupportedOperationException(); } public static void findProfile(String id, JSONObject c) { throw new UnsupportedOperationException(); } public static boolean setCurrentMember(Member m) { throw new UnsupportedOperationException(); } public static Member getCurrentMember() { throw new UnsupportedOperationException(); } public static void unsetCurrentMember() { throw new UnsupportedOperationException(); } }
