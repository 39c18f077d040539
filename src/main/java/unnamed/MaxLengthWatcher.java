/*
 * Watches the rename field and shows a short toast once the text reaches the configured limit; the
 * before and on-change hooks are unused.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class MaxLengthWatcher implements TextWatcher {
    final RenameDialogHelper holder;
    private final int maxLength;

    MaxLengthWatcher(RenameDialogHelper renameDialogHelper, int maxLength) {
        this.holder = renameDialogHelper;
        this.maxLength = maxLength;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The test uses the cursor's selection end, not the text length: with maxLength 20, typing
        // the 20th character at the end fires the toast, but an edit placed earlier in a
        // 20-character text does not.
        if (this.holder.editText.getSelectionEnd() >= this.maxLength) {
            Toast.makeText(this.holder.launcher, this.holder.launcher.getString(StringResourceIds.rename_dialog_toast_maxLength), Toast.LENGTH_SHORT).show();
        }
    }
}
