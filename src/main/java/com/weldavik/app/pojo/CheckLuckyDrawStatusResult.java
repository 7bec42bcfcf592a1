/*
 * Holds a lucky-draw status check: status, id, awardId and chance as Strings, plus a list of
 * UserAward. It is Serializable with serialVersionUID fixed at 1, and the static
 * getSerialversionuid simply returns that constant.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;
import java.util.List;

public class CheckLuckyDrawStatusResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String status;
	private String id;
	private String awardId;
	private String chance;
	private List<UserAward> awardList;
	/**
	 * The list reference is stored as passed, not copied, so later changes to that list show
	 * through getAwardList; serializing the result succeeds only if the list and every UserAward
	 * in it are serializable.
	 */
	public CheckLuckyDrawStatusResult(String status, String id, String awardId, String chance, List<UserAward> awardList) {
		this.status = status;
		this.id = id;
		this.awardId = awardId;
		this.chance = chance;
		this.awardList = awardList;
	}
	@Override
	public String toString() {
		// awardList is rendered by the list's own toString, which in turn calls toString on each
		// UserAward.
		return "CheckLuckyDrawStatusResult [status=" + status + ", id=" + id + ", awardId=" + awardId + ", chance=" + chance + ", awardList=" + awardList + "]";
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getStatus() {
		return status;
	}
	public String getId() {
		return id;
	}
	public String getAwardId() {
		return awardId;
	}
	public String getChance() {
		return chance;
	}
	public List<UserAward> getAwardList() {
		return awardList;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setAwardId(String awardId) {
		this.awardId = awardId;
	}
	public void setChance(String chance) {
		this.chance = chance;
	}
	public void setAwardList(List<UserAward> awardList) {
		this.awardList = awardList;
	}
}
