/*
 * Introduction page for a lucky draw: it shows the draw's image, a localized title and fulfilment
 * description, a link to the terms, and a tick box that must be on before the draw can start.
 * onCreate reads the draw from the intent extras, wires the views, then fills the text and starts
 * an image download whose callback, updateToView, sets the picture. Pressing the draw button while
 * the box is ticked shows a progress dialog and runs an async task. contentDownloading blocks
 * repeat presses until getLuckyDrawActionResult clears it. On success, that callback passes the
 * result, the draw and the title to LuckyDrawRotationActivity and closes this page.
 */
package com.weldavik.app.activity.icoupon;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.activity.more.InformativeActivity;
import com.weldavik.app.asynctask.LuckyDrawActionResultAsyncTask;
import com.weldavik.app.asynctask.callback.LuckyDrawActionResultAsyncTaskCallback;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.MoreFormsTickBoxImageView;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.LuckyDrawActionResult;
import com.weldavik.app.pojo.More;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

public class LuckyDrawReadyGoActivity extends AndroidProjectFrameworkActivity
		implements ImageReceiverCallback,
		LuckyDrawActionResultAsyncTaskCallback {
	// views
	private ImageView imagePic;
	private TextView tAndCTextView, titleTextView, descTextView;
	private MoreFormsTickBoxImageView tAndCTickBtn;

	private TextView gotoDrawBtn;

	/**
	 * True from a draw press until the result callback, which resets it to false whatever the
	 * outcome.
	 */
	private boolean contentDownloading = false;

	private LuckyDraw luckyDraw;

	private LanghamProgressDialog progressDialog;
	private ImageCahceController imageCahceController;

	private ImageReceiver imageReceiver;

	private ThreadService threadService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_draw_ready_go_page);
		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService();
		localeService = GeneralServiceFactory.getLocaleService();
		
		try {
			// Missing extras or a non-LuckyDraw value leave luckyDraw null; setDetail then leaves
			// the views at their layout defaults, and the terms link does nothing.
			luckyDraw = (LuckyDraw) getIntent().getExtras().getSerializable(
					"icoupon_activity_lucky_draw_detail_intent");
		} catch (Exception e) {

		}

		setupViews();
		setDetail();
	}

	private void setupViews() {
		imagePic = (ImageView) findViewById(R.id.lucky_draw_intro_page_image);

		titleTextView = (TextView) findViewById(R.id.lucky_draw_intro_page_title);
		descTextView = (TextView) findViewById(R.id.lucky_draw_intro_page_description);
		gotoDrawBtn = (TextView) findViewById(R.id.lucky_draw_intro_page_goto_lucky_draw_btn);

		tAndCTextView = (TextView) findViewById(R.id.lucky_draw_intro_page_t_n_c);
		tAndCTickBtn = (MoreFormsTickBoxImageView) findViewById(R.id.lucky_draw_intro_page_tick_box);
		// The existing layout text is wrapped in <u> tags and parsed as HTML so it renders
		// underlined; any markup characters already in that text are parsed too.
		tAndCTextView.setText(Html.fromHtml("<u>"
				+ tAndCTextView.getText() + "</u>")); 

		tAndCTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (luckyDraw != null) {
					// The displayed draw title fills all six title slots, and the three language
					// versions of the terms are passed as the remaining arguments.
					String title = titleTextView.getText().toString();
					More selectedMoreItem = new More(title, title,
							title, title, title, title,
							luckyDraw.getTncEn(),
							luckyDraw.getTncTc(),
							luckyDraw.getTncSc());
					Intent intent = new Intent(
							LuckyDrawReadyGoActivity.this,
							InformativeActivity.class);
					intent.putExtra("intent_selected_more_item_key",
							selectedMoreItem);
					intent.putExtra(
							"background_style_key",
							"style_key_more");
					startActivity(intent);
				}
			}
		});

		gotoDrawBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tick box's own on/off state is the gate; when it is off, only a toast asking
				// the user to accept the terms is shown.
				if (tAndCTickBtn.isClickedOn()) {
					
					// Taps are ignored while a request is in flight, so each attempt creates one
					// dialog and one task.
					if (!contentDownloading) {
						contentDownloading = true;
						// set progress dialog
						progressDialog = new LanghamProgressDialog(LuckyDrawReadyGoActivity.this);
						progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
						progressDialog.show();
						LuckyDrawActionResultAsyncTask drawActionResultAsyncTask = new LuckyDrawActionResultAsyncTask(
								LuckyDrawReadyGoActivity.this);
						drawActionResultAsyncTask
								.execute(new Void[] { null });
					}

				} else {

					Toast.makeText(
							LuckyDrawReadyGoActivity.this,
							resources.getString(R.string.lucky_draw_page_accept_t_and_c),
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		tAndCTickBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the box between on and off.
				if (!tAndCTickBtn.isClickedOn())
					tAndCTickBtn.setClickOn();
				else
					tAndCTickBtn.setClickOff();
			}
		});
	}

	private void setDetail() {
		if (luckyDraw != null) {

			// Domain, then the lucky-draw image prefix, then the draw's image name;
			// StringUtil.imageLinkTo2X rewrites this link before the download.
			String imageLink = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE
					+ luckyDraw.getImage();

			String title = localeService.textByLangaugeChooser(this,luckyDraw.getTitleEn(),luckyDraw.getTitleTc(),luckyDraw.getTitleSc());

			String description = localeService.textByLangaugeChooser(this,luckyDraw.getFulfillDescriptionEn(),luckyDraw.getFulfillDescriptionTc(),luckyDraw.getFulfillDescriptionSc());
			
			titleTextView.setText(title + "");
			descTextView.setText(description + "");

			if (imageLink != null) {
				imageLink = StringUtil.imageLinkTo2X(imageLink, this);
				getBitmapFromURL(1, imageLink);
			}
		}
	}

	// thread
	private void getBitmapFromURL(int position, String src) {
		// The receiver reports back to this activity through updateToView with the given position
		// and url, using a fixed local folder; the thread service runs it.
		imageReceiver = new ImageReceiver(this, src,
				"/data/data/com.weldavik.app/files/images/lucky_draw_page/", this, position,
				false);
		threadService.executImageRunnable(imageReceiver);
	}

	@Override
	public void updateToView(Bitmap bitmap, int pAdIndex, String url) {
		// The bitmap goes to the cache even when null, but the view only changes for a non-null
		// bitmap, so a failed download keeps the current image.
		imageCahceController.thumbnailCacheController(url, bitmap);
		if (bitmap != null)
			imagePic.setImageBitmap(bitmap);
	}

	/**
	 * Not a lifecycle override: the thumbnail cache is cleared only when this is called
	 * explicitly.
	 */
	public void destory() {
		if (imageCahceController != null)
			imageCahceController.clearThumbnailCache();
	}
	
	@Override
	public void databaseUpdated() {
	}

	@Override
	public void getLuckyDrawActionResult(boolean isSuccess,
			LuckyDrawActionResult result, Object errorObject) {
		LogController.log("getLuckyDrawActionResult " + isSuccess
				+ " result==null?" + (result == null));
		// The flag is cleared and the dialog dismissed before the success check, so after a failed
		// draw the button works again.
		contentDownloading = false;
		if (progressDialog != null)
			progressDialog.dismiss();

		if (isSuccess && result != null) {
			Intent intent = new Intent(LuckyDrawReadyGoActivity.this,
					LuckyDrawRotationActivity.class);
			intent.putExtra("lucky_draw_rotation_activity_award_result", result);
			// The draw is forwarded under the same key this page read it from, and the shown title
			// is passed alongside.
			intent.putExtra(
					"icoupon_activity_lucky_draw_detail_intent", luckyDraw);
			intent.putExtra("lucky_draw_rotation_activity_t_and_c_title",
					titleTextView.getText().toString());
			startActivity(intent);
			// Finishing here removes this page from the back stack, so leaving the rotation page
			// does not return to it.
			finish();
		}
	}
}
