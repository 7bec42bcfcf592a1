package com.weldavik.app.util;

import android.content.res.Resources;

import com.weldavik.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	/**
	 * How long ago the date (read with format) was, such as "5 minutes ago"; the date itself when
	 * it was over a week ago, the text as given when it cannot be read.
	 */
	public static String dateStringToTimeAgoText(SimpleDateFormat format, String dateString, Resources resources) {
		try {
			Date date = format.parse(dateString);
			long minutes = (System.currentTimeMillis() - date.getTime()) / 60000L;
			if (minutes < 1) {
				return resources.getString(R.string.time_ago_just_now);
			} else if (minutes < 60) {
				return resources.getString(R.string.time_ago_minutes, minutes);
			} else if (minutes < 24 * 60) {
				return resources.getString(R.string.time_ago_hours, minutes / 60);
			} else if (minutes < 7 * 24 * 60) {
				return resources.getString(R.string.time_ago_days, minutes / (24 * 60));
			}
			return new SimpleDateFormat("yyyy-MM-dd").format(date);
		} catch (Exception e) {
			return dateString;
		}
	}

}
