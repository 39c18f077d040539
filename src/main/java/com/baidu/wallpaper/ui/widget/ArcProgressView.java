/*
 * Draws a circular progress indicator: a white ring filling the largest centred circle of the
 * view, and inside it a filled white wedge whose angle is progress out of maxProgress. The wedge
 * is redrawn whenever setProgress is called. The geometry comes from the size stored by
 * onSizeChanged; until that runs, width and height are 0.
 */
package com.baidu.wallpaper.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressView extends View {
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    private float strokeWidth;
    
    private int progress;
    private int maxProgress;

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    public ArcProgressView(Context context) {
        super(context);
        initPaint();
    }

    //初始化画笔
    private void initPaint(){
        paint = new Paint();
        paint.setColor(Color.BLACK);
        progress = 0;
        maxProgress =100;
        strokeWidth = 3.0f;
        //抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side; for a 100 by 80 view it is 40.
        int radius ;
        if(viewWidth/2>viewHeight/2){
            radius = viewHeight/2;
        }else{
            radius = viewWidth/2;
        }
        
        //画出背景的圆
        //设置画笔颜色
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // Shrinking the circle by half the stroke keeps the whole stroke inside the view; with
        // radius 40 and stroke 3 the circle radius is 38.5.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius-strokeWidth/2, paint);
        
        //画出进度的弧线
        //设置画笔颜色
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF();
        // Insetting the oval by twice the stroke leaves a gap between the wedge and the ring; in
        // the 100 by 80 example the oval spans 16,6 to 84,74.
        oval.left = viewWidth / 2 - radius + strokeWidth*2;
        oval.top = viewHeight / 2 - radius +  strokeWidth*2;
        oval.right = viewWidth / 2 + radius - strokeWidth*2;
        oval.bottom = viewHeight / 2 + radius -  strokeWidth*2;
        // Integer math multiplies before dividing, so progress 25 of 100 sweeps 90 degrees
        // clockwise from the right-hand side, and useCenter true closes the arc into a pie slice.
        canvas.drawArc(oval, 0, 360 * progress / maxProgress, true, paint); 
    }

    /**
     * Only stores the value; it takes effect at the next redraw.
     */
    public void setMaxProgress(int progress) {
        this.maxProgress = progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // 主动调用绘图函数刷新界面
        invalidate();
    }
}
