/*
 * Lazy factory for the user's badges list; its kind picks what invoke returns. Kind 0 builds the
 * list's BadgesAdapter, and any other kind builds a string from app configuration.
 */
package app.badges.ui;

import app.adapter.ResourceProvider;
import app.di2.AppConstants;
import app.flow.collect.TextBuilderUtils;
import app.ui.adapters.BadgesAdapter;
import kotlin.jvm.internal.Lambda;
import collections.ClassReferences;
import com.weldavik.app.view.badges.MyBadgesListFragment;
import common.ActivityHolderFactory;
import kotlin.jvm.functions.Function0;

public final class MyBadgesFactory extends Lambda implements Function0 {
    public final int kind;
    public final MyBadgesListFragment fragment;

    public MyBadgesFactory(MyBadgesListFragment myBadgesListFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = myBadgesListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MyBadgesListFragment myBadgesListFragment = this.fragment;
                // Resolves a ResourceProvider from the fragment's dependency scope by its Kotlin
                // class; the nulls mean no qualifier and no parameters are passed.
                return new BadgesAdapter((ResourceProvider) ActivityHolderFactory.scopeOf(myBadgesListFragment).get(null, ClassReferences.factory.kotlinClass(ResourceProvider.class), null), myBadgesListFragment);
            default:
                // Takes bottomPickerAction from the parent activity's app config and concatenates
                // it with ".my.badges".
                return TextBuilderUtils.concat(((AppConstants) this.fragment.getParentActivity().getAppConfig()).bottomPickerAction, ".my.badges");
        }
    }
}
