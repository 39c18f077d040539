/*
 * A Gallery that, once startAutoScroll runs, schedules a task built with this gallery every five
 * seconds, and that turns a horizontal fling into a single step left or right. autoPlaying records
 * that auto play is wanted, while timer is non-null only while a schedule exists. A touch cancels
 * the timer, and a fling or lifting the finger starts a new one. advanceGallery exposes the
 * forward step to code outside the class.
 */
package com.baidu.common.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.GalleryAutoScrollTask;
import unnamed.GalleryHandler;
import unnamed.GalleryRefreshTask;

public class YoukuGallery extends Gallery {
	
	public YoukuGallery(Context context) {
		super(context);
	}
	
	
	public YoukuGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setSoundEffectsEnabled(false);
	}

	public YoukuGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
     public boolean onDown(MotionEvent e) {
            // A touch stops the timer but leaves autoPlaying true, so the fling that follows,
            // or the release of the touch, restarts it.
            if (autoPlaying) {
                    stopAutoScroll();
            }
            // Kept so onFling can compare where the gesture started with where it ended.
            startX = e.getRawX();
            return super.onDown(e);
     }

	@Override
     public boolean onTouchEvent(MotionEvent event) {
            boolean handled = super.onTouchEvent(event);
            int action = event.getAction();
            // The timer == null test skips a second schedule when a fling in the same gesture has
            // already restarted the timer.
            if (autoPlaying && timer == null
                    && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                    startAutoScroll();
            }
            return handled;
     }
	
	@Override
     public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY) {
            endX = e2.getRawX();
            // Only raw x decides the direction, and velocity is ignored. From startX 300 to endX
            // 100 the difference is -200, which steps forward. A rightward move steps back, and no
            // horizontal movement steps neither way.
            if (endX - startX < 0) {
               scrollNext();
            } else if (endX - startX > 0) {
            	onScroll(null,null,-1,0);
                super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
            }
            if(autoPlaying){
            	startAutoScroll();
            }
            // super.onFling is never called, so the base class's momentum scroll does not run and
            // each fling moves one item.
            return false;
     }
	
     public static void advanceGallery(YoukuGallery g) {
            g.scrollNext();
     }
     
     /**
      * Steps forward the way a right d-pad key press does, after an onScroll call with distance 1.
      */
     private void scrollNext(){
    	 onScroll(null,null,1,0);
         onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
     }
     
     private float startX;
     private float endX;
     private boolean autoPlaying;
     private Timer timer = new Timer();
     private TimerTask timerTask = new GalleryAutoScrollTask(this);
     public Handler handler = new GalleryHandler(this);
     
     /**
      * Cancelling drops the scheduled runs, and the null marks that startAutoScroll must build a
      * new Timer. autoPlaying is left unchanged.
      */
     public final void stopAutoScroll(){
    	 if(timer != null){
    		 timer.cancel();
    		 timer = null;
    	 }
     }

     /**
      * A new Timer and GalleryRefreshTask are made only when no timer exists. The task first runs
      * after 5000 ms and then every 5000 ms.
      */
     public final void startAutoScroll(){	 
		 autoPlaying = true;
		 if(timer == null){
			 timer = new Timer();
			 timerTask = null;
			 timerTask = new GalleryRefreshTask(this);
		 }
		 timer.schedule(timerTask,5000,5000);
     }
}
