package galnofen.bridge.membership;

import java.util.concurrent.Callable;

import galnofen.android.membership.Identity;
import galnofen.android.membership.Member;
import galnofen.android.membership.Membership;
import galnofen.android.membership.Profile;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.StringSerialiseHelper;
import galnofen.bridgehelper.ThreadHelper;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * Static forwards to Membership. Every argument arrives as a string: Member, Identity and Profile
 * are decoded through JsonHelper with a TypeToken, and cargo through StringSerialiseHelper as a
 * JSONObject. Decoding runs on the calling thread, and only the Membership call itself runs on the
 * UI thread.
 */
public class MembershipBridge
{
	public static String getCurrentMember___Member()
	{
		Member result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Member>() {
			public Member call() throws Exception
			{
				return Membership.getCurrentMember();
			}
		});
		// The current member is sent back as JSON rather than as a handle.
		return JsonHelper.toJson(result);
	}

	public static void unsetCurrentMember___void()
	{
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.unsetCurrentMember();
				return null;
			}
		});
	}

	/**
	 * id is already final and is captured directly; only the decoded objects need final copies.
	 */
	public static void updateProfile___void_String_Profile_JSONObject(final String id, String profile, String cargo)
	{
		Profile jsonObj1 = JsonHelper.fromJson(profile, new TypeToken<Profile>(){}.getType());
		JSONObject jsonObj2 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final Profile profile_ = jsonObj1;
		final JSONObject cargo_ = jsonObj2;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.updateProfile(id, profile_, cargo_);
				return null;
			}
		});
	}

	/**
	 * Nothing is returned, so the outcome of the lookup does not come back through this method.
	 */
	public static void find___void_String_JSONObject(String id, String cargo)
	{
		JSONObject jsonObj2 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		// The copy gives the anonymous class a final local to capture.
		final String id_ = id;
		final JSONObject cargo_ = jsonObj2;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.find(id_, cargo_);
				return null;
			}
		});
	}

	public static void find___void_Identity_JSONObject(String identity, String cargo)
	{
		Identity jsonObj1 = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		JSONObject jsonObj2 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final Identity identity_ = jsonObj1;
		final JSONObject cargo_ = jsonObj2;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.find(identity_, cargo_);
				return null;
			}
		});
	}

	public static void link___void_Member_Identity_JSONObject(String member, String identity, String cargo)
	{
		// The three arguments are decoded in order before the hop, so if any decode throws,
		// Membership.link is never reached.
		Member jsonObj1 = JsonHelper.fromJson(member, new TypeToken<Member>(){}.getType());
		Identity jsonObj2 = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		JSONObject jsonObj3 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final Member member_ = jsonObj1;
		final Identity identity_ = jsonObj2;
		final JSONObject cargo_ = jsonObj3;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.link(member_, identity_, cargo_);
				return null;
			}
		});
	}

	public static void unlink___void_Member_Identity_JSONObject(String member, String identity, String cargo)
	{
		// Same decoding order as link, so a failed decode likewise stops before Membership.unlink
		// runs.
		Member jsonObj1 = JsonHelper.fromJson(member, new TypeToken<Member>(){}.getType());
		Identity jsonObj2 = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		JSONObject jsonObj3 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final Member member_ = jsonObj1;
		final Identity identity_ = jsonObj2;
		final JSONObject cargo_ = jsonObj3;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.unlink(member_, identity_, cargo_);
				return null;
			}
		});
	}

	public static void create___void_JSONObject(String cargo)
	{
		JSONObject jsonObj1 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final JSONObject cargo_ = jsonObj1;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.create(cargo_);
				return null;
			}
		});
	}

	/**
	 * This overload differs from create(cargo) only in also passing a decoded Profile.
	 */
	public static void create___void_Profile_JSONObject(String profile, String cargo)
	{
		Profile jsonObj1 = JsonHelper.fromJson(profile, new TypeToken<Profile>(){}.getType());
		JSONObject jsonObj2 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final Profile profile_ = jsonObj1;
		final JSONObject cargo_ = jsonObj2;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.create(profile_, cargo_);
				return null;
			}
		});
	}

	public static boolean setCurrentMember___boolean_Member(String member)
	{
		Member jsonObj = JsonHelper.fromJson(member, new TypeToken<Member>(){}.getType());
		final Member member_ = jsonObj;
		boolean result;
		// The Boolean from setCurrentMember is unboxed into boolean, so a null return would throw
		// NullPointerException.
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
			public Boolean call() throws Exception
			{
				return 	Membership.setCurrentMember(member_);
			}
		});
		return result;
	}

	public static void findProfile___void_String_JSONObject(String id, String cargo)
	{
		JSONObject jsonObj1 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final String id_ = id;
		final JSONObject cargo_ = jsonObj1;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.findProfile(id_, cargo_);
				return null;
			}
		});
	}

	/**
	 * The two findOrCreate overloads differ only in whether a Profile is passed along with the
	 * identity.
	 */
	public static void findOrCreate___void_Identity_Profile_JSONObject(String identity, String profile, String cargo)
	{
		Identity jsonObj1 = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		Profile jsonObj2 = JsonHelper.fromJson(profile, new TypeToken<Profile>(){}.getType());
		JSONObject jsonObj3 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final Identity identity_ = jsonObj1;
		final Profile profile_ = jsonObj2;
		final JSONObject cargo_ = jsonObj3;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.findOrCreate(identity_, profile_, cargo_);
				return null;
			}
		});
	}

	public static void findOrCreate___void_Identity_JSONObject(String identity, String cargo)
	{
		Identity jsonObj1 = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		JSONObject jsonObj2 = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		final Identity identity_ = jsonObj1;
		final JSONObject cargo_ = jsonObj2;
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.findOrCreate(identity_, cargo_);
				return null;
			}
		});
	}

}
