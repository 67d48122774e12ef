/*
 * Stand-in for circleprogress's ArcProgress (com.github.lzyzsd, which no registry serves): an open
 * ring, three quarters of a circle, drawn round what the layout puts inside it; the app only lays
 * it out, so it draws the arc's track at no progress.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight());
        canvas.drawArc(new RectF(inset, inset, side - inset, side - inset), 135, 270, false, paint);
    }
}
