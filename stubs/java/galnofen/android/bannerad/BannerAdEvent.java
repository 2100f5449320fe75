/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad;

import org.json.JSONObject; import galnofen.android.core.ui.Dimension; import galnofen.android.bannerad.exception.BannerAdException; import java.util.List;
public class BannerAdEvent { public String getParam() { throw new UnsupportedOperationException(); } public void setParam(String p) { throw new UnsupportedOperationException(); } public String getFeature() { throw new UnsupportedOperationException(); } public void setFeature(String f) { throw new UnsupportedOperationException(); } public String getEvent() { throw new UnsupportedOperationException(); } public JSONObject getCargo() { throw new UnsupportedOperationException(); }
 public void setBannerSize(Dimension d) { throw new UnsupportedOperationException(); } public void setBannerSize(BannerSize s) { throw new UnsupportedOperationException(); } public BannerSize getBannerSize() { throw new UnsupportedOperationException(); } public Dimension getBannerSizeDimension() { throw new UnsupportedOperationException(); } public void addException(BannerAdException e) { throw new UnsupportedOperationException(); } public List<BannerAdException> getExceptions() { throw new UnsupportedOperationException(); } public BannerAdCallback getCallback() { throw new UnsupportedOperationException(); } }
