/*
 * A ValueCallback whose behavior depends on kind: kind 0 loads the HomeEventFragment's stored URL
 * into its web view when called, and any other kind forwards the value to a wrapped ValueCallback.
 * HomeEventCallback uses kind 0 as the completion callback of CookieManager.removeAllCookies.
 */
package app.home.announcement;

import android.webkit.ValueCallback;

import com.weldavik.app.databinding.FragmentWebBinding;
import com.weldavik.app.view.home.HomeEventFragment;

public final class UrlLoadCallback implements ValueCallback {
    // Selects which callback this instance performs.
    public final int kind;
    public final Object target;

    public UrlLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onReceiveValue(Object value) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) value;
                HomeEventFragment homeEventFragment = (HomeEventFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeEventFragment, "this$0");
                androidx.viewbinding.ViewBinding viewBinding = homeEventFragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                FragmentWebBinding fragmentWebBinding = (FragmentWebBinding) viewBinding;
                String url = homeEventFragment.getUrl();
                // A null URL throws UninitializedPropertyAccessException naming "url" instead of
                // loading; the Boolean value plays no part in this decision.
                if (url != null) {
                    fragmentWebBinding.webView.loadUrl(url);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("url");
                    throw null;
                }
            default:
                ((ValueCallback) this.target).onReceiveValue(value);
                return;
        }
    }
}
