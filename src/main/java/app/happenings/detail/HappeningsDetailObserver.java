/*
 * Reacts to one-shot events for the happenings detail fragment; the int passed at construction
 * picks which kind of event this instance handles. Each event is unwrapped with
 * getContentIfNotHandled, and a null result does nothing. The loading and error branches go
 * through BaseFragment helpers. The URL branch stores the new URL on the fragment and then loads
 * it into the web view of its FragmentWebBinding.
 */
package app.happenings.detail;

import androidx.lifecycle.Observer;

import app.view.base.BaseFragment;
import app.lifecycle.observer.SingleUseValue;
import api.ApiError;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.databinding.FragmentWebBinding;
import com.weldavik.app.view.happenings.HappeningsDetailFragment;

import androidx.viewbinding.ViewBinding;

public final class HappeningsDetailObserver implements Observer {
    // 0 handles the loading flag, 1 an error, any other value a new page URL.
    public final int switchingField;
    public final HappeningsDetailFragment fragment;

    public HappeningsDetailObserver(HappeningsDetailFragment happeningsDetailFragment, int i) {
        this.switchingField = i;
        this.fragment = happeningsDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int which = this.switchingField;
        // Every observed value must be a SingleUseValue; anything else throws ClassCastException
        // here.
        SingleUseValue event = (SingleUseValue) obj;
        switch (which) {
            case 0:
                {
                    BaseFragment baseFragment = this.fragment;
                    Boolean loading = (Boolean) event.getContentIfNotHandled();
                    if (loading != null) {
                        baseFragment.setLoading(loading);
                    }
                    return;
                }
            case 1:
                {
                    BaseFragment baseFragment = this.fragment;
                    ApiError error = (ApiError) event.getContentIfNotHandled();
                    if (error != null) {
                        baseFragment.getErrorHandler().show(error, true);
                    }
                    return;
                }
            default:
                {
                    HappeningsDetailFragment happeningsDetailFragment = this.fragment;
                    String newUrl = (String) event.getContentIfNotHandled();
                    if (newUrl != null) {
                        happeningsDetailFragment.url = newUrl;
                        ViewBinding viewBinding = happeningsDetailFragment.binding;
                        // checkNotNull throws NullPointerException when the binding is null, so
                        // URL events must only arrive while the fragment's view binding exists.
                        Intrinsics.checkNotNull(viewBinding);
                        FragmentWebBinding binding = (FragmentWebBinding) viewBinding;
                        String url = happeningsDetailFragment.url;
                        // url was assigned a non-null value just above, so this branch is not
                        // reached on this path.
                        if (url == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("url");
                            throw null;
                        }
                        binding.webView.loadUrl(url);
                    }
                    return;
                }
        }
    }
}
