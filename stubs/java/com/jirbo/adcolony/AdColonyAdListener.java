/*
 * Stand-in for the AdColony 2.x ad SDK (ad network, not available here; no network is used).
 */
package com.jirbo.adcolony;

public interface AdColonyAdListener {

	void onAdColonyAdStarted(AdColonyAd ad);

	void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
