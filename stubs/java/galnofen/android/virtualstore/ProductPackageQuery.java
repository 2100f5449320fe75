/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import java.util.ArrayList; public class ProductPackageQuery { public ProductPackageQuery packageIds(String... ids) { throw new UnsupportedOperationException(); } public ProductPackageQuery sections(String... s) { throw new UnsupportedOperationException(); } public ArrayList<String> getPackageIds() { throw new UnsupportedOperationException(); } public ArrayList<String> getSections() { throw new UnsupportedOperationException(); } }
