/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import android.net.Uri; import org.json.JSONObject; public class Product { public String getProductId() { throw new UnsupportedOperationException(); } public String getName() { throw new UnsupportedOperationException(); } public String getDescription() { throw new UnsupportedOperationException(); } public ProductType getType() { throw new UnsupportedOperationException(); } public Uri getImage() { throw new UnsupportedOperationException(); } public JSONObject getCargo() { throw new UnsupportedOperationException(); } }
