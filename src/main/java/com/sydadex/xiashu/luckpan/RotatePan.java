package com.sydadex.xiashu.luckpan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The lucky wheel's pan: a disc cut into one slot a label, slot 0 at the top and the others
 * clockwise, each slot's label written in it. The LuckPanLayout that holds it turns it.
 */
public class RotatePan extends View {
    private static final int[] COLORS = {Color.parseColor("#FFC107"), Color.parseColor("#FFF3E0"), Color.parseColor("#FFE082")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] strs = new String[0];

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatePan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The slots' labels, slot i showing strs[i] (without the server's quotes). */
    public void setStr(String[] strs) {
        this.strs = strs;
        invalidate();
    }

    /** How many slots the pan has: one a label, six before the labels come. */
    public int slots() {
        return strs.length > 0 ? strs.length : 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF disc = new RectF(cx - r, cy - r, cx + r, cy + r);
        int slots = slots();
        float sweep = 360f / slots;
        for (int i = 0; i < slots; i++) {
            // two colours in turn; an odd count's last slot takes a third, unlike both neighbours
            paint.setColor(COLORS[slots % 2 == 1 && i == slots - 1 ? 2 : i % 2]);
            canvas.drawArc(disc, -90 - sweep / 2 + i * sweep, sweep, true, paint);
            if (i < strs.length) {
                String label = strs[i].replace("'", "");
                paint.setColor(Color.parseColor("#5D4037"));
                paint.setTextSize(r * 0.12f);
                float room = (float) (1.2 * r * Math.sin(Math.toRadians(sweep / 2)));
                if (paint.measureText(label) > room) {
                    paint.setTextSize(paint.getTextSize() * room / paint.measureText(label));
                }
                canvas.save();
                canvas.rotate(i * sweep, cx, cy);
                canvas.drawText(label, cx, cy - r * 0.62f, paint);
                canvas.restore();
            }
        }
    }
}
