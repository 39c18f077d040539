/*
 * Runs on the thread whose looper it is bound to and updates a theme detail screen in response to
 * numbered messages. Codes 3, 4 and 5 match what ThemeDownloadTask sends for progress, a completed
 * download and any other outcome, each carrying the download's list index under "index". Codes 6
 * and 7 match what ThemeCheckTask sends after a search succeeds or fails. Code 1 matches what
 * ListLoadTask sends after a page is appended, and its failure code 2 falls to the default branch.
 * Every branch swallows its own exceptions, so a bad message or a half-built screen is silently
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.theme.ThemeDetail;

public final class DetailHandler extends Handler {
    /**
     * The screen being updated; its private state is read and written through ThemeDetail's static
     * accessors.
     */
    final ThemeDetail detail;

    public DetailHandler(ThemeDetail detail2) {
        this.detail = detail2;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    // A page was appended, so the adapter is refreshed and the item count is taken
                    // from the whole online list.
                    this.detail.pagerAdapter.notifyDataSetChanged();
                    ThemeDetail.setItemCount(this.detail, ThemeManager.getInstance().themeList.themes.size());
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                try {
                    int pos = msg.getData().getInt("index", 0);
                    // Only the button of the theme on show reacts. From value 0 means the screen
                    // pages through the online list, so the index must equal the shown position.
                    // From value 2 means it shows the single search result, which sits at index 0.
                    // Example: index 7 with position 7 and from 0 updates the button, while index
                    // 7 with position 5 is ignored.
                    if (pos == ThemeDetail.getPosition(this.detail) && ThemeDetail.getFrom(this.detail) == 0) {
                        ThemeDetail.getButton(this.detail).setButtonState(4);
                        ThemeInfo2 theme = ThemeManager.getInstance().themeList.getTheme(ThemeDetail.getPosition(this.detail));
                        if (theme != null) {
                            // The message carries no percentage, so the progress is read back from
                            // the model entry that onProgressUpdate has just written.
                            ThemeDetail.getButton(this.detail).setButtonProcess(theme.getProgress());
                            return;
                        }
                        return;
                    } else if (pos == 0 && ThemeDetail.getFrom(this.detail) == 2) {
                        ThemeDetail.getButton(this.detail).setButtonState(4);
                        ThemeInfo2 theme2 = ThemeManager.getInstance().searchResults.getTheme(0);
                        if (theme2 != null) {
                            ThemeDetail.getButton(this.detail).setButtonProcess(theme2.getProgress());
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e2) {
                    return;
                }
            case 4:
                try {
                    int index = msg.getData().getInt("index", 0);
                    if (index == ThemeDetail.getPosition(this.detail) && ThemeDetail.getFrom(this.detail) == 0) {
                        // Button state 5 matches the model status that a completed download sets.
                        ThemeDetail.getButton(this.detail).setButtonState(5);
                        return;
                    } else if (index == 0 && ThemeDetail.getFrom(this.detail) == 2) {
                        ThemeDetail.getButton(this.detail).setButtonState(5);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e4) {
                    return;
                }
            case 5:
                try {
                    int index2 = msg.getData().getInt("index", 0);
                    if (index2 == ThemeDetail.getPosition(this.detail) && ThemeDetail.getFrom(this.detail) == 0) {
                        // Any outcome other than completion puts the button back to state 0,
                        // matching the model status that ThemeDownloadTask resets.
                        ThemeDetail.getButton(this.detail).setButtonState(0);
                        return;
                    } else if (index2 == 0 && ThemeDetail.getFrom(this.detail) == 2) {
                        ThemeDetail.getButton(this.detail).setButtonState(0);
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e5) {
                    return;
                }
            case 6:
                try {
                    // Search results arrived; a fresh adapter in mode 2 is built over the view
                    // pager, and the button mirrors the first result's status.
                    this.detail.pagerAdapter = new ThemePagerAdapter(this.detail, 2, ThemeDetail.getViewPager(this.detail));
                    ThemeInfo2 theme3 = ThemeManager.getInstance().searchResults.getTheme(0);
                    if (theme3 != null) {
                        ThemeDetail.getButton(this.detail).setButtonState(theme3.getStatus());
                    }
                    if (theme3 != null && theme3.getStatus() == 4) {
                        // Progress is shown only when that result is mid-download (status 4).
                        ThemeDetail.getButton(this.detail).setButtonProcess(theme3.getProgress());
                    }
                    ThemeDetail.getButton(this.detail).setOnClickListener(new ThemeDetailButtonListener(this));
                    if (theme3 != null) {
                        ThemeDetail.getTitleBar(this.detail).setTitle(theme3.getThemeName());
                    }
                    // Loading is done: the spinner is hidden, the new adapter is attached, the
                    // first page is selected and the arrows are refreshed in that order, so the
                    // arrows see the final position.
                    ThemeDetail.getProgressBar(this.detail).setVisibility(View.GONE);
                    ThemeDetail.getViewPager(this.detail).setAdapter(this.detail.pagerAdapter);
                    ThemeDetail.getViewPager(this.detail).setCurrentItem(0);
                    this.detail.updateArrows();
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 7:
                try {
                    // The search failed: button state 6 together with a retry listener lets the
                    // user start the lookup again, and a toast reports the failure.
                    ThemeDetail.getProgressBar(this.detail).setVisibility(View.GONE);
                    ThemeDetail.getButton(this.detail).setButtonState(6);
                    ThemeDetail.getButton(this.detail).setOnClickListener(new ThemeDetailRetryListener(this));
                    CommonUtils.showToast(this.detail, this.detail.getString(StringResourceIds.load_detail_fail));
                    return;
                } catch (Exception e7) {
                    return;
                }
            default:
                return;
        }
    }
}
