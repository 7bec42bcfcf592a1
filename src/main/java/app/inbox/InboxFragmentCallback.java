/*
 * Kotlin Function1 callback for the inbox fragment whose kind picks one of eight reactions, each
 * returning Unit.INSTANCE. Kinds 1, 2 and 5 take SingleUseValue events and act only when take()
 * yields non-null. Kind 0 also takes one, but does part of its work first. Kinds 3 and 4 take
 * Booleans, and kinds 6 and the default take page item lists. Kind 0 switches edit mode: it swaps
 * the content layout and app bar, slides the pager and footer, and locks swiping.
 */
package app.inbox;

import animation.PagerSlideEndAction;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.databinding.FragmentInboxBinding;
import com.weldavik.app.view.inbox.InboxFragment;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.FooterLayout;

import app.lifecycle.observer.SingleUseValue;

import app.ui.components.MenuAction;

import kotlin.Unit;

import java.util.Collection;
import java.util.List;

public final class InboxFragmentCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final InboxFragment fragment;
    // Selects which callback this instance performs.
    public final int kind;

    public InboxFragmentCallback(InboxFragment inboxFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = inboxFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                SingleUseValue it = (SingleUseValue) p0;
                InboxFragment inboxFragment = this.fragment;
                // These three steps run before take(), so selection is cleared and buttons
                // disabled even when the event was already taken.
                inboxFragment.getViewModel().clearSelectionEvent.m(new SingleUseValue(Unit.INSTANCE));
                inboxFragment.getViewModel().selectionCleared.m(Boolean.TRUE);
                InboxFragment.setButtonsEnabled(inboxFragment, false);
                // TRUE enters edit mode and FALSE leaves it; a null value stops here with nothing
                // else changed.
                Boolean bool = (Boolean) it.take();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    androidx.viewbinding.ViewBinding viewBinding = inboxFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                    FragmentInboxBinding inboxBinding = (FragmentInboxBinding) viewBinding;
                    ConstraintLayout contentLayout = inboxBinding.contentLayout;
                    if (booleanValue) {
                        ViewVisibilityKt.show(contentLayout);
                    } else {
                        ViewVisibilityKt.hide(contentLayout);
                    }
                    // z is the inverse flag. The app bar is shown and swiping allowed only outside
                    // edit mode; in edit mode the bar is made invisible instead of hidden.
                    boolean z = !booleanValue;
                    AppBar appBar = inboxBinding.appBar;
                    if (z) {
                        ViewVisibilityKt.show(appBar);
                    } else {
                        ViewVisibilityKt.makeInvisible(appBar);
                    }
                    ViewPager2 viewPager2 = inboxBinding.pager;
                    viewPager2.setUserInputEnabled(z);
                    // In edit mode the pager rises by the bottom layout's height, e.g. 120 px
                    // gives translationY -120; leaving returns it to 0. PagerSlideEndAction runs
                    // when the animation ends, with the same flag.
                    viewPager2.animate().translationY(booleanValue ? -inboxBinding.bottomLayout.getHeight() : 0.0f).withEndAction(new PagerSlideEndAction(booleanValue, inboxBinding));
                    FooterLayout footer = inboxBinding.footer;
                    // The footer slide waits for the next global layout so its height is measured;
                    // FooterSlideListener then slides it out of view in edit mode and back to 0
                    // otherwise.
                    footer.getViewTreeObserver().addOnGlobalLayoutListener(new FooterSlideListener(footer, booleanValue));
                }
                return Unit.INSTANCE;
            case 1:
                SingleUseValue it2 = (SingleUseValue) p0;
                Unit unit3 = (Unit) it2.take();
                if (unit3 != null) {
                    InboxFragment inboxFragment2 = this.fragment;
                    // Kinds 1 and 2 both store the enabled state in the view model and apply it to
                    // the buttons, TRUE and FALSE respectively.
                    inboxFragment2.getViewModel().buttonsEnabled.m(Boolean.TRUE);
                    InboxFragment.setButtonsEnabled(inboxFragment2, true);
                }
                return Unit.INSTANCE;
            case 2:
                SingleUseValue it3 = (SingleUseValue) p0;
                Unit unit4 = (Unit) it3.take();
                if (unit4 != null) {
                    InboxFragment inboxFragment3 = this.fragment;
                    inboxFragment3.getViewModel().buttonsEnabled.m(Boolean.FALSE);
                    InboxFragment.setButtonsEnabled(inboxFragment3, false);
                }
                return Unit.INSTANCE;
            case 3:
                Boolean bool2 = (Boolean) p0;
                FragmentInboxBinding binding = InboxFragment.getBinding(this.fragment);
                // A null Boolean throws here. The third and sixth buttons take opposite states:
                // true shows the third and hides the sixth.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool2);
                MaterialButton thirdButton = binding.thirdButton;
                if (bool2.booleanValue()) {
                    ViewVisibilityKt.show(thirdButton);
                } else {
                    ViewVisibilityKt.hide(thirdButton);
                }
                MaterialButton sixthButton = binding.sixthButton;
                if (bool2.booleanValue()) {
                    ViewVisibilityKt.hide(sixthButton);
                } else {
                    ViewVisibilityKt.show(sixthButton);
                }
                return Unit.INSTANCE;
            case 4:
                // The flag is inverted, so true disables the buttons and false enables them.
                InboxFragment.setButtonsEnabled(this.fragment, !((Boolean) p0).booleanValue());
                return Unit.INSTANCE;
            case 5:
                SingleUseValue it4 = (SingleUseValue) p0;
                Unit unit5 = (Unit) it4.take();
                if (unit5 != null) {
                    // Acts on the pager only when the event has not already been taken.
                    InboxFragment.getBinding(this.fragment).pager.b(1, true);
                }
                return Unit.INSTANCE;
            case 6:
                List list = (List) p0;
                InboxFragment inboxFragment4 = this.fragment;
                // Only the list for the page now shown updates the right button, so changes to the
                // hidden page don't overwrite it; a null or empty list gives NONE.
                if (InboxFragment.getBinding(inboxFragment4).pager.getCurrentItem() == 0) {
                    FragmentInboxBinding binding2 = InboxFragment.getBinding(inboxFragment4);
                    MenuAction menuAction = list != null && !((Collection) list).isEmpty() ? MenuAction.EDIT : MenuAction.NONE;
                    binding2.appBar.setRightButtonType(menuAction);
                }
                return Unit.INSTANCE;
            default:
                List list2 = (List) p0;
                InboxFragment inboxFragment5 = this.fragment;
                // The default branch mirrors kind 6 for page index 1.
                if (InboxFragment.getBinding(inboxFragment5).pager.getCurrentItem() == 1) {
                    FragmentInboxBinding binding3 = InboxFragment.getBinding(inboxFragment5);
                    MenuAction menuAction2 = list2 != null && !((Collection) list2).isEmpty() ? MenuAction.EDIT : MenuAction.NONE;
                    binding3.appBar.setRightButtonType(menuAction2);
                }
                return Unit.INSTANCE;
        }
    }
}
