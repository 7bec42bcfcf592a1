package app.ui.adapters;

/**
 * Three notifications per slip: accepted, rejected and changed, and the two dialog requests
 * CheckboxPaymentAdapter makes: attach an image and delete it. Each passes the whole CheckboxItem.
 */
public interface CheckboxPaymentCallback {
    void onSlipAccepted(CheckboxItem item);

    void onSlipRejected(CheckboxItem item);

    void onSlipChanged(CheckboxItem item);

    void onShowAttachmentDialog(CheckboxItem item);

    void showDeleteAttachmentDialog(CheckboxItem item);
}
