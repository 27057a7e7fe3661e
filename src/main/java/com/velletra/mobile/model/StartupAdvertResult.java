/*
 * Models a startup advert response. Its result holds one CustomAdvertBean with display timing and
 * link settings and a list of HomeTemplates. Each template lists Contents entries that carry both
 * picture/link fields and product fields. The three types nest strictly in that order, and each
 * has its own int order field.
 */
package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

public class StartupAdvertResult extends TResult {

    public CustomAdvertBean result;



    public static class CustomAdvertBean implements Serializable {
        public int id;
        public long time;
        public String pic;
        /**
         * order is a plain int and no sorting happens here, so lists keep whatever order they were
         * filled in.
         */
        public int order;
        public String url;
        public int link_type;//链接类型  miniapp:小程序内链 app:第三方app
        public String app_protocol;//跳转的第三方app或其他小程序的原始id（程序的唯一标识，appid下的原始id跳转其他公众号）
        public String link_miniapp_id;//小程序链接id
        public String link_url;//广告点击链接（link_type为url,可当成图片跳转链接使用）
        public long show_time_sec;//图片展示时长,单位为秒
        public int show_interval_min;//图片展示最小间隔时长,单位为分钟
        public int show_direction;//展示图片方向,2-竖向展示图片,1-横向展示图片
        public String ad_banner;//信息流广告banner位id
        public ArrayList<HomeTemplates> home_templates;//首页模板

    }

    public static class HomeTemplates implements Serializable{
        public int id;//广告模板id
        public int order;//排序
        public String module;
        public int type;//显示样式  1,2,3 3种
        public ArrayList<Contents> contents;//图片和商品信息
    }

    public static class Contents implements Serializable{
        public int id;//广告id
        public long create_time;//创建时间
        public int order;//排序
        public int link_type;//链接类型  miniapp:小程序内链 app:第三方app
        public String app_protocol;//跳转的第三方app或其他小程序的原始id（程序的唯一标识，appid下的原始id跳转其他公众号）
        public String link_miniapp_id;//小程序链接id
        public String pic;//文件上传
        public String url;//链接
        /**
         * Product fields are all Strings, including product_price, so a price needs parsing before
         * any arithmetic.
         */
        public String product_id;//商品id
        public String product_icon;//商品图片
        public String product_name;//商品名称
        public String product_price;//商品价格
        public String product_tag_name;//商品标签名称
    }
}
