/*
 * Carries the outcome of one lucky-draw action as three Strings, status, awardId and id, set by
 * the constructor, changeable through setters and printed by toString.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

public class LuckyDrawActionResult implements Serializable {

	@Override
	public String toString() {
		return "LuckyDrawActionResult [status=" + status + ", awardId="
				+ awardId + ", id=" + id + "]";
	}

	private static final long serialVersionUID = 1L;
	/**
	 * All three are text, so even numeric ids arrive as Strings, unlike the int id in LuckyDraw;
	 * null is stored as given.
	 */
	private String status;
	private String awardId;
	private String id;

	public LuckyDrawActionResult(String status, String awardId, String id) {
		super();
		this.status = status;
		this.awardId = awardId;
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public String getAwardId() {
		return awardId;
	}

	public String getId() {
		return id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setAwardId(String awardId) {
		this.awardId = awardId;
	}

	public void setId(String id) {
		this.id = id;
	}
}
