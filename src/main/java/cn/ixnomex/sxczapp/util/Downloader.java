package cn.ixnomex.sxczapp.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Downloader {
    /** Path of the last update package downloaded; the page reads it back through the bridge. */
    public static String savePath;

    /** Downloads url into the app's external files directory (call off the main thread). */
    public static File download(Context context, String url) throws IOException {
        File file = new File(context.getExternalFilesDir(null), "update.apk");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        savePath = file.getAbsolutePath();
        return file;
    }
}
