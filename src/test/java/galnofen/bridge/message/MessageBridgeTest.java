/*
 * Checks that a message built from JSON shows every field through the message bridge and through
 * the shared support bridges, which answer for the same object id. Each test starts the app first.
 * Objects the test builds itself are registered with the ObjectManager by retain, so the bridges
 * can look them up by id.
 */
package galnofen.bridge.message;

import static galnofen.bridge.BridgeTestSupport.handle;
import static galnofen.bridge.BridgeTestSupport.startApp;
import static galnofen.bridge.BridgeTestSupport.value;
import static galnofen.bridge.message.MessageBridge.*;
import static org.junit.Assert.assertEquals;

import galnofen.android.message.TextMessage;
import galnofen.bridge.AttachmentBridge;
import galnofen.bridge.AttachmentSupportBridge;
import galnofen.bridge.CargoSupportBridge;
import galnofen.bridge.TextSupportBridge;
import galnofen.bridgehelper.ObjectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageBridgeTest {

	@Test
	public void messageFromJsonGivesEveryField() throws Exception {
		startApp();
		String raw = "{\"id\":\"m1\",\"type\":\"PRODUCT\",\"source\":\"news\",\"createDate\":1000,\"expireDate\":2000,\"cargo\":{\"k\":1},"
				+ "\"attachment\":{\"url\":\"files/a.png\",\"fileName\":\"a.png\",\"checksum\":\"c0ffee\",\"cargo\":{\"size\":5}}}";
		// handle takes the object id out of the bridge reply, and every getter below is called
		// with that id.
		int id = handle(createMessage____String(raw));
		assertEquals("m1", getMsgId___String(id));
		// Type and dates come back as plain numbers read with value. The type given as PRODUCT
		// comes back as 1, and each date comes back as the millisecond count given in the JSON.
		assertEquals(1, value(getMsgType___MessageType(id)));
		assertEquals("news", getSource___String(id));
		assertEquals(1000, value(getCreateDate___Date(id)));
		assertEquals(2000, value(getExpireDate___Date(id)));
		assertEquals("{\"k\":1}", getCargo___JSONObject(id));
		assertEquals("{\"k\":1}", CargoSupportBridge.getCargo___JSONObject(id));
		int attachment = handle(getAttachment___Attachment(id));
		// The attachment bridge and the support bridge must give the same id for the attachment,
		// so either id can be used to read its fields.
		assertEquals(attachment, handle(AttachmentSupportBridge.getAttachment___Attachment(id)));
		assertEquals("files/a.png", AttachmentBridge.getUrl___String(attachment));
		assertEquals("a.png", AttachmentBridge.getFileName___String(attachment));
		assertEquals("c0ffee", AttachmentBridge.getChecksum___String(attachment));
		assertEquals("{\"size\":5}", AttachmentBridge.getCargo___JSONObject(attachment));
	}

	@Test
	public void textMessageGivesItsTextOrTheDefault() throws Exception {
		startApp();
		// The second argument is the fallback: a message whose JSON has no text field gives "none"
		// instead.
		assertEquals("Hi", TextMessageBridge.getText___String_String(retain(new TextMessage("{\"text\":\"Hi\"}")), "none"));
		assertEquals("none", TextSupportBridge.getText___String_String(retain(new TextMessage("{\"id\":\"t2\"}")), "none"));
	}

	/**
	 * Registers o with the ObjectManager and returns the id under which the bridge methods find
	 * it.
	 */
	private static int retain(Object o) {
		ObjectManager.getInstance().retainObject(o);
		return ObjectManager.getObjectID(o);
	}
}
