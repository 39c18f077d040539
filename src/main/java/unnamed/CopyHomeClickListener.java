/*
 * Handles a tap on one entry of the copy menu, where position is that entry's index in the
 * controller's entries list. On first start the copy begins at once; otherwise a confirmation
 * dialog is shown whose OK button starts the same copy and whose cancel button only closes it.
 */
package unnamed;

import android.view.View;

final class CopyHomeClickListener implements View.OnClickListener {

    final CopyHomeController controller;
    private final int position;


    CopyHomeClickListener(CopyHomeController controller, int index) {
        this.controller = controller;
        this.position = index;
    }

    @Override
    public final void onClick(View menuView) {

        if (controller.firstStart) {
            Analytics.trackEvent(
                    controller.context,
                    "23",
                    "TRACE_LABEL_USE_MOVE_ON_FIRST_START");

            // Passing false as hasCleaned makes startCopy queue the progress dialog request ahead
            // of the copy task.
            controller.startCopy(position, false);

        } else {
            Analytics.trackEvent(
                    controller.context,
                    "24",
                    "TRACE_LABEL_USE_MOVE_ON_EXAMPLE_SETTINGS");
            DialogStrings dialogStrings = DialogStrings.getInstance(controller.context);
            CustomDialog dialog = new CustomDialog(controller.context);
            DialogBuilder2 builder = new DialogBuilder2(dialog, controller.context,
                    -1, dialogStrings);
            builder.title = controller.context.getString(StringResourceIds.copy_home_alert_title);
            builder.message = controller.context.getString(StringResourceIds.copy_home_alert);
            // The confirm listener carries the same position, so the dialog path copies the same
            // entry as the first-start path.
            builder.setPositiveButton(controller.context.getResources().getString(android.R.string.ok),
                            new CopyHomeConfirmListener(this, position));
            builder.setNegativeButton(controller.context.getString(StringResourceIds.cancel), new CopyHomeCancelListener(this));
            builder.create().show();
        }
    }
}
