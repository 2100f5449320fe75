/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.membership;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import galnofen.android.util.Logger;

import org.json.JSONObject;

/**
 * Membership server stand-in: members with their identities and profile, kept in process. Each
 * request and its outcome is logged; the current member is the one signed in on this device.
 */
public class Membership {

	private static final Logger log = new Logger(Membership.class);
	private static final Map<String, List<Identity>> s_identities = new HashMap<String, List<Identity>>();
	private static final Map<String, JSONObject> s_profiles = new HashMap<String, JSONObject>();
	private static Member s_current;

	public static void create(JSONObject cargo) {
		create(null, cargo);
	}

	public static void create(Profile profile, JSONObject cargo) {
		report(true, "create", cargo, "created member " + add(profile));
	}

	public static void find(String id, JSONObject cargo) {
		boolean found = s_profiles.containsKey(id);
		report(found, "find id=" + id, cargo, found ? "found member " + id : "not found");
	}

	public static void find(Identity identity, JSONObject cargo) {
		String id = memberOf(identity);
		report(id != null, "find " + name(identity), cargo, id != null ? "found member " + id : "not found");
	}

	public static void findOrCreate(Identity identity, JSONObject cargo) {
		findOrCreate(identity, null, cargo);
	}

	public static void findOrCreate(Identity identity, Profile profile, JSONObject cargo) {
		String id = memberOf(identity);
		if (id != null) {
			report(true, "findOrCreate " + name(identity), cargo, "found member " + id);
			return;
		}
		id = add(profile);
		s_identities.get(id).add(identity);
		report(true, "findOrCreate " + name(identity), cargo, "created member " + id);
	}

	public static void link(Member member, Identity identity, JSONObject cargo) {
		String request = "link " + name(identity) + " to " + member.getId();
		List<Identity> linked = s_identities.get(member.getId());
		String owner = memberOf(identity);
		if (linked == null)
			report(false, request, cargo, "member not found");
		else if (owner != null)
			report(false, request, cargo, "already linked to member " + owner);
		else {
			linked.add(identity);
			report(true, request, cargo, "linked");
		}
	}

	public static void unlink(Member member, Identity identity, JSONObject cargo) {
		List<Identity> linked = s_identities.get(member.getId());
		boolean done = linked != null && linked.removeIf(i -> same(i, identity));
		report(done, "unlink " + name(identity) + " from " + member.getId(), cargo, done ? "unlinked" : "not linked");
	}

	public static void updateProfile(String id, Profile profile, JSONObject cargo) {
		boolean found = s_profiles.containsKey(id);
		if (found)
			s_profiles.put(id, profile.toJson());
		report(found, "updateProfile id=" + id, cargo, found ? "updated" : "member not found");
	}

	public static void findProfile(String id, JSONObject cargo) {
		JSONObject profile = s_profiles.get(id);
		report(profile != null, "findProfile id=" + id, cargo, profile != null ? "profile " + profile : "member not found");
	}

	/** Only a live member becomes the current one. */
	public static boolean setCurrentMember(Member member) {
		if (member == null || member.isExpired()) {
			log.w("setCurrentMember " + (member == null ? null : member.getId()) + ": refused, none or expired");
			return false;
		}
		s_current = member;
		log.d("setCurrentMember " + member.getId());
		return true;
	}

	public static Member getCurrentMember() {
		return s_current;
	}

	public static void unsetCurrentMember() {
		s_current = null;
		log.d("unsetCurrentMember");
	}

	private static String add(Profile profile) {
		String id = UUID.randomUUID().toString();
		s_identities.put(id, new ArrayList<Identity>());
		s_profiles.put(id, profile == null ? new JSONObject() : profile.toJson());
		return id;
	}

	private static String memberOf(Identity identity) {
		for (Map.Entry<String, List<Identity>> e : s_identities.entrySet())
			for (Identity i : e.getValue())
				if (same(i, identity))
					return e.getKey();
		return null;
	}

	private static boolean same(Identity a, Identity b) {
		return a.getId().equals(b.getId()) && a.getProvider().equals(b.getProvider());
	}

	private static String name(Identity identity) {
		return identity.getProvider() + ":" + identity.getId();
	}

	private static void report(boolean ok, String request, JSONObject cargo, String outcome) {
		String message = request + " cargo=" + cargo + ": " + outcome;
		if (ok)
			log.d(message);
		else
			log.w(message);
	}
}
