/*
 * Writes crash stack traces to disk. saveCrashReportFile renders a Throwable's stack trace to text
 * and passes it to writeFileByString. writeFileByString creates any missing directories and the
 * file, then writes the text as UTF-8. Reports go into a log folder on external storage, each
 * named by the current time in milliseconds. I/O failures along the way are printed rather than
 * passed back to callers.
 */
package welriro.rio.layout.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import welriro.rio.core.U;
import welriro.rio.layout.view.SimpleTask;

/**
 * @Class: FileUtils
 * @Description: 文件工具类
 */

public class FileUtils extends SimpleTask {

    public static FileUtils mInstance;

    public static FileUtils getInstance() {

        // Creates the shared instance on the first call and stores it in the public field, so
        // later calls return that same object.
        return mInstance = U.isNull(mInstance) ? new FileUtils() : mInstance;
    }

    /**
     * Built once when the class loads, and ends with a slash so a file name can be appended
     * directly.
     */
    private static String file_path = Environment.getExternalStorageDirectory()
            + "/qie/log/";

    public static void saveCrashReportFile(Throwable e) {
        StringWriter sw = new StringWriter();
        try {
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
            long timesamp = System.currentTimeMillis();
            String mTime = String.valueOf(timesamp);
            // For example, 1700000000000 ms gives the name stack-1700000000000, with no extension,
            // so two reports in the same millisecond share one file.
            String mFileName = "stack-" + mTime;
            String file = file_path + mFileName;
            writeFileByString(file, sw.toString());
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            try {
                sw.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }

    }

    public static void writeFileByString(String filePath, String data) {
        FileOutputStream fOut = null;
        OutputStreamWriter osw = null;

        File file = new File(filePath);
        try {
            if (!file.isFile()) {
                String mFilePath = filePath.substring(0, filePath.lastIndexOf("/"));
                File dirFile = new File(mFilePath);
                dirFile.mkdirs();
                // If creating the file fails, the error is printed and the write below is still
                // attempted.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Opening the stream this way truncates an existing file, so the data replaces its
            // contents rather than appending to them.
            fOut = new FileOutputStream(file);
            osw = new OutputStreamWriter(fOut, StandardCharsets.UTF_8);
            osw.write(data);
            osw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // streams stay null when the file could not be opened
                if (osw != null) {
                    osw.close();
                }
                if (fOut != null) {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
