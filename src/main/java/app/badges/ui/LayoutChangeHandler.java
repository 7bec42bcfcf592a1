/*
 * Layout-change listener shared by several screens; the kind picks what the target object is and
 * what happens when the observed view is laid out again. Some kinds pad a scrolling view by the
 * height of a footer, after which they remove themselves. Others keep a popup's anchor position, a
 * sticky header, a search dropdown or a view's badge in step with layout.
 */
package app.badges.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import app.ui.fastscroll.StickyHeaderDecoration;
import badgeviews.CountBadge;
import androidx.viewbinding.ViewBinding;
import collections.RuntimeChecks;
import com.google.android.material.bottomappbar.BottomAppBar$Behavior;
import com.weldavik.app.databinding.FragmentBadgeLocationBinding;
import com.weldavik.app.databinding.FragmentMyCarDetailsBinding;
import com.weldavik.app.view.badges.BadgeLocationFragment;
import layout.RtlUtils;
import popups.AnchoredPopup;
import widgets.BadgedView;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * Its type depends on kind: a BadgeLocationFragment, popup, sticky-header decoration, binding,
     * behavior, SearchView or BadgedView; a wrong pairing fails the cast.
     */
    public final Object target;

    public LayoutChangeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                // Removed first so the padding is applied once, at the first layout where the
                // footer has a real height.
                view.removeOnLayoutChangeListener(this);
                ViewBinding viewBinding2 = ((BadgeLocationFragment) this.target).binding;
                RuntimeChecks.checkValue(viewBinding2);
                View scrollView = ((FragmentBadgeLocationBinding) viewBinding2).scrollView;
                RuntimeChecks.checkExpression(scrollView, "scrollView");
                int height = view.getHeight();
                scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), height);
                return;
            case 1:
                AnchoredPopup popup = (AnchoredPopup) this.target;
                popup.getClass();
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Stores the view's on-screen x and fills the popup's visibleFrame with the
                // window's visible display area.
                popup.anchorX = location[0];
                view.getWindowVisibleDisplayFrame(popup.visibleFrame);
                return;
            case 2:
                RuntimeChecks.checkValue(view);
                ((StickyHeaderDecoration) this.target).stickyHeader = null;
                return;
            case 3:
                // Same one-time bottom padding as kind 0, applied to the viewpager content of the
                // car details binding.
                view.removeOnLayoutChangeListener(this);
                View viewpagerContent = ((FragmentMyCarDetailsBinding) this.target).viewpagerContent;
                RuntimeChecks.checkExpression(viewpagerContent, "viewpagerContent");
                int height2 = view.getHeight();
                viewpagerContent.setPadding(viewpagerContent.getPaddingLeft(), viewpagerContent.getPaddingTop(), viewpagerContent.getPaddingRight(), height2);
                return;
            case 4:
                ((BottomAppBar$Behavior) this.target).getClass();
                throw null;
            case 5:
                SearchView searchView = (SearchView) this.target;
                // Measures against the search view's dropdown anchor, not the view passed in.
                view = searchView.mDropDownAnchor;
                // A width of 1 or less is treated as not yet laid out, and nothing is changed.
                if (view.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
                    int iconOffset = 0;
                    Rect rect = new Rect();
                    boolean isRtl = RtlUtils.isRtl(searchView);
                    if (searchView.mIconifiedByDefault) {
                        iconOffset = resources.getDimensionPixelSize(2131165225) + resources.getDimensionPixelSize(2131165226);
                    }
                    AutoCompleteTextView autoCompleteTextView = searchView.mSearchSrcTextView;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // Example, left-to-right: paddingLeft 16, background left inset 8, iconOffset
                    // 0 gives a horizontal offset of 16 - 8 = 8.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + iconOffset));
                    // Continuing: anchor width 600 with insets 8 and 8 gives a width of 600 + 8 +
                    // 8 + 0 - 16 = 600.
                    autoCompleteTextView.setDropDownWidth((view.getWidth() + rect.left + rect.right + iconOffset) - paddingLeft);
                    return;
                }
                return;
            default:
                BadgedView badgedView = (BadgedView) this.target;
                // 0 is View.VISIBLE, so an invisible or gone anchor leaves the badge alone.
                if (badgedView.anchor.getVisibility() != 0) {
                    return;
                }
                CountBadge badge = badgedView.badge;
                if (badge != null) {
                    Rect rect2 = new Rect();
                    View anchor = badgedView.anchor;
                    anchor.getDrawingRect(rect2);
                    // The badge takes the anchor's drawing rectangle as its bounds before it is
                    // re-attached to the anchor.
                    badge.setBounds(rect2);
                    badge.updateAnchor(anchor, null);
                    return;
                }
                return;
        }
    }
}
