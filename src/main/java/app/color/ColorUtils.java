/*
 * Turns theme color attributes into ARGB ints, tests whether a color is light, and blends a faded
 * color over another. Both resolve methods read a TypedValue and use its color resource when one
 * is referenced, otherwise its inline data. The lightness test converts sRGB to CIE XYZ in a
 * per-thread scratch array shared with ColorBlending and compares luminance Y to one half.
 * Blending scales the foreground's own alpha and then hands both colors to
 * ColorBlending.composite.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import attrs.ThemeAttributes;

import androidx.core.content.ContextCompat;

import graphics.ColorBlending;

public final class ColorUtils {

    /**
     * The view provides the context and also, through its class's canonical name, the third
     * argument that resolveRequired receives.
     */
    public static int resolveColorFromAttr(int attr, @NonNull View view) {
        Context context = view.getContext();

        TypedValue defValue =
                ThemeAttributes.resolveRequired(view.getContext(), attr, view.getClass().getCanonicalName());

        int defaultColor;
        // A nonzero resourceId means the attribute points at a color resource, which ContextCompat
        // resolves. Otherwise data already holds the color value.
        if (defValue.resourceId != 0) {
            defaultColor = ContextCompat.getColor(context, defValue.resourceId);
        } else {
            defaultColor = defValue.data;
        }

        return defaultColor;
    }

    public static int resolveColor(@NonNull Context context, int attr, int fallback) {
        TypedValue value = ThemeAttributes.resolve(attr, context);
        // A null value means the attribute could not be resolved, so the caller's fallback is
        // returned.
        if (value != null) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            } else {
                return value.data;
            }
        }

        return fallback;
    }

    public static boolean isColorLight(int color) {
        // Color 0 (fully transparent black) skips the conversion and counts as not light.
        if (color != 0) {
            // The array is created lazily once per thread. Its contents are overwritten here, so
            // other code on the same thread must not expect them to survive.
            ThreadLocal<double[]> buffer = ColorBlending.TEMP_XYZ;
            double[] xyz = buffer.get();
            if (xyz == null) {
                xyz = new double[3];
                buffer.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // Linearize the sRGB channels before converting to CIE XYZ
            double sr = red / 255.0;
            double r;
            // Values below the threshold use the linear segment. For example, red 255 gives sr
            // 1.0, and pow(1.0, 2.4) = 1.
            if (sr < 0.04045) {
                r = sr / 12.92;
            } else {
                r = Math.pow((sr + 0.055) / 1.055, 2.4);
            }
            double sg = green / 255.0;
            double g;
            if (sg < 0.04045) {
                g = sg / 12.92;
            } else {
                g = Math.pow((sg + 0.055) / 1.055, 2.4);
            }
            double sb = blue / 255.0;
            double b;
            if (sb < 0.04045) {
                b = sb / 12.92;
            } else {
                b = Math.pow((sb + 0.055) / 1.055, 2.4);
            }
            xyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0;
            // Only Y decides the result. For example, white gives Y = 100, which is light. Gray
            // 128 gives channels of about 0.216 and Y ≈ 21.6, which is not light.
            double y = xyz[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0;
            xyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0;
            // Light when the relative luminance exceeds one half
            if (y / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static int compositeWithAlpha(
            int backgroundColor, float alpha, int foregroundColor) {
        // The factor scales the color's existing alpha. For example, alpha 255 with factor 0.5f
        // gives 127.5, which rounds to 128.
        foregroundColor = ColorBlending.withAlpha(foregroundColor,
                Math.round(android.graphics.Color.alpha(foregroundColor) * alpha));
        return ColorBlending.composite(foregroundColor, backgroundColor);
    }
}
