/*
 * Wraps the fragment_badges_request_login layout, whose root is a RelativeLayout, and keeps only
 * that root. bind requires one child, looked up by a raw numeric ID, and binds it as a
 * ViewBadgesLoginRequiredBinding without keeping the result.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBadgesRequestLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FragmentBadgesRequestLoginBinding(@NonNull final RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBadgesRequestLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgesRequestLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_badges_request_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgesRequestLoginBinding bind(@NonNull final View rootView) {
        // The child is found by the literal 2131428075 rather than a named R.id constant, and the
        // same literal feeds the exception message below, so both must change together.
        final View content = ViewFinder.findChildViewById(2131428075, rootView);
        if (content != null) {
            // The returned binding is not stored, and this class exposes no field for the child or
            // its contents.
            ViewBadgesLoginRequiredBinding.bind(content);
            return new FragmentBadgesRequestLoginBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131428075)));
    }
}
