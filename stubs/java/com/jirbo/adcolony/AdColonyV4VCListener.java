/*
 * Stand-in for the AdColony 2.x ad SDK (ad network, not available here; no network is used).
 */
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {

	void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
