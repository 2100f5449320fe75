/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import android.app.Activity; public class VirtualStore { public static void login(Activity a) { android.util.Log.d("VirtualStore", "login"); } public static void logout(Activity a) { android.util.Log.d("VirtualStore", "logout"); } public static void queryProducts(String[] ids) { throw new UnsupportedOperationException(); } public static void queryProductPackages(String[] ids) { throw new UnsupportedOperationException(); } public static void queryProductPackages(ProductPackageQuery q) { throw new UnsupportedOperationException(); }
 public static void purchase(String id, Activity a) { throw new UnsupportedOperationException(); } public static void purchase(ProductPackage p, Activity a) { throw new UnsupportedOperationException(); } public static void restore() { throw new UnsupportedOperationException(); } public static void checkSubscriptions() { throw new UnsupportedOperationException(); } }
