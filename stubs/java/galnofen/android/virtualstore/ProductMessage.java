/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import java.util.ArrayList; import galnofen.android.message.Message; public class ProductMessage extends Message { public ProductMessage(String r) { super(r); } public String getPackageId() { throw new UnsupportedOperationException(); } public ArrayList<ProductPackageBundle> getProductPackageBundles() { throw new UnsupportedOperationException(); } public String getText(String d) { throw new UnsupportedOperationException(); } }
