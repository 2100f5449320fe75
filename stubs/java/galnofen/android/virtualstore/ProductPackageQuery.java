/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.virtualstore;

import java.util.ArrayList;
import java.util.Arrays;

/** Which packages to query: the given ids and sections (an empty list does not restrict). */
public class ProductPackageQuery {

	private ArrayList<String> m_packageIds = new ArrayList<String>();
	private ArrayList<String> m_sections = new ArrayList<String>();

	public ProductPackageQuery packageIds(String... packageIds) {
		m_packageIds = new ArrayList<String>(Arrays.asList(packageIds));
		return this;
	}

	public ProductPackageQuery sections(String... sections) {
		m_sections = new ArrayList<String>(Arrays.asList(sections));
		return this;
	}

	public ArrayList<String> getPackageIds() {
		return m_packageIds;
	}

	public ArrayList<String> getSections() {
		return m_sections;
	}
}
