/*
 * Lets callers reach Member objects by integer handle. Each method fetches the Member from
 * ObjectManager and runs one getter or setter in a Callable passed to
 * ThreadHelper.runOnUiThreadSynch. Getters return the value the helper hands back, and the void
 * calls return null from their Callable. createMember builds a new Member the same way and returns
 * it as JsonHelper text, not as a handle.
 */
package galnofen.bridge.membership;

import java.util.concurrent.Callable;

import galnofen.android.membership.Member;
import galnofen.bridgehelper.JsonHelper;
import galnofen.bridgehelper.ObjectManager;
import galnofen.bridgehelper.ThreadHelper;

public class MemberBridge
{
	public static String getId___String(final int handle)
	{
		Member calleeObj = (Member)ObjectManager.getInstance().getObject(handle);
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

	public static void setExpiry___void_long(final int handle, final long seconds)
	{
		Member calleeObj = (Member)ObjectManager.getInstance().getObject(handle);
		// The assert is checked only when assertions are enabled. Otherwise a null from the lookup
		// reaches calleeObj inside the Callable.
		assert (calleeObj != null);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				calleeObj.setExpiry(seconds);
				return null;
			}
		});
	}

	public static long getExpiry___long(final int handle)
	{
		Member calleeObj = (Member)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		long result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Long>() {
			public Long call() throws Exception
			{
				return 	calleeObj.getExpiry();
			}
		});
		// The Long from the helper is unboxed into the primitive return, so a null result would
		// throw NullPointerException here.
		return result;
	}

	public static String createMember____String(final String id)
	{
		Member result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Member>() {
			public Member call() throws Exception
			{
				return new Member(id);
			}
		});
		return JsonHelper.toJson(result);
	}

	public static boolean isExpired___boolean(final int handle)
	{
		Member calleeObj = (Member)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		boolean result;
		result = ThreadHelper.runOnUiThreadSynch(new Callable<Boolean>() {
			public Boolean call() throws Exception
			{
				return 	calleeObj.isExpired();
			}
		});
		// The Boolean is unboxed the same way, so a null result would throw NullPointerException.
		return result;
	}

	public static void resetExpiry___void_long(final int handle, final long seconds)
	{
		Member calleeObj = (Member)ObjectManager.getInstance().getObject(handle);
		assert (calleeObj != null);
		ThreadHelper.runOnUiThreadSynch(new Callable<Void>() {
			public Void call() throws Exception
			{
				calleeObj.resetExpiry(seconds);
				return null;
			}
		});
	}

}
