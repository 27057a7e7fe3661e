/*
 * Describes one image for upload: a local file path kept in url, a form field name, a file name
 * and optional extra form parameters. getValue reads that file, re-encodes it as PNG and returns
 * the bytes.
 */
package com.velletra.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/* 
 * Teemall好店: 文件上传Params类
 * 
 */
public class FileParams {

    private String url;
    private String mime;
    private String name;
    private Map<String, String> params;
    /**
     * The three-argument constructor keeps this default when Utils.notNull rejects the given name.
     * The four-argument constructor stores fileName as given, even null.
     */
    private String fileName = "no_file_name";//未指定文件名时的默认名字

    public String getFileName() {
        return fileName;
    }

    public FileParams(String url, String name, String fileName) {
        this.url = url;
        this.name = name;
        if (Utils.notNull(fileName)) {
            this.fileName = fileName;
        }
    }

    public FileParams(String url, String name, String fileName, Map<String, String> params) {
        this.url = url;
        this.name = name;
        this.fileName = fileName;
        this.params = params;
    }

    public byte[] getValue() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // url is treated as a local file path here, not a web address.
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        // When decoding yields null, for example because the file is missing or not an image, the
        // stream stays empty and a zero-length array is returned instead of an exception.
        if (bitmap != null) {
            // Quality 100 is passed, so the original format is always turned into PNG bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        }
        return bos.toByteArray();
    }

    public String getMime() {
        return "application/image/png; charset=\" + \"utf-8\"";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }
}
