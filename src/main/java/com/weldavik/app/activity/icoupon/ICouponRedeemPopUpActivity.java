/*
 * Pop-up shown after an iCoupon is used, advertising the latest lucky draw. onCreate starts
 * fetching the latest draw, wires the views and shows a thanks dialog when the intent flag asks
 * for it. The draw result fills the title and description in the current language. If the draw has
 * an image, it starts a background download whose bitmap comes back through updateToView. The
 * detail button opens the lucky draw main page and closes this pop-up; the close button only
 * finishes.
 */
package com.weldavik.app.activity.icoupon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.asynctask.LuckyDrawGetLatestAsyncTask;
import com.weldavik.app.asynctask.callback.LuckyDrawAsyncTaskCallback;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.ImageCahceController;

public class ICouponRedeemPopUpActivity extends AndroidProjectFrameworkActivity implements ImageReceiverCallback, LuckyDrawAsyncTaskCallback {

	private View eventDetailBtn;
	private View closeBtn;
	private TextView titleTextView;
	private TextView descriptionTextView;
	private ImageView picImageView;

	private ThreadService threadService;
	private ImageReceiver imageReceiver;

	private ImageCahceController imageCahceController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.icoupon_after_use_page);

		// Holds the downloaded bitmaps, keyed by URL, that updateToView passes in.
		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService();

		// Started before setupViews; its result callback writes to the text and image views that
		// setupViews assigns.
		LuckyDrawGetLatestAsyncTask luckyDrawGetLatestAsyncTask = new LuckyDrawGetLatestAsyncTask(this);
		luckyDrawGetLatestAsyncTask.execute((Void) null);

		setupViews();

		// Missing extras throw here and are ignored, so no thanks dialog is shown; an absent flag
		// also defaults to false.
		try {
			boolean showThanksDialog = getIntent().getExtras().getBoolean("lucky_draw_show_thanks_use_dialog_key",
					false);

			if (showThanksDialog) {
				application.displayICouponThanksToUse();
			}
		} catch (Exception e) {
		}
	}

	private void setupViews() {
		titleTextView = (TextView) findViewById(R.id.lucky_draw_page_title_text_view);
		descriptionTextView = (TextView) findViewById(R.id.lucky_draw_page_description_text_view);
		picImageView = (ImageView) findViewById(R.id.lucky_draw_page_pic_image_view);
		eventDetailBtn = findViewById(R.id.lucky_draw_page_activity_detail_btn);
		closeBtn = findViewById(R.id.lucky_draw_page_close_btn);

		eventDetailBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the lucky draw main page and finishes this one, so pressing back does not
				// return to the pop-up.
				Intent intent = new Intent(ICouponRedeemPopUpActivity.this, LuckyDrawMainActivity.class);
				startActivity(intent);

				finish();
			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void getBitmapFromURL(int imageIndex, String urlString) {
		// Each call replaces imageReceiver with a receiver for this URL that reports to this
		// activity, and hands it to the thread service to run.
		imageReceiver = new ImageReceiver(this, urlString, "/data/data/com.weldavik.app/files/images/lucky_draw_page/", this, imageIndex, false);
		threadService.executImageRunnable(imageReceiver);
	}

	@Override
	public void updateToView(Bitmap b, int imageType, String urlString) {
		// The bitmap goes to the cache even when null; only a non-null bitmap replaces the picture
		// on screen.
		imageCahceController.thumbnailCacheController(urlString, b);

		if (b != null) {
			picImageView.setImageBitmap(b);
		}
	}

	@Override
	public void databaseUpdated() {

	}

	@Override
	public void getLuckyDrawByIdResult(boolean isSuccess, LuckyDraw luckyDraw, Object errorObject) {
		if (isSuccess && luckyDraw != null) {
			String title = localeService.textByLangaugeChooser(this, luckyDraw.getTitleEn(), luckyDraw.getTitleTc(),
					luckyDraw.getTitleSc());

			// Uses the description meant for before the draw's condition is fulfilled, in the
			// chosen language.
			String description = localeService.textByLangaugeChooser(this, luckyDraw.getBeforeFulfillDescriptionEn(),
					luckyDraw.getBeforeFulfillDescriptionTc(), luckyDraw.getBeforeFulfillDescriptionSc());

			String picLink = luckyDraw.getImage();

			titleTextView.setText(title);
			descriptionTextView.setText(description);

			// A null image name skips the download and leaves the layout's picture; otherwise the
			// name is prefixed with the domain and the lucky draw image path.
			if (picLink != null) {
				picLink = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE + picLink;
				getBitmapFromURL(1, picLink);
			}
		}
	}
}
