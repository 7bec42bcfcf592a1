/*
 * Binds the views of the fragment_parking_info_detail layout to typed, final fields so callers can
 * reach them without looking them up again. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up five child IDs in a fixed order and builds the binding only when
 * every lookup returns a view. If a lookup returns null, bind throws a NullPointerException that
 * names that ID. getRoot returns the same root that bind was given.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentParkingInfoDetailBinding implements ViewBinding {

    /**
     * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so binding a
     * root of any other type fails with a ClassCastException.
     */
    public final RelativeLayout rootView;

    public final AppBar appBar;

    public final ImageView imageView;

    public final RecyclerView infoRecyclerView;

    public final DSTextView titleTextView;

    public final RecyclerView detailsRecyclerView;

    public FragmentParkingInfoDetailBinding(RelativeLayout rootView, AppBar appBar, ImageView imageView, RecyclerView infoRecyclerView, DSTextView titleTextView, RecyclerView detailsRecyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.infoRecyclerView = infoRecyclerView;
        this.titleTextView = titleTextView;
        this.detailsRecyclerView = detailsRecyclerView;
    }

    public static FragmentParkingInfoDetailBinding bind(View view) {
        // missingId is set to each ID just before that ID is looked up, so when a lookup returns
        // null it still holds that view's ID. For example, if app_bar is found and image_view is
        // not, the exception names image_view. Later IDs are never checked, so only the first
        // missing view is reported.
        int missingId = R.id.app_bar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.app_bar, view);
        if (appBar != null) {
            missingId = R.id.image_view;
            ImageView imageView = (ImageView) ViewFinder.findView(R.id.image_view, view);
            if (imageView != null) {
                missingId = R.id.info_recycler_view;
                RecyclerView infoRecyclerView = (RecyclerView) ViewFinder.findView(R.id.info_recycler_view, view);
                if (infoRecyclerView != null) {
                    missingId = R.id.title_text_view;
                    DSTextView titleTextView = (DSTextView) ViewFinder.findView(R.id.title_text_view, view);
                    if (titleTextView != null) {
                        missingId = R.id.details_recycler_view;
                        RecyclerView detailsRecyclerView = (RecyclerView) ViewFinder.findView(R.id.details_recycler_view, view);
                        if (detailsRecyclerView != null) {
                            return new FragmentParkingInfoDetailBinding((RelativeLayout) view, appBar, imageView, infoRecyclerView, titleTextView, detailsRecyclerView);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/name form of the ID, which puts a readable
        // name for the failing view into the exception text.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentParkingInfoDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // binding.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false, so the returned View is the layout's
     * own root. It is then added to viewGroup by hand when attachToParent is true, and that case
     * needs a non-null viewGroup.
     */
    public static FragmentParkingInfoDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_parking_info_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
