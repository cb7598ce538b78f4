// Stand-in for the TPTP execution event: one entry of a test log (name, text, type, time, parent, properties).
package org.eclipse.hyades.test.common.event;

import java.util.ArrayList;

/**
 * Holds an event's fields; toString shows class name, id, the parent if set, name, and text with
 * each line break replaced by " | ".
 */
public class ExecutionEvent {
	private String id;
	private String parentId;
	private String name;
	private String text;
	private String eventType;
	private long timestamp;
	private ArrayList properties = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public ArrayList getProperties() {
		return properties;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(' ').append(id);
		if (parentId != null)
			sb.append(" (parent ").append(parentId).append(')');
		sb.append(": ").append(name);
		if (text != null)
			sb.append(" - ").append(text.replace("\r\n", " | ").replace("\n", " | "));
		return sb.toString();
	}
}
