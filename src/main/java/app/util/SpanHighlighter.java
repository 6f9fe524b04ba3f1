/*
 * Colors matches of a key inside a SpannableStringBuilder and then shows it in a TextView. The
 * caller fills text, chains highlight calls, each returning this, and ends with applyTo, which
 * empties the builder and sets it to null, so text must be assigned again before further use.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eltalin.agent.universe.app.util.SpanUtil;

import kotlin.jvm.internal.Intrinsics;


public final class SpanHighlighter {

    public SpannableStringBuilder text;

    public SpanHighlighter() {
        text = new SpannableStringBuilder("");
    }

    public final SpanHighlighter highlight(String key, int color, boolean ignoreCase, @NonNull SpanUtil.Which which) { // 局部字体有色
        // 忽略大小写
        String keycase = key;
        // Matches are searched in textcase, an uppercased copy when ignoreCase is set, but spans
        // go on text at the same offsets.
        String textcase = String.valueOf(text);
        if (ignoreCase) {
            keycase = key.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(keycase, "(this as java.lang.String).toUpperCase()");
            textcase = textcase.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(textcase, "(this as java.lang.String).toUpperCase()");
        }
        int a;
        int index = 0;
        // 判断从哪里开始高亮, first, last, all
        switch (which.ordinal()) {
            case 0: // first 只搜索到第一个
                a = textcase.indexOf(keycase);
                if (a == -1) return this;
                index = a + keycase.length();
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end of the match from
                // taking the color.
                text.setSpan(new ForegroundColorSpan(color), a, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 1: // last 只搜索到最后一个
                a = textcase.lastIndexOf(keycase);
                if (a == -1) return this;
                index = a + keycase.length();
                text.setSpan(new ForegroundColorSpan(color), a, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2: // all 搜索全部
                // An empty key matches nothing here, as it would match at every index forever.
                while (!keycase.isEmpty()) {
                    a = textcase.indexOf(keycase, index);
                    if (a == -1) break;
                    // Resuming after the end of each match makes matches non-overlapping: key "aa"
                    // in "aaaa" colors 0 to 2 and 2 to 4, never 1 to 3.
                    index = a + keycase.length();
                    text.setSpan(new ForegroundColorSpan(color), a, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
        }
        return this;
    }

    public final void applyTo(TextView tv) { // 应用到文本框
        tv.setText(text);
        // Runs after setText; a second applyTo without new text throws NullPointerException here.
        text.clearSpans();
        text.clear();
        text = null;
    }
}
