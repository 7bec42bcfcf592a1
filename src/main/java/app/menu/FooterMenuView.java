/*
 * Builds a footer row of social media buttons from the app configuration, read through a store
 * returned by lazy.getValue(). The constructor inflates the footer binding and clears its
 * container. It then adds one ImageButton per configured entry and records each button under that
 * entry's key in itemsByView. A full-width, one-pixel spacer is inserted before the entry at the
 * break index. The selected flag is kept locally for e() and f().
 */
package app.menu;

import G5.h4;

import H5.J5_2;

import Oe.e_2;
import Oe.g_2;
import Oe.i_2;
import kotlin.Unit;

import Pe.D_2;
import Pe.p_2;
import kotlin.collections.CollectionsKt;
import Pe.x_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import appconfig.model.AppData;
import appconfig.model.AppSocialMedia;

import com.weldavik.app.databinding.ItemMenuFooterBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.rewards.redemption.DialogLayoutListener;

import mc.f_2;

import provider.ComponentProvider;

import app.di2.UserSession;

import store.PreferencesStore;

public final class FooterMenuView extends f_2 implements ih.a_2 {
    public boolean selected;
    public final Context context;
    /**
     * Starts as x_2.a. For each button it is reassigned to the result of D_2.h with the entry's
     * key and that button.
     */
    public Map itemsByView;

    public FooterMenuView(Context context2) {
        this.context = context2;
        ItemMenuFooterBinding inflate = ItemMenuFooterBinding.inflate(LayoutInflater.from(context2));
        e_2 lazy = h4.a(g_2.SYNCHRONIZED, new ComponentProvider(this, 16));
        this.itemsByView = x_2.a;
        this.h = inflate.rootView;
        ViewGroup viewGroup = inflate.footerLayout;
        // Clearing first means only the views added below end up in the container.
        viewGroup.removeAllViews();
        // The store is cast to UserSession, so a store of another type throws ClassCastException.
        // The config is fetched twice: a null config gives the default break and no buttons.
        AppData appData = ((UserSession) (PreferencesStore) lazy.getValue()).getAppConfig();
        Integer linkBreak;
        int breakIndex;
        // The break index falls back to 3 when the config or its value is null. Example: with five
        // entries and break 3, the spacer sits between the third and fourth buttons. A break of 0
        // puts it before the first, and a break at or past the list size adds none.
        if (appData != null && (linkBreak = appData.getSocialMediaLinkBreak()) != null) {
            breakIndex = linkBreak;
        } else {
            breakIndex = 3;
        }
        AppData appData2 = ((UserSession) (PreferencesStore) lazy.getValue()).getAppConfig();
        if (appData2 != null) {
            List socialMediaList = appData2.getSocialMediaList();
            if (socialMediaList != null) {
                ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(socialMediaList, 10));
                int index = 0;
                for (Object next : socialMediaList) {
                    int nextIndex = index + 1;
                    // Reached only if the counter overflows past Integer.MAX_VALUE. The loop then
                    // stops through p_2.k() or the throw after it.
                    if (index < 0) {
                        p_2.k();
                        throw null;
                    }
                    AppSocialMedia appSocialMedia = (AppSocialMedia) next;
                    // A one-pixel-high spacer starts a new row at the break index.
                    if (index == breakIndex) {
                        View frameLayout = new FrameLayout(this.context);
                        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, 1));
                        viewGroup.addView(frameLayout);
                    }
                    // The third argument is passed as the style attribute, so every button shares
                    // the same styling.
                    ImageButton imageButton = new ImageButton(this.context, null, 2132083019);
                    String key = appSocialMedia.getKey();
                    this.itemsByView = D_2.h(this.itemsByView, new i_2(key, imageButton));
                    // The listener is registered before the button joins the container, so it is
                    // in place for the first layout pass.
                    imageButton.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(imageButton, appSocialMedia, 3));
                    viewGroup.addView(imageButton);
                    results.add(Unit.INSTANCE);
                    index = nextIndex;
                }
            }
        }
    }

    @Override
    public final int b() {
        return 2131624177;
    }

    @Override
    public final boolean e() {
        return this.selected;
    }

    /**
     * f stores the flag passed in, and e returns it.
     */
    @Override
    public final void f(boolean z) {
        this.selected = z;
    }

    @Override
    public final hh.a_2 getKoin() {
        return J5_2.a();
    }
}
