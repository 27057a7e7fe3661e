package welriro.rio.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * A bitmap decoded from a file. open returns null for a null or missing file; isEmpty is true
 * when the file did not decode.
 */
public class BitmapHelper {

    private final Bitmap mBitmap;

    private BitmapHelper(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static BitmapHelper open(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        return new BitmapHelper(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public boolean isEmpty() {
        return mBitmap == null;
    }

    public Bitmap get() {
        return mBitmap;
    }
}
