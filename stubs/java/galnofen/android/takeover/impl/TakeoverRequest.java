/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.takeover.impl;

import galnofen.android.takeover.TakeoverCallback;
import galnofen.android.takeover.TakeoverEvent;
import galnofen.android.takeover.TakeoverResponse;

/** One configured takeover entry of an event, on its way to a plug-in. */
public class TakeoverRequest {

	private final TakeoverEvent m_event;
	private String m_feature;
	private final String m_param;
	private final TakeoverCallback m_callback;
	private final TakeoverResponse m_response = new TakeoverResponse();

	public TakeoverRequest(TakeoverEvent event, String feature, String param, TakeoverCallback callback) {
		m_event = event;
		m_feature = feature;
		m_param = param;
		m_callback = callback;
	}

	public String getFeature() {
		return m_feature;
	}

	public void setFeature(String feature) {
		m_feature = feature;
	}

	public String getParam() {
		return m_param;
	}

	public TakeoverEvent getTakeoverEvent() {
		return m_event;
	}

	public TakeoverResponse getTakeoverResponse() {
		return m_response;
	}

	public TakeoverCallback getCallback() {
		return m_callback;
	}
}
