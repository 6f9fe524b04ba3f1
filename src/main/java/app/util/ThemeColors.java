/*
 * Picks the theme color saved under "color" in the default SharedPreferences, falling back to the
 * primary_color resource, and wraps it in a ColorStateList for checked and other states.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.eltalin.agent.universe.R;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeColors {

    public static final int getThemeColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        int defaultColor = ContextCompat.getColor(context, R.color.primary_color);
        // Checked on return: a stored 0x80FF0000 has alpha 128 and is replaced by the default,
        // while 0xFFFF0000 is kept as saved.
        int color = sharedPref.getInt("color", defaultColor);
        // 只接受 0 或完全不透明的颜色，否则使用默认颜色
        return color == 0 || Color.alpha(color) == 255 ? color : defaultColor;
    }

    public static final ColorStateList getThemeColorStateList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The first matching state set wins: checked gets the theme color, and the empty set
        // matches every other state with btn_white_pressed_color.
        ColorStateList themeColorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked, android.R.attr.state_checked}, new int[0]}, new int[]{getThemeColor(context), ContextCompat.getColor(context, R.color.btn_white_pressed_color)});
        return themeColorStateList;
    }
}
