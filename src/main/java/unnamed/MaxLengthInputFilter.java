package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxLengthInputFilter
  implements InputFilter
{
  final ShortcutRenameParams params;
  private final int maxLength;

  public MaxLengthInputFilter(ShortcutRenameParams renameParams, int length)
  {
    params = renameParams;
    maxLength = length;
  }

  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd)
  {
    try {
      // Counts the text that stays plus the inserted text. With a limit of 10 and 8 characters
      // present, inserting 3 is refused; replacing all 8 with 3 is not.
      if (dest.toString().length() - (destEnd - destStart) + source.toString().length() > maxLength)
      {
        CommonUtils.showToast(params.context, StringResourceIds.rename_dialog_toast_maxLength);
        // Returning an empty string rejects the edit. An exception rejects it too.
        source = "";
      }
    } catch (Exception e) {
      source = "";
    }
    return source;
  }
}
