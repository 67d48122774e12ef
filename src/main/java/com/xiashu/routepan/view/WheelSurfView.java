/*
 * Draws the disc itself in onDraw, turned by the angle field, with the go image centred as a child
 * view. startRotate animates angle, redrawing and calling rotating on each frame. When the spin
 * ends, it reads the stopped slot back from angle and reports it through rotateEnd. Drawing and
 * spinning both take the slot count, labels and text size from the current Builder.
 */
package com.xiashu.routepan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xiashu.routepan.listener.RotateListener;

/**
 * A wheel of fortune: a disc of mTypeNum slots, slot 1 at the top and the rest clockwise, each
 * with its label, and in the middle its go button, whose pointer points up. A tap on go asks the
 * listener (rotateBefore); startRotate(n) then turns the disc until slot n is under the pointer.
 */
public class WheelSurfView extends RelativeLayout {
    private static final int[] COLORS = {Color.parseColor("#FF7043"), Color.parseColor("#FFF8E1")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF disc = new RectF();
    private final ImageView go;
    private RotateListener listener;
    private Builder config = new Builder();
    /**
     * Disc rotation in degrees, clockwise; it keeps growing across spins, so readers take it
     * modulo 360.
     */
    private float angle;

    /** The wheel's settings: labels, kind (1: labels only), slot count and text size (sp). */
    public static class Builder {
        private String[] mDeses = new String[0];
        private int mType = 1;
        private int mTypeNum = 6;
        private int mTextSize = 12;

        public Builder setmDeses(String[] mDeses) {
            this.mDeses = mDeses;
            return this;
        }

        public Builder setmType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder setmTypeNum(int mTypeNum) {
            this.mTypeNum = mTypeNum;
            return this;
        }

        public Builder setmTextSize(int mTextSize) {
            this.mTextSize = mTextSize;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A RelativeLayout skips onDraw unless this is cleared, and the disc is drawn only there.
        setWillNotDraw(false);
        go = new ImageView(context);
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics()));
        go.setImageBitmap(goArt(size));
        go.setContentDescription("抽奖");
        go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rotateBefore(go);
                }
            }
        });
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(go, params);
    }

    public void setRotateListener(RotateListener listener) {
        this.listener = listener;
    }

    public void setConfig(Builder config) {
        this.config = config;
        invalidate();
    }

    /**
     * Turns the disc a few whole turns, slowing down, until slot n (from 1) is under the pointer;
     * go takes no tap meanwhile.
     */
    public void startRotate(int n) {
        // Clamps n into 1..mTypeNum and makes it zero-based: n = 0 gives slot 0, and n = 9 on six
        // slots gives slot 5.
        final int slot = Math.max(0, Math.min(n, config.mTypeNum) - 1);
        final float sweep = 360f / config.mTypeNum;
        // Slot i is drawn i·sweep clockwise from the top, so it is under the pointer when angle ≡
        // 360 − i·sweep. Six added turns, starting from angle % 360, give more than five full
        // turns from where the disc now stands. Example: six slots, n = 3 gives slot 2 and an end
        // of 2160 + 240 = 2400. For slot 0, the inner % 360 turns 360 into 0.
        ValueAnimator spin = ValueAnimator.ofFloat(angle % 360, 6 * 360 + (360 - slot * sweep) % 360);
        spin.setDuration(4000);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
                if (listener != null) {
                    listener.rotating(animation);
                }
            }
        });
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                go.setEnabled(true);
                // Inverts the target formula: angle 2400 gives 240, then (360 − 240) / 60 = 2,
                // reported as 3. Rounding absorbs float drift, and % mTypeNum folds a round-up
                // such as 359.9 / 60 → 6 back to slot 0, so mTypeNum must be non-zero.
                int stopped = Math.round(((360 - angle % 360) % 360) / sweep) % config.mTypeNum;
                if (listener != null) {
                    listener.rotateEnd(stopped + 1, stopped < config.mDeses.length ? config.mDeses[stopped] : "");
                }
            }
        });
        // Disabled until onAnimationEnd, so taps on go during the spin are ignored.
        go.setEnabled(false);
        spin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float sweep = 360f / config.mTypeNum;
        disc.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.mTextSize, getResources().getDisplayMetrics()));
        canvas.save();
        // Turns the whole disc by angle; each slot then advances the canvas another sweep, and
        // restore() undoes both before the fixed rim is drawn.
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < config.mTypeNum; i++) {
            paint.setColor(COLORS[i % 2]);
            // A start of −90 − sweep/2 centres the wedge on the upward direction (0° is three
            // o'clock), where the pointer is.
            canvas.drawArc(disc, -90 - sweep / 2, sweep, true, paint);
            if (i < config.mDeses.length) {
                paint.setColor(i % 2 == 0 ? Color.WHITE : Color.parseColor("#BF360C"));
                // Label near the rim on the wedge's centre line, with apostrophes stripped; slots
                // beyond mDeses get no label.
                canvas.drawText(config.mDeses[i].replace("'", ""), cx, cy - r * 0.7f, paint);
            }
            canvas.rotate(sweep, cx, cy);
        }
        canvas.restore();
        paint.setColor(Color.parseColor("#FFD54F"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.05f);
        // A rim stroke of width 0.05r at radius 0.975r ends exactly at r, so it stays inside the
        // bounds.
        canvas.drawCircle(cx, cy, r * 0.975f, paint);
        // The paint is shared across frames; leaving it on STROKE would draw the next frame's
        // wedges as outlines.
        paint.setStyle(Paint.Style.FILL);
    }

    /** The go button: a red knob with its pointer upwards and the word on it. */
    private static Bitmap goArt(int size) {
        Bitmap art = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(art);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#B71C1C"));
        Path pointer = new Path();
        pointer.moveTo(size / 2f, 0);
        pointer.lineTo(size * 0.65f, size * 0.3f);
        pointer.lineTo(size * 0.35f, size * 0.3f);
        pointer.close();
        canvas.drawPath(pointer, paint);
        canvas.drawCircle(size / 2f, size * 0.6f, size * 0.38f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.24f);
        canvas.drawText("抽奖", size / 2f, size * 0.68f, paint);
        return art;
    }
}
