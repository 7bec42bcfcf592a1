/*
 * Binds an observer to one of five view types, recording which one in kind so that e() can later
 * detach the matching listener. Each constructor null-checks the view and the observer and stores
 * both. The BottomNavigationBar and NavigationDrawer constructors also install listeners at once,
 * passing this along; the other three install nothing here.
 */
package app.ui.binding;

import G5.w4_2;

import drawer.DrawerItemClickAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import functions.ClickForwarder;
import app.view.listeners.ViewClickListener;
import app.ui.adapters.CommonUtils;

import com.weldavik.app.widget.base.menu.NavigationDrawer;
import com.weldavik.app.widget.base.navigation.BottomNavigationBar;
import com.mylhyl.zxing.scanner.ScannerView;

import d7.c_2;

import kotlin.jvm.internal.Intrinsics;

import f6.d_2;

import k1.h_2;

import xe.e_2;

import y0.i_2;

import java.util.Objects;

public final class ViewListenerBinder extends ve.a_2 implements i_2, h_2, d_2 {
    public final e_2 observer;
    public final ViewGroup view;
    // Selects which kind of view this binder was created for.
    public final int kind;

    // Removes the listener that was installed on the bound view.
    @Override
    public final void e() {
        // kind is set together with the view's type in each constructor, so the cast in each
        // branch matches the stored view.
        switch (this.kind) {
            case 0:
                ((NestedScrollView) this.view).setOnScrollChangeListener((i_2) null);
                return;
            case 1:
                ((SwipeRefreshLayout) this.view).setOnRefreshListener(null);
                return;
            case 2:
                ((BottomNavigationBar) this.view).getBinding().bottomNavigationView.setOnNavigationItemSelectedListener(null);
                return;
            case 3:
                ((NavigationDrawer) this.view).setOnDrawerItemClickListener(null);
                return;
            default:
                ((ScannerView) this.view).setOnClickListener(null);
                return;
        }
    }

    public ViewListenerBinder(NestedScrollView view, e_2 observer) {
        // Kind values 0 to 4 follow the branch order in e(); any value outside 0 to 3 clears the
        // ScannerView listener.
        this.kind = 0;
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    public ViewListenerBinder(SwipeRefreshLayout view, e_2 observer) {
        this.kind = 1;
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        this.view = view;
        this.observer = observer;
    }

    public ViewListenerBinder(BottomNavigationBar view, e_2 observer) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.view = view;
        this.observer = observer;
        // The action button's clicks are wired at construction: a ViewClickListener forwards them
        // to observer2, which pairs a ClickForwarder built around this with an error consumer.
        View view2 = view.getBinding().actionButton;
        Intrinsics.checkNotNullExpressionValue(view2, "actionButton");
        ClickForwarder consumer = new ClickForwarder(26, this);
        c_2 errorConsumer = Ce.b_2.e;
        e_2 observer2 = new Ee.b_2(consumer, errorConsumer);
        Objects.requireNonNull(observer2, "observer is null");
        try {
            // The listener is created, given to observer2 and set on the button only when w4_2.a
            // returns true.
            if (w4_2.a(observer2)) {
                ViewClickListener viewClickListener = new ViewClickListener(view2, observer2, 0);
                observer2.c(viewClickListener);
                view2.setOnClickListener(viewClickListener);
            }
        } catch (NullPointerException e) {
            // A NullPointerException propagates unchanged; any other Throwable is rethrown as what
            // CommonUtils.newNullPointer builds from it.
            throw e;
        } catch (Throwable th) {
            throw CommonUtils.newNullPointer(th, th, "Actually not, but can't throw other exceptions due to RS", th);
        }
    }

    public ViewListenerBinder(NavigationDrawer view, e_2 observer) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.view = view;
        this.observer = observer;
        // Drawer clicks reach this binder through DrawerItemClickAdapter; e() with kind 3 removes
        // it again.
        view.setOnDrawerItemClickListener(new DrawerItemClickAdapter(this));
    }

    public ViewListenerBinder(ScannerView view, e_2 observer) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.view = view;
        // Nothing is attached here, unlike kinds 2 and 3, though e() still clears the
        // ScannerView's click listener for kind 4.
        this.observer = observer;
    }
}
