/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android;

public class GeoIPLocation {

	private final String m_country;
	private final String m_region;
	private final String m_city;

	public GeoIPLocation(String country, String region, String city) {
		m_country = country;
		m_region = region;
		m_city = city;
	}

	public String getCountry() {
		return m_country;
	}

	public String getRegion() {
		return m_region;
	}

	public String getCity() {
		return m_city;
	}
}
