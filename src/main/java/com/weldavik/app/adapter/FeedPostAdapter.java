/*
 * Binds a mixed list of FacebookData, WeiboData and spacer items to a ListView, giving each kind
 * its own row layout and view type so that recycled rows keep a matching layout. getView inflates
 * a row through getLayout, then fills in text, a time-ago label, a like count and a picture from
 * the current item. A picture comes from the thumbnail cache or is fetched by a
 * FacebookFeedImageReceiver on one of two thread services. The receiver reports back to
 * updateToView, which caches the bitmap and hands it to setToImageView in GeneralSuperAdapter for
 * display on the handler's thread. Taps on a row's buttons reach FeedPostAdapterCallBack as the
 * row position.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.FacebookFeedResponse;
import com.weldavik.app.pojo.FacebookFeedResponse.FacebookData;
import com.weldavik.app.pojo.FacebookFeedResponse.LikesData;
import com.weldavik.app.pojo.SocialMediaSpace;
import com.weldavik.app.pojo.WeiboFeedResponse;
import com.weldavik.app.pojo.WeiboFeedResponse.WeiboData;
import com.weldavik.app.runnable.FacebookFeedImageReceiver;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.sns.facebook.FacebookSessionStore;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.ImageCahceController;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;
import com.weldavik.app.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FeedPostAdapter extends GeneralSuperAdapter implements ImageReceiverCallback {

	/**
	 * Scratch values for the row being bound; getView resets and refills them on every call, so
	 * they carry nothing between rows.
	 */
	private String message;
	private String createdTime;
	private String likesCount;
	private String pictureLink;
	private String retweetedPic;

	private Activity activity;

	/**
	 * View type ids: getItemViewType returns 0, 1 or 2, and each must stay below FEED_TYPE_COUNT
	 * so the ListView can keep a recycle pool per type.
	 */
	final int FEED_TYPE_COUNT = 3;
	final int FACEBOOK = 0;
	final int WEIBO = 1;
	final int SPACE = 2;

	/**
	 * Counts inflated rows, incremented once per new convertView.
	 */
	private int viewHolderCount = 0;
	/**
	 * Screen width in pixels, used as the target width when a picture is fetched.
	 */
	private int screenWidth = 0;

	private SimpleDateFormat facebookFeedDateFormat;
	private SimpleDateFormat weiboFeedDateFormat;

	private ListView listView;
	private List<Object> objects;
	/**
	 * Item at the position currently being bound in getView.
	 */
	private Object object;

	private ImageReceiver imageReceiver;
	private ImageCahceController imageCahceController;

	private View.OnClickListener gotoButtonClickListener;
	private View.OnClickListener likeButtonClickListener;

	private ThreadService threadService;
	private ThreadService weiboThreadService;

	private FeedPostAdapterCallBack feedPostAdapterCallBack;

	public FeedPostAdapter(Activity activity, ListView listView, List<Object> objects, Handler handler, FeedPostAdapterCallBack feedPostAdapterCallBack) {
		super(activity, 0, handler);

		this.activity = activity;
		this.listView = listView;
		this.objects = objects;

		threadService = GeneralServiceFactory.getThreadService();
		weiboThreadService = CustomServiceFactory.getWeiboThreadService();

		// Thumbnail cache built with 10 as its argument; getView looks pictures up in it and
		// updateToView stores them.
		imageCahceController = new ImageCahceController(10);

		// Parsers for each feed's created-time text; the English locale lets the month and weekday
		// names in the second pattern parse whatever the device locale is.
		this.facebookFeedDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
		this.weiboFeedDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH);

		this.feedPostAdapterCallBack = feedPostAdapterCallBack;

		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

		// Hands the ListView to the base class, whose scroll listener tracks flings and re-submits
		// queued image loads when scrolling settles.
		setListViewListener(listView);
	}

	@Override
	public int getViewTypeCount() {
		return FEED_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Anything not FacebookData or WeiboData, and any lookup that throws (such as an
		// out-of-range position), falls back to SPACE; for example, a SocialMediaSpace item gives
		// 2.
		int itemType = SPACE;
		try {
			if (objects.get(position) instanceof FacebookData) {
				itemType = FACEBOOK;
			} else if (objects.get(position) instanceof WeiboData) {
				itemType = WEIBO;
			}
		} catch (Exception e) {
		}
		return itemType;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return objects != null ? objects.size() : 0;
	}

	@Override
	public String getItem(int position) {
		// Items are not exposed through the adapter; callers use the positions passed to
		// FeedPostAdapterCallBack to index their own list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		object = objects.get(position);

		// Only new rows are inflated; because getItemViewType separates the three kinds, a
		// recycled convertView already has the layout this item's kind needs.
		if (convertView == null) {

			viewHolder = new ViewHolder();

			getLayout(viewHolder, object);

			// The inflated row is wrapped in a plain RelativeLayout, which becomes the list's row
			// view and carries the ViewHolder as its tag.
			RelativeLayout mainLayout = new RelativeLayout(activity);
			mainLayout.addView(viewHolder.backgroundLayout);

			convertView = mainLayout;
			convertView.setTag(viewHolder);

			viewHolderCount++;

			// Both listeners are rebuilt for each new row but hold no row state; they read the
			// position from the tapped view's tag, which getView sets on every bind, so one
			// listener works for whichever row a recycled button belongs to.
			likeButtonClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = (Integer) v.getTag();
					if (feedPostAdapterCallBack != null) {
						feedPostAdapterCallBack.likePageButtonClicked(position);
					}
				}
			};

			gotoButtonClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = (Integer) v.getTag();
					if (feedPostAdapterCallBack != null) {
						feedPostAdapterCallBack.goToPageButtonClicked(position);
					}
				}
			};

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Maps this position to the row's ImageView so setToImageView can find it when a load
		// finishes; a recycled ImageView may stay mapped under older positions too, and the url
		// tag check in setToImageView keeps those stale loads from drawing.
		if (viewHolder.pictureImage != null) {
			imageViewList.put(position, viewHolder.pictureImage);
		}

		if (object != null) {

			// Set default value
			message = "";
			createdTime = "";
			likesCount = "";
			pictureLink = null;

			// Spacer rows only need their inflated layout, so nothing is bound.
			if (object instanceof SocialMediaSpace) {

			} else {
				LogController.log("objects.get(position) >>> type" + objects.get(position).getClass().toString());
				if (object instanceof FacebookFeedResponse.FacebookData) {
					LogController.log("objects instanceof FacebookData");

					FacebookData facebookData = (FacebookData) object;
					message = facebookData.message;
					createdTime = facebookData.createdTime;
					pictureLink = facebookData.picture;
					if (facebookData.likes != null) {
						likesCount = facebookData.likes.count;
					}

					int likesCountInt = 0;

					if (pictureLink != null) {
						try {
							// Rewrites the suffix of the picture link; for example, abc_s.jpg
							// becomes abc_n.jpg, and links with neither suffix pass through
							// unchanged.
							pictureLink = pictureLink.replace("_s.jpg", "_n.jpg");
						} catch (Exception e) {

						}
						try {
							pictureLink = pictureLink.replace("_s.png", "_n.png");
						} catch (Exception e) {

						}
					}

					try {
						// A missing or non-numeric count leaves likesCountInt at 0: "12" gives 12,
						// while null gives 0 once the NumberFormatException is caught.
						likesCountInt = Integer.parseInt(likesCount);
					} catch (Exception e) {

					}

					if (facebookData.likes != null) {
						// The %likecount% placeholder in the chosen string resource is replaced
						// with the parsed count. The result is also stored in isMeLiked on the
						// item, so the caller can read it through its own list.
						if (isMeLikedFacebook(facebookData.likes.data)) {
							viewHolder.likeCountText.setText(activity.getResources().getString(R.string.facebook_like_display_message_and_me).replace("%likecount%", "" + likesCountInt));
							facebookData.isMeLiked = true;
						} else {
							viewHolder.likeCountText.setText(activity.getResources().getString(R.string.facebook_like_display_message).replace("%likecount%", "" + likesCountInt));
							facebookData.isMeLiked = false;
						}
					}
					// Formats the created time as text relative to now, parsed with the feed's own
					// date pattern.
					viewHolder.updateTimeText.setText(TimeUtil.dateStringToTimeAgoText(facebookFeedDateFormat, createdTime, activity.getResources()));

				} else if (object instanceof WeiboFeedResponse.WeiboData) {
					LogController.log("objects instanceof WeiboData");
					WeiboData weiboData = (WeiboData) object;
					message = weiboData.text;
					createdTime = weiboData.createdAt;
					likesCount = weiboData.repostsCount;
					pictureLink = weiboData.originalPic;
					// A retweet's picture takes priority when it is not empty; for example, an
					// empty originalPic with a retweeted picture shows the retweeted one.
					if (weiboData.retweetedStatus != null) {
						retweetedPic = weiboData.retweetedStatus.originalPic;
						if (!StringUtil.isStringEmpty(retweetedPic)) {
							pictureLink = retweetedPic;
						}
					}
					viewHolder.updateTimeText.setText(TimeUtil.dateStringToTimeAgoText(weiboFeedDateFormat, createdTime, activity.getResources()));
				}

				viewHolder.contentText.setText(message);

				// These tags carry the position that the click listeners report.
				viewHolder.gotoPageBtn.setTag(position);
				viewHolder.gotoPageBtn.setOnClickListener(gotoButtonClickListener);

				viewHolder.likePageBtn.setTag(position);
				viewHolder.likePageBtn.setOnClickListener(likeButtonClickListener);

				if (viewHolder.pictureImage != null) {

					// Cleared so a recycled row does not show the previous item's picture while
					// this one loads.
					viewHolder.pictureImage.setImageBitmap(null);

					if (pictureLink != null) {
						viewHolder.pictureImageArea.setVisibility(View.VISIBLE);
						// setToImageView compares against this url tag, so only the load for this
						// link can fill this view.
						viewHolder.pictureImage.setTag(pictureLink);
						if (imageCahceController.isThumbnailCache(pictureLink)) {
							viewHolder.pictureImage.setImageBitmap(imageCahceController.getThumbnailCache(pictureLink));
						} else {
							viewHolder.pictureImage.setImageBitmap(null);
							// Fetches at screen width and 173dp tall; the bitmap reaches
							// updateToView later.
							getBitmapFromURL(viewHolder.pictureImage, position, pictureLink, object, screenWidth, DataUtil.dipToPx(173));
						}
					} else {
						// Rows without a picture hide the whole picture area.
						viewHolder.pictureImageArea.setVisibility(View.GONE);
					}
				}

			}
		}

		return convertView;
	}

	/**
	 * Builds a receiver that reports to this adapter with the row position, then queues it on the
	 * thread service matching the item's kind; items of any other kind start no load.
	 */
	private void getBitmapFromURL(ImageView imageView, int position, String src, Object object, int viewWidth, int viewHeight) {

		imageReceiver = new FacebookFeedImageReceiver(activity, src, "/data/data/com.weldavik.app/files/images/fans_page/", this, position, false, viewWidth, viewHeight);

		if (object instanceof FacebookFeedResponse.FacebookData) {
			threadService.executImageRunnable(imageReceiver);
		} else if (object instanceof WeiboFeedResponse.WeiboData) {
			weiboThreadService.executImageRunnable(imageReceiver);
		}
	}

	/**
	 * Caching before display lets a later getView for the same link take the cached bitmap instead
	 * of fetching it again.
	 */
	@Override
	public void updateToView(Bitmap bm, int position, String url) {
		imageCahceController.thumbnailCacheController(url, bm);
		LogController.log("updateImageView position " + position + " " + bm);
		setToImageView(position, bm, url);
	}

	/**
	 * Views of one row; getLayout fills every field for FacebookData and WeiboData rows, but only
	 * backgroundLayout for other items.
	 */
	class ViewHolder {
		RelativeLayout backgroundLayout;
		RelativeLayout pictureImageArea;
		ImageView pictureImage;
		TextView contentText;
		TextView updateTimeText;
		TextView likeCountText;
		TextView gotoPageBtn;
		RelativeLayout likePageBtn;
	}

	/**
	 * Inflates the row layout for the item's kind and looks up its child views; a null item leaves
	 * the holder empty.
	 */
	private void getLayout(ViewHolder viewHolder, Object object) {
		if (object != null) {
			if (object instanceof WeiboFeedResponse.WeiboData) {
				viewHolder.backgroundLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.weibo_feed_detail_row, null);

				viewHolder.pictureImageArea = (RelativeLayout) viewHolder.backgroundLayout.findViewById(R.id.weibo_feed_detail_row_picture_area);
				viewHolder.pictureImage = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.weibo_feed_detail_row_picture);
				viewHolder.contentText = (TextView) viewHolder.backgroundLayout.findViewById(R.id.weibo_feed_detail_row_content);
				viewHolder.updateTimeText = (TextView) viewHolder.backgroundLayout.findViewById(R.id.weibo_feed_detail_row_update_time);
				viewHolder.likeCountText = (TextView) viewHolder.backgroundLayout.findViewById(R.id.weibo_feed_detail_row_weibo_like);
				viewHolder.gotoPageBtn = (TextView) viewHolder.backgroundLayout.findViewById(R.id.weibo_feed_detail_row_goto_view_btn);
				viewHolder.likePageBtn = (RelativeLayout) viewHolder.backgroundLayout.findViewById(R.id.weibo_feed_detail_row_like_btn);

			} else if (object instanceof FacebookFeedResponse.FacebookData) {
				viewHolder.backgroundLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.facebook_feed_detail_row, null);

				viewHolder.pictureImageArea = (RelativeLayout) viewHolder.backgroundLayout.findViewById(R.id.facebook_feed_detail_row_picture_area);
				viewHolder.pictureImage = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.facebook_feed_detail_row_picture);
				viewHolder.contentText = (TextView) viewHolder.backgroundLayout.findViewById(R.id.facebook_feed_detail_row_content);
				viewHolder.updateTimeText = (TextView) viewHolder.backgroundLayout.findViewById(R.id.facebook_feed_detail_row_update_time);
				viewHolder.likeCountText = (TextView) viewHolder.backgroundLayout.findViewById(R.id.facebook_feed_detail_row_facebook_like);

				viewHolder.gotoPageBtn = (TextView) viewHolder.backgroundLayout.findViewById(R.id.facebook_feed_detail_row_goto_view_btn);
				viewHolder.likePageBtn = (RelativeLayout) viewHolder.backgroundLayout.findViewById(R.id.facebook_feed_detail_row_like_btn);
			} else {

				viewHolder.backgroundLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.social_media_space_layout, null);
			}
		}
	}

	/**
	 * Empties the thumbnail cache shared by getView and updateToView, so pictures shown afterwards
	 * are fetched again.
	 */
	public void destory() {
		if (imageCahceController != null) {
			imageCahceController.clearThumbnailCache();
		}
	}

	/**
	 * Returns true on the first like whose id equals the stored user id. With no stored id it
	 * returns false without scanning, and null entries or entries with empty ids are skipped.
	 */
	private boolean isMeLikedFacebook(List<LikesData> likesDataList) {
		boolean isMeLiked = false;

		String myFacebookId = FacebookSessionStore.restoreFacebookId(getContext());

		if (!StringUtil.isStringEmpty(myFacebookId)) {
			for (LikesData likeData : likesDataList) {
				if (likeData != null && !StringUtil.isStringEmpty(likeData.id)) {
					if (myFacebookId.equals(likeData.id)) {
						return true;
					}
				}
			}
		}

		return isMeLiked;
	}
}
