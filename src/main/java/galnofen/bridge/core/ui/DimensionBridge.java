/*
 * Wraps Dimension for callers that pass only strings and primitives. The three create methods
 * build a new Dimension from a size description, from a percentage with a parent width and height,
 * or from an explicit width and height, construct it inside a Callable run through
 * ThreadHelper.runOnUiThreadSynch, and return it serialised by JsonHelper.toJson. The remaining
 * methods take an object id, fetch a Dimension from the ObjectManager singleton, and return one
 * property read through the same helper.
 */
package galnofen.bridge.core.ui;

import java.util.concurrent.Callable;

import galnofen.android.core.ui.Dimension;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class DimensionBridge {

	/**
	 * The suffix after the underscores lists the constructor's parameter types, giving the three
	 * overloads distinct names.
	 */
	public static String createDimension____String(final String sizeDescription) {
		Dimension result = ThreadHelper.runOnUiThreadSynch(new Callable<Dimension>() {

					public Dimension call() throws Exception {
						return new Dimension(sizeDescription);
					}
				});
		// The caller receives the Dimension's JSON form rather than an object id; nothing here
		// adds the new object to ObjectManager, so the id-based getters below cannot reach it
		// through this path.
		return JsonHelper.toJson(result);
	}

	public static String createDimension____String_int_int(
			final String percentage, final int parentWidth, final int parentHeight) {
		Dimension result = ThreadHelper.runOnUiThreadSynch(new Callable<Dimension>() {

					public Dimension call() throws Exception {
						return new Dimension(percentage, parentWidth, parentHeight);
					}
				});
		return JsonHelper.toJson(result);
	}

	public static String createDimension____int_int(final int width,
			final int height) {
		Dimension result = ThreadHelper.runOnUiThreadSynch(new Callable<Dimension>() {

					public Dimension call() throws Exception {
						return new Dimension(width, height);
					}
				});
		return JsonHelper.toJson(result);
	}

	public static int getHeight___int(final int objectId) {
		final Dimension calleeObj = (Dimension) ObjectManager.getInstance()
				.getObject(objectId);
		// Enforced only with assertions enabled; otherwise a missing object surfaces as a
		// NullPointerException when the Callable calls getHeight.
		assert calleeObj != null;

		// The Integer from the helper is unboxed into an int, so a null result would throw
		// NullPointerException.
		int result = ThreadHelper.runOnUiThreadSynch(new Callable<Integer>() {

			public Integer call() throws Exception {
				return calleeObj.getHeight();
			}
		});

		return result;
	}

	public static int getArea___int(final int objectId) {
		final Dimension calleeObj = (Dimension) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		int result = ThreadHelper.runOnUiThreadSynch(new Callable<Integer>() {

			public Integer call() throws Exception {
				return calleeObj.getArea();
			}
		});

		return result;
	}

	public static double getAspectRatio___double(final int objectId) {
		final Dimension calleeObj = (Dimension) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		// The same unboxing rule applies to the Double aspect ratio.
		double result = ThreadHelper.runOnUiThreadSynch(new Callable<Double>() {

			public Double call() throws Exception {
				return calleeObj.getAspectRatio();
			}
		});

		return result;
	}

	public static String toString___String(final int objectId) {
		final Dimension calleeObj = (Dimension) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		String result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {

			public String call() throws Exception {
				return calleeObj.toString();
			}
		});

		return result;
	}

	public static int getWidth___int(final int objectId) {
		final Dimension calleeObj = (Dimension) ObjectManager.getInstance()
				.getObject(objectId);
		assert calleeObj != null;

		int result = ThreadHelper.runOnUiThreadSynch(new Callable<Integer>() {

			public Integer call() throws Exception {
				return calleeObj.getWidth();
			}
		});

		return result;
	}
}
