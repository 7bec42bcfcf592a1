/*
 * Click handler for a RedemptionUniqueCodeDialog, whose caseId selects the action. With caseId 0
 * it dismisses the dialog, allowing state loss. With any other value it parses the view model's
 * names list with AppAlert.parseListTo and posts the result to displayLiveData.
 */
package app.rewards.redemption;

import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog;

import java.util.List;

import alerts.AppAlert;
import collections.Checks;
import rx.ClickConsumer;
import kotlin.Unit;
import viewmodel.RedemptionViewModel;

public final class DialogDismissConsumer implements ClickConsumer {

    public final int caseId;

    public final RedemptionUniqueCodeDialog dialog;

    public DialogDismissConsumer(RedemptionUniqueCodeDialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // The click payload is checked to be a non-null Unit; it carries no data.
                Checks.checkNotNullParameter((Unit) obj, "it");
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                Checks.checkNotNullParameter((Unit) obj, "it");
                RedemptionViewModel viewModel = this.dialog.getViewModel();
                List list = (List) viewModel.namesLiveData.getValue();
                // When there is no names list, nothing is posted and the display keeps its
                // previous value.
                if (list != null) {
                    viewModel.displayLiveData.setValue(AppAlert.parseListTo(list));
                    return;
                }
                return;
        }
    }
}
