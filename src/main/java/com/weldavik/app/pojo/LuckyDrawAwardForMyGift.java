/*
 * Extends LuckyDrawAward with one awardStatus String and forwards every other constructor argument
 * to the superclass.
 */
package com.weldavik.app.pojo;

public class LuckyDrawAwardForMyGift extends LuckyDrawAward {
	private String awardStatus;

	public LuckyDrawAwardForMyGift(int id, int luckyDrawId, String thumbnail,
			String image, String nameTc, String nameSc, String nameEn,
			String messageTc, String messageSc, String messageEn,
			String quantity, String awardStatus, String username,
			String idNumber, String phone) {
		// awardStatus sits between quantity and username in this parameter list but is left out
		// here, so later arguments shift one place; keep both orders in step when editing.
		super(id, luckyDrawId, thumbnail, image, nameTc, nameSc, nameEn,
				messageTc, messageSc, messageEn, quantity, username, idNumber,
				phone);
		this.awardStatus = awardStatus;
	}

	public String getAwardStatus() {
		return awardStatus;
	}

	public void setAwardStatus(String awardStatus) {
		this.awardStatus = awardStatus;
	}
}
