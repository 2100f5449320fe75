/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

public class ProductPackageBundle { public Product getProduct() { throw new UnsupportedOperationException(); } public int getQuantity() { throw new UnsupportedOperationException(); } }
