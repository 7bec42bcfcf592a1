/*
 * No-argument callback for a RedemptionUniqueCodeDialog, with caseId choosing its result. With 0
 * it copies the current code string into the view model and returns Unit. With any other value it
 * builds MessageArgs from the detail view model's id.
 */
package app.rewards.redemption;

import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog;

import app.lambda.ArrayUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.parcel.UniqueRedemptionCode;
import params.MessageArgs;
import app.rewards.viewmodel.RedemptionDetailViewModel;
import viewmodel.RedemptionViewModel;

public final class RedemptionDialogAction extends Lambda implements Function0 {

    public final int caseId;

    public final RedemptionUniqueCodeDialog dialog;

    public RedemptionDialogAction(RedemptionUniqueCodeDialog dialog, int caseId) {
        super(0);
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                RedemptionViewModel viewModel = this.dialog.getViewModel();
                UniqueRedemptionCode uniqueRedemptionCode = (UniqueRedemptionCode) viewModel.codeLiveData.getValue();
                // When no code is loaded yet, codeValueLiveData keeps its previous value; Unit is
                // returned either way.
                if (uniqueRedemptionCode != null) {
                    viewModel.codeValueLiveData.setValue(uniqueRedemptionCode.getCode());
                }
                return Unit.INSTANCE;
            default:
                // The detail view model's current id, which is null if it has not been set,
                // becomes the single element of a mutable list that is passed to MessageArgs
                // together with 2.
                Object[] args = {((RedemptionDetailViewModel) this.dialog.viewModelOwner.getValue()).idLiveData.getValue()};
                return new MessageArgs(2, ArrayUtils.toMutableList(args));
        }
    }
}
