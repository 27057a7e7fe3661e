/*
 * Collects static helpers used across the app: view tweaks, formatting of prices, weights and
 * distances, byte-to-hex conversions, device and system checks, intents for dialing, SMS, settings
 * and WeChat mini programs, and walks over the cart model. The cart helpers share one traversal:
 * agents hold stores, stores hold products, and a null or empty list at any level is skipped
 * rather than failing. Prices come in two scales: getFormatPrice treats its input as hundredths
 * and divides by 100, while getPriceFormat(String) formats the value as given. compressPhoto
 * toggles the shared progress indicator, and deleleHistory writes to app preferences.
 */
package com.velletra.mobile.utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.TProgress;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.CartResult;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.presenter.CartUpdatePresenter;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import welriro.rio.core.U;

/**
 * [工具类]
 * 
 */
public class Utils {

	/**
	 * 判断视图显示状态，
	 * 
	 * @param v
	 * @param state
	 */
	public static void setViewState(android.view.View v, boolean state) {
		// Hidden views use GONE, so they give up their layout space rather than only turning
		// invisible.
		v.setVisibility(state ? android.view.View.VISIBLE : android.view.View.GONE);
	}
	/**
	 * Rebuilds a row of non-clickable radio buttons, one per page, to act as a page indicator.
	 */
	public static void setIndicatorIcon(RadioGroup advert_radio, int length, Context mContext) {
		// A length of 0 clears the old indicators and returns.
		if (length == 0) {
			if (advert_radio != null) {
				advert_radio.removeAllViews();
			}
			return;
		}
		// 清空原有的指示灯
		advert_radio.removeAllViewsInLayout();

		// Converts 12x8 dp to pixels with rounding; at density 2.0 each button becomes 24x16 px.
		final float density = mContext.getResources().getDisplayMetrics().density;
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams((int) (12 * density + 0.5f), (int) (8 * density + 0.5f));

		// 如果只有一张图片则隐藏指示灯
		if (length == 1 && advert_radio != null) {
			advert_radio.setVisibility(RadioGroup.INVISIBLE);
		} else {
			advert_radio.setVisibility(RadioGroup.VISIBLE);
		}
		for (int i = 0; i < length; i++) {
			RadioButton rb = new RadioButton(mContext);
			rb.setGravity(Gravity.CENTER);
			rb.setLayoutParams(mLayoutParams);
			rb.setButtonDrawable(R.drawable.btn_adv_radio_item);
			rb.setId(i);
			rb.setClickable(false);
			advert_radio.addView(rb);
		}
		// Each button's id is its index, so checking id 0 selects the first page; callers can
		// select page i the same way.
		advert_radio.check(0);
	}
	
	public static void setTextViewStrike(TextView textView) {
		// Strike-through is added to the paint's existing flags.
		textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	
	/**
	 * Passes only when U.notNull accepts the list and it has at least one element; the cart
	 * walkers below use this to skip empty levels.
	 */
	public static <T> boolean notNullWithListSize(List<T> list){
	    return U.notNull(list) && list.size() > 0;
	}

	public static boolean notNull(Object obj) {
		return U.notNull(obj);
	}

	public static boolean notNull(String obj) {
		return U.notNull(obj);
	}


	/**
	 * The #.00 pattern always prints two decimals but drops a zero integer part, so 0.5f gives
	 * ".50" and 3.456f gives "3.46".
	 */
	public static String toDecimalFromat(float a){
		DecimalFormat df = new DecimalFormat("#.00");
		return df.format(a);
	}


	public static String getApplicationVersion(Context context){
		// Stays empty if the package lookup throws NameNotFoundException.
		String versionName = "";
		try{
			PackageManager packageManager = context.getApplicationContext().getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		}catch (PackageManager.NameNotFoundException e) {
			Log.e("NameNotFoundException", e.getMessage());
		}
		return versionName;
	}
	
	public static boolean isWeixinAvilible(Context context) {
	    final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
	    // Scans every installed package for the name com.tencent.mm and stops at the first match;
	    // a null list yields false.
	    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
	    if (pinfo != null) {
	        for (int i = 0; i < pinfo.size(); i++) {
	            String pn = pinfo.get(i).packageName;
	            if (pn.equals("com.tencent.mm")) {
	                return true;
	            }
	        }
	    }
	    return false;
	}
	

	
	public static String getProvidersName(Context context) { 
		 String ProvidersName = null;
		 TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		 // 返回唯一的用户ID;就是这张卡的编号神马的  
		 String IMSI = telephonyManager.getSubscriberId(); 
		 // IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。  
		 System.out.println(IMSI); 
		 // With no subscriber id nothing can be matched; any prefix other than the four listed
		 // below also leaves the result null.
		 if (IMSI == null) {
			 return ProvidersName;
		 }
		 if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) { 
			 ProvidersName = "中国移动"; 
		 } else if (IMSI.startsWith("46001")) { 
			 ProvidersName = "中国联通"; 
		 } else if (IMSI.startsWith("46003")) { 
			 ProvidersName = "中国电信";
		 } 
		 return ProvidersName; 
	}

