/*
 * Tests the membership, profile, identity, member, Facebook and tiny-id bridges, with a fresh app
 * start before each test. Results of requests are checked through their log lines. outcome keeps
 * the text after the last ": ", so "find id=x cargo={}: not found" gives "not found". Members,
 * profiles and identities pass between bridges as handle JSON strings, and handle extracts the id
 * for calls that take an int.
 */
package galnofen.bridge.membership;

import static galnofen.bridge.BridgeTestSupport.handle;
import static galnofen.bridge.BridgeTestSupport.lastLog;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static galnofen.bridge.BridgeTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import galnofen.bridge.facebook.FacebookBridge;
import galnofen.bridge.tinyid.TinyIdBridge;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInBridgesTest {

	@Before
	public void start() {
		startApp();
	}

	/** What the stand-in logged last for the tag, after the request. */
	private static String outcome(String tag) {
		// If nothing was logged under the tag, lastLog returns null and this line throws; a
		// message without ": " gives the text from index 1, because lastIndexOf returns -1 and -1
		// + 2 is 1.
		String last = lastLog(tag);
		return last.substring(last.lastIndexOf(": ") + 2);
	}

	@Test
	public void profileKeepsNamedAndFreeKeys() throws Exception {
		int p = handle(ProfileBridge.createProfile___void());
		ProfileBridge.setName___void_String(p, "Ann");
		ProfileBridge.setGender___void_String(p, "f");
		ProfileBridge.setAge___void_String(p, "30");
		// set stores a free key beside the named fields, and toJson lists all four in the order
		// they were set.
		ProfileBridge.set___void_String_String(p, "level", "7");
		assertEquals("Ann f 30 7", ProfileBridge.getName___String(p) + " " + ProfileBridge.getGender___String(p) + " "
				+ ProfileBridge.getAge___String(p) + " " + ProfileBridge.get___String_String(p, "level"));
		assertEquals("{\"name\":\"Ann\",\"gender\":\"f\",\"age\":\"30\",\"level\":\"7\"}", ProfileBridge.toJson___JSONObject(p));
	}

	@Test
	public void identitiesFromIdProviderOrdinalAndJson() throws Exception {
		int a = handle(IdentityBridge.createIdentity____String_String("a1", "EMAIL"));
		// The provider can be given by name, as an ordinal in value0 or inside a JSON object;
		// ordinal 2 is expected to read back as FACEBOOK.
		int b = handle(IdentityBridge.createIdentity____String_Identity_Provider("b2", "{\"value0\":2}"));
		int c = handle(IdentityBridge.createIdentity____JSONObject("{\"id\":\"c3\",\"provider\":\"DEVICE\"}"));
		assertEquals("a1 EMAIL", IdentityBridge.getId___String(a) + " " + IdentityBridge.getProvider___String(a));
		assertEquals("{\"id\":\"b2\",\"provider\":\"FACEBOOK\"}", IdentityBridge.toJson___JSONObject(b));
		assertEquals("c3 DEVICE", IdentityBridge.getId___String(c) + " " + IdentityBridge.getProvider___String(c));
		JSONArray two = (JSONArray) value(IdentityBridge.parse___ArrayList_JSONObject(
				"{\"identities\":[{\"id\":\"d\",\"provider\":\"EMAIL\"},{\"id\":\"e\",\"provider\":\"FACEBOOK\"}]}"));
		assertEquals(2, two.length());
		assertEquals("e", IdentityBridge.getId___String(two.getJSONObject(1).getInt("id")));
		// JSON without an id gives empty text from createIdentity and null from parse, with no
		// exception thrown.
		assertEquals("", IdentityBridge.createIdentity____JSONObject("{\"name\":\"x\"}"));
		assertNull(IdentityBridge.parse___ArrayList_JSONObject("{\"name\":\"x\"}"));
	}

	@Test
	public void memberExpiresOncePast() throws Exception {
		int m = handle(MemberBridge.createMember____String("m1"));
		assertFalse(MemberBridge.isExpired___boolean(m));
		// now is taken in seconds, so an expiry of 1000 lies far in the past and the member counts
		// as expired.
		MemberBridge.setExpiry___void_long(m, 1000);
		assertEquals(1000, MemberBridge.getExpiry___long(m));
		assertTrue(MemberBridge.isExpired___boolean(m));
		long now = System.currentTimeMillis() / 1000;
		MemberBridge.setExpiry___void_long(m, now + 3600);
		assertEquals(now + 3600, MemberBridge.getExpiry___long(m));
		assertFalse(MemberBridge.isExpired___boolean(m));
		// resetExpiry takes an offset in seconds from now; the delta of 1 allows for a second
		// ticking over between now and the call.
		MemberBridge.resetExpiry___void_long(m, -60);
		assertEquals(now - 60, MemberBridge.getExpiry___long(m), 1);
		assertTrue(MemberBridge.isExpired___boolean(m));
		MemberBridge.resetExpiry___void_long(m, 60);
		assertEquals(now + 60, MemberBridge.getExpiry___long(m), 1);
		assertFalse(MemberBridge.isExpired___boolean(m));
	}

	@Test
	public void membershipKeepsMembersIdentitiesAndProfiles() throws Exception {
		String live = MemberBridge.createMember____String("live");
		String old = MemberBridge.createMember____String("old");
		MemberBridge.setExpiry___void_long(handle(old), 1000);
		// setCurrentMember refuses the expired member and keeps the live one current; after unset,
		// the bridge returns "{}".
		assertTrue(MembershipBridge.setCurrentMember___boolean_Member(live));
		assertEquals(handle(live), handle(MembershipBridge.getCurrentMember___Member()));
		assertFalse(MembershipBridge.setCurrentMember___boolean_Member(old));
		assertEquals(handle(live), handle(MembershipBridge.getCurrentMember___Member()));
		MembershipBridge.unsetCurrentMember___void();
		assertEquals("{}", MembershipBridge.getCurrentMember___Member());

		MembershipBridge.create___void_JSONObject("{\"k\":1}");
		assertTrue(lastLog("Membership").startsWith("create cargo={\"k\":1}: created member "));
		String profile = ProfileBridge.createProfile___void();
		ProfileBridge.setName___void_String(handle(profile), "Ann");
		MembershipBridge.create___void_Profile_JSONObject(profile, "{}");
		// The new member's id is read from the "created member <id>" outcome and reused by the
		// later finds and links.
		String id = outcome("Membership").substring("created member ".length());
		MembershipBridge.find___void_String_JSONObject(id, "{}");
		assertEquals("find id=" + id + " cargo={}: found member " + id, lastLog("Membership"));
		MembershipBridge.find___void_String_JSONObject("nobody", "{}");
		assertEquals("not found", outcome("Membership"));

		// This identity is linked to no member yet, so find reports not found and findOrCreate
		// creates a separate member, made; the next findOrCreate then finds that same member.
		String fb = IdentityBridge.createIdentity____String_String("fb-" + id, "FACEBOOK");
		MembershipBridge.find___void_Identity_JSONObject(fb, "{}");
		assertEquals("not found", outcome("Membership"));
		MembershipBridge.findOrCreate___void_Identity_JSONObject(fb, "{}");
		String made = outcome("Membership").substring("created member ".length());
		MembershipBridge.findOrCreate___void_Identity_Profile_JSONObject(fb, profile, "{}");
		assertEquals("found member " + made, outcome("Membership"));

		String member = MemberBridge.createMember____String(id);
		String mail = IdentityBridge.createIdentity____String_String("mail-" + id, "EMAIL");
		MembershipBridge.link___void_Member_Identity_JSONObject(member, mail, "{}");
		assertEquals("linked", outcome("Membership"));
		MembershipBridge.find___void_Identity_JSONObject(mail, "{}");
		assertEquals("found member " + id, outcome("Membership"));
		// Linking an identity that already belongs to another member is refused, and the outcome
		// names that member.
		MembershipBridge.link___void_Member_Identity_JSONObject(member, fb, "{}");
		assertEquals("already linked to member " + made, outcome("Membership"));
		// After unlinking, the mail identity can no longer be found.
		MembershipBridge.unlink___void_Member_Identity_JSONObject(member, mail, "{}");
		assertEquals("unlinked", outcome("Membership"));
		MembershipBridge.find___void_Identity_JSONObject(mail, "{}");
		assertEquals("not found", outcome("Membership"));

		// The profile named Ann was attached by create with a Profile, and updateProfile replaces
		// it with Bob.
		MembershipBridge.findProfile___void_String_JSONObject(id, "{}");
		assertEquals("profile {\"name\":\"Ann\"}", outcome("Membership"));
		String bob = ProfileBridge.createProfile___void();
		ProfileBridge.setName___void_String(handle(bob), "Bob");
		MembershipBridge.updateProfile___void_String_Profile_JSONObject(id, bob, "{}");
		MembershipBridge.findProfile___void_String_JSONObject(id, "{}");
		assertEquals("profile {\"name\":\"Bob\"}", outcome("Membership"));
	}

	/**
	 * Calls the feed API with the given permission list in value0; method ordinal 1 makes the call
	 * a POST, as the log check below shows.
	 */
	private static void executeApi(String permissions) {
		FacebookBridge.executeApi___void_String_Bundle_java_util_List_java_lang_String__Facebook_HttpMethod_JSONObject(
				"/me/feed", "{\"message\":\"hi\"}", "{\"value0\":" + permissions + "}", "{\"value0\":1}", "{}");
	}

	@Test
	public void facebookSessionPermissionsAndDialogs() throws Exception {
		assertFalse(FacebookBridge.isLoggedIn___boolean());
		executeApi("[]");
		// Before login, both the API call and the dialog fail as not logged in.
		assertEquals("failed, not logged in with []", outcome("Facebook"));
		FacebookBridge.showDialog___void_String_Bundle_JSONObject("feed", "{}", "{}");
		assertEquals("not shown, not logged in", outcome("Facebook"));

		FacebookBridge.loginForRead___void();
		assertTrue(FacebookBridge.isLoggedIn___boolean());
		// Read and publish permissions add up in one session and are listed in the order
		// requested.
		FacebookBridge.loginForRead___void_java_util_List_java_lang_String_("{\"value0\":[\"email\"]}");
		FacebookBridge.loginForPublish___void_java_util_List_java_lang_String_("{\"value0\":[\"publish_actions\"]}");
		assertEquals("logged in with [email, publish_actions]", outcome("Facebook"));
		executeApi("[\"publish_actions\"]");
		assertTrue(lastLog("Facebook").startsWith("executeApi POST /me/feed"));
		assertEquals("sent", outcome("Facebook"));
		// A permission that was never granted makes the call fail even while logged in.
		executeApi("[\"user_friends\"]");
		assertEquals("failed, not logged in with [user_friends]", outcome("Facebook"));

		// The share and open graph dialogs need the com.facebook.katana package; the feed dialog
		// is shown without it.
		assertFalse(FacebookBridge.canPresentShareDialog___boolean());
		assertFalse(FacebookBridge.canPresentOpenGraphActionDialog___boolean());
		FacebookBridge.showDialog___void_String_Bundle_JSONObject("feed", "{}", "{}");
		assertEquals("shown", outcome("Facebook"));
		FacebookBridge.showShareDialog___void_Bundle_JSONObject("{}", "{}");
		assertEquals("not shown, no Facebook app", outcome("Facebook"));
		FacebookBridge.showOpenGraphActionDialog___void_Bundle_JSONObject("{}", "{}");
		assertEquals("not shown, no Facebook app", outcome("Facebook"));
		PackageInfo app = new PackageInfo();
		app.packageName = "com.facebook.katana";
		// Installing that package in the shadow package manager is what makes
		// canPresentShareDialog return true.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
		assertTrue(FacebookBridge.canPresentShareDialog___boolean());
		FacebookBridge.showShareDialog___void_Bundle_JSONObject("{}", "{}");
		assertEquals("shown", outcome("Facebook"));

		FacebookBridge.logout___void();
		assertFalse(FacebookBridge.isLoggedIn___boolean());
	}

	@Test
	public void tinyIdOfCurrentMember() throws Exception {
		// A tiny id created for the current member resolves back to that member; an unknown id is
		// not found, and create fails once no member is current.
		MembershipBridge.setCurrentMember___boolean_Member(MemberBridge.createMember____String("t1"));
		TinyIdBridge.create___void();
		// The id is taken from the "tinyId=<id>" outcome.
		String tiny = outcome("TinyId").substring("tinyId=".length());
		TinyIdBridge.find___void_String(tiny);
		assertEquals("member t1", outcome("TinyId"));
		TinyIdBridge.find___void_String("unknown");
		assertEquals("not found", outcome("TinyId"));
		MembershipBridge.unsetCurrentMember___void();
		TinyIdBridge.create___void();
		assertEquals("create: failed, no current member", lastLog("TinyId"));
	}
}
