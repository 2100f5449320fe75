/*
 * Checks that AppEventsBridge reports events with and without parameters, reading each result from
 * the last AppEvents log line.
 */
package galnofen.bridge.appevent;

import static galnofen.bridge.BridgeTestSupport.lastLog;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppEventsBridgeTest {

	@Test
	public void eventsReachAnalyticsWithTheirParameters() throws Exception {
		startApp();
		AppEventsBridge.report___void_String("level_start");
		assertEquals("report event=level_start", lastLog("AppEvents"));
		// The map arrives as a value0 array of key/value objects; the log is checked by
		// containment so the test does not depend on the order of the entries.
		AppEventsBridge.report___void_String_java_util_Map_java_lang_String__java_lang_String_("level_end",
				"{\"value0\":[{\"key\":\"level\",\"value\":\"3\"},{\"key\":\"score\",\"value\":\"120\"}]}");
		String log = lastLog("AppEvents");
		assertTrue(log, log.startsWith("report event=level_end parameters={") && log.contains("level=3") && log.contains("score=120"));
	}
}
