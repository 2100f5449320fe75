/*
 * Runs a Callable on the main looper and blocks the calling thread until its result is ready,
 * rethrowing any failure as an unchecked exception.
 */
package galnofen.bridgehelper;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs bridge calls on the UI thread and hands their result back to the calling thread.
 */
public class ThreadHelper {

	public static <T> T runOnUiThreadSynch(Callable<T> c) {
		try {
			// On the main thread the call runs directly, because posting to the looper and then
			// waiting there would never return.
			if (Looper.myLooper() == Looper.getMainLooper())
				return c.call();
			FutureTask<T> task = new FutureTask<T>(c);
			new Handler(Looper.getMainLooper()).post(task);
			return task.get();
		} catch (ExecutionException e) {
			// The ExecutionException is unwrapped so the caller sees the exception the task itself
			// threw.
			throw unchecked(e.getCause());
		} catch (Exception e) {
			throw unchecked(e);
		}
	}

	private static RuntimeException unchecked(Throwable t) {
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}
}
