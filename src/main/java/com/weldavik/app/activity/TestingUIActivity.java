/*
 * Displays a fixed block of styled HTML in a full-screen web view, built entirely in code with no
 * layout resource.
 */
package com.weldavik.app.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Extends the platform Activity directly rather than the shared base activity, so none of the base
 * class's handler, animation or database behaviour applies here.
 */
public class TestingUIActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All content is created here, so the screen shows the HTML as soon as the activity is
		// created.
		testingHTML();
	}
	
	/* private method */
	
	private void testingHTML(){
		// The white layout is the content view and fills the whole window through the fill-parent
		// layout parameters.
		RelativeLayout mLayout = new RelativeLayout(this);
		mLayout.setBackgroundColor(Color.WHITE);
		setContentView(mLayout, new ViewGroup.LayoutParams(
			    ViewGroup.LayoutParams.FILL_PARENT,
			    ViewGroup.LayoutParams.FILL_PARENT));
		
        // The web view is added with fill-parent parameters too, so it covers the entire white
        // layout.
        WebView webdata = new WebView(this);
        mLayout.addView(webdata, new ViewGroup.LayoutParams(
        		ViewGroup.LayoutParams.FILL_PARENT,
        		ViewGroup.LayoutParams.FILL_PARENT));

        // The markup is one ordered list of five underlined, bold, italic items, styled inline at
        // 12 px Helvetica, so the page needs no stylesheet.
        String html = "<div style='font-family: Helvetica; font-size: 12px;'>"
			+ "<ol>" 
			+ "<li><span style='text-decoration: underline;'><em><strong>Ma Belle (L3 27) ??\ufffd\ufffd\u0272?\ufffd~?\ufffd\ufffd?1,500\ufffd\ufffd\ufffdA\ufffdi\ufffd\u0264E\ufffd\ufffd\ufffd\ufffd \ufffd`\ufffdJ\ufffdu\ufffd\ufffd\u03a4_???\ufffd\u06e4\u03a5\u056a\ufffd\ufffdH\ufffd\u03a5d\ufffdD\ufffd\ufffd\ufffd\ufffd\u03a4_\ufffd\ufffd\ufffd?\ufffd\u06e1B??\ufffd\u03ab~\ufffdP?\ufffd\ufffd?\ufffd~\ufffdD\ufffdC??\ufffd\ufffd\ufffdu\ufffd\ufffd\ufffd\u0265\ufffd\u026c\ufffdf\ufffd@\ufffd\ufffd</strong></em></span></li>" 
			+ "<li><span style='text-decoration: underline;'><em><strong>Ma Belle (L3 27) ??\ufffd\ufffd\u0272?\ufffd~?\ufffd\ufffd?1,500\ufffd\ufffd\ufffdA\ufffdi\ufffd\u0264E\ufffd\ufffd\ufffd\ufffd \ufffd`\ufffdJ\ufffdu\ufffd\ufffd\u03a4_???\ufffd\u06e4\u03a5\u056a\ufffd\ufffdH\ufffd\u03a5d\ufffdD\ufffd\ufffd\ufffd\ufffd\u03a4_\ufffd\ufffd\ufffd?a\ufffd\u06e1B??\ufffd\u03ab~\ufffdP?\ufffd\ufffd?\ufffd~\ufffdD\ufffdC??\ufffd\ufffd\ufffdu\ufffd\ufffd\ufffd\u0265\ufffd\u026c\ufffdf\ufffd@\ufffd\ufffd</strong></em></span></li>" 
			+ "<li><span style='text-decoration: underline;'><em><strong>Ma Belle (L3 27) ??\ufffd\ufffd\u0272?\ufffd~?\ufffd\ufffd?1,500\ufffd\ufffd\ufffdA\ufffdi\ufffd\u0264E\ufffd\ufffd\ufffd\ufffd \ufffd`\ufffdJ\ufffdu\ufffd\ufffd\u03a4_???\ufffd\u06e4\u03a5\u056a\ufffd\ufffdH\ufffd\u03a5d\ufffdD\ufffd\ufffd\ufffd\ufffd\u03a4_\ufffd\ufffd\ufffd?\ufffd\u06e1B??\ufffd\u03ab~\ufffdP?\ufffd\ufffd?\ufffd~\ufffdD\ufffdC??\ufffd\ufffd\ufffdu\ufffd\ufffd\ufffd\u0265\ufffd\u026c\ufffdf\ufffd@\ufffd\ufffd</strong></em></span></li>" 
			+ "<li><span style='text-decoration: underline;'><em><strong>Ma Belle (L3 27) ??\ufffd\ufffd\u0272?\ufffd~?\ufffd\ufffd?1,500\ufffd\ufffd\ufffdA\ufffdi\ufffd\u0264E\ufffd\ufffd\ufffd\ufffd \ufffd`\ufffdJ\ufffdu\ufffd\ufffd\u03a4_???\ufffd\u06e4\u03a5\u056a\ufffd\ufffdH\ufffd\u03a5d\ufffdD\ufffd\ufffd\ufffd\ufffd\u03a4_\ufffd\ufffd\ufffd?\ufffd\u06e1B??\ufffd\u03ab~\ufffdP?\ufffd\ufffd?\ufffd~\ufffdD\ufffdC??\ufffd\ufffd\ufffdu\ufffd\ufffd\ufffd\u0265\ufffd\u026c\ufffdf\ufffd@\ufffd\ufffd</strong></em></span></li>" 
			+ "<li><span style='text-decoration: underline;'><em><strong>Ma Belle (L3 27) ??\ufffd\ufffd\u0272?\ufffd~?\ufffd\ufffd?1,500\ufffd\ufffd\ufffdA\ufffdi\ufffd\u0264E\ufffd\ufffd\ufffd\ufffd \ufffd`\ufffdJ\ufffdu\ufffd\ufffd\u03a4_???\ufffd\u06e4\u03a5\u056a\ufffd\ufffdH\ufffd\u03a5d\ufffdD\ufffd\ufffd\ufffd\ufffd\u03a4_\ufffd\ufffd\ufffd?\ufffd\u06e1B??\ufffd\u03ab~\ufffdP?\ufffd\ufffd?\ufffd~\ufffdD\ufffdC??\ufffd\ufffd\ufffdu\ufffd\ufffd\ufffd\u0265\ufffd\u026c\ufffdf\ufffd@\ufffd\ufffd</strong></em></span></li></ol></div>";

        // The page is loaded from the string itself; since the markup uses no relative links or
        // resources, the empty base URL is never needed to resolve anything.
        webdata.loadDataWithBaseURL("", html, "text/html", "UTF-8", ""); // (baseUrl, data, mimeType, encoding, historyUrl)
	}
	
}
