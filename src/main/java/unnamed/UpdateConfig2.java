/*
 * Copies the dialog config and UI provider values into final fields of one Serializable object,
 * once, in the constructor. The strings are fetched at construction, so later changes in either
 * source are not seen. The int fields hold resource ids.
 */
package unnamed;

import java.io.Serializable;

public class UpdateConfig2 implements Serializable {
    public final String title;
    public final String positiveLabel;
    public final String negativeLabel;
    public final String notificationStart;
    public final String networkErrorText;
    public final String ioErrorText;
    public final int imageViewId;
    public final int notificationLayoutId;
    public final int fileNameId;
    public final int progressId;
    public final int rateId;
    public final int style;
    public final int downloadLayoutId;
    public final int progressViewId;
    public final int percentId;
    public final int numberId;
    public final int hideButtonId;
    public final int cancelButtonId;
    public final int renameDialogStyle;
    public final int dialogLayoutId;
    public final int positiveButtonId;
    public final int negativeButtonId;
    public final int contentId;
    /**
     * Holds the same value as contentId; both come from getContentId.
     */
    public final int secondContentId;
    public final int titleId;
    /**
     * Comes from the UI provider's getDialogTitle, separate from title, which comes from
     * DialogConfig.getTitle.
     */
    public final String dialogTitle;

    public UpdateConfig2(final DialogConfig dialogConfig, final DownloadSource uiProvider) {
        this.title = dialogConfig.getTitle();
        this.positiveLabel = dialogConfig.getPositiveLabel();
        this.negativeLabel = dialogConfig.getNegativeLabel();
        this.notificationStart = uiProvider.getNotificationStart();
        this.networkErrorText = uiProvider.getNetworkErrorText();
        this.ioErrorText = uiProvider.getIoErrorText();
        this.imageViewId = uiProvider.getImageViewId();
        this.notificationLayoutId = uiProvider.getNotificationLayoutId();
        this.fileNameId = uiProvider.getFileNameId();
        this.progressId = uiProvider.getProgressId();
        this.rateId = uiProvider.getRateId();
        // The only int taken from DialogConfig; the other ids come from the UI provider.
        this.style = dialogConfig.getStyle();
        this.downloadLayoutId = uiProvider.getDownloadLayoutId();
        this.progressViewId = uiProvider.getProgressViewId();
        this.percentId = uiProvider.getPercentId();
        this.numberId = uiProvider.getNumberId();
        this.hideButtonId = uiProvider.getHideButtonId();
        this.cancelButtonId = uiProvider.getCancelButtonId();
        this.renameDialogStyle = uiProvider.getRenameDialogStyle();
        this.dialogLayoutId = uiProvider.getDialogLayoutId();
        this.positiveButtonId = uiProvider.getPositiveButtonId();
        this.negativeButtonId = uiProvider.getNegativeButtonId();
        this.contentId = uiProvider.getContentId();
        this.secondContentId = uiProvider.getContentId();
        this.titleId = uiProvider.getTitleId();
        this.dialogTitle = uiProvider.getDialogTitle();
    }
}
