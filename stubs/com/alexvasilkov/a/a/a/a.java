// Stand-in for a styled-text builder from a helper library that is not served here.
package com.alexvasilkov.a.a.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class a {
    private final Context context;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private Style style;

    public a(Context context) {
        this.context = context;
    }

    /** Appends text in the current style. */
    public a a(CharSequence part) {
        int start = text.length();
        text.append(part);
        if (style != null) {
            text.setSpan(new ForegroundColorSpan(style.color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Starts a style for the text appended after it is applied. */
    public Style a() {
        return new Style();
    }

    public class Style {
        private int color;

        /** Sets the text colour from a colour resource. */
        public Style b(int colorResId) {
            color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        /** Applies this style to the text appended from now on. */
        public a a() {
            style = this;
            return a.this;
        }
    }
}
