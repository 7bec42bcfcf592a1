// Stand-in for the share content type of the in-house SNS sharing library
// (com.gt.snssharinglibrary), which no registry serves.
package com.gt.snssharinglibrary.pojo;

import android.graphics.Bitmap;

public class SNSShareDetail {

	public String title;
	public String caption;
	public String description;
	public String link;
	public String pictureLink;
	public String friendId;
	public Bitmap bitmap;
	public String picSavePath;

	public SNSShareDetail(String title, String caption, String description, String link, String pictureLink,
			String friendId, Bitmap bitmap, String picSavePath) {
		this.title = title;
		this.caption = caption;
		this.description = description;
		this.link = link;
		this.pictureLink = pictureLink;
		this.friendId = friendId;
		this.bitmap = bitmap;
		this.picSavePath = picSavePath;
	}

}
