package unnamed;

import android.content.DialogInterface;

import com.android.launcher.AllAppsSlidingView;

/**
 * Dialog button handler that closes the dialog it is attached to and does nothing else.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    final AllAppsSlidingView view;

    public DismissClickListener(AllAppsSlidingView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
