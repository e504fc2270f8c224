/*
 * Reads a whole asset into a String decoded as UTF-8, and turns any IOException, including a
 * missing asset, into an empty string.
 */
package app.image;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class AssetUtils {

    private AssetUtils() {
    }

    /** The asset's text, or "" when it can't be read. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4 KB chunks until read reports no more bytes; try-with-resources closes the
            // asset stream on every path.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "";
        }
    }
}
