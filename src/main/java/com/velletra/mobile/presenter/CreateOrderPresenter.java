/*
 * Posts an order creation: the subclass supplies a CreateOrderRequestParam with per-store remarks,
 * an address id, optional invoice details and a snapshot id, and it becomes the JSON body. The
 * reply is turned into a CreateOrderResult through G.toObject.
 */
package com.velletra.mobile.presenter;

import com.velletra.mobile.client.TApi;
import com.velletra.mobile.client.TJsonPost;
import com.velletra.mobile.model.CreateOrderResult;
import com.velletra.mobile.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

import welriro.rio.helper.json.G;

public abstract class CreateOrderPresenter extends TJsonPost<CreateOrderResult> {

    public abstract CreateOrderRequestParam param();

    @Override
    public CreateOrderResult doInBackground(String obj) throws Exception {
        return G.toObject(obj, CreateOrderResult.class);
    }

    @Override
    public TApi getApi() {
        TApi tApi = new TApi("/velletra/front/shopping/guide/{ent_id}/order/tma/create_order");
        // param() is called once for the check and again for serialization; when it is null, no
        // JSON body is set.
        if (Utils.notNull(param())) {
            tApi.setJsonParams(G.toJson(param()));
        }
        return tApi;
    }

    /**
     * address_id is a String while snapshot_id is an int; remarks hold one entry per store.
     */
    public static class CreateOrderRequestParam implements Serializable {
        public ArrayList<Remark> remarks;
        public String address_id;
        public Invoice invoice;
        public int snapshot_id;
    }

    /**
     * Invoice details for the order; type is an int code whose values are listed in the note above
     * it.
     */
    public static class Invoice implements Serializable {
        public String title_type;
        public String title;
        public String tax_no;
        public String receive_email;
        public String receive_mobile;
        /*
        *
        0 = none 不开发票
        - 110	店铺扩展服务费发票
        + 1		不限(0,2)
        + 111	不限不包含店铺扩展服务费发票
        */
        public int type;
    }

    /**
     * Remark has only this two-argument constructor, so Java gives it no no-argument one; its
     * fields stay public and can be changed after construction.
     */
    public static class Remark implements Serializable {

        public Remark(String remark, int store_id) {
            this.remark = remark;
            this.store_id = store_id;
        }

        public String remark;
        public int store_id;
    }
}
