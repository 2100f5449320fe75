/*
 * Forwards calls to the static Membership methods using string arguments only. Each method first
 * converts its arguments on the calling thread: Member, Identity and Profile go through JsonHelper
 * with Gson TypeTokens, and cargo goes through StringSerialiseHelper into a JSONObject. It then
 * calls the matching Membership method in a Callable run by ThreadHelper.runOnUiThreadSynch. No
 * ObjectManager handles are used here, and each call builds fresh model instances from the JSON
 * text. Most methods return void, so anything produced by find, link, create and the rest cannot
 * come back through a return value. The exceptions are getCurrentMember and setCurrentMember.
 */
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
		// The current member is returned as JsonHelper text, the same serialiser used to parse the
		// Member parameters below.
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

	public static void updateProfile___void_String_Profile_JSONObject(final String id, String profile, String cargo)
	{
		// Both conversions run before the hand-off. If either throws, Membership.updateProfile is
		// never reached.
		final Profile profile_ = JsonHelper.fromJson(profile, new TypeToken<Profile>(){}.getType());
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.updateProfile(id, profile_, cargo_);
				return null;
			}
		});
	}

	/**
	 * id is not declared final but is captured by the Callable. This compiles on Java 8 and later
	 * because id is never reassigned, so it counts as effectively final.
	 */
	public static void find___void_String_JSONObject(String id, String cargo)
	{
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.find(id, cargo_);
				return null;
			}
		});
	}

	public static void find___void_Identity_JSONObject(String identity, String cargo)
	{
		// Identity arrives here as JSON text, whereas IdentityBridge's instance methods address
		// Identity objects by handle.
		final Identity identity_ = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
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
		// Member and Identity are parsed separately, and the pair is passed on as given, so any
		// check that they belong together is left to Membership.link.
		final Member member_ = JsonHelper.fromJson(member, new TypeToken<Member>(){}.getType());
		final Identity identity_ = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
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
		// The conversions mirror link above, so a Member and Identity that link accepted can be
		// sent back in the same JSON form.
		final Member member_ = JsonHelper.fromJson(member, new TypeToken<Member>(){}.getType());
		final Identity identity_ = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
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
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.create(cargo_);
				return null;
			}
		});
	}

	/**
	 * This overload of create also carries a Profile. The cargo-only version above passes none.
	 */
	public static void create___void_Profile_JSONObject(String profile, String cargo)
	{
		final Profile profile_ = JsonHelper.fromJson(profile, new TypeToken<Profile>(){}.getType());
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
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
		final Member member_ = JsonHelper.fromJson(member, new TypeToken<Member>(){}.getType());
		boolean result;
		// The Boolean from setCurrentMember is unboxed into the primitive return, so a null from
		// the helper would throw NullPointerException here.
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
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.findProfile(id, cargo_);
				return null;
			}
		});
	}

	/**
	 * The two findOrCreate overloads differ only in whether a Profile is converted and passed
	 * along.
	 */
	public static void findOrCreate___void_Identity_Profile_JSONObject(String identity, String profile, String cargo)
	{
		final Identity identity_ = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		final Profile profile_ = JsonHelper.fromJson(profile, new TypeToken<Profile>(){}.getType());
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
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
		final Identity identity_ = JsonHelper.fromJson(identity, new TypeToken<Identity>(){}.getType());
		final JSONObject cargo_ = StringSerialiseHelper.fromString(cargo, JSONObject.class);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				Membership.findOrCreate(identity_, cargo_);
				return null;
			}
		});
	}

}
