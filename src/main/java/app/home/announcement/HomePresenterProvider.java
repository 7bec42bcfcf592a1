/*
 * Produces a value for HomeFragment on demand, by kind: kind 0 builds a HomePresenter, and every
 * other kind calls HomeFragmentHandler.markDisplayingAnnouncementShown and returns Unit.
 */
package app.home.announcement;

import H5.n0;

import com.weldavik.app.view.home.HomeFragment;

import adapter.HomePresenter;
import service.AppService;

public final class HomePresenterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // Selects which value this provider produces.
    public final int kind;
    public final HomeFragment fragment;

    public HomePresenterProvider(HomeFragment homeFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = homeFragment;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each invoke creates a new presenter from the AppService returned by
                // n0.a(fragment).a for the AppService Kotlin class.
                return new HomePresenter((AppService) n0.a(this.fragment).a(null, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppService.class), null), this.fragment);
            case 1:
                HomeFragmentHandler.markDisplayingAnnouncementShown(this.fragment);
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind other than 0 ends here or in the branch above, with the same effect.
                HomeFragmentHandler.markDisplayingAnnouncementShown(this.fragment);
                return kotlin.Unit.INSTANCE;
        }
    }
}
