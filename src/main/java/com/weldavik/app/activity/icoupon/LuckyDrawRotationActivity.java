/*
 * Runs a lucky-draw wheel screen that moves through four panels: a swipe-to-start area, a result
 * panel, a registration form and an award-detail panel. A rightward swipe spins the wheel and
 * starts a server lock request and a 5-second timer; the wheel stops only when both have finished
 * and, if an award exists, its image has loaded. Intent extras pick the entry path: an action
 * result enables spinning, while a form-page result with status "3" disables spinning and jumps
 * straight to the form once the window has focus and the award image has arrived. Async results
 * come back through the implemented callbacks, and shared boolean flags let them meet in any
 * order.
 */
package com.weldavik.app.activity.icoupon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.R;
import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.activity.more.InformativeActivity;
import com.weldavik.app.asynctask.LuckyDrawAwardFromDbByIdAsyncTask;
import com.weldavik.app.asynctask.LuckyDrawChanceAsyncTask;
import com.weldavik.app.asynctask.LuckyDrawLockAwardResultAsyncTask;
import com.weldavik.app.asynctask.LuckyDrawSubmitFormResultAsyncTask;
import com.weldavik.app.asynctask.callback.LuckyDrawAwardFromDbByIdAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.LuckyDrawChanceAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.LuckyDrawLockAwardResultAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.LuckyDrawSubmitFormResultAsyncTaskCallback;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.LuckDrawMaskImageView;
import com.weldavik.app.item.LuckyDrawRotaryTable;
import com.weldavik.app.item.callback.LuckyDrawRotaryTableCallback;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.pojo.LuckyDrawActionResult;
import com.weldavik.app.pojo.LuckyDrawAward;
import com.weldavik.app.pojo.LuckyDrawLockAwardResult;
import com.weldavik.app.pojo.LuckyDrawSubmitFormResult;
import com.weldavik.app.pojo.More;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

/**
 * Implements one callback per async task plus the image receiver and the rotary table, so every
 * asynchronous result returns to this activity and updates the shared flags below.
 */
