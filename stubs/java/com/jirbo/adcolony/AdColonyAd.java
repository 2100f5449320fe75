/*
 * Stand-in for the AdColony 2.x ad SDK (ad network, not available here; no network is used).
 */
package com.jirbo.adcolony;

public class AdColonyAd {

	boolean m_noFill;
	boolean m_notShown;

	public boolean noFill() {
		return m_noFill;
	}

	public boolean notShown() {
		return m_notShown;
	}
}
