/*
 * Bundles everything one share needs into a single object: title, caption, description, link,
 * picture link, friend id, the path to save the picture to, and the Bitmap itself. It is not
 * Serializable. The Bitmap is the only field that can be changed after construction.
 */
package com.weldavik.app.pojo;

import android.graphics.Bitmap;

/**
 * What a screen shares to Facebook, Weibo or e-mail: texts, links and the picture.
 */
public class SNSShareDetail {

	private String title;
	private String caption;
	private String description;
	private String link;
	private String pictureLink;
	private String friendId;
	private String picSavePath;
	private Bitmap bitmap;

	public SNSShareDetail(String title, String caption, String description, String link, String pictureLink,
			String friendId, String picSavePath, Bitmap bitmap) {
		this.title = title;
		this.caption = caption;
		this.description = description;
		this.link = link;
		this.pictureLink = pictureLink;
		this.friendId = friendId;
		this.picSavePath = picSavePath;
		this.bitmap = bitmap;
	}

	public String getTitle() {
		return title;
	}

	public String getCaption() {
		return caption;
	}

	public String getDescription() {
		return description;
	}

	public String getLink() {
		return link;
	}

	public String getPictureLink() {
		return pictureLink;
	}

	public String getFriendId() {
		return friendId;
	}

	public String getPicSavePath() {
		return picSavePath;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Lets the picture be set or replaced once it is ready, while the text fields stay as built.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

}
