/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.core.ui;

/** A width and height in pixels. */
public class Dimension {

	private final int m_width;
	private final int m_height;

	public Dimension(int width, int height) {
		m_width = width;
		m_height = height;
	}

	/** From "WxH". */
	public Dimension(String sizeDescription) {
		String[] parts = sizeDescription.trim().split("x");
		if (parts.length != 2)
			throw new IllegalArgumentException("Not a size: " + sizeDescription);
		m_width = Integer.parseInt(parts[0].trim());
		m_height = Integer.parseInt(parts[1].trim());
	}

	/** From "P%" (both sides) or "P%xQ%", of the parent's size. */
	public Dimension(String percentage, int parentWidth, int parentHeight) {
		String[] parts = percentage.trim().split("x");
		if (parts.length > 2)
			throw new IllegalArgumentException("Not a percentage: " + percentage);
		m_width = parentWidth * percent(parts[0]) / 100;
		m_height = parentHeight * percent(parts[parts.length - 1]) / 100;
	}

	private static int percent(String s) {
		s = s.trim();
		if (!s.endsWith("%"))
			throw new IllegalArgumentException("Not a percentage: " + s);
		return Integer.parseInt(s.substring(0, s.length() - 1).trim());
	}

	public int getWidth() {
		return m_width;
	}

	public int getHeight() {
		return m_height;
	}

	public int getArea() {
		return m_width * m_height;
	}

	public double getAspectRatio() {
		return (double) m_width / m_height;
	}

	@Override
	public String toString() {
		return m_width + "x" + m_height;
	}
}
