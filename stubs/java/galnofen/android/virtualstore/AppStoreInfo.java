/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

/** What the app store tells of a package: its price in the local currency. */
public class AppStoreInfo {

	private final String m_localPriceWithCurrency;

	AppStoreInfo(String localPriceWithCurrency) {
		m_localPriceWithCurrency = localPriceWithCurrency;
	}

	public String getLocalPriceWithCurrency() {
		return m_localPriceWithCurrency;
	}
}