	/**
	 * 获取价格格式化，
	 * @param priceString
	 * @return
	 */
	public static String getPriceFormat(Context context, String priceString){
        // The price_format resource receives the string already scaled by getFormatPrice, so the
        // input here is in hundredths too.
        return String.format(context.getString(R.string.price_format), getFormatPrice(priceString));
	}

	/**
	 * 获取价格格式化后的数据，
	 * @param priceString
	 * @return
	 */
	public static String getFormatPrice(String priceString){
		try{
			// Input is in hundredths: "1230" becomes "12.30", then the trailing zero is cut to
			// "12.3"; "1200" gives "12.00", then "12.0", then the second check cuts at the dot to
			// "12"; "1205" stays "12.05".
			String temp = String.format("%.2f", (double) Float.valueOf(priceString) / 100.0);
			if ("0".equals(temp.substring(temp.length() - 1, temp.length()))) {
				temp = temp.substring(0, temp.length() - 1);
				if ("0".equals(temp.substring(temp.length() - 1, temp.length()))) {
					temp = temp.substring(0, temp.indexOf("."));
				}
			}
			return temp;
		}catch (Exception e){
		}
		// Any parse failure, including null or non-numeric input, falls through to "0".
		return "0";
	}

    /**
	 * 获取重量格式，
	 * @param weightString
	 * @return
	 */
	public static String getFormatWeight(String weightString) {
		String temp = "";
		try {
			// Integer division truncates to whole thousands: "2500" gives "2" and "999" gives "0";
			// unparseable input leaves the empty string.
			temp = String.valueOf(Long.valueOf(weightString) / 1000);
		} catch (Exception e) {
		}
		return temp;
	}


	public static String getFormatWeightFloat(String weight) {
		String temp = "";
		try {
			// Long.valueOf runs first, so the input must be an integer string; "2549" gives 2.549
			// and prints as "2.5".
			temp = String.format("%.1f", Float.valueOf(Long.valueOf(weight) / 1000f));
		} catch (Exception e) {
		}
		return temp;
	}



	/**
	 * 获取重量格式，
	 * @param priceString
	 * @return
	 */
	public static String getFormatWeight(Context context, String priceString) {
		// Appends the unit to whole thousands, so "2500" becomes "2KG".
		return getFormatWeight(priceString) +"KG";
	}
	
	/**
	 * 生成两日时间之间的日期表
	 * @param beginDate
	 * @param endDate
	 * @return
	 */
	public static ArrayList<Date> getDatesBetweenTwoDate(Date beginDate, Date endDate) {     
		ArrayList<Date> lDate = new ArrayList<Date>();     
		lDate.add(beginDate);// 把开始时间加入集合     
		
		Calendar cal = Calendar.getInstance();  
        //使用给定的 Date 设置此 Calendar 的时间     
        cal.setTime(beginDate);     
        boolean bContinue = true;     
        // Steps one day at a time from beginDate, keeping its time of day, and keeps each step
        // strictly before endDate; with begin and end two days apart at the same time the result
        // has three entries, and an endDate at or before beginDate yields just those two dates.
        while (bContinue) {     
            //根据日历的规则，为给定的日历字段添加或减去指定的时间量     
            cal.add(Calendar.DAY_OF_MONTH, 1);     
            // 测试此日期是否在指定日期之后     
            if (endDate.after(cal.getTime())) {     
                lDate.add(cal.getTime());     
            } else {     
                break;     
            }     
        }     
        lDate.add(endDate);// 把结束时间加入集合     
        return lDate; 
	}
	

	public static String toDecima(byte data) {
		return String.valueOf(toDecimaInt(data));
	}
	public static int toDecimaInt(byte data) {
		int intValue = 0;
		try {
			// Formatting as two hex digits and parsing back gives the unsigned value, so byte -1
			// becomes "FF" and then 255, while 0x7F stays 127.
			String hexValue = String.format("%02X", data);
			intValue = Integer.parseInt(hexValue, 16);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("lsw", e.getMessage());
		}

		return intValue;
	}