public class LuckyDrawRotationActivity extends AndroidProjectFrameworkActivity 
		implements ImageReceiverCallback, LuckyDrawRotaryTableCallback,
		LuckyDrawLockAwardResultAsyncTaskCallback, LuckyDrawAwardFromDbByIdAsyncTaskCallback,
		LuckyDrawSubmitFormResultAsyncTaskCallback, LuckyDrawChanceAsyncTaskCallback {

	/**
	 * Intent extra key for the LuckyDrawActionResult that allows a spin and holds the award id.
	 */
	public static final String LUCKY_DRAW_ROTATION_ACTIVITY_AWARD_RESULT = "lucky_draw_rotation_activity_award_result";
	/**
	 * Intent extra key for the CheckLuckyDrawStatusResult that skips the wheel and opens the form
	 * directly.
	 */
	public static final String LUCKY_DRAW_ROTATION_ACTIVITY_GO_TO_FROM_KEY = "lucky_draw_rotation_activity_go_to_from_key";
	/**
	 * Intent extra key for the title passed to every slot of the terms-and-conditions page.
	 */
	public static final String LUCKY_DRAW_ROTATION_ACTIVITY_T_AND_C_TITLE = "lucky_draw_rotation_activity_t_and_c_title";
	
	/**
	 * Length of every fade and slide here; half of it (750 ms) is the delay before the form fades
	 * in, so it appears partway through the wheel's upward slide.
	 */
	private final long ANIMATION_DURATION_MILLIS = 1500L;
	/**
	 * Shortest time the wheel spins, even if the server lock answers sooner.
	 */
	private final long MIN_ROTATE_TIME = 5000L;

	private LanghamProgressDialog progressDialog;
	private ImageReceiver imageReceiver;
	private ThreadService threadService;
	private LuckyDraw luckyDrawMessage;
	private LuckyDrawActionResult actionResult;
	private CheckLuckyDrawStatusResult formPageResult;
	
	//Tutorial page
	private RelativeLayout luckyDrawArea;
	private RelativeLayout gettingStartArea;
	private LinearLayout luckyDrawStartItem;
	private LinearLayout gettingStartArrowArea;
	private TextView gettingStartPhone;
	private TextView gettingStartTnC;
	
	//Result page
	private RelativeLayout resultArea;
	private RelativeLayout resultYellowTagArea;
	private TextView resultAreaDesc;
	private TextView resultPhone;
	private TextView resultTnC;
	private TextView resultBackBtn;
	private TextView resultRegistionBtn;
	private TextView resultYellowTagText;
	
	//Form page
	private RelativeLayout farmArea;
	private EditText farmNameFill;
	private EditText farmIdCardFill;
	private EditText farmPhoneFill;
	private TextView farmPhone;
	private TextView farmTnC;
	private TextView farmResetBtn;
	private TextView farmConfirmBtn;
	
	//Award Finish Page
	private RelativeLayout awardFinishArea;
	private TextView awardDetailDesc;
	private TextView awardNameFill;
	private TextView awardIdCardFill;
	private TextView awardPhoneFill;
	private TextView awardPhone;
	private TextView awardTnC;
	private TextView awardBackBtn;
	private TextView awardGoToMyGiftBtn;
	
	private LuckyDrawRotaryTable luckyDrawRotaryTable;
	private LuckDrawMaskImageView luckyDrawMaskImageView;
	private RelativeLayout.LayoutParams luckyDrawLayoutParams;
	private LuckDrawMaskImageView resultYellowTag;
	private ImageCahceController imageCahceController;
	
	private View.OnClickListener tAndConClickListener;
	private String tAndTTitle = "";
	
	private String phoneText;
	/**
	 * Horizontal swipe tracking; 0 means "not set", so a touch that starts exactly at x = 0 never
	 * counts as a swipe.
	 */
	float startPointX = 0;
	float endPointX = 0;
	boolean isMove = false;
	/**
	 * True until a spin starts or the form-page entry path is taken, so the wheel can be spun at
	 * most once per activity.
	 */
	boolean canPlay = true;
	float move = 0;
	private Bitmap resultBitmap;
	/**
	 * Guards directToFormView so the jump to the form runs only once, even though it is tried from
	 * both the focus and the image callbacks.
	 */
	private boolean isDirectToFormView = false;
	/**
	 * Set on the first window focus; views have no measured size before then.
	 */
	private boolean allViewIsDrawed = false;
	/**
	 * Blocks duplicate "my gift" requests until getLuckyDrawChanceResult resets it.
	 */
	private boolean isGotoMyGift = false;
	private String luckyDrawId;
	//locking result
	private boolean lockingFinishByServer = false;
	private boolean lockingFinishByTimmer = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_draw_rotation_page);
		// Thumbnail cache for downloaded award images; it is filled in updateToView.
		imageCahceController = new ImageCahceController(10);
		threadService = GeneralServiceFactory.getThreadService();
		try{
			// Each extra is read in its own try block, so a missing or wrongly typed extra leaves
			// only that field at its default, and a null extras bundle leaves all of them unset.
			luckyDrawMessage	 = (LuckyDraw) getIntent().getExtras().getSerializable("icoupon_activity_lucky_draw_detail_intent");
		}catch(Exception e){}
		try{
			actionResult	 = (LuckyDrawActionResult) getIntent().getExtras().getSerializable(LUCKY_DRAW_ROTATION_ACTIVITY_AWARD_RESULT);
		}catch(Exception e){}
		try{
			formPageResult	 = (CheckLuckyDrawStatusResult) getIntent().getExtras().getSerializable(LUCKY_DRAW_ROTATION_ACTIVITY_GO_TO_FROM_KEY);
		}catch(Exception e){}
		try{
			tAndTTitle	 = getIntent().getExtras().getString(LUCKY_DRAW_ROTATION_ACTIVITY_T_AND_C_TITLE);
		}catch(Exception e){}

		// The award lookup starts here for the spin path; its callback loads the award image and
		// sets the result text.
		if(actionResult != null){
			LogController.log("actionResult != null");
			luckyDrawId = actionResult.getId();
			String awardId = actionResult.getAwardId();
			if(awardId!= null){
				LogController.log("awardId " + awardId);
				LuckyDrawAwardFromDbByIdAsyncTask awardFromDBAsyncTask = new LuckyDrawAwardFromDbByIdAsyncTask(this,awardId);
				awardFromDBAsyncTask.execute((Void)null);
			}
		};
		// Views must exist before the form-page branch, because the image callback it triggers
		// uses them.
		setupLuckyDrawViews();
		if(formPageResult != null){
			// The form-page path never spins, and setting canPlay false is one of the conditions
			// directToFormView checks.
			canPlay = false;
			luckyDrawId = formPageResult.getId();
			LogController.log("formPageResult != null");
			// Only status "3" loads an award; other statuses keep the wheel screen without a
			// bitmap, so directToFormView never fires.
			if (formPageResult.getStatus().equals("3")) {
				String awardId = formPageResult.getAwardId();
				if(awardId!= null){
					LogController.log("awardId " + awardId);
					LuckyDrawAwardFromDbByIdAsyncTask awardFromDBAsyncTask = new LuckyDrawAwardFromDbByIdAsyncTask(this,awardId);
					awardFromDBAsyncTask.execute((Void)null);
				}
			} 
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus means the layout has been measured; the jump to the form still waits for the award
		// bitmap if it is not loaded yet.
		if(hasFocus){
			allViewIsDrawed = true;
			directToFormView();
		}
		// Rebuilds the award footer buttons' parameters from their measured size, pinning the back
		// button to the right and the gift button to the left; this runs on every focus change,
		// including loss of focus.
		RelativeLayout.LayoutParams awardBackBtnlayoutParams = new RelativeLayout.LayoutParams(awardBackBtn.getWidth(), awardBackBtn.getHeight());
		awardBackBtnlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		awardBackBtn.setLayoutParams(awardBackBtnlayoutParams);
		
		RelativeLayout.LayoutParams myCoopButtonlayoutParams = new RelativeLayout.LayoutParams(awardGoToMyGiftBtn.getWidth(), awardGoToMyGiftBtn.getHeight());
		myCoopButtonlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		awardGoToMyGiftBtn.setLayoutParams(myCoopButtonlayoutParams);
	}
	
	private void directToFormView(){
		// All five conditions must hold, because the focus and the bitmap can arrive in either
		// order; for example, if the bitmap arrives first, the call from updateToView does nothing
		// and the later focus call does the jump.
		if(allViewIsDrawed && resultBitmap != null && !canPlay && formPageResult!=null && !isDirectToFormView){
			isDirectToFormView = true;
			LogController.log("formPageResult.getStatus().equals(3)");
			setAlphaFadeOut(gettingStartArea);
			setAlphaFadeIn(resultYellowTagArea);
			resultYellowTagText.setText(resources.getString(R.string.lucky_draw_rotation_result_congratulations));
			// Redraws the wheel so it shows the end item that updateToView has just set.
			luckyDrawRotaryTable.invalidate();
			setupTranslateAnimation();
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					setAlphaFadeIn(farmArea);
				}
			}, ANIMATION_DURATION_MILLIS/2);
		}
	}
	
	/**
	 * Builds all four panels. The mask is measured partway through, and every later top margin is
	 * a fraction of maskHeight, so that step must come before the margins are set.
	 */
	private void setupLuckyDrawViews(){
		//1. setup lucky draw footer
		LogController.log("Footer");
		if(luckyDrawMessage!=null){
			phoneText = luckyDrawMessage.getLicenseNo();
		}
		// Shared by all four footers; it does nothing when there is no LuckyDraw extra and
		// otherwise opens the informative page with the English, traditional and simplified
		// Chinese terms.
		tAndConClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(luckyDrawMessage != null){
					More selectedMoreItem = new More(tAndTTitle, tAndTTitle,
							tAndTTitle, tAndTTitle,
							tAndTTitle, tAndTTitle,
							luckyDrawMessage.getTncEn(),
							luckyDrawMessage.getTncTc(),
							luckyDrawMessage.getTncSc());
					
					Intent intent = new Intent(
							LuckyDrawRotationActivity.this,
							InformativeActivity.class);
					
					intent.putExtra("intent_selected_more_item_key",
							selectedMoreItem);
					intent.putExtra("background_style_key",
							"style_key_more");
					startActivity(intent);
				}
			}
		};
		LogController.log("2");
		//2. setup main page
		//2.1 Setup luckyDrawArea
		LogController.log("luckyDrawArea");
		// Children are added in drawing order: the rotary table, then the start item, then the
		// yellow result tag, with the wheel mask drawn on top.
		luckyDrawArea = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_luck_draw_area);
		luckyDrawLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		luckyDrawRotaryTable = new LuckyDrawRotaryTable(this);
		luckyDrawRotaryTable.setLayoutParams(luckyDrawLayoutParams);
		luckyDrawRotaryTable.setCallback(this);
		luckyDrawArea.addView(luckyDrawRotaryTable);
		
		luckyDrawStartItem = new LinearLayout(this);
		luckyDrawStartItem.setBackgroundDrawable(resources.getDrawable(R.drawable.luchy_draw_start_item));
		luckyDrawStartItem.setGravity(Gravity.CENTER);
		luckyDrawStartItem.setOrientation(LinearLayout.VERTICAL);

		luckyDrawArea.addView(luckyDrawStartItem);
		resultYellowTagArea = new RelativeLayout(this);
		resultYellowTagArea.setLayoutParams(luckyDrawLayoutParams);
		resultYellowTag = new LuckDrawMaskImageView(this, BitmapFactory.decodeResource(resources, R.drawable.bg_wheel_tag));
		resultYellowTag.setLayoutParams(luckyDrawLayoutParams);
		resultYellowTagArea.addView(resultYellowTag);
		
		resultYellowTagText = new TextView(this);
		resultYellowTagText.setText(resources.getString(R.string.lucky_draw_rotation_result_thank_you));
		resultYellowTagText.setTextColor(Color.BLACK);
		resultYellowTagText.setGravity(Gravity.CENTER_HORIZONTAL);
		resultYellowTagText.setTypeface(Typeface.DEFAULT_BOLD);
		resultYellowTagText.setTextSize(22);
		resultYellowTagArea.addView(resultYellowTagText);
		luckyDrawArea.addView(resultYellowTagArea);
		// The tag stays hidden until a result is shown or the screen jumps to the form.
		resultYellowTagArea.setVisibility(View.INVISIBLE);
		
		Bitmap mask = BitmapFactory.decodeResource(resources,R.drawable.bg_wheel);
		luckyDrawMaskImageView = new LuckDrawMaskImageView(this, mask);
		luckyDrawMaskImageView.setLayoutParams(luckyDrawLayoutParams);
		luckyDrawArea.addView(luckyDrawMaskImageView);
		
		LogController.log("luckyDrawMaskImageView.getDisplayMask() = null? " + (luckyDrawMaskImageView.getDisplayMask() == null));
		// If the mask cannot be decoded, maskHeight stays 0, all the margins below become 0, and
		// the slide distance is 0. With a 1000 px mask, the slide is 270 px.
		if(luckyDrawMaskImageView.getDisplayMask()!=null){
			maskHeight = luckyDrawMaskImageView.getTargetHeight();
			luckyDrawTranslateHeight = maskHeight * 0.27f;
		}
		
		//3. Setup Getting Start Area
		LogController.log("gettingStartArea");
		gettingStartArea = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_getting_start_area);
		gettingStartArrowArea = (LinearLayout) findViewById(R.id.lucky_draw_rotation_page_getting_start_arrow_area);
		RelativeLayout gettingStartAreaFooter = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_getting_start_footer);
		gettingStartPhone = (TextView) gettingStartAreaFooter.findViewById(R.id.lucky_draw_page_phone_text);
		gettingStartTnC = (TextView) gettingStartAreaFooter.findViewById(R.id.lucky_draw_page_t_and_c_btn);
		
		gettingStartPhone.setText(phoneText);
		// Wraps the existing label in an underline tag; the same is done for each footer's terms
		// link.
		gettingStartTnC.setText(Html.fromHtml("<u>"+gettingStartTnC.getText()+"</u>"));
		gettingStartTnC.setOnClickListener(tAndConClickListener);
		
		RelativeLayout.LayoutParams arrowparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Places the swipe arrows just below the wheel, at 95% of the mask height, for example 950
		// px for a 1000 px mask.
		arrowparams.topMargin = Math.round(maskHeight * 0.95f);
		gettingStartArrowArea.setLayoutParams(arrowparams);
		
		// Consumes every touch on the start area. DOWN records the start only when no move is in
		// progress, UP clears the points, and the swipe check runs after each event.
		gettingStartArea.setOnTouchListener(new RelativeLayout.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					if (!isMove) {
						startPointX = event.getX();
						LogController.log("ACTION_DOWN, !isMove)");
					}
					break;
				case MotionEvent.ACTION_UP:
					isMove = false;
					startPointX = 0;
					endPointX = 0;
					break;
				case MotionEvent.ACTION_MOVE:
					isMove = true;
					endPointX = event.getX();
					break;
				}
				if(endPointX != 0 && startPointX != 0){
					move = endPointX - startPointX;
					// Needs a rightward move of more than a third of the area's width (for example
					// more than 240 px on a 720 px area) and an action result; canPlay is cleared
					// at once so the following MOVE events cannot start a second spin.
					if(move>(gettingStartArea.getWidth()/3.0f) && canPlay){
						if(actionResult != null){
							canPlay = false;
							//set Animation
							setAlphaFadeOut(luckyDrawStartItem);
							luckyDrawRotaryTable.startRotate();
							
							// The server lock and the minimum-time timer run side by side;
							// whichever finishes last is the one that actually stops the wheel.
							LuckyDrawLockAwardResultAsyncTask luckyDrawLockAwardResultAsyncTask = new LuckyDrawLockAwardResultAsyncTask(LuckyDrawRotationActivity.this,actionResult.getId());
							luckyDrawLockAwardResultAsyncTask.execute((Void)null);
							
							LogController.log("startPointX=" + startPointX 
									+ " endPointX=" + endPointX +
									" move=" + move);
							
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									lockingFinishByTimmer = true;
									tryToStopRotation();
								}
							}, MIN_ROTATE_TIME);
						}
					}

				}
				return true;
			}
		});
		RelativeLayout.LayoutParams luckyDrawStartItemParams = new RelativeLayout.LayoutParams(
				DataUtil.dipToPx(200),
				DataUtil.dipToPx(200));
		luckyDrawStartItemParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Puts the 200 dp start item at 20% of the mask height, and the tag text below at 70%.
		luckyDrawStartItemParams.topMargin=  Math.round(maskHeight * 0.2f);
		luckyDrawStartItem.setLayoutParams(luckyDrawStartItemParams);
		
		RelativeLayout.LayoutParams yellowTagTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		yellowTagTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		yellowTagTextParams.topMargin=  Math.round(maskHeight * 0.7f);
		resultYellowTagText.setLayoutParams(yellowTagTextParams);
		
		//4. Setup Result Area
		LogController.log("resultArea");
		resultArea = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_result_area);
		resultAreaDesc = (TextView) findViewById(R.id.lucky_draw_rotation_page_result_desc);
		
		RelativeLayout resultAreaFooter = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_result_footer);
		resultBackBtn = (TextView) resultAreaFooter.findViewById(R.id.lucky_draw_footer_row_purple_btn);
		resultRegistionBtn = (TextView) resultAreaFooter.findViewById(R.id.lucky_draw_footer_row_yellow_btn);
		resultPhone = (TextView) resultAreaFooter.findViewById(R.id.lucky_draw_page_phone_text);
		resultTnC = (TextView) resultAreaFooter.findViewById(R.id.lucky_draw_page_t_and_c_btn);
		
		resultRegistionBtn.setText(resources.getString(R.string.lucky_draw_rotation_result_registion));
		resultPhone.setText(phoneText);
		resultTnC.setText(Html.fromHtml("<u>"+resultTnC.getText()+"</u>"));
		resultTnC.setOnClickListener(tAndConClickListener);
		
		RelativeLayout.LayoutParams resultAreaParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// The result panel starts where the arrows sit, at 95% of the mask height.
		resultAreaParams.topMargin=  Math.round(maskHeight * 0.95f);
		resultArea.setLayoutParams(resultAreaParams);

		// Sets the no-gift text by default; a successful award lookup replaces it with the award's
		// own message.
		if(actionResult != null){
			resultAreaDesc.setText(localeService.textByLangaugeChooser(
					LuckyDrawRotationActivity.this,
					luckyDrawMessage.getNoGiftMessageEn(), 
					luckyDrawMessage.getNoGiftMessageTc(), 
					luckyDrawMessage.getNoGiftMessageSc()));
		}
		LogController.log("resultArea 3");
		resultRegistionBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Slides the wheel up, then halfway through the slide swaps the result panel for
				// the form.
				setupTranslateAnimation();
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						setAlphaFadeIn(farmArea);
						setAlphaFadeOut(resultArea);
					}
				}, ANIMATION_DURATION_MILLIS/2);
			}
		});
		
		LogController.log("resultArea 4");
		resultBackBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//5. Setup Farm Area
		LogController.log("farmArea");
		farmArea = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_award_farm_area);
		
		RelativeLayout farmAreaFooter = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_award_farm_footer);
		farmConfirmBtn = (TextView) farmAreaFooter.findViewById(R.id.lucky_draw_footer_row_yellow_btn);
		farmConfirmBtn.setBackgroundResource(R.drawable.btn_submit);
		farmNameFill = (EditText) findViewById(R.id.lucky_draw_rotation_page_name_fill);
		farmIdCardFill = (EditText) findViewById(R.id.lucky_draw_rotation_page_id_card_fill);
		farmPhoneFill = (EditText) findViewById(R.id.lucky_draw_rotation_page_phone_fill);
		farmPhone = (TextView) farmAreaFooter.findViewById(R.id.lucky_draw_page_phone_text);
		farmTnC = (TextView) farmAreaFooter.findViewById(R.id.lucky_draw_page_t_and_c_btn);
		farmPhone.setText(phoneText);
		farmTnC.setText(Html.fromHtml("<u>"+farmTnC.getText()+"</u>"));
		farmTnC.setOnClickListener(tAndConClickListener);
		farmResetBtn = (TextView)farmAreaFooter.findViewById(R.id.lucky_draw_footer_row_reset_btn);
		farmResetBtn.setVisibility(View.VISIBLE);
		farmResetBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				farmNameFill.setText("");
				farmIdCardFill.setText("");
				farmPhoneFill.setText("");
			}
		});
		farmConfirmBtn.setVisibility(View.VISIBLE);
		farmConfirmBtn.setText(resources.getString(R.string.form_submit_button));
		farmConfirmBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String name = farmNameFill.getText().toString();
				String idCard = farmIdCardFill.getText().toString();
				String phone = farmPhoneFill.getText().toString();
				LogController.log("name " + name + " idCard " + idCard + " phone "+ phone);
				// If any field is empty, nothing happens and no message is shown.
				if(
						!StringUtil.isStringEmpty(name) && 
						!StringUtil.isStringEmpty(idCard) && 
						!StringUtil.isStringEmpty(phone)){
					// The ID field must be exactly 4 characters; any other length shows an error
					// dialog and nothing is sent.
					if(idCard.length() == 4){
						// Copies the entries onto the award-detail panel before sending, so that
						// panel already shows them if the submission succeeds.
						if(awardNameFill != null){
							awardNameFill.setText(name);
						}
						if(awardIdCardFill != null){
							awardIdCardFill.setText(idCard);
						}
						if(awardPhoneFill != null){
							awardPhoneFill.setText(phone);
						}
						LuckyDrawSubmitFormResultAsyncTask formResultAsyncTask = new LuckyDrawSubmitFormResultAsyncTask(LuckyDrawRotationActivity.this,luckyDrawId, name, idCard, phone);
						formResultAsyncTask.execute((Void) null);
						// This dialog is dismissed in getLuckyDrawSubmitFormResult, whatever the
						// outcome.
						progressDialog = new LanghamProgressDialog(
								LuckyDrawRotationActivity.this);
						progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
						progressDialog.show();

					}else{
						String title = null;
						String message = resources.getString(R.string.lucky_draw_page_lucky_draw_farm_id_card_input_error);
						String positiveBtnLabel = resources.getString(R.string.ok);
						GeneralServiceFactory.getAlertDialogService().makeNativeDialog(
								LuckyDrawRotationActivity.this,
								title,
								message, 
								positiveBtnLabel, null,
								null, null, true, false);
					}
				}
			}
		});
		
		RelativeLayout.LayoutParams farmAreaParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		// The form sits just below the wheel after it slides up: 95% of the mask height minus the
		// slide distance, for example 950 - 270 = 680 px for a 1000 px mask.
		farmAreaParams.topMargin=  Math.round(maskHeight * 0.95f -luckyDrawTranslateHeight);
		farmArea.setLayoutParams(farmAreaParams);
		
		//6. Setup Award Code Page
		LogController.log("Award detail");
		awardFinishArea = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_award_detail_area);
		// The award panel shares the form's layout parameters object, so both occupy the same
		// spot.
		awardFinishArea.setLayoutParams(farmAreaParams);
		
		RelativeLayout awardAreaFooter = (RelativeLayout) findViewById(R.id.lucky_draw_rotation_page_award_detail_footer);
		awardDetailDesc = (TextView) findViewById(R.id.lucky_draw_rotation_page_award_detail_desc);
		awardGoToMyGiftBtn = (TextView) awardAreaFooter.findViewById(R.id.lucky_draw_footer_row_yellow_btn);
		awardBackBtn = (TextView) awardAreaFooter.findViewById(R.id.lucky_draw_footer_row_reset_btn);
		awardPhone = (TextView) awardAreaFooter.findViewById(R.id.lucky_draw_page_phone_text);
		awardTnC = (TextView) awardAreaFooter.findViewById(R.id.lucky_draw_page_t_and_c_btn);
		awardNameFill = (TextView) findViewById(R.id.lucky_draw_rotation_page_award_detail_name);
		awardIdCardFill = (TextView) findViewById(R.id.lucky_draw_rotation_page_award_detail_id_card);
		awardPhoneFill = (TextView) findViewById(R.id.lucky_draw_rotation_page_award_detail_phone);

		awardPhone.setText(phoneText);
		awardTnC.setText(Html.fromHtml("<u>"+awardTnC.getText()+"</u>"));
		awardTnC.setOnClickListener(tAndConClickListener);
		awardBackBtn.setText(resources.getString(R.string.back));
		awardGoToMyGiftBtn.setText(resources.getString(R.string.lucky_draw_page_get_award_btn));
		awardGoToMyGiftBtn.setBackgroundResource(R.drawable.btn_submit);
		
		awardBackBtn.setVisibility(View.VISIBLE);
		awardGoToMyGiftBtn.setVisibility(View.VISIBLE);
		
		if(luckyDrawMessage!=null){
		
			awardDetailDesc.setText(localeService.textByLangaugeChooser(
					LuckyDrawRotationActivity.this,
					luckyDrawMessage.getObtainInstructionEn(),
					luckyDrawMessage.getObtainInstructionTc(),
					luckyDrawMessage.getObtainInstructionSc()));
		}
		
		awardBackBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		awardGoToMyGiftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shows a progress dialog and asks for the current lucky-draw status; the result
				// arrives in getLuckyDrawChanceResult.
				if(!isGotoMyGift){
					isGotoMyGift = true;
					progressDialog = new LanghamProgressDialog(
							LuckyDrawRotationActivity.this);
					progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
					progressDialog.show();
					
					LuckyDrawChanceAsyncTask chanceAsyncTask = new LuckyDrawChanceAsyncTask(LuckyDrawRotationActivity.this);
					chanceAsyncTask.execute((Void)null);
				}
			}

		});
	}

	/**
	 * Stay 0 unless the mask is decoded in setupLuckyDrawViews.
	 */
	private float maskHeight = 0;
	private float luckyDrawTranslateHeight = 0;
	// Stops only after both the server lock and the minimum rotation time have finished
	private void tryToStopRotation(){
		if(
				luckyDrawRotaryTable != null && 
				lockingFinishByServer && 
				lockingFinishByTimmer){
			if(actionResult.getAwardId()!=null){
				if(resultBitmap != null){
					luckyDrawRotaryTable.stopRotate();
				}
			}else{
				luckyDrawRotaryTable.stopRotate();
			}
		}
	}
	private void setAlphaFadeOut(final View view){
		if(view != null){
			AlphaAnimation alphaAnimationFadeOut = new AlphaAnimation(1.0f , 0.0f);
			alphaAnimationFadeOut.setDuration(ANIMATION_DURATION_MILLIS);
			// fillAfter keeps the view transparent until onAnimationEnd makes it INVISIBLE and
			// removes the animation.
			alphaAnimationFadeOut.setFillAfter(true);
			alphaAnimationFadeOut.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// INVISIBLE rather than GONE keeps the layout unchanged; a faded-out view
					// still takes up its space.
					view.setVisibility(View.INVISIBLE);
					view.clearAnimation();
				}
			});
			view.startAnimation(alphaAnimationFadeOut);
		}
	}
	
	private void setAlphaFadeIn(final View view){
		if(view != null){
			AlphaAnimation alphaAnimationFadeIn = new AlphaAnimation(0.0f , 1.0f);
			alphaAnimationFadeIn.setInterpolator(new AccelerateInterpolator());
			alphaAnimationFadeIn.setDuration(ANIMATION_DURATION_MILLIS);
			alphaAnimationFadeIn.setFillAfter(true);
			alphaAnimationFadeIn.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					view.setVisibility(View.VISIBLE);
					view.clearAnimation();
				}
			});
			// Attaches the animation with setAnimation and makes the view visible right away, so
			// the animation plays from the view's next draw; the end listener then clears it.
			view.setAnimation(alphaAnimationFadeIn);
			view.setVisibility(View.VISIBLE);
		}
	}
	
	private void setupTranslateAnimation(){
		if(luckyDrawArea != null){
			// Moves the whole wheel area up by luckyDrawTranslateHeight; fillAfter keeps it drawn
			// there, but its layout position does not change, which is why the form and award
			// margins subtract the same height.
			TranslateAnimation tran = new TranslateAnimation(
						0 ,
						0 , 
						0, 
						0 - luckyDrawTranslateHeight);
			tran.setDuration(ANIMATION_DURATION_MILLIS);
			tran.setFillAfter(true);
			luckyDrawArea.startAnimation(tran);
		}
	}
	
	@Override
	public void databaseUpdated() {
		
	}
	
	@Override
	public void finishRotation() {
		LogController.log("Activity finishRotation");
		//show result
		setAlphaFadeOut(gettingStartArea);
		setAlphaFadeIn(resultArea);
		setAlphaFadeIn(resultYellowTagArea);
		if(actionResult.getId() != null){
			resultRegistionBtn.setVisibility(View.VISIBLE);
			resultYellowTagText.setText(resources.getString(R.string.lucky_draw_rotation_result_congratulations));
		}else{
			resultBackBtn.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void getLuckyDrawLockAwardResult(boolean isSuccess,
			LuckyDrawLockAwardResult result, Object errorObject) {
		LogController.log("getLuckyDrawLockAwardResult ");
		// Marks the server side done whatever isSuccess is, so a failed lock still lets the wheel
		// stop once the timer has finished.
		lockingFinishByServer = true;
		tryToStopRotation();
		// With no draw id, the lucky-draw status flag in shared preferences is cleared at this
		// point.
		if(actionResult.getId() == null){
			SharedPreferences sharedPreferences = 
					AndroidProjectApplication.application.getSharedPreferences(
							"shared_preference_application_key",
							MODE_PRIVATE);
			sharedPreferences.edit().putBoolean(
					"shared_preference_more_tab_status_lucky_draw",
					false).commit();
		}
	}
	
	@Override
	public void getLuckyDrawAwardFromDbResult(boolean isSuccess,
			LuckyDrawAward award, Object errorObject) {
		LogController.log("getLuckyDrawAwardFromDbResult isSuccess" + isSuccess + ", award " + (award==null));
		if(isSuccess){
			if(award != null){
				// The image URL is the domain, the lucky-draw image prefix and the award's image
				// name, then passed through imageLinkTo2X; once the download finishes,
				// updateToView receives the bitmap.
				String imageLink = ApiConstant.getDomain() + ApiConstant.IMAGE_PREFIX_LUCKY_DRAW_IMAGE + award.getImage();
				imageLink = StringUtil.imageLinkTo2X(imageLink,LuckyDrawRotationActivity.this);
				getBitmapFromURL(1,imageLink);
				resultAreaDesc.setText(localeService.textByLangaugeChooser(
						LuckyDrawRotationActivity.this,
						award.getMessageEn(), 
						award.getMessageTc(), 
						award.getMessageSc()));
			}
		}
	}
	private void getBitmapFromURL(int position,String src) {
		// Downloads on the thread service into the app's lucky-draw image folder; the position is
		// passed back unchanged to updateToView.
		imageReceiver = new ImageReceiver(
				this, 
				src, 
				"/data/data/com.weldavik.app/files/images/lucky_draw_page/",
				this, 
				position,
				false);
		threadService.executImageRunnable(imageReceiver);
	}
	
	@Override
	public void updateToView(final Bitmap bitmap, int position,final String url) {
		// Runs on the download thread, so the view work is posted to the handler. A null bitmap is
		// ignored, so a spinning wheel with an award keeps waiting.
		imageCahceController.thumbnailCacheController(url, bitmap);
		handler.post(new Runnable() {
			public void run() {
				LogController.log("bitmap " + String.valueOf(bitmap));
				if (bitmap != null) {
					resultBitmap = bitmap;
					if(luckyDrawRotaryTable!=null){
						// On the form-page path, the wheel draws its end item and hides the start
						// item, then tries the jump to the form, which needs this bitmap.
						if(formPageResult!=null){
							luckyDrawRotaryTable.setDrawEndItem(true);
							luckyDrawStartItem.setVisibility(View.INVISIBLE);
							
							directToFormView();
						}
						luckyDrawRotaryTable.setEndItemBitmap(bitmap);
					}
					// On the form-page path both lock flags are still false, so this returns
					// without touching actionResult.
					tryToStopRotation();
				}
			}
		});
	}

	/**
	 * Empties the thumbnail cache held by imageCahceController.
	 */
	public void destory() {
		if (imageCahceController != null) {
			imageCahceController.clearThumbnailCache();
		}
	}

	@Override
	public void getLuckyDrawSubmitFormResult(boolean isSuccess,
			LuckyDrawSubmitFormResult result, Object errorObject) {
		LogController.log("getLuckyDrawSubmitFormResult isSuccess " + isSuccess + ", result " + (result==null));
		if(isSuccess){
			if(result != null){
				// Status "0" means the form was accepted: the form is swapped for the award panel
				// and the lucky-draw status flag is cleared. Any other status shows the server's
				// error message in the user's language.
				if(result.getStatus().equals("0")){
					setAlphaFadeOut(farmArea);
					setAlphaFadeIn(awardFinishArea);
					SharedPreferences sharedPreferences = 
							AndroidProjectApplication.application.getSharedPreferences(
									"shared_preference_application_key",
									MODE_PRIVATE);
					sharedPreferences.edit().putBoolean(
							"shared_preference_more_tab_status_lucky_draw",
							false).commit();
				}else{
					String title = null;
					String message = localeService.textByLangaugeChooser(
							LuckyDrawRotationActivity.this,
							result.getErrorMsgEn(), 
							result.getErrorMsgTc(), 
							result.getErrorMsgSc());
					String positiveBtnLabel = resources.getString(R.string.ok);
					GeneralServiceFactory.getAlertDialogService().makeNativeDialog(
							LuckyDrawRotationActivity.this,
							title,
							message, 
							positiveBtnLabel, 
							null,
							null, 
							null, 
							true, 
							false);
				}
			}
		}
		// Dismisses the dialog in every case, including failure and a null result.
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
	}
	@Override
	public void getLuckyDrawChanceResult(boolean isSuccess,
			CheckLuckyDrawStatusResult result, Object errorObject) {
		LogController.log("getLuckyDrawChanceResult isSuccess?" + isSuccess + ", result=null? " + (result == null));
		if(isSuccess){
			if(result != null){
				
				// Opens the gift list with the fresh status result and the current LuckyDraw
				// details.
				Intent intent = new Intent(this, LuckyDrawMyGiftActivity.class);
				intent.putExtra("lucky_draw_main_activity_lucky_draw_status_result", result);
				intent.putExtra("lucky_draw_main_activity_lucky_draw_passing_key", luckyDrawMessage);
				
				startActivity(intent);
			}
		}
		// The guard is reset whatever the outcome, so the button can be pressed again after a
		// failure.
		isGotoMyGift = false;
		if(progressDialog!=null){
			progressDialog.dismiss();
		}
	}
}
