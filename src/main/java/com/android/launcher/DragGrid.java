/*
 * Makes grid items draggable: once startDrag has placed a floating ImageView copy in the window
 * and dragPosition is valid, move events keep the copy under the finger and slide neighbouring
 * cells, one slot at a time, toward the hovered cell with 100 ms translate animations. Up or
 * cancel removes the copy and hands the drop to the adapter and a delayed DropRunnable. Touch-down
 * coordinates are captured in onInterceptTouchEvent, and outside classes read and set the drag
 * state through static accessors that take the grid. dragView must be set before startDrag, which
 * reads its left and top.
 */
package com.android.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import unnamed.DragLongClickListener;
import unnamed.DragAnimationListener;
import unnamed.DropRunnable;
import unnamed.DragAdapter;
import unnamed.ScreenUtil;

public class DragGrid extends GridView {

    private int dragPosition;//需要拖动的View的id
    private int targetPosition;//目标列表View的id
    private int startPosition;//点击的时候view的id
    private int nextPosition;//移动的时候view的id
    /**
     * Cells per row; the row of a position is position / columns, so neighbours shift sideways
     * within a row and diagonally across a row break.
     */
    private int columns = 3;//平移动画参数，列数

    private int dragOffsetX;//相对滑动控件的x坐标。
    private int dragOffsetY;//相对滑动控件的y坐标。
    private int touchOffsetX;//相对需要拖动的view的x坐标。
    private int touchOffsetY;//相对需要拖动的view的y坐标。

    private int lastTouchX;//点中View的X坐标
    private int lastTouchY;//点中View的Y坐标

    private String animationInfo;//用于最后判断，停止动画点
    private ImageView dragImageView = null;//被复制的view
    private View dragView = null;//需要拖动的View
    private WindowManager windowManager = null;//窗口管理对象
    private WindowManager.LayoutParams dragLayoutParams = null;//被复制的view的params
    
    private boolean dragStarted = false;//控制只取是否第一次touchMove一次。
    private boolean locked = false;
    
    boolean longFlag = false;

    public DragGrid(Context context) {
        super(context);
        setupLongClickListener();
        // Top padding equals the status bar height, the same amount subtracted from window y
        // coordinates when placing the floating copy.
        setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLongClickListener();
        setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
    }
    
    private void setupLongClickListener() {
        // The long-click listener is given this grid, so it can reach the static accessors and
        // startDrag.
        this.setOnItemLongClickListener(new DragLongClickListener(this));
    }
    
