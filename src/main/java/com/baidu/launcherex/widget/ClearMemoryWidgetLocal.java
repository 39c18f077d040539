/*
 * In-launcher widget that shows how much RAM is in use, both as a percentage and as a clipped
 * progress image, and animates that image while memory is being cleared. When the widget is idle,
 * refreshContent reads the current usage. startClearing snapshots that usage into maxPercent and
 * targetPercent, then starts a 1 ms timer whose task receives this widget. updateProgress watches
 * the clip level and the target to move state from -1 to 1 and back, posting update and toast
 * tasks to the handler. The running flag blocks refreshes and restarts until resetRunning clears
 * it. The static accessors let those separate task classes reach the private fields.
 */
package com.baidu.launcherex.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Timer;

import unnamed.BaseWidget;
import unnamed.ClearMemoryTimerTask;
import unnamed.ClearMemoryToastTask;
import unnamed.ClearMemoryUpdateTask;
import unnamed.DrawableIds;
import unnamed.ResourceIds2;

public class ClearMemoryWidgetLocal extends BaseWidget {
    private ImageView progressImage;
    private TextView progressText;
    private ClipDrawable clipDrawable;
    /**
     * Starts at -1 and returns to -1 when a run ends; updateProgress sets it to 1 once the clip
     * level has dropped to zero.
     */
    private int state = -1;
    /** 起始值 */
    private int maxPercent = -1;

    /** 最终值 */
    private int releasedMemory = 0;
    private Timer timer;
    /** 当前已经占用的内存百分比 */
    private int currentPercent = -1;
    /** 第一次点击时的占用内存百分比 */
    private int targetPercent = -1;

    /**
     * Multiplier between a percentage and a ClipDrawable level, whose range is 0 to 10000, so 45%
     * becomes level 4500.
     */
    private int maxLevel = 100;
    private final int startValue = 6;
    /**
     * Usage below 61% shows the min image, 61 to 90 shows the mid image, and 91 or above shows the
     * full image.
     */
    private final int lowThreshold = 61;
    private final int midThreshold = 91;
    private Context context;
    private Handler handler = new Handler();
    /**
     * startClearing resets finished, ready and done, and updateProgress clears finished and ready
     * when the level reaches zero; otherwise they change only through the static accessors below.
     */
    private boolean finished = false;
    private boolean ready = false;
    private boolean done = false;
    /**
     * True from startClearing until resetRunning; while it is set, refreshContent does nothing and
     * startClearing cannot start a second timer.
     */
    private boolean running = false;

