/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.message;

import java.util.Date;

import galnofen.android.Attachment;
import galnofen.android.AttachmentSupport;
import galnofen.android.CargoSupport;
import galnofen.android.core.messages.MessageType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message read from its JSON: id, type (a MessageType name), source, createDate and expireDate
 * (epoch millis), cargo and attachment. Subclasses read their own keys from m_json.
 */
public class Message implements AttachmentSupport, CargoSupport {

	protected final JSONObject m_json;
	private final Attachment m_attachment;

	public Message(String rawData) {
		try {
			m_json = new JSONObject(rawData);
		} catch (JSONException e) {
			throw new IllegalArgumentException("Message unreadable: " + rawData, e);
		}
		JSONObject attachment = m_json.optJSONObject("attachment");
		m_attachment = attachment == null ? null : new Attachment(attachment);
	}

	public String getMsgId() {
		return m_json.optString("id", null);
	}

	public MessageType getMsgType() {
		String type = m_json.optString("type", null);
		return type == null ? null : MessageType.valueOf(type);
	}

	public String getSource() {
		return m_json.optString("source", null);
	}

	public Date getCreateDate() {
		return date("createDate");
	}

	public Date getExpireDate() {
		return date("expireDate");
	}

	private Date date(String key) {
		return m_json.has(key) ? new Date(m_json.optLong(key)) : null;
	}

	public JSONObject getCargo() {
		return m_json.optJSONObject("cargo");
	}

	public Attachment getAttachment() {
		return m_attachment;
	}

	@Override
	public String toString() {
		return m_json.toString();
	}
}
