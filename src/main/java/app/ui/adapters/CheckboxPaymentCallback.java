package app.ui.adapters;

/**
 * Three notifications per slip: accepted, rejected and changed. Each passes the whole
 * CheckboxItem.
 */
public interface CheckboxPaymentCallback {
    void onSlipAccepted(CheckboxItem item);

    void onSlipRejected(CheckboxItem item);

    void onSlipChanged(CheckboxItem item);
}
