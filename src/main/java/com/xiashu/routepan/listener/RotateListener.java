package com.xiashu.routepan.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * What a WheelSurfView tells: its go button tapped (the wheel then waits for startRotate), each
 * step of a spin, and the slot it stopped on.
 */
public interface RotateListener {
    void rotating(ValueAnimator valueAnimator);

    /** position: the slot, counted from 1; des: its label as given. */
    void rotateEnd(int position, String des);

    void rotateBefore(ImageView goImg);
}