    public ClearMemoryWidgetLocal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ClearMemoryWidgetLocal(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected final void registerClickActions() {
        bindClickAction(ResourceIds2.widget_clear_memory, "com.baidu.widget.clear_memory_click");
    }

    @Override
    protected final void refreshContent() {
        // Skipped while clearing so that a fresh reading does not overwrite the animated level.
        if (running) {
            return;
        }
        try {
            findViews();
            // Any exception from the memory reads or the view casts is swallowed by the empty
            // catch below, leaving the views as they were.
            currentPercent = getUsedMemoryPercent(getContext());
            setTextValue(ResourceIds2.widget_clear_progress_text, currentPercent + "%");
            if (currentPercent < lowThreshold) {
                progressImage.setImageResource(DrawableIds.clear_clip_bitmap_min);
            } else if (currentPercent < midThreshold) {
                progressImage.setImageResource(DrawableIds.clear_clip_bitmap_mid);
            } else {
                progressImage.setImageResource(DrawableIds.clear_clip_bitmap_full);
            }
            // Fetched again because setImageResource replaced the drawable; the one found in
            // findViews belongs to the previous image.
            clipDrawable = (ClipDrawable) progressImage.getDrawable();
            // For example, 72% used gives level 7200.
            clipDrawable.setLevel(currentPercent * maxLevel);
        } catch (Exception e) {
        }
    }

    protected final void startClearing() {
        if (running) {
            return;
        }
        running = true;
        state = -1;
        finished = false;
        ready = false;
        done = false;

        if (context == null) {
            context = getContext();
        }
        if (handler == null) {
            handler = new Handler();
        }
        findViews();
        // currentPercent is still -1 if refreshContent never completed, so it is recovered from
        // the visible level, e.g. 7200 / 100 = 72.
        if (currentPercent == -1) {
            currentPercent = (clipDrawable.getLevel()) / maxLevel;
        }
        // Both start from the same snapshot; maxPercent later caps re-read usage, while
        // targetPercent is the value updateProgress compares.
        maxPercent = currentPercent;
        targetPercent = maxPercent;
        timer = new Timer();
        // Runs at once and then every 1 ms on the Timer's background thread; the only cancel in
        // this class is in updateProgress.
        timer.schedule(new ClearMemoryTimerTask(this), 0, 1);
    }

    private void findViews() {
        progressImage = (ImageView) findViewById(ResourceIds2.widget_clear_progress);
        progressImage.setBackgroundResource(DrawableIds.taskmanager_background);
        progressText = (TextView) findViewById(ResourceIds2.widget_clear_progress_text);
        clipDrawable = (ClipDrawable) progressImage.getDrawable();
    }

    /**
     * Does nothing unless running. Otherwise each call posts one ClearMemoryUpdateTask to the
     * handler, then takes at most one of three branches. A clip level at or below zero arms state
     * 1. State 1 with targetPercent exactly 21 re-reads usage and computes the freed amount. State
     * 1 with targetPercent at or above currentPercent ends the run.
     */
    public final void updateProgress() {
        if (running) {
            handler.post(new ClearMemoryUpdateTask(this));
            if (clipDrawable.getLevel() <= 0) {
                state = 1;
                finished = false;
                ready = false;
            } else if (state == 1 && targetPercent == 21) {
                if (context == null) {
                    context = getContext();
                }
                // The freed amount below is in MB: percentage points times total kB, divided by
                // 1024 and then by 100. For example, max 80, current 60 and total 2,000,000 kB
                // give 20 × 2,000,000 / 1024 = 39,062, then 390.
                currentPercent = getUsedMemoryPercent(context);
                // Clamped so the released amount cannot come out negative if usage has grown since
                // the click.
                if (currentPercent > maxPercent) {
                    currentPercent = maxPercent;
                }

                // 计算当前释放了多少内存
                releasedMemory = (int) ((maxPercent - currentPercent) * getTotalMemory() / 1024 / 100);
            } else if (state == 1 && (targetPercent >= currentPercent)) {
                // With state back at -1, neither state-1 branch can fire again; the toast task is
                // posted after the timer is cancelled.
                state = -1;
                timer.cancel();
                handler.post(new ClearMemoryToastTask(this));
                Log.i("currentPercent 2------------------------------->", currentPercent + "");
            }
        }
    }

    /**
     * Used percentage is 100 − (available kB + 10000) × 100 / total kB, using long division. For
     * example, 1,000,000 kB available of 2,000,000 kB gives 101,000,000 / 2,000,000 = 50, so 50%.
     */
    public static int getUsedMemoryPercent(final Context context) {
        ActivityManager.MemoryInfo minfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.getMemoryInfo(minfo);
        return (int) (100 - (minfo.availMem / 1024 + 10000) * 100 / getTotalMemory());
    }

    /**
     * Reads only the first line of /proc/meminfo, of the form "MemTotal: <n> kB", and parses the
     * text between the colon and the first 'k', so the result is in kB.
     */
    public static long getTotalMemory() {
        String str1 = "/proc/meminfo";
        String str2 = null;
        BufferedReader localBufferedReader = null;
        try {
            localBufferedReader = new BufferedReader(new FileReader(str1), 8);
            str2 = localBufferedReader.readLine();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        int left = str2.indexOf(':');
        int right = str2.indexOf('k');
        str2 = str2.substring(left + 1, right).trim();
        return Integer.parseInt(str2);
    }

    /**
     * Static accessors that let code outside this class read and change the widget's private
     * animation state and views.
     */
    public static int getState(ClearMemoryWidgetLocal widget) { return widget.state; }
    public static Context getAppContext(ClearMemoryWidgetLocal widget) { return widget.context; }
    public static TextView getProgressText(ClearMemoryWidgetLocal widget) { return widget.progressText; }
    public static ImageView getProgressImage(ClearMemoryWidgetLocal widget) { return widget.progressImage; }
    public static int getCurrentPercent(ClearMemoryWidgetLocal widget) { return widget.currentPercent; }
    public static int getReleasedMemory(ClearMemoryWidgetLocal widget) { return widget.releasedMemory; }
    public static int getTargetPercent(ClearMemoryWidgetLocal widget) { return widget.targetPercent; }
    public static int getMaxLevel(ClearMemoryWidgetLocal widget) { return widget.maxLevel; }
    public static ClipDrawable getClipDrawable(ClearMemoryWidgetLocal widget) { return widget.clipDrawable; }
    public static void setTargetPercent(ClearMemoryWidgetLocal widget, int targetPercent) { widget.targetPercent = targetPercent; }
    public static void setClipDrawable(ClearMemoryWidgetLocal widget, ClipDrawable clipDrawable) { widget.clipDrawable = clipDrawable; }
    public static void resetRunning(ClearMemoryWidgetLocal widget) { widget.running = false; }
    public static void markDone(ClearMemoryWidgetLocal widget) { widget.done = true; }
    public static boolean isFinished(ClearMemoryWidgetLocal widget) { return widget.finished; }
    public static void markFinished(ClearMemoryWidgetLocal widget) { widget.finished = true; }
    public static boolean isReady(ClearMemoryWidgetLocal widget) { return widget.ready; }
    public static void markReady(ClearMemoryWidgetLocal widget) { widget.ready = true; }
    public static boolean isDone(ClearMemoryWidgetLocal widget) { return widget.done; }
}
