/*
 * Binds the fragment_badge_location_check_in layout: inflate builds the tree and bind fetches the
 * app bar and the ScannerView. The holder keeps both with the RelativeLayout root, and bind throws
 * a NullPointerException naming the first missing id.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.mylhyl.zxing.scanner.ScannerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgeLocationCheckInBinding implements ViewBinding {
    public final AppBar appBar;

    public final ScannerView scannerView;

    public final RelativeLayout rootView;

    public FragmentBadgeLocationCheckInBinding(RelativeLayout rootView, AppBar appBar, ScannerView scannerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.scannerView = scannerView;
    }

    public static FragmentBadgeLocationCheckInBinding bind(View view) {
        // missingId moves to scannerView only after the app bar is found, so the message always
        // names the first id that was absent.
        int missingId = R.id.appBar;
        AppBar appBar = (AppBar) ViewFinder.findView(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.scannerView;
            ScannerView scannerView = (ScannerView) ViewFinder.findView(R.id.scannerView, view);
            if (scannerView != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                return new FragmentBadgeLocationCheckInBinding((RelativeLayout) view, appBar, scannerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentBadgeLocationCheckInBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBadgeLocationCheckInBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // addView runs only when attachToParent is true, so viewGroup must be non-null in that
        // case.
        View root = layoutInflater.inflate(R.layout.fragment_badge_location_check_in, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