	public static String toHexString(byte[] data) {
		StringBuffer stringBuffer = new StringBuffer();
		for(byte byteChar : data) {
			// Two upper-case hex digits per byte with no separator, so {0x0A, -1} gives "0AFF".
			stringBuffer.append(String.format("%02X", byteChar));
		}
		return stringBuffer.toString();
	}

	public static String toDecimaString(byte []data){
		StringBuffer hexValue = new StringBuffer();
		// Each unsigned value is followed by a space, including the last, so {1, -1} gives "1 255
		// ".
		for (int i = 0; i < data.length; i++) {
			hexValue.append(toDecimaInt(data[i]));
			hexValue.append(" ");
		}
		return hexValue.toString();
	}

	public static String toHexStr(int i){
		// Lower-case hex without padding, using two's-complement bits for negatives, so 255 gives
		// "ff".
		return Integer.toHexString(i);
	}

	public static String toDecimalismString(String str){
		// Parses the text as base 16 and returns decimal text, so "ff" gives "255"; invalid input
		// throws NumberFormatException.
		return Integer.valueOf(str, 16).toString();
	}

	public static String getNumberFormat(byte i) {
		// Pads to at least two digits, so 5 gives "05"; bytes are signed, so negatives print with
		// a minus sign.
		return String.format("%02d", i);
	}

	public static String getYearFormat(byte year) {
		// Prefixes "20" to the padded value, so 5 gives "2005".
		return "20" + getNumberFormat(year);
	}


	public static int findLost(int[] a){
		int result = 0;
		for (int i = 0; i < a.length; i++) {
			// XOR of all elements: equal pairs cancel, so {3, 5, 3} gives 5, and an empty array
			// gives 0.
			result ^= a[i];
		}
		Log.e("lsw", "chk = " + result);
		return result;
	}

	public static void compressPhoto(final Context context, File file){
		// The progress indicator is shown before compression and hidden in both onSuccess and
		// onError, so either outcome clears it.
		TProgress.show();
		Luban.compress(context, file).putGear(Luban.THIRD_GEAR).launch(new OnCompressListener() {
			@Override public void onStart() {
			}

			@Override public void onSuccess(File file) {
				Log.d("APP", "压缩成功");
				TProgress.hide();
				if(U.notNull(file)){

				}
			}

			@Override public void onError(Throwable e) {
				Log.d("APP", "压缩失败");
				TProgress.hide();
			}
		});
	}


	// GPS是否开启
	public static final boolean isGpsEnable(Context context) {
		final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// Either provider counts, so location is reported as enabled when GPS or network location
		// is on.
		return gps || network;
	}



	public static final int MAX_COUNT = 10;


	private static final String HISTORY_KEYWORD = "history_keyword";

	public static void deleleHistory() {
		// Clears the saved keyword history by overwriting the HISTORY_KEYWORD preference.
		APP.getPref().setPreference(HISTORY_KEYWORD ,"");
	}

	public static void showToast(Context context, String msg){
	  	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static String distanceTokm(String km){
		float kmFloat = U.toFloat(km);
		// The value is taken as metres: below 1000 it rounds to whole metres (850.4 gives "850m");
		// otherwise it becomes kilometres with two decimals (1234 gives "1.23km").
		if(kmFloat < 1000){
			return Math.round(kmFloat) + "m";
		}else{
			return String.format("%.2f", kmFloat / 1000) + "km";
		}
	}

	public static String distanceTokm2(String km){
		float kmFloat = U.toFloat(km);
		// Unlike distanceTokm, the value is taken as kilometres already and is not scaled.
		return String.format("%.2f", kmFloat) + "km";
	}


	public static String numberRound(String a){
		// Math.round on a float rounds half up, so 2.5 gives "3" and -2.5 gives "-2".
		return String.valueOf(Math.round(U.toFloat(a)));
	}

	
	public static void openTelDialog(final Context context, final String tel){
		// A null number shows no dialog at all.
		if(tel == null){
			return;
		}

		ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(context)
				.setMessage("拔打电话：" + tel)
				.setPositiveButton(context.getString(R.string.confirm_btn), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// ACTION_DIAL opens the dialer with the number filled in; the user still
						// places the call.
						Uri uri = Uri.parse("tel:" + tel);
						Intent intentPhone = new Intent(Intent.ACTION_DIAL, uri);
						context.startActivity(intentPhone);
					}
				}).setNegativeButton(context.getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setCancelable(true)
				.build();
		dialog.show();
	}
	
