/*
 * Stand-in for the AdColony 2.x ad SDK (ad network, not available here; no network is used).
 */
package com.jirbo.adcolony;

import android.util.Log;

/**
 * A video for virtual currency: one view of a configured zone earns one unit.
 */
public class AdColonyV4VCAd extends AdColonyAd {

	private final String m_zone;
	private AdColonyAdListener m_listener;

	public AdColonyV4VCAd(String zone) {
		m_zone = zone;
	}

	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		m_listener = listener;
		return this;
	}

	public int getAvailableViews() {
		return AdColony.s_zones.contains(m_zone) ? 1 : 0;
	}

	public void show() {
		m_noFill = !AdColony.s_zones.contains(m_zone);
		m_notShown = !m_noFill && AdColony.s_paused;
		Log.d(AdColony.TAG, "show zone=" + m_zone + " noFill=" + m_noFill + " notShown=" + m_notShown);
		if (!m_noFill && !m_notShown) {
			if (m_listener != null)
				m_listener.onAdColonyAdStarted(this);
			for (AdColonyV4VCListener l : AdColony.s_listeners)
				l.onAdColonyV4VCReward(new AdColonyV4VCReward(true, 1));
		}
		if (m_listener != null)
			m_listener.onAdColonyAdAttemptFinished(this);
	}
}
