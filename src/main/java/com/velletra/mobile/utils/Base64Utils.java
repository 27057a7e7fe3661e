package com.velletra.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Images the backend sends as Base64 text (QR codes, posters).
 */
public class Base64Utils {

    /**
     * Decodes a Base64 image, with or without a "data:image/...;base64," prefix. Null when the
     * text is null or is no image.
     */
    public static Bitmap stringToBitmap(String string) {
        if (string == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
