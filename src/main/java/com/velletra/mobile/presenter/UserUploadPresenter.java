/*
 * Uploads user files as a multipart post to the common upload path. Subclasses supply the files
 * through getFileParams, and the reply goes to G.toObject as an UploadResult.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.MultipartUploadPost;
import com.velletra.mobile.client.TApi;
import com.velletra.mobile.model.UploadResult;
import com.velletra.mobile.utils.FileParams;

import java.util.ArrayList;

import welriro.rio.helper.json.G;

/**
 * 用户文件上传表单提交接口
 */
public abstract class UserUploadPresenter extends MultipartUploadPost<UploadResult> {
    @Override
    public UploadResult doInBackground(String data) throws Exception {
        return G.toObject(data, UploadResult.class);
    }

    @Override
    public TApi getApi() {
        TApi api = new TApi("/front/common/upload");
        return api;
    }

    /**
     * Declared abstract here, so every concrete subclass must supply the file list.
     */
    @Override
    public abstract ArrayList<FileParams> getFileParams();
}