    public void setLongFlag(boolean longFlag) {
		this.longFlag = longFlag;
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down point is stored, for readers of getLastTouchX/Y; interception
                // itself is left to GridView.
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only while a floating copy exists and dragPosition is a real
        // position; otherwise events pass straight to GridView.
        if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION) {
            int touchX = (int) ev.getX();
            int touchY = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // On the first move of a drag, dragOffsetX/Y records the finger position less
                    // the touch offset, anchoring later moves to that point.
                    if (!dragStarted) {
                        dragOffsetX = touchX - touchOffsetX;
                        dragOffsetY = touchY - touchOffsetY;
                        dragStarted = true;
                    }

                    if (dragImageView != null) {
                        dragLayoutParams.alpha = 0.8f;
                        // This reduces to touchX minus the first move's x plus the view's left.
                        // With left 100, a first move at x 150 and a current x of 180, the copy
                        // sits at x 130.
                        dragLayoutParams.x = touchX - touchOffsetX - dragOffsetX + dragView.getLeft();
                        // Same anchoring vertically, minus the status bar height to match how
                        // startDrag placed the copy.
                        dragLayoutParams.y = touchY - touchOffsetY - dragOffsetY
                                + dragView.getTop() - ScreenUtil.getStatusBarHeight(getContext());
                        windowManager.updateViewLayout(dragImageView, dragLayoutParams);
                    }
                    // While locked, only the floating copy moves; no target is picked and no cells
                    // are animated.
                    if (!locked) {
                        int tmpPosition = pointToPosition(touchX, touchY);//屏幕X，Y值
                        if (tmpPosition != AdapterView.INVALID_POSITION && tmpPosition != dragPosition) {
                            // The last adapter item can become the target only when
                            // lastItemMovable is true; otherwise targetPosition keeps its previous
                            // value.
                            if (((DragAdapter) getAdapter()).lastItemMovable
                                    || tmpPosition != ((DragAdapter) getAdapter()).getCount() - 1) {
                                targetPosition = tmpPosition;
                            }

                        }
                        // dragPosition is reset to startPosition on every move, so each move
                        // measures and animates the whole distance from the starting cell to the
                        // target.
                        if (dragPosition != startPosition) {
                            dragPosition = startPosition;
                        }
                        int offset = targetPosition - dragPosition;
                        if (dragPosition != startPosition && dragPosition == targetPosition) {
                            offset = 0;
                        }
                        if (offset != 0) {
                            int move = Math.abs(offset);
                            // Steps one cell at a time, moving each cell between start and target
                            // into the slot of its neighbour.
                            for (int i = 0; i < move; i++) {
                                float toXValue;
                                float toYValue;
                                if (offset > 0) {
                                    nextPosition = dragPosition + 1;
                                    // With 3 columns, stepping from 0 to 1 stays in row 0, so cell
                                    // 1 slides one width left (x -1, y 0). Stepping from 2 to 3
                                    // crosses a row, so cell 3 moves two widths right and one row
                                    // up (x 2, y -1) into slot 2.
                                    toXValue = (dragPosition / columns == nextPosition / columns) ? -1
                                            : (float) (columns - 1);
                                    toYValue = (dragPosition / columns == nextPosition / columns) ? 0
                                            : -1;
                                } else {
                                    // Mirror case when dragging backwards: cells move right within
                                    // a row, or left by columns - 1 and down one row across a row
                                    // break.
                                    nextPosition = dragPosition - 1;
                                    toXValue = (dragPosition / columns == nextPosition / columns) ? 1
                                            : -(float) (columns - 1);
                                    toYValue = (dragPosition / columns == nextPosition / columns) ? 0
                                            : 1;
                                }

                                // Adapter positions are converted to child indexes by subtracting
                                // the first visible position, since only visible cells exist as
                                // children.
                                View nextView = getChildAt(nextPosition - getFirstVisiblePosition());
                                TranslateAnimation animation = new TranslateAnimation(
                                        Animation.RELATIVE_TO_SELF,
                                        0,
                                        Animation.RELATIVE_TO_SELF,
                                        toXValue,
                                        Animation.RELATIVE_TO_SELF,
                                        0,
                                        Animation.RELATIVE_TO_SELF,
                                        toYValue);
                                // Fill-after keeps each cell at its shifted place after the
                                // animation ends.
                                animation.setFillAfter(true);
                                animation.setDuration(100);
                                nextView.startAnimation(animation);
                                dragPosition = nextPosition;
                                if (dragPosition == targetPosition) {
                                    // Only the animation that reaches the target is recorded, and
                                    // getAnimationInfo returns this string.
                                    animationInfo = animation.toString();
                                }
                                final DragAdapter mAdapter = ((DragAdapter) getAdapter());
                                
                                // Each step's animation gets its own listener that holds the grid
                                // and the adapter.
                                animation.setAnimationListener(new DragAnimationListener(this, mAdapter));

                            }

                        }

                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    removeDragView();
                    // Cleared so the next drag captures fresh anchor offsets on its first move.
                    dragStarted = false;
                    final DragAdapter mAdapter = (DragAdapter) getAdapter();
                    mAdapter.showDropItem(true);
                    mAdapter.notifyDataSetChanged();
                    // The runnable is posted after the same 100 ms the slide animations take.
                    mAdapter.handler.postDelayed(new DropRunnable(this, mAdapter),100);
                    ((DragAdapter) getAdapter()).onDropComplete();
                    break;

                default:
                    break;
            }

        }
        return super.onTouchEvent(ev);
    }

    public static void startDrag(DragGrid grid, Bitmap mDragBitmap){
        // Any earlier floating copy is removed first, so at most one is ever attached to the
        // window.
        grid.removeDragView();
        grid.dragLayoutParams = new WindowManager.LayoutParams();
        grid.dragLayoutParams.gravity = Gravity.LEFT|Gravity.TOP;
        grid.dragLayoutParams.x = grid.dragView.getLeft();
        // The copy starts exactly over the dragged cell, shifted up by the status bar height.
        grid.dragLayoutParams.y = grid.dragView.getTop() - ScreenUtil.getStatusBarHeight(grid.getContext());
        grid.dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        grid.dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        grid.dragLayoutParams.alpha = 0.8f;
        grid.dragLayoutParams.format = PixelFormat.TRANSLUCENT;

        ImageView imageView = new ImageView(grid.getContext());
        imageView.setImageBitmap(mDragBitmap);
        // The manager is kept so that removeDragView detaches the copy from the same window
        // manager it was added to.
        grid.windowManager = (WindowManager) grid.getContext().getSystemService(Context.WINDOW_SERVICE);
        grid.windowManager.addView(imageView, grid.dragLayoutParams);
        grid.dragImageView = imageView;
    }

    private void removeDragView() {
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    /**
     * Passes false to showDropItem, the opposite of the true passed when a drag ends.
     */
    public static void resetAdapterDrag(DragGrid grid) {
        ((DragAdapter) grid.getAdapter()).showDropItem(false);
    }

    public static int getDragPosition(DragGrid grid) {
		return grid.dragPosition;
	}

    public static void setDragPosition(DragGrid grid, int dragPosition) {
		grid.dragPosition = dragPosition;
	}

	public static void setTargetPosition(DragGrid grid, int targetPosition) {
		grid.targetPosition = targetPosition;
	}
	
	public static int getTargetPosition(DragGrid grid) {
		return grid.targetPosition;
	}
	
	public static void setStartPosition(DragGrid grid, int startPosition) {
		grid.startPosition = startPosition;
	}
	
	public static int getStartPosition(DragGrid grid) {
		return grid.startPosition;
	}
	
	public static void setDragView(DragGrid grid, View dragView) {
		grid.dragView = dragView;
	}
	
	public static void setTouchOffsetX(DragGrid grid, int touchOffsetX) {
		grid.touchOffsetX = touchOffsetX;
	}
	
	public static void setTouchOffsetY(DragGrid grid, int touchOffsetY) {
		grid.touchOffsetY = touchOffsetY;
	}
	
	public static String getAnimationInfo(DragGrid grid) {
		return grid.animationInfo;
	}
	
	/**
	 * Reports whether the anchor offsets have already been captured for the current drag.
	 */
	public static boolean isDragStarted(DragGrid grid) {
		return grid.dragStarted;
	}
	
	/**
	 * Marking the drag started makes the next move skip capturing offsets and reuse the stored
	 * dragOffsetX/Y.
	 */
	public static void startDragging(DragGrid grid) {
		grid.dragStarted = true;
	}
	
	/**
	 * Setting locked to true stops target selection and cell animation until it is cleared.
	 */
	public static void setLocked(DragGrid grid, boolean locked) {
		grid.locked = locked;
	}
	
	public static int getLastTouchX(DragGrid grid) {
		return grid.lastTouchX;
	}
	
	public static int getLastTouchY(DragGrid grid) {
		return grid.lastTouchY;
	}
	
	/**
	 * savedPosition and savedOffset are only stored and returned here, through the static
	 * accessors below.
	 */
	private int savedPosition;
	private int savedOffset;
	
	public static void setSavedPosition(DragGrid grid, int savedPosition) {
		grid.savedPosition = savedPosition;
	}
	
	public static int getSavedPosition(DragGrid grid) {
		return grid.savedPosition;
	}
	
	public static void setSavedOffset(DragGrid grid, int savedOffset) {
		grid.savedOffset = savedOffset;
	}
	
	public static int getSavedOffset(DragGrid grid) {
		return grid.savedOffset;
	}
}
