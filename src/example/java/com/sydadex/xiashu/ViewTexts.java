/*
 * Walks a view tree depth-first, parent before children, and collects what a person would read on
 * screen. A WebView contributes the HTML that Robolectric recorded from its last
 * loadDataWithBaseURL call, and a TextView contributes its non-empty text.
 */
package com.sydadex.xiashu;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;

/** The texts of all shown TextViews (buttons and inputs included) and web pages under a view, in tree order. */
public final class ViewTexts {
    private ViewTexts() {
    }

    public static List<String> of(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view also skips its whole subtree, since the early return prevents its children
        // from being visited.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof WebView && Shadows.shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
            out.add(Shadows.shadowOf((WebView) v).getLastLoadDataWithBaseURL().data);
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty or null texts are skipped, so blank inputs add no line.
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
