package com.sydadex.xiashu.luckpan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * The lucky wheel: holds its RotatePan (and whatever sits over it, such as the go button), draws
 * the pointer over the pan's top and turns the pan; when the pan stops, the listener hears the
 * slot under the pointer.
 */
public class LuckPanLayout extends RelativeLayout {
    /** Told the slot the pan stopped on. */
    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    private static final int TURNS = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimationEndListener listener;
    private ValueAnimator spin;

    public LuckPanLayout(Context context) {
        this(context, null);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3E2723"));
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the pan a few whole turns, slowing down, and stops it with the slot position under
     * the pointer (a slot at random when position is not on the pan, e.g. -1). n: how long the
     * spin lasts, in steps of 30 ms. While a spin runs, another is not started.
     */
    public void rotate(int position, int n) {
        if (spin != null && spin.isRunning()) {
            return;
        }
        final RotatePan pan = pan();
        final int slots = pan.slots();
        int slot = position >= 0 && position < slots ? position : new Random().nextInt(slots);
        // turned clockwise by a, the pan shows at the top the slot that lies a degrees before it
        spin = ValueAnimator.ofFloat(pan.getRotation() % 360, TURNS * 360 + (360 - slot * 360f / slots) % 360);
        spin.setDuration(n * 30L);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pan.setRotation((Float) animation.getAnimatedValue());
            }
        });
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                float sweep = 360f / slots;
                int stopped = Math.round(((360 - pan.getRotation() % 360) % 360) / sweep) % slots;
                if (listener != null) {
                    listener.endAnimation(stopped);
                }
            }
        });
        spin.start();
    }

    private RotatePan pan() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                return (RotatePan) getChildAt(i);
            }
        }
        throw new IllegalStateException("LuckPanLayout holds no RotatePan");
    }

    /** The pointer, over the pan's top edge, pointing into it. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RotatePan pan = pan();
        float cx = (pan.getLeft() + pan.getRight()) / 2f;
        float top = (pan.getTop() + pan.getBottom()) / 2f - Math.min(pan.getWidth(), pan.getHeight()) / 2f;
        float size = pan.getWidth() / 14f;
        Path pointer = new Path();
        pointer.moveTo(cx - size, top - size / 2);
        pointer.lineTo(cx + size, top - size / 2);
        pointer.lineTo(cx, top + size * 1.5f);
        pointer.close();
        canvas.drawPath(pointer, paint);
    }
}
