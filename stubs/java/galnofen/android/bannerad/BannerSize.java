/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.bannerad;

import galnofen.android.core.ui.Dimension;

/** The standard banner sizes. */
public enum BannerSize {
	BANNER(320, 50), LARGE_BANNER(320, 100), MEDIUM_RECTANGLE(300, 250), FULL_BANNER(468, 60), LEADERBOARD(728, 90);

	private final Dimension m_dimension;

	BannerSize(int width, int height) {
		m_dimension = new Dimension(width, height);
	}

	public Dimension getDimension() {
		return m_dimension;
	}
}
