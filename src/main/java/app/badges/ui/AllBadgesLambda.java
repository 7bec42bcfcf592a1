/*
 * Supplies, on demand, one of two values for an AllBadgesListFragment, chosen by id: a
 * BadgeListAdapter built from an AuthRepository found in the fragment's injection scope, or a
 * string key built from the parent activity's constants.
 */
package app.badges.ui;

import di.ActivityHolderFactory;

import app.flow.collect.TextBuilderUtils;

import app.di2.AppConstants;

import app.ui.adapters.BadgeListAdapter;

import com.weldavik.app.view.badges.AllBadgesListFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import crypto.AuthRepository;

import kotlin.jvm.functions.Function0;

public final class AllBadgesLambda extends Lambda implements Function0 {
    public final int id;
    public final AllBadgesListFragment fragment;

    public AllBadgesLambda(AllBadgesListFragment allBadgesListFragment, int i) {
        super(0);
        this.id = i;
        this.fragment = allBadgesListFragment;
    }

    @Override
    public final Object invoke() {
        // Only id 0 builds the adapter; every other id, negative ones included, falls to the
        // string branch.
        switch (this.id) {
            case 0:
                AllBadgesListFragment allBadgesListFragment = this.fragment;
                Object authRepository = ActivityHolderFactory.getScope(allBadgesListFragment).get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null);
                return new BadgeListAdapter((AuthRepository) authRepository, allBadgesListFragment);
            default:
                // Appends the literal ".badges" to bottomPickerAction; the constants object must
                // be an AppConstants or the cast throws ClassCastException.
                return TextBuilderUtils.concat(((AppConstants) this.fragment.getParentActivity().getConstants()).bottomPickerAction, ".badges");
        }
    }
}
