/*
 * Reads theme attributes and turns them into colors, state lists, drawables, booleans and
 * MaterialDialogs gravity values. Each resolver obtains a one-entry TypedArray, reads index 0 with
 * a fallback, and recycles the array in a finally block, so it is released even if reading throws.
 * withAlpha and isColorDark are plain color arithmetic, and withAlpha also builds the disabled
 * text color.
 */
package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.afollestad.materialdialogs.GravityEnum;

public final class ThemeUtil {
    /**
     * Scales the existing alpha rather than replacing it: an opaque color (alpha 255) with 0.4
     * gives round(102.0) = 102, while a color with alpha 100 gives 40.
     */
    public static int withAlpha(float alpha, int color) {
        int alphaInt = Math.round(Color.alpha(color) * alpha);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alphaInt, red, green, blue);
    }

    /**
     * Zero counts as "no color" and is replaced by the theme's primary text color; fully
     * transparent black is also zero and is replaced the same way.
     */
    public static ColorStateList createTextColorStateList(int baseColor, Context ctxt) {
        int defaultHintBaseColor = resolveColor(ctxt, android.R.attr.textColorPrimary, 0);
        if (baseColor == 0) {
            baseColor = defaultHintBaseColor;
        }

        // The disabled set comes first and the empty set matches every state. Since the first
        // matching set wins, disabled views get 40% of the base alpha and all others get the base
        // color.
        int[][] states = new int[][]{{-android.R.attr.state_enabled}, new int[0]};
        int[] colors = new int[]{withAlpha(0.4F, baseColor), baseColor};
        return new ColorStateList(states, colors);
    }

    public static ColorStateList resolveColorStateList(Context context, int attr, ColorStateList def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});

        try {
            TypedValue tv = a.peekValue(0);
            // If the theme has no value for the attribute, the default is returned.
            if (tv == null) {
                return def;
            }

            // plain color values are turned into an enabled/disabled state list
            if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return createTextColorStateList(tv.data, context);
            }

            // Otherwise the value may reference a color state list resource; if that resolves to
            // nothing, the default is returned.
            ColorStateList stateList = a.getColorStateList(0);
            if (stateList != null) {
                return stateList;
            }

            return def;
        } finally {
            a.recycle();
        }

    }

    public static boolean resolveBoolean(Context context, int attr, boolean defValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        boolean result = false;
        try {
            // defValue is returned when the theme does not define the attribute.
            result = a.getBoolean(0, defValue);
        } finally {
            a.recycle();
        }
        return result;
    }

    public static int resolveColor(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        int result = fallback;
        try {
            // getColor falls back when the attribute is absent, so createTextColorStateList's
            // fallback of 0 is then treated as no color.
            result = a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
        return result;
    }

    public static Drawable resolveDrawable(int attr, Context context) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
        Drawable result = null;
        try {
            // The drawable is read before the array is recycled, since a recycled array can no
            // longer be read; the result is null when the attribute is unset.
            result = ta.getDrawable(0);
        } finally {
            ta.recycle();
        }
        return result;
    }

    public static GravityEnum resolveGravity(Context context, int attr, GravityEnum def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            int defGravityInt;
            // def is mapped to the integer codes decoded below (0 start, 1 center, 2 end), so an
            // absent attribute gives back def; a null def throws NullPointerException at this
            // switch.
            switch (def) {
                case START:
                    defGravityInt = 0;
                    break;
                case CENTER:
                    defGravityInt = 1;
                    break;
                case END:
                    defGravityInt = 2;
                    break;
                default:
                    defGravityInt = 0;
            }
            // Any code other than 1 or 2, for example 5, falls to the default branch and yields
            // START.
            switch (a.getInt(0, defGravityInt)) {
                case 0:
                default:
                    return GravityEnum.START;
                case 1:
                    return GravityEnum.CENTER;
                case 2:
                    return GravityEnum.END;
            }
        } finally {
            a.recycle();
        }
    }

    // perceived luminance check
    public static boolean isColorDark(int color) {
        // The weights sum to 1, so the weighted term runs from 0 to 1 and alpha is ignored. Pure
        // red gives 1 - 0.299 = 0.701 and counts as dark. Grey 127 gives about 0.502 (dark), while
        // grey 128 gives about 0.498 (light).
        return 1.0D - (0.299D * Color.red(color) + 0.587D * Color.green(color) + 0.114D * Color.blue(color)) / 255.0D >= 0.5D;
    }
}
