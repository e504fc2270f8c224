/*
 * Serves a static list of files through MediaStore's authority, so the picture picker sees them as
 * the device's media. It also taps the picker's grid cells and its finish control. query lists
 * only rows whose kind matches the URI, numbering each file by its list position plus one, and
 * openFile turns that number back into the file.
 */
package com.bridato.banavideo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test support: the device's gallery, as MediaStore's provider serves it to the picker (ids from 1; a ".mp4" file is a
 * video), and a user's taps on the picker's grid.
 */
public class TestGallery extends ContentProvider {

    /**
     * Static, because Robolectric creates the provider instance itself; fill writes the list that
     * instance reads.
     */
    static final List<File> files = new ArrayList<>();

    /** The gallery holds these files; call before the picker opens. */
    public static void fill(File... media) {
        // Replacing the list instead of adding to it keeps ids starting at 1 for each test.
        files.clear();
        files.addAll(Arrays.asList(media));
        Robolectric.setupContentProvider(TestGallery.class, MediaStore.AUTHORITY);
    }

    /** Taps these cells of the grid (pictures first, then videos), then "完成". */
    public static void choose(PictureSelectorActivity picker, int... cells) {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView grid = (RecyclerView) root.getChildAt(1);
        // Measuring and laying out the grid at 1080 by 1920 creates view holders; without them,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        for (int cell : cells) grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    private static String mime(File f) {
        return f.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(projection);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            // The second path segment names the kind, such as images or video. It is compared with
            // the first five MIME characters, so "images" matches "image" from image/jpeg and
            // "video" matches video/mp4.
            if (!uri.getPathSegments().get(1).startsWith(mime(f).substring(0, 5))) continue;
            MatrixCursor.RowBuilder row = c.newRow();
            // The id is the list index plus one, so the third file has id 3.
            row.add(MediaStore.MediaColumns._ID, i + 1).add(MediaStore.MediaColumns.DATA, f.getPath())
                    .add(MediaStore.MediaColumns.MIME_TYPE, mime(f));
        }
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Subtracting one from the id gives the list index again, and an id outside the list
        // throws IndexOutOfBoundsException.
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public boolean onCreate() { return true; }
    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues values) { return null; }
    public int delete(Uri uri, String s, String[] a) { return 0; }
    public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