	public static void sendSMS(Context context, String phone, String smsBody){
		// The smsto URI sets the recipient and the sms_body extra pre-fills the text; the
		// messaging app opens for the user to send.
		Uri smsToUri = Uri.parse("smsto:" + phone);
		Intent _Intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		_Intent.putExtra("sms_body", smsBody);
		context.startActivity(_Intent);
	}

	
	public static void copyTextToClipboard(Context context, String copyStr){
		ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("playerId", copyStr);
		// Replaces the current primary clip, then confirms with a short toast.
		clipboardManager.setPrimaryClip(clipData);
		Utils.showToast(context, "已复制");
	}


	private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
	private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
	@SuppressLint("NewApi")
	public static boolean isNotificationEnabled(Context context) {
		AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		ApplicationInfo appInfo = context.getApplicationInfo();
		String pkg = context.getApplicationContext().getPackageName();
		int uid = appInfo.uid;
		Class appOpsClass = null;
		try {
			appOpsClass = Class.forName(AppOpsManager.class.getName());
			// checkOpNoThrow and the OP_POST_NOTIFICATION constant are looked up by reflection,
			// and the op value is checked for this app's uid and package; only MODE_ALLOWED counts
			// as enabled.
			Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
			Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
			// The field is static, so the object passed to get is ignored.
			int value = (Integer)opPostNotificationValue.get(Integer.class);
			return ((Integer)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
		} catch (Exception e) {
			// Any reflection failure, such as a missing method or field, ends in false.
			e.printStackTrace();
		}
		return false;
	}

	public static void openNotifity(Context context) {
		Intent localIntent = new Intent();
		// NEW_TASK lets this start from a context that is not an Activity.
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// From API 9 the app details settings screen for this package is opened; the older branch
		// targets the InstalledAppDetails activity and passes the package as an extra.
		if (Build.VERSION.SDK_INT >= 9) {
			localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
		} else if (Build.VERSION.SDK_INT <= 8) {
			localIntent.setAction(Intent.ACTION_VIEW);
			localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
			localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
		}
		context.startActivity(localIntent);
	}
	
	
	/**
	 * 微信小程序
	 * @param context
	 * @param path
	 */
	public static void openMiniProgram(Context context, String path){
	    String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
	    // Unlike miniProgramPage, the ids here are fixed and the app is not registered before
	    // sendReq.
	    IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
	    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
	    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
	    req.path = path; ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
	    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
	    api.sendReq(req);
	}
	
	/**
	 * 打开微信
	 */
	public static void getWechatApi(Context context) {
	    try
	    {
	        // Starts the launcher activity of com.tencent.mm directly; if it is not installed,
	        // startActivity throws ActivityNotFoundException and a toast is shown instead.
	        Intent intent = new Intent(Intent.ACTION_MAIN);
	        ComponentName cmp = new ComponentName("com.tencent.mm",
	                "com.tencent.mm.ui.LauncherUI");
	        intent.addCategory(Intent.CATEGORY_LAUNCHER);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.setComponent(cmp);
	        context.startActivity(intent);
	    } catch (ActivityNotFoundException e)
	    {
	    	Utils.showToast(context, "检查到您手机没有安装微信，请安装后使用该功能");
	    }
	}

	public static String getPriceFormat(String price) {
		// Formats the value as given with two decimals after a ¥ sign, so 12.5 gives "¥12.50";
		// unlike getFormatPrice it does not divide by 100.
		return "¥" + String.format("%.2f", U.toFloat(price));
	}

	public static ArrayList<SettlementProductBean.SettlementProduct> getCartSettlementProduct(
			ArrayList<CartResult.CartAgent> cartAgents) {
		ArrayList<SettlementProductBean.SettlementProduct> list = new ArrayList<>();
		if(notNullWithListSize(cartAgents)){
			for(CartResult.CartAgent agent : cartAgents){
				if(notNullWithListSize(agent.stores)){
					for(CartResult.CartStore store : agent.stores){
						if(notNullWithListSize(store.prods)){
							for(CartResult.CartProduct product : store.prods){
								// Only products that are both selected and available become
								// settlement items, carrying amount, sku_id and prod_id.
								if(product.select && product.available){
									SettlementProductBean.SettlementProduct param = new SettlementProductBean.SettlementProduct();
									param.qty = product.amount;
									param.sku_id = product.sku_id;
									param.product_id = product.prod_id;
									list.add(param);
								}
							}
						}
					}
				}
			}
		}
		return list;
	}

	public static CartUpdatePresenter.CartUpdateRequestParam deleteSelectItemParam(
			ArrayList<CartResult.CartAgent> cartAgents) {
		ArrayList<CartUpdatePresenter.CartUpdateItemParam> list = new ArrayList<>();
		if(notNullWithListSize(cartAgents)){
			for(CartResult.CartAgent agent : cartAgents){
				if(notNullWithListSize(agent.stores)){
					for(CartResult.CartStore store : agent.stores){
						if(notNullWithListSize(store.prods)){
							for(CartResult.CartProduct product : store.prods){
								// Selected products are included whether or not they are
								// available, each with amount 0 and append false.
								if(product.select){
									CartUpdatePresenter.CartUpdateItemParam param = new CartUpdatePresenter.CartUpdateItemParam();
									param.amount = 0;
									param.append = false;
									param.sku_id = product.sku_id;
									param.prod_id = product.prod_id;
									list.add(param);
								}
							}
						}
					}
				}
			}
		}
		// Returns null rather than an empty request when nothing is selected, so callers must
		// check for null.
		if(notNullWithListSize(list)){
			CartUpdatePresenter.CartUpdateRequestParam param = new CartUpdatePresenter.CartUpdateRequestParam();
			param.items = list;
			return param;
		}else{
			return null;
		}
	}

	public static ArrayList<CartResult.CartProduct> getSelectProductItem(ArrayList<CartResult.CartAgent> cartAgents) {
		ArrayList<CartResult.CartProduct> list = new ArrayList<>();
		if(notNullWithListSize(cartAgents)){
			for(CartResult.CartAgent agent : cartAgents){
				if(notNullWithListSize(agent.stores)){
					for(CartResult.CartStore store : agent.stores){
						if(notNullWithListSize(store.prods)){
							for(CartResult.CartProduct product : store.prods){
								if(product.select){
									// Adds the cart's own product objects, so changes to them show
									// in the cart model.
									list.add(product);
								}
							}
						}
					}
				}
			}
		}
		return list;
	}

	public static float getSelectProductTotalAmount(ArrayList<CartResult.CartAgent> cartAgents){
		float total_amount = 0;
		if(notNullWithListSize(cartAgents)){
			for(CartResult.CartAgent agent : cartAgents){
				if(notNullWithListSize(agent.stores)){
					for(CartResult.CartStore store : agent.stores){
						if(notNullWithListSize(store.prods)){
							for(CartResult.CartProduct product : store.prods){
								if(product.select){
									// Sums price times amount over selected products, available or
									// not; a price of 12.5 with amount 2 adds 25.0.
									total_amount += U.toFloat(product.sales_price) * product.amount;
								}
							}
						}
					}
				}
			}
		}
		return total_amount;
	}


	public static boolean checkMobileNumber(String mobileNumber){
		boolean flag = false;
		try{
			// Accepts exactly eleven digits starting with 1; a null number throws inside the try
			// and yields false.
			String regex = "^(1)\\d{10}$";
			flag = mobileNumber.matches(regex);
		}catch(Exception e){
			flag = false;
		}
		return flag;
	}

	public static String downloadBonusPic(Context context, Bitmap bitmap, String url) {  //网络图片地址
		if(bitmap == null){
			return null;
		}
		if(TextUtils.isEmpty(url)){
			return null;
		}
		//文件路径
		String fileName = url.hashCode() + ".jpg";
		// The file name is the URL's hashCode, so the same URL always maps to the same file.
		String destFileDir = ImageUtils.getImageCacheDir(context, "/bonus");
		String filePath = destFileDir + "/" + fileName;
		File file = new File(filePath);
		// An existing file also returns null and nothing is written; a path comes back only when a
		// new file was saved.
		if (file.exists()){
			return null;
		}else if(ImageUtils.saveToBitmap(bitmap, filePath)){
			return filePath;
		}
		return null;
	}

	public static void miniProgramPage(Context context, String path) {
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		String miniProgramAppId = DataCenter.getMiniProgramAppId();// 填小程序原始id
		IWXAPI api = WXAPIFactory.createWXAPI(context, DataCenter.getAppId(),false);
		// The API is created with the app id from DataCenter and registered before sendReq; the
		// mini program id also comes from DataCenter.
		api.registerApp(DataCenter.getAppId());
		req.userName = miniProgramAppId;
		req.path = path; ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
		req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
		api.sendReq(req);
	}
}
