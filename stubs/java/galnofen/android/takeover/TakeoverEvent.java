/*
 * Stand-in for the maker's Android SDK (not available here): a small in-process replacement.
 */
package galnofen.android.takeover;

import android.app.Activity;

import java.util.ArrayList;

import galnofen.android.GalnofenException;

import org.json.JSONObject;

/** One request of the game for a takeover, with what went wrong on its way. */
public class TakeoverEvent {

	private String m_event;
	private JSONObject m_cargo;
	private boolean m_first;
	private boolean m_last;
	private ArrayList<GalnofenException> m_exceptions = new ArrayList<GalnofenException>();
	Activity m_activity;

	public TakeoverEvent(String event, JSONObject cargo) {
		m_event = event;
		m_cargo = cargo;
	}

	public String getEvent() {
		return m_event;
	}

	public void setEvent(String event) {
		m_event = event;
	}

	public JSONObject getCargo() {
		return m_cargo;
	}

	public void setCargo(JSONObject cargo) {
		m_cargo = cargo;
	}

	public boolean isFirst() {
		return m_first;
	}

	public void setFirst(boolean first) {
		m_first = first;
	}

	public boolean isLast() {
		return m_last;
	}

	public void setLast(boolean last) {
		m_last = last;
	}

	public void addException(GalnofenException exception) {
		m_exceptions.add(exception);
	}

	public ArrayList<GalnofenException> getExceptions() {
		return m_exceptions;
	}

	public void setExceptions(ArrayList<GalnofenException> exceptions) {
		m_exceptions = exceptions;
	}

	/** The activity that the takeover was loaded for. */
	public Activity getActivity() {
		return m_activity;
	}
}
