/*
 * Handles a Unit click signal from HomeFragment: kind 0 switches the post-login ExpandableLayout
 * and turns its arrow to match, and any other kind opens the menu through the MainActivity
 * callback.
 */
package app.home.announcement;

import com.weldavik.app.databinding.FragmentHomeBinding;
import com.weldavik.app.databinding.ViewHomePostLoginBinding;
import com.weldavik.app.view.MainActivity;
import com.weldavik.app.view.home.HomeFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class HomeSectionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    // Selects which click this instance handles.
    public final int kind;
    public final HomeFragment fragment;

    public HomeSectionConsumer(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                // binding is the generic ViewBinding, cast below to FragmentHomeBinding to reach
                // postLoginView.
                androidx.viewbinding.ViewBinding viewBinding = this.fragment.binding;
                // A null binding throws NullPointerException here, before the layout is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                ViewHomePostLoginBinding viewHomePostLoginBinding = ((FragmentHomeBinding) viewBinding).postLoginView;
                ExpandableLayout expandableLayout = viewHomePostLoginBinding.expandableLayout;
                if (expandableLayout.a()) {
                    expandableLayout.b(false);
                } else {
                    expandableLayout.b(true);
                }
                // a() is read again after b(...), so the arrow angle follows the new value: 180
                // degrees when it is true, 360 when it is false.
                viewHomePostLoginBinding.expandArrow.animate().rotation(viewHomePostLoginBinding.expandableLayout.a() ? 180.0f : 360.0f);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                FragmentCallback fragmentCallback = this.fragment.callback;
                if (fragmentCallback != null) {
                    ((MainActivity) fragmentCallback).openMenu(false, NoOpAction.NO_OP);
                } else {
                    // An unset callback throws UninitializedPropertyAccessException naming
                    // "fragmentCallback".
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
        }
    }
}
