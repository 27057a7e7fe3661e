package com.velletra.mobile.model;

import com.velletra.mobile.client.TResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only Settlement and CouponGroup are static here. OrderPromos, CouponInfo, Stores, OrderProduct,
 * DeliveryInfo and Coupon are inner classes, each tied to an enclosing SettlementResult.
 */
public class SettlementResult extends TResult {
    
    public Settlement result;
    
    
    /**
     * Although static, a Settlement reaches inner-class objects through order_promos, stores and
     * delivery_info. Serializing it therefore also writes the SettlementResult those objects
     * belong to.
     */
    public static class Settlement implements Serializable {
        public int err_code;//返回码 0 :成功，1:优惠券和商品的使用要满足自身的限制规则，请在购物车或结算页面修改，20：用户地址没有被绑定至相同门店，30：订单总金额大于当前代理/门店的可发货金额50：使用的优惠券校验时不通过
        public String err_msg;//说明返回的错误码含义
        /**
         * An int here and on Stores, but text on DeliveryInfo.
         */
        public int delivery_type;//交付方式，1：到店自提（用户去门店进行自提），2 快递发到用户家里，3：处处店提，从处处店享店进行自提
        public String freight;//运费
        public String order_amt;//订单总价格
        public String total_promo_amt;//该订单下总优惠价格
        public String receivable_amt;//	该订单下总应付价格
        public ArrayList<OrderPromos> order_promos;//order_promos数组（优惠项单据级）
        public int id;//小程序id
        public int from_cart;//1-来自购物车 0-立即购买
        public ArrayList<Stores> stores;//门店的基本信息
        public String points_unit;//积分单位
        public DeliveryInfo delivery_info;//配送信息
    }
    
    /**
     * Static, yet its coupons list holds inner Coupon objects, so it carries their enclosing
     * SettlementResult too.
     */
    public static class CouponGroup implements Serializable{
        public String promo_amt;
        public String mark_id;
        public int selected;
        public ArrayList<Coupon> coupons;
    }
    
    public class CouponInfo implements Serializable{
        public ArrayList<CouponGroup> group_coupons;
    }
    
    public class OrderPromos implements Serializable{
        public int type;//活动类型 1-优惠券 2-积分抵现 3-享约付
        public String promo_amt;//该优惠项的总的优惠金额（不是优惠后的价格）
        public String name;//优惠项的名称
        public CouponInfo coupon_info;//优惠券的详情 可用不可用 选中不选中 正整数
    }
    
    public class OrderProduct implements Serializable{
        public String order_id;//订单id
        public String mark_id;//订单下唯一标志
        public String product_name;//商品名称
        public String product_icon;//	商品图片
        public String sku_id;//天店的skuid
        public String sku_bar_code;//B端商品编码
        public int level;//分拨级别（0，1）
        public int qty;//该商品的数量
        public String sale_price;//该商品的销售价格（不是优惠后的价格）
        public String sub_total_amt;//该商品的总的销售价格
        /**
         * Spelled orderPromos, unlike order_promos on Settlement and Stores.
         */
        public ArrayList<OrderPromos> orderPromos;//该商品下优惠项目的详情
        public String activity_tag;//商品标签
        public String product_spec_desc;//商品规格
        public String product_no;//商品货号
        public int product_id;//商品ID
        public int product_type;//商品类型
        public int delivery_type;//交付方式
        public int is_evaluated;//是否评价
        public int fill_status;//填单状态
        public int order_sub_id;//子订单ID
        public int order_status;//子订单交付状态
        public String order_status_des;//订单交付描述
        public String store_id;//商品所属门店id
        public int choose_delivery;
        public boolean tempProduct;
    }
    
    public class DeliveryInfo implements Serializable{
        public String receiver;//收货人
        public String mobile;//联系方式
        public String address;//收货地址
        public String province;//收货地址所在省
        public String city;//地址所在市
        public String section;//地址所在区
        public String city_code;//市邮政编码
        public String section_code;//区邮政编码
        public String post_code;//邮编
        public String user_id;//用户id
        public String address_id;
        public String shop_id;
        public String shop_address;
        public String shop_mobile;
        public String is_bound_shop;
        public String delivery_type;//交付类型
        public String shop_province;
        public String shop_city;
        public String shop_section;
        public String shop_city_code;//市邮政编码
        public String shop_province_code;//省邮政编码
        public String shop_section_code;//区邮政编码
    }
    
    public class Stores implements Serializable{
        public String name;//该订单的门店名称
        public String agent_name;//该订单的代理商名称
        /**
         * An int here but text on OrderProduct.
         */
        public int order_id;//该订单下订单标识id
        public String order_amt;//该订单下总购物价格
        public String total_promo_amt;//该订单下总优惠价格
        public String receivable_amt;//该订单下总应付价格
        public String freight;//订单运费
        public ArrayList<OrderPromos> order_promos;//order_promos数组（优惠项单据级）
        public int agent_id;//该订单的代理商id
        public int id;//该订单的门店id
        public int delivery_type;//门店交付方式
        public int level;//门店分配级别
        public long create_time;//订单创建时间
        public String order_code;//订单编码
        public int order_status;//订单状态
        public String order_status_desc;//订单状态描述
        public int is_all_evaluated;//是否评价过 1-是评价过
        public String buyer_remark;//	买家留言（商品留言）
        public String detail_addr;
        public String contracts;//地址，负责人，电话
        public ArrayList<OrderProduct> order_sub;//该订单下商品的基本信息
    }
    
    
    public class Coupon implements Serializable {
        public String coupon_id;// 优惠券的id（可当作优惠券唯一凭证）
        public int user_coupon_id;// 优惠券的id（可当作优惠券唯一凭证）
        public String coupon_pics;// 优惠券的图片
        public String name;// 优惠券的名称
        public String coupon_type;// 优惠券的类型 key值
        /**
         * Start and end times are held as text, so parse them before comparing.
         */
        public String end_time;// 优惠券的结束时间 时间戳
        public String start_time;// 优惠券的开始时间 时间戳
        public int range_type;// 优惠券的应用范围 int 0为ERP会员商品，1为ERP会员代理商，2为ERP会员门店，3为小程序商品，4为小程序代理商，5为小程序门店，6为泛代理商)
        public String discountValue;// 优惠券的面额 double
        /**
         * A long holds whole numbers only. par_value_yuan carries the face value as text.
         */
        public long par_value;// 优惠券的最大面额（用于显示通过代理间的兑换模式下剩余的面额）double
        public String instructions;// 优惠券的使用说明
        public int selected; //1 选中 0取消选中
        public int type;//优惠券的种类  0:优惠券 2:抵价券
        public long limit_order_amount;//限制起用 一般是0
        public long limit_product;//限制使用的商品或商品id
        public int is_limit_order_amount;//是否限制起用
        public long limit_store_mode;//限制使用的商品或门店id
        public String limit_agent_mode;//限制使用的商品或代理商id
        public String agent_ids;// 代理商选择类型
        public String allow_superimposed_use;//	是否允许叠加使用（0,优惠券不支持叠加使用，互斥）
        public String par_value_yuan;//优惠券面额（元）剩余兑换额度使用
        public int effective_days;//	领取后多少天生效，为0则立即生效
        public int after_effective_days;//领取后几天后生效，和effective_days同时存在才生效
        public int limit_agent;//	是否限制代理商（0不限制，1限制）
        public int can_return;//	可否按比例退款（0不支持退款，1支持退款）
    }
}
