/*
 * Lets callers that hold only strings and integer handles work with Identity objects. Instance
 * methods fetch the Identity from the shared ObjectManager by handle and run one call in a
 * Callable passed to ThreadHelper.runOnUiThreadSynch. They return the result as text. Factory
 * methods build Identity objects the same way and return them as JsonHelper JSON text, not as
 * handles. JSONObject values are converted with StringSerialiseHelper, and Provider values with
 * JsonHelper and a Gson TypeToken.
 */
package galnofen.bridge.membership;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import galnofen.android.membership.Identity;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class IdentityBridge
{
	public static String toJson___JSONObject(final int handle)
	{
		Identity calleeObj = (Identity)ObjectManager.getInstance().getObject(handle);
		// The assert runs only when assertions are enabled. Otherwise a null from the lookup
		// reaches the Callable, where calleeObj.toJson() throws NullPointerException.
		assert (calleeObj != null);
		JSONObject result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<JSONObject>() {
			public JSONObject call() throws Exception
			{
				return 	calleeObj.toJson();
			}
		});
		// The JSONObject goes back to text through StringSerialiseHelper, the helper the factory
		// methods use to parse incoming JSONObject strings.
		return StringSerialiseHelper.toString(result);
	}

	public static String getId___String(final int handle)
	{
		Identity calleeObj = (Identity)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		String result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			public String call() throws Exception
			{
				return 	calleeObj.getId();
			}
		});
		return result;
	}

	public static String getProvider___String(final int handle)
	{
		Identity calleeObj = (Identity)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		String result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<String>() {
			public String call() throws Exception
			{
				return 	calleeObj.getProvider();
			}
		});
		return result;
	}

	public static String createIdentity____JSONObject(String jsonObjdata)
	{
		// This conversion sits outside the try, so the catch below handles failures only from
		// construction and serialisation.
		final JSONObject jsonObjdata_ = StringSerialiseHelper.fromString(jsonObjdata, JSONObject.class);
		String json;
		try
		{
			Identity result = ThreadHelper.runOnUiThreadSynch(new Callable<Identity>() {
				public Identity call() throws Exception
				{
					return new Identity(jsonObjdata_);
				}
			});
			json = JsonHelper.toJson(result);
		}
		catch (Exception e)
		{
			Log.e("GALNOFEN", e.toString());
			// A failure returns an empty string, while the parse method returns null, so callers
			// must check for the form that matches the method they called.
			json = "";
		}
		return json;
	}

	public static String createIdentity____String_Identity_Provider(final String id, String provider)
	{
		// Provider is rebuilt through Gson with a TypeToken. The String overload below passes its
		// provider text straight to the Identity constructor.
		final Identity.Provider provider_ = JsonHelper.fromJson(provider, new TypeToken<Identity.Provider>(){}.getType());

		Identity result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Identity>() {
			public Identity call() throws Exception
			{
				return new Identity(id, provider_);
			}
		});
		return JsonHelper.toJson(result);
	}

	public static String createIdentity____String_String(final String id, final String provider)
	{
		Identity result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Identity>() {
			public Identity call() throws Exception
			{
				return new Identity(id, provider);
			}
		});
		return JsonHelper.toJson(result);
	}

	public static String parse___ArrayList_JSONObject(String jsonObjdata)
	{
		final JSONObject jsonObjdata_ = StringSerialiseHelper.fromString(jsonObjdata, JSONObject.class);
		String json;
		try
		{
			ArrayList<Identity> result = ThreadHelper.runOnUiThreadSynch(new Callable<ArrayList<Identity>>() {
				public ArrayList<Identity> call() throws Exception
				{
					return Identity.parse(jsonObjdata_);
				}
			});
			json = JsonHelper.toJson(result);
		}
		catch (Exception e)
		{
			Log.e("GALNOFEN", e.toString());
			// A failure is logged under the GALNOFEN tag and returns null, not the empty string
			// the JSONObject factory returns.
			json = null;
		}
		return json;
	}

}
