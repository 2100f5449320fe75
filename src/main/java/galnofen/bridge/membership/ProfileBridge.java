/*
 * Lets callers reach Profile getters and setters by integer handle. Each instance method fetches
 * the Profile from ObjectManager and runs one call in a Callable given to
 * ThreadHelper.runOnUiThreadSynch. It returns the String result, or nothing for setters.
 * createProfile builds a Profile with no arguments and returns it as JsonHelper text, not as a
 * handle. toJson returns the object's own JSONObject form as text through StringSerialiseHelper.
 * Age is passed and returned as a String, not a number.
 */
package galnofen.bridge.membership;

import java.util.concurrent.Callable;

import galnofen.android.membership.Profile;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;

import org.json.JSONObject;

public class ProfileBridge
{
	public static String toJson___JSONObject(final int handle)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		// The assert is checked only when assertions are enabled. Otherwise a null from the lookup
		// reaches calleeObj inside the Callable and fails there.
		assert (calleeObj != null);
		JSONObject result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
			public JSONObject call() throws Exception
			{
				return 	calleeObj.toJson();
			}
		});
		// The text comes from the Profile's own toJson through StringSerialiseHelper, a different
		// route from the JsonHelper text that createProfile returns.
		return StringSerialiseHelper.toString(result);
	}

	public static void setAge___void_String(final int handle, final String age)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				calleeObj.setAge(age);
				return null;
			}
		});
	}

	public static String getName___String(final int handle)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		String result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			public String call() throws Exception
			{
				return 	calleeObj.getName();
			}
		});
		return result;
	}

	public static void setName___void_String(final int handle, final String name)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				calleeObj.setName(name);
				return null;
			}
		});
	}

	public static String get___String_String(final int handle, final String key)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		String result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			public String call() throws Exception
			{
				// get and set take any string key, alongside the typed name, age and gender
				// accessors. What get returns for an unknown key is decided inside Profile.
				return 	calleeObj.get(key);
			}
		});
		return result;
	}

	public static void set___void_String_String(final int handle, final String key, final String val)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				calleeObj.set(key, val);
				return null;
			}
		});
	}

	public static String getGender___String(final int handle)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		String result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			public String call() throws Exception
			{
				return 	calleeObj.getGender();
			}
		});
		return result;
	}

	public static String createProfile___void()
	{
		Profile result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Profile>() {
			public Profile call() throws Exception
			{
				// This method makes no ObjectManager call, so the caller receives only the JSON
				// text of the new Profile.
				return new Profile();
			}
		});
		return JsonHelper.toJson(result);
	}

	public static void setGender___void_String(final int handle, final String gender)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				calleeObj.setGender(gender);
				return null;
			}
		});
	}

	public static String getAge___String(final int handle)
	{
		Profile calleeObj = (Profile)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		String result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			public String call() throws Exception
			{
				return 	calleeObj.getAge();
			}
		});
		return result;
	}

}
