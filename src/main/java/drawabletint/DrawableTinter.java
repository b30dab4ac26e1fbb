package drawabletint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Helpers for tinting drawables across API levels.
 */
public final class DrawableTinter {

    /**
     * Prepares the drawable for tinting.
     * @param drawable drawable to prepare, may be null
     * @param tintList when not null, the drawable is wrapped and mutated;
     *                 when null, it is only mutated below API 23
     * @param tintMode mode set on the wrapped drawable, may be null
     * @return the prepared drawable, or null if none was given
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
        boolean needsDefaultTint = Build.VERSION.SDK_INT < 23;

        Drawable result = drawable;
        if (drawable != null) {
            if (tintList != null) {
                // Wrapping and then mutating gives the result its own state, so a tint set on it
                // does not reach drawables sharing the source.
                result = DrawableCompat.wrap(drawable).mutate();
                if (tintMode != null) {
                    DrawableCompat.setTintMode(result, tintMode);
                }
            } else if (needsDefaultTint) {
                // Mutated in place; the result stays the same reference as the input.
                result.mutate();
            }
        }
        // Null in gives null out; otherwise this is the wrapper or the original.
        return result;
    }

    /**
     * Tints the drawable with the given color; a transparent color clears the tint.
     * API 21 uses a color filter, later versions the tint APIs.
     * @param drawable drawable to tint
     * @param color int color to apply
     */
    public static void applyColorFilter(@NonNull Drawable drawable, int color) {
        // Only the value 0 clears the tint; 0x00FF0000 is also invisible but still tints.
        boolean hasColor = color != Color.TRANSPARENT;
        // Only API 21 exactly takes this branch. SRC_IN keeps the drawable's alpha and replaces
        // its colors with the given one.
        if (Build.VERSION.SDK_INT == 21) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else if (hasColor) {
            DrawableCompat.setTint(drawable, color);
        } else {
            DrawableCompat.setTintList(drawable, null);
        }
    }
}
