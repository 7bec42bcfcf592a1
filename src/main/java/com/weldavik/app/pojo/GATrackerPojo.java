/*
 * Groups the four strings of one analytics event. They are set once by the constructor and have no
 * setters, and the class is Serializable so an event can be passed between components.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * An analytics event: screen id, category, action and label.
 */
public class GATrackerPojo implements Serializable {

	private String id;
	private String category;
	private String action;
	private String label;

	public GATrackerPojo(String id, String category, String action, String label) {
		this.id = id;
		this.category = category;
		this.action = action;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	public String getCategory() {
		return category;
	}

	public String getAction() {
		return action;
	}

	public String getLabel() {
		return label;
	}

}
