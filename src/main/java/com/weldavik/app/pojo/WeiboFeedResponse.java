/*
 * Maps a JSON feed response for Gson: the top-level object yields a list of posts and a total
 * count, and each post may nest a reposted post and its author. Every field is public, with its
 * JSON key given by SerializedName. No methods exist, so callers read the fields directly once
 * Gson fills them.
 */
package com.weldavik.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeiboFeedResponse {

	/**
	 * Bound to the key statuses; stays null if the key is missing, so callers must check before
	 * iterating.
	 */
	@SerializedName("statuses")
	public List<WeiboData> data;

	/**
	 * Declared as String, so Gson stores a JSON number such as 42 as the text "42"; callers parse
	 * it themselves.
	 */
	@SerializedName("total_number")
	public String totalNumber;

	/**
	 * Non-static inner class, so building one outside Gson needs an enclosing instance, e.g.
	 * response.new WeiboData().
	 */
	public class WeiboData {
		/**
		 * Has no SerializedName, so Gson matches it by its own field name; when the JSON lacks
		 * that key it stays false.
		 */
		public boolean  isMeLiked=false;
		@SerializedName("bmiddle_pic")
		public String bmiddlePic;

		@SerializedName("original_pic")
		public String originalPic;

		@SerializedName("created_at")
		public String createdAt;

		/**
		 * Null when the key is absent; RetweetedStatus declares no author or count fields, so Gson
		 * drops those keys from the nested object.
		 */
		@SerializedName("retweeted_status")
		public RetweetedStatus retweetedStatus;

		/**
		 * A JSON boolean lands here as text, e.g. true becomes "true", and the counts below
		 * likewise arrive as digit strings.
		 */
		@SerializedName("truncated")
		public String truncated;

		/**
		 * Kept as text, so a long numeric id keeps every digit exactly as sent.
		 */
		@SerializedName("id")
		public String id;

		@SerializedName("attitudes_count")
		public String attitudesCount;

		/**
		 * Null, or the geotag's JSON object, which Gson reads into a Map.
		 */
		@SerializedName("geo")
		public Object geo;

		@SerializedName("source")
		public String source;

		@SerializedName("comments_count")
		public String commentsCount;

		@SerializedName("mid")
		public String mid;

		@SerializedName("reposts_count")
		public String repostsCount;

		@SerializedName("favorited")
		public String favorited;

		/**
		 * Author of the post; null when the key is absent.
		 */
		@SerializedName("user")
		public User user;

		@SerializedName("text")
		public String text;
	}

	public class RetweetedStatus {
		@SerializedName("bmiddle_pic")
		public String bmiddlePic;

		@SerializedName("original_pic")
		public String originalPic;

		@SerializedName("created_at")
		public String createdAt;

		@SerializedName("id")
		public String id;

		@SerializedName("source")
		public String source;

		@SerializedName("mid")
		public String mid;

		@SerializedName("text")
		public String text;
	}

	public class User {
		@SerializedName("province")
		public String province;

		@SerializedName("gender")
		public String gender;

		@SerializedName("verified_reason")
		public String verifiedReason;

		/**
		 * Boolean and numeric keys in User are also Strings, so checks compare text, e.g.
		 * "true".equals(verified).
		 */
		@SerializedName("verified")
		public String verified;

		@SerializedName("city")
		public String city;

		@SerializedName("avatar_large")
		public String avatarLarge;

		@SerializedName("description")
		public String description;

		@SerializedName("statuses_count")
		public String statusesCount;

		@SerializedName("following")
		public String following;

		@SerializedName("created_at")
		public String createdAt;

		@SerializedName("online_status")
		public String onlineStatus;

		@SerializedName("allow_all_act_msg")
		public String allowAllActMsg;

		@SerializedName("location")
		public String location;

		@SerializedName("remark")
		public String remark;

		@SerializedName("follow_me")
		public String followMe;

		@SerializedName("name")
		public String name;

		@SerializedName("allow_all_comment")
		public String allowAllComment;

		@SerializedName("screen_name")
		public String screenName;

		@SerializedName("favourites_count")
		public String favouritesCount;

		@SerializedName("profile_image_url")
		public String profileImageUrl;

		@SerializedName("domain")
		public String domain;

		@SerializedName("bi_followers_count")
		public String biFollowersCount;

		@SerializedName("url")
		public String url;

		@SerializedName("geo_enabled")
		public String geoEnabled;

		@SerializedName("id")
		public String id;

		@SerializedName("friends_count")
		public String friendsCount;

		@SerializedName("followers_count")
		public String followersCount;

	}

}
