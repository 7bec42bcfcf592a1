package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * A live-stage type (a day of the schedule) and its show time.
 */
public class PromotionLiveStageType implements Serializable {

	private String id;
	private String type;
	private String time;

	public PromotionLiveStageType(String id, String type, String time) {
		this.id = id;
		this.type = type;
		this.time = time;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTime() {
		return time;
	}

}
