/*
 * A TextWatcher that works only in onTextChanged, with behaviour picked by the constructor used.
 * The passcode constructor sets mode 0 and stores the binding and fragment. The SearchBar
 * constructor sets mode 1 and stores the bar and a runnable. In mode 0 each edit clears the
 * rejected-passcode styling and forwards the current text to the fragment's view model. In mode 1
 * each edit re-posts the stored runnable.
 */
package app.queue.passcode;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.leanback.widget.C_2;
import androidx.leanback.widget.SearchBar;

import app.ui.EventViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.FragmentStaffPasscodeBinding;
import com.weldavik.app.view.general.queue.QueueStaffPasscodeFragment;

public final class PasscodeTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * payload and host are untyped; their real types depend on mode, and onTextChanged casts them
     * to match.
     */
    public final Object payload;
    public final Object host;
    public PasscodeTextWatcher(FragmentStaffPasscodeBinding binding, QueueStaffPasscodeFragment fragment) {
        this.mode = 0;
        this.payload = binding;
        this.host = fragment;
    }
    public PasscodeTextWatcher(SearchBar searchBar, C_2 runnable) {
        this.mode = 1;
        this.host = searchBar;
        this.payload = runnable;
    }
    private void beforePasscodeTextChanged(int start, int before, int count, CharSequence s) {
    }
    private void beforeSearchTextChanged(int start, int before, int count, CharSequence s) {
    }
    private void afterPasscodeTextChanged(Editable s) {
    }
    private void afterSearchTextChanged(Editable s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only onTextChanged reacts to input.
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged reacts to input.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                FragmentStaffPasscodeBinding fragmentStaffPasscodeBinding = (FragmentStaffPasscodeBinding) this.payload;
                fragmentStaffPasscodeBinding.pinView.setFieldColor(Color.BLACK);
                DSTextView errorTextView = fragmentStaffPasscodeBinding.errorTextView;
                Intrinsics.checkNotNullExpressionValue(errorTextView, "errorTextView");
                ViewVisibilityKt.hide(errorTextView);

                ((EventViewModel) ((QueueStaffPasscodeFragment) this.host).viewModel.getValue()).events.setValue(String.valueOf(s));
                return;
            default:
                SearchBar searchBar = (SearchBar) this.host;
                // When L is true the edit is ignored; otherwise the runnable is first removed from
                // h and then posted to it again.
                if (!searchBar.L) {
                    searchBar.h.removeCallbacks((Runnable) this.payload);
                    searchBar.h.post((Runnable) this.payload);
                }
                return;
        }
    }
}
