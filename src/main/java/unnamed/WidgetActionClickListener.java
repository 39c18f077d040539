package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Sends a widget button's action as a broadcast of this app.
 */
final class WidgetActionClickListener implements View.OnClickListener {
    private final String action;

    WidgetActionClickListener(String action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(action);
        intent.setPackage(view.getContext().getPackageName());
        view.getContext().sendBroadcast(intent);
    }
}
