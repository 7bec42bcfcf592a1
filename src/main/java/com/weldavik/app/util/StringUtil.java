/*
 * String and view helpers. They test for empty text, treating whitespace-only text as empty, and
 * rewrite .png and .jpg links to their @2x variants on high-density screens. They also load HTML
 * fragments into a TextView, or into a transparent WebView with white text and adjusted list
 * padding.
 */
package com.weldavik.app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class StringUtil {

	public static boolean isStringEmpty(String string) {
		// null, "" and "   " all count as empty.
		return !(string != null && string.trim().length() > 0);
	}

	public static String imageLinkTo2X(String imageLink, Context context) {
		if (DeviceUtil.getDeviceDenstity(context) > 1) {
			if (imageLink != null) {
				if (imageLink.endsWith(".png")) {
					if (imageLink.indexOf("@2x.png") == -1) {
						imageLink = imageLink.replace(".png", "@2x.png");
					}
				} else if (imageLink.endsWith(".jpg")) {
					if (imageLink.indexOf("@2x.jpg") == -1) {
						imageLink = imageLink.replace(".jpg", "@2x.jpg");
					}
				}
			}
		}
		return imageLink;
	}
	
	/**
	 * Same rewrite, gated additionally by forceToTrue; when it is false, url is returned
	 * untouched.
	 */
	public static String imageLinkTo2X(String url, Context context, boolean forceToTrue) {
		
		if (forceToTrue && DeviceUtil.getDeviceDenstity(context) > 1) {
			if (url != null) {
				if (url.endsWith(".png")) {
					if (url.indexOf("@2x.png") == -1) {
						url = url.replace(".png", "@2x.png");
					}
				} else if (url.endsWith(".jpg")) {
					if (url.indexOf("@2x.jpg") == -1) {
						url = url.replace(".jpg", "@2x.jpg");
					}
				}
			}
		}
		return url;
	}
	
	public static void setHtmlTextToTextView(TextView textView, String htmlText) {
		if (textView != null) {
			if (!isStringEmpty(htmlText)) {
				// Html.fromHtml treats raw newlines as spaces, so newlines and paragraph openings
				// become explicit breaks and closing paragraph tags are dropped.
				String htmlStringEntity = htmlText
						.replace("\n", "<br>")
						.replace("<p>", "<br>")
						.replace("</p>", "");

				textView.setText(Html.fromHtml(htmlStringEntity));
			} else {
				textView.setText("");
			}
		}
	}
	
	public static void setHtmlTextToWebView(WebView webView, String htmlText) {
		if (webView != null) {
			
			webView.setVisibility(View.VISIBLE);
			webView.setBackgroundColor(Color.TRANSPARENT);
			
			
			// The view is made visible with a transparent background even when the text is empty.
			// In that case nothing new is loaded and earlier content stays.
			if (!isStringEmpty(htmlText)) {
				StringBuilder sb = new StringBuilder();
				sb.append("<html>");
				sb.append("<body text='#FFFFFF'>");
				
				// Double quotes become single quotes so that the style='... patterns below match.
				// This also changes double quotes inside the visible text.
				htmlText = htmlText.replace("\"", "'");
				sb.append(htmlText);
				sb.append("</body>");
				sb.append("</html>");
				
				htmlText = sb.toString();
				
				// Padding is prepended to list tags that already have a style, and bare list tags
				// receive a full style attribute.
				htmlText = htmlText.replace("ol style='", "ol style = 'padding: 10; margin: 0;padding-right:0cm;");
				htmlText = htmlText.replace("<ol>", "<ol style = 'padding: 10; margin: 0;padding-right:0cm;'>");
				
				htmlText = htmlText.replace("ul style='", "ul style = 'padding: 0; margin: 0;padding-right:0cm;");
				htmlText = htmlText.replace("<ul>", "<ul style = 'padding: 0; margin: 0;padding-right:0cm;'>");
				
				LogController.log(htmlText);
				
				webView.loadDataWithBaseURL("", htmlText , "text/html", "UTF-8", "");
			} 
		}
	}
	
}
