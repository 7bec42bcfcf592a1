/*
 * Reads one argument of a PromptDialog on demand; the variant set at construction chooses which
 * key and type to return. Every branch falls back to a default when the arguments are missing or a
 * value is absent or of the wrong type, so invoke never returns null.
 */
package app.dialogs;

import android.os.BaseBundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.dialog.PromptDialog;

import kotlin.jvm.functions.Function0;

public final class PromptDialogArgReader extends Lambda implements Function0 {
    public final int variant;
    public final PromptDialog dialog;

    public PromptDialogArgReader(PromptDialog promptDialog, int variant) {
        super(0);
        this.variant = variant;
        this.dialog = promptDialog;
    }

    @Override
    public final Object invoke() {
        Integer num = null;
        switch (this.variant) {
            // Returns the "badge" value only when it is stored as an Integer, otherwise -1. A
            // badge of 5 gives 5, while a Boolean badge gives -1.
            case 0:
                BaseBundle arguments = this.dialog.getArguments();
                // getArguments may return null, and this branch then falls through to its default
                // like every other one.
                Object badgeValue = arguments != null ? arguments.get("badge") : null;
                if (badgeValue instanceof Integer) {
                    num = (Integer) badgeValue;
                }
                return Integer.valueOf(num != null ? num.intValue() : -1);
            // Reads the same "badge" key as a Boolean and yields true only for a stored
            // Boolean.TRUE, so an Integer badge of 5 gives false here.
            case 1:
                BaseBundle arguments2 = this.dialog.getArguments();
                Object badgeFlagValue = arguments2 != null ? arguments2.get("badge") : null;
                Boolean flag = null;
                if (badgeFlagValue instanceof Boolean) {
                    flag = (Boolean) badgeFlagValue;
                }
                return Boolean.valueOf(Intrinsics.areEqual(flag, Boolean.TRUE));
            // Variants 2 to 5 read message, negativeButton, positiveButton and requestKey.
            // Whatever type is stored is turned into text with toString, and a missing value
            // becomes an empty string.
            case 2:
                BaseBundle arguments3 = this.dialog.getArguments();
                Object messageValue = arguments3 != null ? arguments3.get("message") : null;
                String message = messageValue != null ? messageValue.toString() : null;
                return message == null ? "" : message;
            case 3:
                BaseBundle arguments4 = this.dialog.getArguments();
                Object negativeButtonValue = arguments4 != null ? arguments4.get("negativeButton") : null;
                String negativeButton = negativeButtonValue != null ? negativeButtonValue.toString() : null;
                return negativeButton == null ? "" : negativeButton;
            case 4:
                BaseBundle arguments5 = this.dialog.getArguments();
                Object positiveButtonValue = arguments5 != null ? arguments5.get("positiveButton") : null;
                String positiveButton = positiveButtonValue != null ? positiveButtonValue.toString() : null;
                return positiveButton == null ? "" : positiveButton;
            case 5:
                BaseBundle arguments6 = this.dialog.getArguments();
                Object requestKeyValue = arguments6 != null ? arguments6.get("requestKey") : null;
                String requestKey = requestKeyValue != null ? requestKeyValue.toString() : null;
                return requestKey == null ? "" : requestKey;
            // Any variant above 5 or below 0 reads the title in the same way.
            default:
                BaseBundle arguments7 = this.dialog.getArguments();
                Object titleValue = arguments7 != null ? arguments7.get("title") : null;
                String title = titleValue != null ? titleValue.toString() : null;
                return title == null ? "" : title;
        }
    }
}
