package welriro.rio.helper.file;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers. Names given to getSDCardFile and openFile are relative to the external storage
 * directory.
 */
public class FileHelper {

    /**
     * Reads the whole stream as text (platform charset) and closes it.
     */
    public static String getFromInputStream(InputStream is) throws IOException {
        return new String(readAll(is));
    }

    /**
     * The file on the SD card, its folders created; null when no SD card is mounted.
     */
    public static File getSDCardFile(String fileName) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /**
     * The bytes of the SD card file, or null when it does not exist.
     */
    public static byte[] openFile(String fileName) throws IOException {
        File file = getSDCardFile(fileName);
        if (file == null || !file.isFile()) {
            return null;
        }
        return readAll(new FileInputStream(file));
    }

    /**
     * The text after the last dot of the name, without the dot; null when there is none.
     */
    public static String getSuffix(String filePath) {
        int dot = filePath == null ? -1 : filePath.lastIndexOf('.');
        return dot < 0 || dot < filePath.lastIndexOf('/') ? null : filePath.substring(dot + 1);
    }

    private static byte[] readAll(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            is.close();
        }
    }
}
