/*
 * Zero-argument actions that open a bottom sheet on the hosting ProfileActivity for one profile
 * question. The kind picks which integer is read from the ProfileQuestionMapping and which string
 * resource is formatted alongside it: 0 age group, 1 country, 2 kid, 3 pet, 4 car, and any other
 * kind interest. Both values go to showBottomSheet, integer first.
 */
package app.profile.handler;

import kotlin.Unit;

import appconfig.model.ProfileQuestionMapping;

import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.profile.ProfileActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ProfileStatsHandler extends Lambda implements Function0 {
    public final ProfileFragment fragment;
    public final int kind;
    public final ProfileQuestionMapping stats;

    /**
     * The mapping is stored and read only inside invoke, so each call fetches its value at that
     * moment rather than at construction.
     */
    public ProfileStatsHandler(ProfileFragment profileFragment, ProfileQuestionMapping profileQuestionMapping, int n) {
        this.kind = n;
        this.fragment = profileFragment;
        this.stats = profileQuestionMapping;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ProfileFragment profileFragment = this.fragment;
                // Every branch casts fragmentCallback to ProfileActivity, so the fragment must be
                // hosted by one or the cast throws.
                ProfileActivity profileActivity = (ProfileActivity)profileFragment.fragmentCallback;
                int n = this.stats.getAgeGroup();
                String string = profileFragment.formatString(2132017700);
                profileActivity.showBottomSheet(n, string);
                return Unit.INSTANCE;
            }
            case 1: {
                ProfileFragment profileFragment = this.fragment;
                ProfileActivity profileActivity = (ProfileActivity)profileFragment.fragmentCallback;
                int n = this.stats.getCountry();
                String string = profileFragment.formatString(2132017722);
                profileActivity.showBottomSheet(n, string);
                return Unit.INSTANCE;
            }
            case 2: {
                ProfileFragment profileFragment = this.fragment;
                ProfileActivity profileActivity = (ProfileActivity)profileFragment.fragmentCallback;
                int n = this.stats.getKid();
                String string = profileFragment.formatString(2132017714);
                profileActivity.showBottomSheet(n, string);
                return Unit.INSTANCE;
            }
            case 3: {
                ProfileFragment profileFragment = this.fragment;
                ProfileActivity profileActivity = (ProfileActivity)profileFragment.fragmentCallback;
                // For example, kind 3 sends getPet() together with the string formatted from its
                // own resource, following the same shape as the other branches.
                int n = this.stats.getPet();
                String string = profileFragment.formatString(2132017720);
                profileActivity.showBottomSheet(n, string);
                return Unit.INSTANCE;
            }
            case 4: {
                ProfileFragment profileFragment = this.fragment;
                ProfileActivity profileActivity = (ProfileActivity)profileFragment.fragmentCallback;
                int n = this.stats.getCar();
                String string = profileFragment.formatString(2132017703);
                profileActivity.showBottomSheet(n, string);
                return Unit.INSTANCE;
            }
        }
        // Kinds outside 0 to 4, including negatives, fall through to the interest value rather
        // than failing.
        ProfileFragment profileFragment = this.fragment;
        ProfileActivity profileActivity = (ProfileActivity)profileFragment.fragmentCallback;
        int n = this.stats.getInterest();
        String string = profileFragment.formatString(2132017713);
        profileActivity.showBottomSheet(n, string);
        return Unit.INSTANCE;
    }
}
