/*
 * A LiveData-style observer for the receipt tutorial reminder screen, with kind choosing what it
 * handles. Kind 0 takes a SingleUseValue holding a Boolean and passes it to the fragment's
 * setVisible. Any other kind takes a TransactionItem and fills the title layout and
 * reminderTextView with that item's title and HTML text for the fragment's locale. The second
 * branch reads fragment.binding, so it needs the fragment's view to exist.
 */
package app.receipt.tutorial;

import androidx.lifecycle.Observer;

import transaction.TransactionItem;
import app.ui2.ViewHelper;

import app.view.base.BaseFragment;

import collections.NullChecks;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentReceiptTutorialReminderBinding;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialReminderFragment;

import app.lifecycle.observer.SingleUseValue;

import androidx.viewbinding.ViewBinding;

public final class ReceiptTutorialReminderObserver implements Observer {
    public final int kind;
    public final ReceiptTutorialReminderFragment fragment;

    public ReceiptTutorialReminderObserver(ReceiptTutorialReminderFragment receiptTutorialReminderFragment, int i) {
        this.kind = i;
        this.fragment = receiptTutorialReminderFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MaterialTextView materialTextView;
        switch (this.kind) {
            case 0:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                BaseFragment this$0 = this.fragment;
                NullChecks.checkParameter(this$0, "this$0");
                // A SingleUseValue whose value is null fails here on unboxing with a
                // NullPointerException.
                boolean z = ((Boolean) singleUseValue.value).booleanValue();
                this$0.setVisible(z);
                return;
            default:
                TransactionItem item = (TransactionItem) obj;
                BaseFragment this$02 = this.fragment;
                NullChecks.checkParameter(this$02, "this$0");
                ViewBinding vb = this$02.binding;
                NullChecks.checkNotNull(vb);
                FragmentReceiptTutorialReminderBinding fragmentReceiptTutorialReminderBinding2 = (FragmentReceiptTutorialReminderBinding) vb;
                // Title and text both use getLocale, so they are in the same language.
                String title = item.getTitle(this$02.getLocale());
                fragmentReceiptTutorialReminderBinding2.titleLayout.setTitle(title);
                // The binding is read again rather than reusing the earlier cast, giving the same
                // object while the view lives.
                ViewBinding vb2 = this$02.binding;
                NullChecks.checkNotNull(vb2);
                materialTextView = ((FragmentReceiptTutorialReminderBinding) vb2).reminderTextView;
                NullChecks.checkExpression(materialTextView, "reminderTextView");
                ViewHelper.setHtml(materialTextView, item.getText(this$02.getLocale()), null, 6);
                return;
        }
    }
}
