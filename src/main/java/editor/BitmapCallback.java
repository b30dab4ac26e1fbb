package editor;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;

/** The photo editor library's bitmap callback, with the failure case the editor reports. */
public interface BitmapCallback extends OnSaveBitmap {
    void onFailure(Exception e);
}
