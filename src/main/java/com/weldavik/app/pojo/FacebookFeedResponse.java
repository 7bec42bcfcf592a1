/*
 * Maps a JSON feed response for Gson: the top-level data array becomes a list of post objects,
 * each with its author, actions, likes and shares held in the nested classes. Each @SerializedName
 * names the JSON key a field is read from, so snake_case keys such as status_type and created_time
 * land in camelCase fields. Every field is public and there are no methods, so other code reads
 * and writes the fields directly.
 */
package com.weldavik.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookFeedResponse {

    @SerializedName("data")
    public List<FacebookData> data;

    /**
     * Keys absent from the JSON leave the matching field null; created_time and updated_time stay
     * raw Strings with no date parsing.
     */
    public class FacebookData {

        @SerializedName("id")
        public String id;

        @SerializedName("from")
        public From from;

        @SerializedName("message")
        public String message;

        @SerializedName("picture")
        public String picture;

        @SerializedName("link")
        public String link;

        @SerializedName("name")
        public String name;

        @SerializedName("icon")
        public String icon;

        @SerializedName("actions")
        public List<Actions> actions;

        @SerializedName("type")
        public String type;

        @SerializedName("status_type")
        public String statusType;

        @SerializedName("object_id")
        public String objectId;

        @SerializedName("created_time")
        public String createdTime;

        @SerializedName("updated_time")
        public String updatedTime;

        @SerializedName("likes")
        public Likes likes;
        @SerializedName("shares")
        public Shares shares;
        public boolean isMeLiked = false;

    }

    public class Likes {
        @SerializedName("data")
        public List<LikesData> data;
        /**
         * The count is kept as a String, so any arithmetic on it needs parsing first.
         */
        @SerializedName("count")
        public String count;
    }

    public class Shares {
        @SerializedName("count")
        public String count;
    }

    public class Actions {

        @SerializedName("name")
        public String name;

        @SerializedName("link")
        public String link;
    }

    public class From {

        @SerializedName("name")
        public String name;

        @SerializedName("category")
        public String category;

        @SerializedName("id")
        public String id;
    }

    public class LikesData {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

    }
}
