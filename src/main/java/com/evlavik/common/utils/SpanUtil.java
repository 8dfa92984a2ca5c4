/*
 * Builds styled text in a chain. Each add call appends a section and records where it starts. The
 * styling calls then apply a span from that start to the current end, so they affect only the most
 * recent section.
 */
package com.evlavik.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 分段设置颜色、字号的文字
 */
public class SpanUtil {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start index of the last section appended. After "ab" and then "cde", it is 2, and setAbsSize
     * covers indexes 2 to 5.
     */
    private int sectionStart;

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(String text) {
        sectionStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanUtil addForeColorSection(String text, int color) {
        addSection(text);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this color.
        builder.setSpan(new ForegroundColorSpan(color), sectionStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 设置最近一段的字号（像素）
     */
    public SpanUtil setAbsSize(int size) {
        builder.setSpan(new AbsoluteSizeSpan(size), sectionStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(builder);
    }
}
