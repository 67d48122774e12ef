package com.sydadex.xiashu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs Robolectric's paused main looper while real HTTP threads post their answers to it; its
 * clock keeps up with the real time waited, so delayed posts run when due.
 */
public final class MainLooper {
    private MainLooper() {
    }

    /** Idles the main looper until done is true or the time is up; true when done. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Idles the main looper for a while of real time, for answers nobody waits on. */
    public static void idleFor(long millis) {
        idleUntil(() -> false, millis);
    }
}
