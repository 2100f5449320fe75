/*
 * Reads the two fields of a ProductPackageBundle identified by an ObjectManager handle, running
 * each getter through ThreadHelper.runOnUiThreadSynch; the product is returned as JSON and the
 * quantity as an unboxed int.
 */
package galnofen.bridge.virtualstore;

import java.util.concurrent.Callable;

import galnofen.android.virtualstore.Product;
import galnofen.android.virtualstore.ProductPackageBundle;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class ProductPackageBundleBridge {

	/**
	 * The Product is encoded by JsonHelper.toJson, so the caller gets its fields as JSON, not a
	 * handle usable with ProductBridge.
	 */
	public static String getProduct___Product(int objectId) {
		// get instance
		final ProductPackageBundle calleeObj = (ProductPackageBundle) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		Product rtnObj = ThreadHelper.runOnUiThreadSynch(new Callable<Product>() {

			@Override
			public Product call() throws Exception {
				return calleeObj.getProduct();
			}
		});

		// return
		return JsonHelper.toJson(rtnObj);
	}

	/**
	 * Integer is unboxed on return, so a null quantity would raise NullPointerException here
	 * rather than reach the caller.
	 */
	public static int getQuantity___int(int objectId) {
		// get instance
		final ProductPackageBundle calleeObj = (ProductPackageBundle) ObjectManager
				.getInstance().getObject(objectId);
		assert (calleeObj != null);

		// get data
		Integer rtnInt = ThreadHelper.runOnUiThreadSynch(new Callable<Integer>() {

			@Override
			public Integer call() throws Exception {
				return calleeObj.getQuantity();
			}
		});

		// return
		return rtnInt;
	}

}
