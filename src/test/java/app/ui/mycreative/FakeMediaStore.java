package app.ui.mycreative;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.albevio.addtextphoto.data.db.entity.Photo;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Test double of the system MediaStore's images (authority "media"): pictures with a relative path, the query
 * "relative_path like ?", deletes that notify observers, pictures of another owner whose delete needs the user's
 * consent (RecoverableSecurityException, MediaStore.createDeleteRequest), and each picture's file (a small PNG).
 */
public class FakeMediaStore extends ContentProvider {
    public static final String MY_CREATE = "DCIM/My Create/";

    private final List<Object[]> rows = new ArrayList<>();
    private final Set<Long> otherOwner = new HashSet<>();
    public int consentRequests;

    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    public Photo add(long id, String name, String relativePath, boolean ownedByAnotherApp) {
        rows.add(new Object[]{id, 1L, name, relativePath, id * 100});
        if (ownedByAnotherApp) {
            otherOwner.add(id);
        }
        return new Photo(id, name, new Date(), ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
    }

    public int count() {
        return rows.size();
    }

    /** The user allowed the app to delete the other owner's pictures. */
    public void grantConsent() {
        otherOwner.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Pattern like = Pattern.compile(args[0].replace("%", ".*"));
        for (Object[] row : rows) {
            if (like.matcher((String) row[3]).matches()) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = column(row, projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    private static Object column(Object[] row, String name) {
        switch (name) {
            case "_id": return row[0];
            case "bucket_id": return row[1];
            case "_display_name": return row[2];
            case "bucket_display_name": return "My Create";
            default: return row[4];
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        long id = ContentUris.parseId(uri);
        if (otherOwner.contains(id)) {
            PendingIntent consent = PendingIntent.getActivity(getContext(), 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE);
            throw new RecoverableSecurityException(new SecurityException("not the owner"), "Allow delete",
                    new RemoteAction(Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), "Allow", "Allow", consent));
        }
        for (Object[] row : rows) {
            if ((long) row[0] == id) {
                rows.remove(row);
                getContext().getContentResolver().notifyChange(uri, null);
                return 1;
            }
        }
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        consentRequests++;
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 1, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        for (Object[] row : rows) {
            if ((long) row[0] == id) {
                try {
                    File file = File.createTempFile("picture", ".png");
                    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(0xFF1E88E5);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (IOException e) {
                    throw new FileNotFoundException(e.getMessage());
                }
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
