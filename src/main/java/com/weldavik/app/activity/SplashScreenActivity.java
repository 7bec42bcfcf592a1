/*
 * Shows a blank white screen for two seconds, then opens the home page and finishes itself, so
 * pressing back from the home page does not return here.
 */
package com.weldavik.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.weldavik.app.activity.home.HomePageActivity;

public class SplashScreenActivity extends AndroidProjectFrameworkActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    RelativeLayout rLayout = new RelativeLayout(this);
        rLayout.setBackgroundColor(Color.WHITE);
        this.setContentView(rLayout);
        
        // The delayed task runs on the handler inherited from the base activity, 2000 ms after
        // onCreate.
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toHomePage();
			}
        }, 2000L);
	}

	private void toHomePage() {
		Intent intent = new Intent(this, HomePageActivity.class);
		this.startActivity(intent);
		this.finish();
		super.globalActivityAnimation();
	}
	
	@Override
	public void databaseUpdated() {
	}

}
