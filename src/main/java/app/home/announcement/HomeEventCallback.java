/*
 * Reacts to values observed for HomeEventFragment, chosen by kind: kinds 0 and 1 refresh the
 * fragment whatever the value is, kind 2 sets visibility from a Boolean event, kind 3 loads a new
 * URL after clearing cookies, and any other kind hands an ApiError to checkAccess. Event payloads
 * are read through getContentIfNotHandled().
 */
package app.home.announcement;

import android.webkit.CookieManager;

import com.weldavik.app.view.general.WebFragment;
import com.weldavik.app.view.home.HomeEventFragment;

import com.tormera.api_utils.model.ApiError;
import com.weldavik.app.extension.Event;

public final class HomeEventCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HomeEventFragment fragment;
    // Selects which observed event this instance handles.
    public final int kind;

    public HomeEventCallback(HomeEventFragment homeEventFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = homeEventFragment;
    }

    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                this.fragment.refresh();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.fragment.refresh();
                return kotlin.Unit.INSTANCE;
            case 2:
                // A null from getContentIfNotHandled() is skipped, so no action runs for it.
                Boolean bool = (Boolean) ((Event) value).getContentIfNotHandled();
                if (bool != null) {
                    this.fragment.setVisible(bool.booleanValue());
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                String url = (String) ((Event) value).getContentIfNotHandled();
                if (url != null) {
                    // HomeEventFragment is assigned to a WebFragment variable, so setUrl and the
                    // cookie callback act on the same fragment object.
                    WebFragment webFragment = this.fragment;
                    // The URL is stored first because the cookie callback reads it back through
                    // getUrl() and throws if it is still unset.
                    webFragment.setUrl(url);
                    // Loading is deferred to UrlLoadCallback kind 0, which runs once cookie
                    // removal reports back.
                    CookieManager.getInstance().removeAllCookies(new UrlLoadCallback(0, webFragment));
                }
                return kotlin.Unit.INSTANCE;
            default:
                ApiError error = (ApiError) ((Event) value).getContentIfNotHandled();
                if (error != null) {
                    // The second argument is always true on this path.
                    this.fragment.checkAccess(error, true);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
