/*
 * Pairs two PromotionLiveStage references, A and B, which callers set through the two-argument
 * constructor or the setters and read back through the getters.
 */
package com.weldavik.app.pojo;

public class PromotionLiveStageAdapterObject {

	private PromotionLiveStage promotionLiveStageA;
	private PromotionLiveStage promotionLiveStageB;

	/**
	 * Leaves both stages null until set, so readers must handle null.
	 */
	public PromotionLiveStageAdapterObject() {
	}

	public PromotionLiveStageAdapterObject(
			PromotionLiveStage promotionLiveStageA,
			PromotionLiveStage promotionLiveStageB) {
		super();
		this.promotionLiveStageA = promotionLiveStageA;
		this.promotionLiveStageB = promotionLiveStageB;
	}

	/**
	 * Returns the stored reference itself, so changes made through it affect the stage held here.
	 */
	public PromotionLiveStage getPromotionLiveStageA() {
		return promotionLiveStageA;
	}

	public PromotionLiveStage getPromotionLiveStageB() {
		return promotionLiveStageB;
	}

	public void setPromotionLiveStageA(
			PromotionLiveStage promotionLiveStageA) {
		this.promotionLiveStageA = promotionLiveStageA;
	}

	public void setPromotionLiveStageB(
			PromotionLiveStage promotionLiveStageB) {
		this.promotionLiveStageB = promotionLiveStageB;
	}

}
