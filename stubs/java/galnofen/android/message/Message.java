/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.message;

import java.util.Date; import org.json.JSONObject; import galnofen.android.Attachment; import galnofen.android.core.messages.MessageType;
public class Message { public Message(String rawData) { throw new UnsupportedOperationException(); } public String getMsgId() { throw new UnsupportedOperationException(); } public MessageType getMsgType() { throw new UnsupportedOperationException(); } public String getSource() { throw new UnsupportedOperationException(); } public Date getCreateDate() { throw new UnsupportedOperationException(); } public Date getExpireDate() { throw new UnsupportedOperationException(); } public JSONObject getCargo() { throw new UnsupportedOperationException(); } public Attachment getAttachment() { throw new UnsupportedOperationException(); } }
