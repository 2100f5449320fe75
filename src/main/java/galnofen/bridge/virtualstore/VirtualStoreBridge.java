/*
 * Forwards static purchase, restore and query commands to VirtualStore, each run as a void
 * Callable via ThreadHelper.runOnUiThreadSynch. String arrays, a ProductPackage and a
 * ProductPackageQuery arrive as JSON and are rebuilt with JsonHelper.fromJson and Gson TypeTokens
 * before the hand-off. The two purchase methods also fetch the current Activity from Bridge first.
 * The name suffixes keep the two purchase and two queryProductPackages overloads apart.
 */
package galnofen.bridge.virtualstore;

import android.app.Activity;

import java.util.concurrent.Callable;

import galnofen.android.virtualstore.ProductPackage;
import galnofen.android.virtualstore.ProductPackageQuery;
import galnofen.android.virtualstore.VirtualStore;
import galnofen.bridgehelper.Bridge;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

public class VirtualStoreBridge {

	/**
	 * The activity is fetched on the calling thread before the hand-off, so the callable purchases
	 * against the activity current at call time.
	 */
	public static void purchase___void_String(String packageId) {
		final Activity activity = Bridge.getActivity();

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				VirtualStore.purchase(packageId, activity);
				return null;
			}
		});
	}

	public static void restore___void() {

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				VirtualStore.restore();
				return null;
			}
		});
	}

	/**
	 * The JSON text must encode a string array; it is decoded before ThreadHelper runs, so parse
	 * errors surface to the caller directly.
	 */
	public static void queryProductPackages___void_java_lang_StringArray(
			String json) {
		// build paramater string array
		final String[] packageIds =  JsonHelper.fromJson(json,
				new TypeToken<String[]>() {
				}.getType());
		

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				VirtualStore.queryProductPackages(packageIds);
				return null;
			}
		});
	}

	public static void checkSubscriptions___void() {

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				VirtualStore.checkSubscriptions();
				return null;
			}
		});
	}

	public static void queryProducts___void_java_lang_StringArray(String json) {
		// build paramater string array
		final String[] productIds =  JsonHelper.fromJson(json,
				new TypeToken<String[]>() {
				}.getType());

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				VirtualStore.queryProducts(productIds);
				return null;
			}
		});
	}

	/**
	 * The package is rebuilt from JSON rather than looked up by handle, so only fields present in
	 * that JSON reach VirtualStore.purchase.
	 */
	public static void purchase___void_ProductPackage(String json) {
		final ProductPackage productPackage =JsonHelper.fromJson(json,
				new TypeToken<ProductPackage>() {
				}.getType());

		final Activity activity = Bridge.getActivity();

		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				VirtualStore.purchase(productPackage, activity);
				return null;
			}
		});
	}

	/**
	 * The query is likewise decoded from JSON, which matches the JSON form that
	 * ProductPackageQueryBridge returns.
	 */
	public static void queryProductPackages___void_ProductPackageQuery(
			String json) {
		final ProductPackageQuery query =JsonHelper.fromJson(json,
				new TypeToken<ProductPackageQuery>() {
				}.getType());


		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				VirtualStore.queryProductPackages(query);
				return null;
			}
		});
	}

}
