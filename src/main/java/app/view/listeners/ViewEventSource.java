/*
 * Turns a single Android view into an event source whose current value can be read on demand and
 * whose changes are pushed to an Observer. getValue reads the state for the configured mode.
 * subscribe attaches the matching listener to the view and hands the observer that listener, or
 * its remover, as a disposable.
 */
package app.view.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.viewpager.ViewPagerPageChangeCallback;

import kotlin.jvm.internal.Intrinsics;

import support.ObserverGuard;

import events.BaseEventSource;

import widgets.CompoundButtonListener;
import widgets.RadioGroupListener;
import widgets.TextWatcherListener;

import io.reactivex.rxjava3.core.Observer;

// mode picks the view kind: 0 focus, 1 ViewPager2 page, 2 CompoundButton checked state,
// 3 RadioGroup checked id, anything else TextView text
public final class ViewEventSource extends BaseEventSource {
    /**
     * Must match the concrete type of view; a mismatch makes getValue or subscribe throw
     * ClassCastException at the cast.
     */
    public final int mode;
    public final View view;

    // Constructor that initializes view and mode
    public ViewEventSource(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public Object getValue() {
        // Mode 3 returns the checked radio button id, which an Android RadioGroup reports as -1
        // when nothing is checked; the default branch returns the TextView's current CharSequence.
        switch (mode) {
            case 0:
                return view.hasFocus();
            case 1:
                return ((ViewPager2) view).getCurrentItem();
            case 2:
                return ((CompoundButton) view).isChecked();
            case 3:
                return ((RadioGroup) view).getCheckedRadioButtonId();
            default:
                return ((TextView) view).getText();
        }
    }

    @Override
    public void subscribe(Observer observer) {
        // Mode 0, mode 1 and the default branch attach their listener unconditionally, while modes
        // 2 and 3 attach one only when ObserverGuard.isActive accepts the observer.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(observer, "observer");
                ViewFocusListener focusListener = new ViewFocusListener(view, observer);
                observer.addDisposable(focusListener);
                // The set call replaces any focus listener already on the view, whereas the
                // default branch adds a text watcher alongside existing ones.
                view.setOnFocusChangeListener(focusListener);
                break;

            case 1:
                Intrinsics.checkNotNullParameter(observer, "observer");
                ViewPager2 viewPager = (ViewPager2) view;
                ViewPagerPageChangeCallback pageChangeCallback = new ViewPagerPageChangeCallback(viewPager, observer);
                // For pages the disposable is the callback's callbackRemover rather than the
                // callback itself.
                observer.addDisposable(pageChangeCallback.callbackRemover);
                viewPager.registerOnPageChangeCallback(pageChangeCallback);
                break;

            case 2:
                Intrinsics.checkNotNullParameter(observer, "observer");
                if (ObserverGuard.isActive(observer)) {
                    CompoundButton compoundButton = (CompoundButton) view;
                    CompoundButtonListener compoundButtonListener = new CompoundButtonListener(compoundButton, observer);
                    observer.addDisposable(compoundButtonListener);
                    compoundButton.setOnCheckedChangeListener(compoundButtonListener);
                }
                break;

            case 3:
                Intrinsics.checkNotNullParameter(observer, "observer");
                if (ObserverGuard.isActive(observer)) {
                    RadioGroup radioGroup = (RadioGroup) view;
                    RadioGroupListener radioGroupListener = new RadioGroupListener(radioGroup, observer);
                    // Here the listener is attached before the disposable is registered, the
                    // reverse of the other branches.
                    radioGroup.setOnCheckedChangeListener(radioGroupListener);
                    observer.addDisposable(radioGroupListener);
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(observer, "observer");
                TextView textView = (TextView) view;
                TextWatcherListener textWatcher = new TextWatcherListener(textView, observer);
                observer.addDisposable(textWatcher);
                textView.addTextChangedListener(textWatcher);
                break;
        }
    }
}
