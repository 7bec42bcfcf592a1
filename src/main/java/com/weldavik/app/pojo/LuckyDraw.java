/*
 * Holds one lucky-draw record as plain, serializable data: an int id plus 31 String fields. Most
 * of the Strings come in three variants suffixed Tc, Sc and En, alongside media references, a
 * license number, coupon criteria and three datetimes kept as text. A caller builds the record in
 * one step through the 32-argument constructor, then reads or replaces single fields through
 * getters and setters. No method parses, checks or links fields to one another, and toString
 * renders every instance field for logging.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

public class LuckyDraw implements Serializable{
	
	@Override
	public String toString() {
		// Plain concatenation, so a null field prints as the text null and nothing is escaped or
		// trimmed; fields appear in declaration order, e.g. "LuckyDraw [id=3, titleTc=..., ...,
		// createDatetime=...]" for a record whose id is 3. A field added to the class must also be
		// added here by hand, since nothing generates this string.
		return "LuckyDraw [id=" + id + ", titleTc=" + titleTc + ", titleSc="
				+ titleSc + ", titleEn=" + titleEn + ", thumbnail=" + thumbnail
				+ ", image=" + image + ", descriptionTc=" + descriptionTc
				+ ", descriptionSc=" + descriptionSc + ", descriptionEn="
				+ descriptionEn + ", fulfillDescriptionTc="
				+ fulfillDescriptionTc + ", fulfillDescriptionSc="
				+ fulfillDescriptionSc + ", fulfillDescriptionEn="
				+ fulfillDescriptionEn + ", noGiftMessageTc=" + noGiftMessageTc
				+ ", noGiftMessageSc=" + noGiftMessageSc + ", noGiftMessageEn="
				+ noGiftMessageEn + ", beforeFulfillDescriptionTc="
				+ beforeFulfillDescriptionTc + ", beforeFulfillDescriptionSc="
				+ beforeFulfillDescriptionSc + ", beforeFulfillDescriptionEn="
				+ beforeFulfillDescriptionEn + ", obtainInstructionTc="
				+ obtainInstructionTc + ", obtainInstructionSc="
				+ obtainInstructionSc + ", obtainInstructionEn="
				+ obtainInstructionEn + ", tncTc=" + tncTc + ", tncSc=" + tncSc
				+ ", tncEn=" + tncEn + ", licenseNo=" + licenseNo
				+ ", icouponCriteria=" + icouponCriteria + ", remarkTc="
				+ remarkTc + ", remarkSc=" + remarkSc + ", remarkEn="
				+ remarkEn + ", eventStartDatetime=" + eventStartDatetime
				+ ", eventEndDatetime=" + eventEndDatetime + ", createDatetime="
				+ createDatetime + "]";
	}

	/**
	 * Fixed at 1L, so Java serialization accepts any stream written with the same value; after a
	 * field is added or removed, older streams still load with the new field left at null or 0,
	 * unless this number is changed.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an id never set explicitly reads as 0 rather than null; the constructor
	 * and setId are its only writers.
	 */
	private int id;
	/**
	 * Each text field from here comes as a Tc, Sc and En trio; nothing in this class picks one by
	 * locale or falls back when one is null, so callers choose the suffix themselves.
	 */
	private String titleTc;
	private String titleSc;
	private String titleEn;
	/**
	 * Both hold whatever String the caller supplied; this class neither loads nor validates them.
	 */
	private String thumbnail;
	private String image;
	private String descriptionTc;
	private String descriptionSc;
	private String descriptionEn;
	private String fulfillDescriptionTc;
	private String fulfillDescriptionSc;
	private String fulfillDescriptionEn;
	private String noGiftMessageTc; 
	private String noGiftMessageSc; 
	private String noGiftMessageEn;
	private String beforeFulfillDescriptionTc;
	private String beforeFulfillDescriptionSc; 
	private String beforeFulfillDescriptionEn; 
	private String obtainInstructionTc;
	private String obtainInstructionSc;
	private String obtainInstructionEn;
	private String tncTc;
	private String tncSc;
	private String tncEn;
	/**
	 * These two are single Strings with no suffixed variants, unlike the groups around them.
	 */
	private String licenseNo; 
	private String icouponCriteria;
	private String remarkTc; 
	private String remarkSc;
	private String remarkEn;
	/**
	 * The three datetimes stay raw Strings in whatever layout the source used; no order between
	 * start and end is enforced, and comparing them as text only matches time order when the
	 * layout sorts that way, as a zero-padded year-month-day-hour layout does and a day-first
	 * layout does not.
	 */
	private String eventStartDatetime;
	private String eventEndDatetime;
	private String createDatetime;
	
	/**
	 * Arguments bind by position to the 32 fields in declaration order; since 31 are Strings,
	 * swapping two of them still compiles and silently stores values in the wrong fields, so
	 * callers must follow this order exactly. Null is stored as given for every String.
	 */
	public LuckyDraw(int id, String titleTc, String titleSc, String titleEn,
			String thumbnail, String image, String descriptionTc,
			String descriptionSc, String descriptionEn,
			String fulfillDescriptionTc, String fulfillDescriptionSc,
			String fulfillDescriptionEn, String noGiftMessageTc,
			String noGiftMessageSc, String noGiftMessageEn,
			String beforeFulfillDescriptionTc,
			String beforeFulfillDescriptionSc,
			String beforeFulfillDescriptionEn, String obtainInstructionTc,
			String obtainInstructionSc, String obtainInstructionEn,
			String tncTc, String tncSc, String tncEn, String licenseNo,
			String icouponCriteria, String remarkTc, String remarkSc,
			String remarkEn, String eventStartDatetime,
			String eventEndDatetime, String createDatetime) {
		// Calls Object's constructor explicitly, with no effect beyond the call the compiler would
		// insert anyway.
		super();
		this.id = id;
		this.titleTc = titleTc;
		this.titleSc = titleSc;
		this.titleEn = titleEn;
		this.thumbnail = thumbnail;
		this.image = image;
		this.descriptionTc = descriptionTc;
		this.descriptionSc = descriptionSc;
		this.descriptionEn = descriptionEn;
		this.fulfillDescriptionTc = fulfillDescriptionTc;
		this.fulfillDescriptionSc = fulfillDescriptionSc;
		this.fulfillDescriptionEn = fulfillDescriptionEn;
		this.noGiftMessageTc = noGiftMessageTc;
		this.noGiftMessageSc = noGiftMessageSc;
		this.noGiftMessageEn = noGiftMessageEn;
		this.beforeFulfillDescriptionTc = beforeFulfillDescriptionTc;
		this.beforeFulfillDescriptionSc = beforeFulfillDescriptionSc;
		this.beforeFulfillDescriptionEn = beforeFulfillDescriptionEn;
		this.obtainInstructionTc = obtainInstructionTc;
		this.obtainInstructionSc = obtainInstructionSc;
		this.obtainInstructionEn = obtainInstructionEn;
		this.tncTc = tncTc;
		this.tncSc = tncSc;
		this.tncEn = tncEn;
		this.licenseNo = licenseNo;
		this.icouponCriteria = icouponCriteria;
		this.remarkTc = remarkTc;
		this.remarkSc = remarkSc;
		this.remarkEn = remarkEn;
		this.eventStartDatetime = eventStartDatetime;
		this.eventEndDatetime = eventEndDatetime;
		this.createDatetime = createDatetime;
	}

	/**
	 * Static accessor for the serialization constant; it reads no instance state and always
	 * returns 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Getters return the stored value directly; since String is immutable, callers cannot change
	 * this record through a returned value.
	 */
	public int getId() {
		return id;
	}

	public String getTitleTc() {
		return titleTc;
	}

	public String getTitleSc() {
		return titleSc;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getImage() {
		return image;
	}

	public String getDescriptionTc() {
		return descriptionTc;
	}

	public String getDescriptionSc() {
		return descriptionSc;
	}

	public String getDescriptionEn() {
		return descriptionEn;
	}

	public String getFulfillDescriptionTc() {
		return fulfillDescriptionTc;
	}

	public String getFulfillDescriptionSc() {
		return fulfillDescriptionSc;
	}

	public String getFulfillDescriptionEn() {
		return fulfillDescriptionEn;
	}

	public String getNoGiftMessageTc() {
		return noGiftMessageTc;
	}

	public String getNoGiftMessageSc() {
		return noGiftMessageSc;
	}

	public String getNoGiftMessageEn() {
		return noGiftMessageEn;
	}

	public String getBeforeFulfillDescriptionTc() {
		return beforeFulfillDescriptionTc;
	}

	public String getBeforeFulfillDescriptionSc() {
		return beforeFulfillDescriptionSc;
	}

	public String getBeforeFulfillDescriptionEn() {
		return beforeFulfillDescriptionEn;
	}

	public String getObtainInstructionTc() {
		return obtainInstructionTc;
	}

	public String getObtainInstructionSc() {
		return obtainInstructionSc;
	}

	public String getObtainInstructionEn() {
		return obtainInstructionEn;
	}

	public String getTncTc() {
		return tncTc;
	}

	public String getTncSc() {
		return tncSc;
	}

	public String getTncEn() {
		return tncEn;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public String getIcouponCriteria() {
		return icouponCriteria;
	}

	public String getRemarkTc() {
		return remarkTc;
	}

	public String getRemarkSc() {
		return remarkSc;
	}

	public String getRemarkEn() {
		return remarkEn;
	}

	public String getEventStartDatetime() {
		return eventStartDatetime;
	}

	public String getEventEndDatetime() {
		return eventEndDatetime;
	}

	public String getCreateDatetime() {
		return createDatetime;
	}

	/**
	 * Setters assign without checks, so null, empty text or a negative id is stored as given, and
	 * each one changes only its own field.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setTitleTc(String titleTc) {
		this.titleTc = titleTc;
	}

	public void setTitleSc(String titleSc) {
		this.titleSc = titleSc;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setDescriptionTc(String descriptionTc) {
		this.descriptionTc = descriptionTc;
	}

	public void setDescriptionSc(String descriptionSc) {
		this.descriptionSc = descriptionSc;
	}

	public void setDescriptionEn(String descriptionEn) {
		this.descriptionEn = descriptionEn;
	}

	public void setFulfillDescriptionTc(String fulfillDescriptionTc) {
		this.fulfillDescriptionTc = fulfillDescriptionTc;
	}

	public void setFulfillDescriptionSc(String fulfillDescriptionSc) {
		this.fulfillDescriptionSc = fulfillDescriptionSc;
	}

	public void setFulfillDescriptionEn(String fulfillDescriptionEn) {
		this.fulfillDescriptionEn = fulfillDescriptionEn;
	}

	public void setNoGiftMessageTc(String noGiftMessageTc) {
		this.noGiftMessageTc = noGiftMessageTc;
	}

	public void setNoGiftMessageSc(String noGiftMessageSc) {
		this.noGiftMessageSc = noGiftMessageSc;
	}

	public void setNoGiftMessageEn(String noGiftMessageEn) {
		this.noGiftMessageEn = noGiftMessageEn;
	}

	public void setBeforeFulfillDescriptionTc(String beforeFulfillDescriptionTc) {
		this.beforeFulfillDescriptionTc = beforeFulfillDescriptionTc;
	}

	public void setBeforeFulfillDescriptionSc(String beforeFulfillDescriptionSc) {
		this.beforeFulfillDescriptionSc = beforeFulfillDescriptionSc;
	}

	public void setBeforeFulfillDescriptionEn(String beforeFulfillDescriptionEn) {
		this.beforeFulfillDescriptionEn = beforeFulfillDescriptionEn;
	}

	public void setObtainInstructionTc(String obtainInstructionTc) {
		this.obtainInstructionTc = obtainInstructionTc;
	}

	public void setObtainInstructionSc(String obtainInstructionSc) {
		this.obtainInstructionSc = obtainInstructionSc;
	}

	public void setObtainInstructionEn(String obtainInstructionEn) {
		this.obtainInstructionEn = obtainInstructionEn;
	}

	public void setTncTc(String tncTc) {
		this.tncTc = tncTc;
	}

	public void setTncSc(String tncSc) {
		this.tncSc = tncSc;
	}

	public void setTncEn(String tncEn) {
		this.tncEn = tncEn;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public void setIcouponCriteria(String icouponCriteria) {
		this.icouponCriteria = icouponCriteria;
	}

	public void setRemarkTc(String remarkTc) {
		this.remarkTc = remarkTc;
	}

	public void setRemarkSc(String remarkSc) {
		this.remarkSc = remarkSc;
	}

	public void setRemarkEn(String remarkEn) {
		this.remarkEn = remarkEn;
	}

	/**
	 * Start and end can be set separately in any order; nothing compares them afterwards.
	 */
	public void setEventStartDatetime(String eventStartDatetime) {
		this.eventStartDatetime = eventStartDatetime;
	}

	public void setEventEndDatetime(String eventEndDatetime) {
		this.eventEndDatetime = eventEndDatetime;
	}

	public void setCreateDatetime(String createDatetime) {
		this.createDatetime = createDatetime;
	}
}
