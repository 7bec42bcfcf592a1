package app.dialogs;

import android.os.BaseBundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.dialog.PromptDialog;

import kotlin.jvm.functions.Function0;

/**
 * Reads one prompt argument, chosen by variant. Each call reads the dialog's arguments as they are
 * at that moment.
 */
public final class PromptDialogArgReader extends Lambda implements Function0 {
    public final int variant;
    public final PromptDialog dialog;

    public PromptDialogArgReader(PromptDialog promptDialog, int i) {
        super(0);
        this.variant = i;
        this.dialog = promptDialog;
    }

    @Override
    public final Object invoke() {
        Integer num = null;
        // A missing argument bundle or key never throws; every branch falls back to a default.
        switch (this.variant) {
            case 0:
                // A "badge" stored as an Integer gives its value; a missing key or any other type
                // gives -1.
                BaseBundle arguments = this.dialog.getArguments();
                Object obj = arguments != null ? arguments.get("badge") : null;
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
                return Integer.valueOf(num != null ? num.intValue() : -1);
            case 1:
                // This reads the same "badge" key as a Boolean. It is true only for Boolean.TRUE,
                // so an Integer badge reads as false here.
                BaseBundle arguments2 = this.dialog.getArguments();
                Object obj2 = arguments2 != null ? arguments2.get("badge") : null;
                Boolean flag = null;
                if (obj2 instanceof Boolean) {
                    flag = (Boolean) obj2;
                }
                return Boolean.valueOf(Intrinsics.areEqual(flag, Boolean.TRUE));
            case 2:
                BaseBundle arguments3 = this.dialog.getArguments();
                Object obj3 = arguments3 != null ? arguments3.get("message") : null;
                // Any non-null value becomes text through toString; null gives "".
                String obj4 = obj3 != null ? obj3.toString() : null;
                return obj4 == null ? "" : obj4;
            case 3:
                BaseBundle arguments4 = this.dialog.getArguments();
                Object obj5 = arguments4 != null ? arguments4.get("negativeButton") : null;
                String obj6 = obj5 != null ? obj5.toString() : null;
                return obj6 == null ? "" : obj6;
            case 4:
                BaseBundle arguments5 = this.dialog.getArguments();
                Object obj7 = arguments5 != null ? arguments5.get("positiveButton") : null;
                String obj8 = obj7 != null ? obj7.toString() : null;
                return obj8 == null ? "" : obj8;
            case 5:
                BaseBundle arguments6 = this.dialog.getArguments();
                Object obj9 = arguments6 != null ? arguments6.get("requestKey") : null;
                String obj10 = obj9 != null ? obj9.toString() : null;
                return obj10 == null ? "" : obj10;
            default:
                // Every variant outside 0 to 5 reads "title".
                BaseBundle arguments7 = this.dialog.getArguments();
                Object obj11 = arguments7 != null ? arguments7.get("title") : null;
                String obj12 = obj11 != null ? obj11.toString() : null;
                return obj12 == null ? "" : obj12;
        }
    }
}
