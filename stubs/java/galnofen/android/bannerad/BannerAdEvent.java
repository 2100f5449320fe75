/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad;

import java.util.ArrayList;
import java.util.List;

import galnofen.android.bannerad.exception.BannerAdException;
import galnofen.android.core.ui.Dimension;

import org.json.JSONObject;

/** One request of the game for a banner ad, with what went wrong on its way. */
public class BannerAdEvent {

	private final String m_event;
	private final JSONObject m_cargo;
	private final BannerAdCallback m_callback;
	private String m_param;
	private String m_feature;
	private BannerSize m_bannerSize;
	private Dimension m_dimension;
	private final List<BannerAdException> m_exceptions = new ArrayList<BannerAdException>();

	BannerAdEvent(String event, JSONObject cargo, BannerAdCallback callback) {
		m_event = event;
		m_cargo = cargo;
		m_callback = callback;
	}

	public String getParam() {
		return m_param;
	}

	public void setParam(String param) {
		m_param = param;
	}

	public String getFeature() {
		return m_feature;
	}

	public void setFeature(String feature) {
		m_feature = feature;
	}

	public String getEvent() {
		return m_event;
	}

	public JSONObject getCargo() {
		return m_cargo;
	}

	public void setBannerSize(Dimension dimension) {
		m_dimension = dimension;
	}

	public void setBannerSize(BannerSize bannerSize) {
		m_bannerSize = bannerSize;
	}

	public BannerSize getBannerSize() {
		return m_bannerSize;
	}

	/** The set Dimension, else the BannerSize's. */
	public Dimension getBannerSizeDimension() {
		if (m_dimension != null)
			return m_dimension;
		return m_bannerSize == null ? null : m_bannerSize.getDimension();
	}

	public void addException(BannerAdException exception) {
		m_exceptions.add(exception);
	}

	public List<BannerAdException> getExceptions() {
		return m_exceptions;
	}

	public BannerAdCallback getCallback() {
		return m_callback;
	}
}
