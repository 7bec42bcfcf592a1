/*
 * Binds the payment-record layout, which has a RelativeLayout root, an app bar, a placeholder and
 * a list. The inflate overloads create the tree and pass its root to bind. bind requires the three
 * children in order and throws, naming the first missing id, before any binding is built.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.widget.PlaceholderView;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class FragmentWalletPaymentRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBar appBar;

    @NonNull
    public final PlaceholderView placeholderView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Assigns the references without checks. The binding's non-null views are guaranteed only when
     * it comes from bind.
     */
    public FragmentWalletPaymentRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBar appBar, @NonNull PlaceholderView placeholderView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is the layout's own top view, which bind
        // requires. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_wallet_payment_record, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletPaymentRecordBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so the throw after the block can name whichever
        // view was missing.
        missingId: {
            id = R.id.fragment_wallet_app_bar;
            AppBar appBar = (AppBar) ViewFinder.findChildViewById(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_payment_record_placeholder_view;
            PlaceholderView placeholderView = (PlaceholderView) ViewFinder.findChildViewById(id, rootView);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.fragment_wallet_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three views are found, so a wrong
            // root type throws ClassCastException here.
            return new FragmentWalletPaymentRecordBinding((RelativeLayout) rootView, appBar,
                    placeholderView, recyclerView);
        }
        // Example: a missing placeholder gives a message ending with the resource name of
        // fragment_wallet_payment_record_placeholder_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
