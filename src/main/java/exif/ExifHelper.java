package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** Reads the rotation a photo's EXIF orientation asks for (0 when it has none or cannot be read). */
public class ExifHelper {
    private int rotation;

    public ExifHelper(InputStream stream) {
        if (stream == null) return;
        try {
            rotation = new ExifInterface(stream).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            rotation = 0;
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public int getRotation() {
        return rotation;
    }
}
