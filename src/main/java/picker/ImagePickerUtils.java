package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.edit.EditorPhotoActivity;

/**
 * Opens the photo editor on one image (request code 1900) and reads the saved photo from its result. The screens
 * that name it editor.EditorUtils or navigation.EditorNavigator mean this helper.
 */
public final class ImagePickerUtils {
    public static final int REQUEST_EDITOR = 1900;

    private ImagePickerUtils() {
    }

    public static void openEditor(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, EditorPhotoActivity.class);
        intent.putExtra("SELECTED_PHOTOS", uri);
        activity.startActivityForResult(intent, REQUEST_EDITOR);
    }

    /** The photo the editor saved, or null when it saved none. */
    public static Photo getResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getParcelableExtra("PREVIEW_PHOTO_PATH");
    }
}
