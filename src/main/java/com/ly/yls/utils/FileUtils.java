package com.ly.yls.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File types and saving pictures.
 */
public class FileUtils {

    //系统相册目录
    public static final String CAMERA = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";

    /**
     * MIME type from the file extension; the wildcard type when unknown.
     */
    public static String getMimeType(String path) {
        String type = null;
        // The last dot anywhere in the path counts. "IMG.JPG" gives "jpg", which is lowercased
        // because the map looks up lowercase extensions.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.US));
        }
        return type != null ? type : "*/*";
    }

    /**
     * Saves the bitmap as dir/name; a name without extension gets ".jpg" (".png" keeps PNG).
     * Returns the file, or null when it could not be written.
     */
    public static File saveBitmap(Bitmap bitmap, String dir, String name) {
        String lower = name.toLowerCase(Locale.US);
        // "a.PNG" saves as PNG. "a.webp" is written as JPEG and named "a.webp.jpg".
        Bitmap.CompressFormat format = lower.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        if (!lower.endsWith(".png") && !lower.endsWith(".jpg") && !lower.endsWith(".jpeg")) {
            name += ".jpg";
        }
        File folder = new File(dir);
        // The mkdirs result is ignored. A missing folder shows up as an exception when the stream
        // opens.
        folder.mkdirs();
        File file = new File(folder, name);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 matters only for JPEG. A false result from compress also returns null.
            if (bitmap.compress(format, 100, out)) {
                return file;
            }
        } catch (Exception e) {
            Logger.e("FileUtils", String.valueOf(e));
        } finally {
            // The stream is closed on every path, including success.
            BeanUtils.close(out);
        }
        return null;
    }
}
