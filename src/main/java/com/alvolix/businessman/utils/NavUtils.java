package com.alvolix.businessman.utils;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvolix.businessman.App;
import com.alvolix.businessman.R;
import com.alvolix.businessman.core.MqttEngine;
import com.alvolix.businessman.entity.CommonBean;
import com.alvolix.businessman.entity.FunctionButtonBean;
import com.alvolix.businessman.entity.FunctionButtonSection;
import com.alvolix.businessman.entity.OrderInfoListBean;
import com.alvolix.businessman.entity.modle.LoginInfoModle;
import com.alvolix.businessman.entity.modle.ShopConfigureModle;
import com.alvolix.businessman.entity.modle.ShopInfoModle;
import com.alvolix.businessman.push.mqtt.LauMqttService;
import com.alvolix.businessman.utils.commonutils.ClickUtils;
import com.alvolix.businessman.utils.klog.KLog;
import com.alvolix.businessman.utils.until.SPUtils;
import com.alvolix.businessman.view.supertextview.SuperTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import top.fighter_lee.mqttlibs.connect.MqttManager;
import top.fighter_lee.mqttlibs.mqttv3.MqttException;

/**
 * 公共工具: money conversion (amounts travel as fen), date text, the filter lists of the order
 * screens, login/shop data kept on the device, small view helpers, tip dialogs, the shared part
 * of the order list items, MQTT unregistering and Bluetooth ticket printing.
 */
public class NavUtils {

    /** Keys of the locally kept login/shop data (JSON, in SPUtils). */
    private static final String KEY_LOGIN_INFO = "loginInfoModle";
    private static final String KEY_SHOP_INFO = "shopInfoModle";
    private static final String KEY_SHOP_CONFIGURE = "shopConfigureModle";
    /** SPUtils key under which login stores the store id (see LoginAuActivity). */
    private static final String KEY_STORE_ID = "isLogin";

    /** Server statuses that mean success; see LauAbstractRequest. */
    private static final int STATUS_OK = 0;
    private static final int STATUS_OK_2000 = 2000;
    private static final int STATUS_OK_100000 = 100000;
    /** The account was logged in on another device. */
    private static final int STATUS_OFF_SITE_LOGIN = -18;
    private static final int STATUS_UNAUTHORIZED = 401;
    private static final int STATUS_USER_FAILURE = -403;

    /** Tip dialogs close themselves after this many ms. */
    private static final long TIP_DIALOG_MILLIS = 1500;
    /** Serial port profile, the service Bluetooth receipt printers offer. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");

    private static Application sApp;

    private NavUtils() {
    }

    /** Called once from Application.onCreate. */
    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    // ------------------------------------------------------------------ money

    /** Fen to yuan with two decimals: "1234" gives "12.34"; empty or non-numeric gives "0.00". */
    public static String changeF2Y(String fen) {
        try {
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    public static String changeF2Y(int fen) {
        return changeF2Y(String.valueOf(fen));
    }

    /** Yuan to whole fen: "12.34" gives "1234"; empty or non-numeric gives "0". */
    public static String changeY2F(String yuan) {
        return String.valueOf(changeY2FLong(yuan));
    }

    /** Yuan to whole fen as a number: "12.345" gives 1235. */
    public static Long changeY2FLong(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).multiply(new BigDecimal(100))
                    .setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** Fen to yuan text, as changeF2Y. */
    public static String getMoneyFromFengToYuan(int fen) {
        return changeF2Y(fen);
    }

    /** A yuan amount with two decimals: "12.3" gives "12.30"; non-numeric text is returned as is. */
    public static String formattingAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            return new DecimalFormat("0.00").format(new BigDecimal(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    public static String formattingAmount(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }

    /** "¥" + amount, the "¥" drawn at textSizeSp. */
    public static CharSequence addRmbNotation(String amount, int textSizeSp) {
        SpannableString text = new SpannableString("¥" + (amount == null ? "" : amount));
        text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** count + "单", the "单" drawn at textSizeSp. */
    public static CharSequence addOrderUnit(String count, int textSizeSp) {
        String number = count == null ? "" : count;
        SpannableString text = new SpannableString(number + "单");
        text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), number.length(), number.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    // ------------------------------------------------------------------ dates and numbers

    /** A millisecond time as "HH:mm". */
    public static String formatDateHM(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** A millisecond time as "HH:mm:ss". */
    public static String formatDateHMS(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    public static String getDateToString(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /** A millisecond time as "yyyy-MM-dd HH:mm". */
    public static String getDateToString(long millis) {
        return getDateToString(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
    }

    /** The day's order number as shown to the merchant: "0012" gives "#12". */
    public static String getDayNum(String serialNumber) {
        if (TextUtils.isEmpty(serialNumber)) {
            return "";
        }
        String number = serialNumber.trim();
        if (NUMERIC.matcher(number).matches()) {
            number = number.replaceFirst("^0+(?=.)", "");
        }
        return "#" + number;
    }

    /** True when the text is one or more digits 0-9. */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    public static String listToString(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    // ------------------------------------------------------------------ requests

    /** Server status of a successful request (0, 2000 or 100000). */
    public static boolean requestSuccess(int status) {
        return status == STATUS_OK || status == STATUS_OK_2000 || status == STATUS_OK_100000;
    }

    /** The index of the order with this id in an order list, or -1 when the list has none. */
    public static int indexOfOrder(List<OrderInfoListBean.ListBean> orders, int orderId) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrderId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    /** The login is no longer valid (logged in elsewhere, unauthorised, or user failure). */
    public static boolean isNeedReLogin(int status) {
        return status == STATUS_OFF_SITE_LOGIN || status == STATUS_UNAUTHORIZED || status == STATUS_USER_FAILURE;
    }

    /** The account was logged in on another device. */
    public static boolean isOffSiteLogin(int logicCode) {
        return logicCode == STATUS_OFF_SITE_LOGIN;
    }

    /** Filters out repeated taps: false for a tap within 500 ms of the last accepted one. */
    public static boolean isSingleClick() {
        return ClickUtils.isSingle();
    }

    // ------------------------------------------------------------------ filter lists
    // Each list is index-aligned with the string array its drop-down shows (res/values/utils.xml);
    // getId() is the position, getNameId() the value sent to the server, -1 meaning "all".

    /** History order status groups; ManageOrderV4Fragment maps ids 1-3 to status code lists. */
    public static ArrayList<CommonBean> getOrderStausList() {
        return commonBeans(new String[]{"全部", "已完成", "已撤销", "已取消"}, new int[]{-1, 1, 2, 3});
    }

    /** Order types (order_type): 0 pickup, 1 merchant delivery, 2 rider delivery. */
    public static ArrayList<CommonBean> getOrderTypeList() {
        return commonBeans(new String[]{"全部", "到店自取", "商家配送", "骑手专送"}, new int[]{-1, 0, 1, 2});
    }

    /** Same types as getOrderTypeList, for the order screens' type drop-down. */
    public static ArrayList<CommonBean> getOrdertypeList() {
        return getOrderTypeList();
    }

    /** Same types as getOrderTypeList, for the trade data screen. */
    public static ArrayList<CommonBean> getOrdertypeListForTradeDigitalData() {
        return getOrderTypeList();
    }

    /** Trade data income types: 1 order income, 2 refund. */
    public static ArrayList<CommonBean> getTradeDigitalIncomeTypeViewList() {
        return commonBeans(new String[]{"全部", "订单收入", "退款"}, new int[]{-1, 1, 2});
    }

    private static ArrayList<CommonBean> commonBeans(String[] names, int[] nameIds) {
        ArrayList<CommonBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new CommonBean(i, names[i], nameIds[i]));
        }
        return list;
    }

    /** The "my" page's function grid: section headers, each followed by its buttons. */
    public static List<FunctionButtonSection> getFunctionButtonListBeanData() {
        List<FunctionButtonSection> data = new ArrayList<>();
        data.add(new FunctionButtonSection(true, "经营管理", false));
        data.add(new FunctionButtonSection(new FunctionButtonBean("商品管理", R.mipmap.iv_commodity_management)));
        data.add(new FunctionButtonSection(new FunctionButtonBean("店铺设置", R.mipmap.iv_shop_setting)));
        data.add(new FunctionButtonSection(new FunctionButtonBean("店铺公告", R.mipmap.iv_shop_announcement)));
        data.add(new FunctionButtonSection(true, "营销活动", false));
        data.add(new FunctionButtonSection(new FunctionButtonBean("减免活动", R.mipmap.ic_marketingactivities)));
        data.add(new FunctionButtonSection(new FunctionButtonBean("秒杀活动", R.mipmap.ic_marketingactivities)));
        data.add(new FunctionButtonSection(new FunctionButtonBean("优惠券", R.mipmap.ic_marketingactivities)));
        data.add(new FunctionButtonSection(true, "财务管理", false));
        data.add(new FunctionButtonSection(new FunctionButtonBean("营业数据", R.mipmap.iv_management_analysis)));
        data.add(new FunctionButtonSection(new FunctionButtonBean("对账单", R.mipmap.iv_statements)));
        // Empty cell (image 0) so the three-column row is complete.
        data.add(new FunctionButtonSection(new FunctionButtonBean("", 0)));
        return data;
    }

    // ------------------------------------------------------------------ order status text

    /** The status line of an order, by state and transport type (1 merchant, 2 rider). */
    public static String getanalyzeOrderStatusStr(int orderState, int transportType) {
        switch (orderState) {
            case 50:
                return "等待接单";
            case 60:
            case 70:
                return "等待出餐";
            case 75:
                return transportType == 1 ? "等待商家配送" : "等待骑手取餐";
            case 80:
                return transportType == 1 ? "商家配送中" : "骑手配送中";
            case 90:
            case 500:
            case 600:
            case 610:
                return "已完成";
            case 700:
            case 800:
            case 900:
                return "已取消";
            case 901:
            case 902:
                return "已取消-退款中";
            default:
                return "";
        }
    }

    // ------------------------------------------------------------------ data kept on the device

    public static void saveOrUpdateLoginInfoToDb(LoginInfoModle loginInfoModle) {
        saveJson(KEY_LOGIN_INFO, loginInfoModle);
    }

    /** The saved login data, or null. */
    public static LoginInfoModle getLoginInfoModleFromDb() {
        return readJson(KEY_LOGIN_INFO, LoginInfoModle.class);
    }

    /** @return false when there was nothing to save */
    public static boolean saveOrUpdateShopInfoModleToDb(ShopInfoModle shopInfoModle) {
        return saveJson(KEY_SHOP_INFO, shopInfoModle);
    }

    /** The saved shop data, or null. */
    public static ShopInfoModle getShopInfoModleFromDb() {
        return readJson(KEY_SHOP_INFO, ShopInfoModle.class);
    }

    public static void saveOrUpdateShopConfigureModleToDb(ShopConfigureModle shopConfigureModle) {
        saveJson(KEY_SHOP_CONFIGURE, shopConfigureModle);
    }

    /** The logged-in store's id, saved at login; 0 when nobody is logged in. */
    public static int getStoreId() {
        return SPUtils.getInstance().getInt(KEY_STORE_ID, 0);
    }

    private static boolean saveJson(String key, Object model) {
        if (model == null) {
            return false;
        }
        SPUtils.getInstance().put(key, new Gson().toJson(model));
        return true;
    }

    private static <T> T readJson(String key, Class<T> type) {
        String json = SPUtils.getInstance().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ views

    /** Sets the text (null as "") and puts the cursor after it. */
    public static void editTextSetText(EditText editText, String text) {
        editText.setText(text == null ? "" : text);
        setEtSelection(editText);
    }

    /** Puts the cursor at the end of the text. */
    public static void setEtSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public static void setMaxInputLengthFilter(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** Right text of a settings row; "未设置" when there is none. */
    public static void setSuperTextViewRightText(SuperTextView superTextView, String text) {
        superTextView.setRightString(TextUtils.isEmpty(text) ? "未设置" : text);
    }

    /** Shakes the view to point the user at it. */
    public static void animationToTip(Techniques technique, View view) {
        YoYo.with(technique).duration(700).playOn(view);
    }

    /** Popup opening: unrolls downwards from the top centre in 200 ms. */
    public static Animation createPopupShowAnimation() {
        return scaleAnimation(0f, 1f);
    }

    /** Popup closing: the reverse of createPopupShowAnimation. */
    public static Animation createPopupDismissAnimation() {
        return scaleAnimation(1f, 0f);
    }

    private static Animation scaleAnimation(float fromY, float toY) {
        Animation animation = new ScaleAnimation(1f, 1f, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(200);
        return animation;
    }

    /** A success tip (title and message) that closes itself after 1.5 s. */
    public static Dialog getSuccessTipDialog(Context context, String title, String message) {
        return showTipDialog(context, title, message);
    }

    /** An error tip that closes itself after 1.5 s. */
    public static Dialog getErrorTipDialog(Context context, String message) {
        return showTipDialog(context, "操作失败", message);
    }

    private static Dialog showTipDialog(Context context, String title, String message) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .create();
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // the window has already gone with its activity
                    }
                }
            }
        }, TIP_DIALOG_MILLIS);
        return dialog;
    }

    // ------------------------------------------------------------------ order list items

    /**
     * Fills the goods and money part of an item_orderlist row: one line per goods item, the
     * goods, packing and delivery amounts, platform and rider charges, coupon and shop discounts
     * (each row hidden when zero), what the customer paid, the expected income, remark and order
     * number. Amounts are fen.
     */
    public static void setUpOrderListMerchandiseAboutView(BaseViewHolder helper, OrderInfoListBean.ListBean order,
                                                          Context context) {
        LinearLayout goodsView = helper.getView(R.id.ly_addOrderGoodsInfoView);
        goodsView.removeAllViews();
        List<OrderInfoListBean.ListBean.GoodsOrderItmesBean> goods = order.getGoodsOrderItmes();
        if (goods != null) {
            for (OrderInfoListBean.ListBean.GoodsOrderItmesBean item : goods) {
                String name = item.getGoodsName() == null ? "" : item.getGoodsName();
                if (!TextUtils.isEmpty(item.getPackageName())) {
                    name = name + "(" + item.getPackageName() + ")";
                }
                goodsView.addView(goodsLine(context, name, "x" + item.getItemNumber(),
                        "¥" + changeF2Y(item.getItemTotalAmount())));
            }
        }
        helper.setText(R.id.tv_orderGoodsAmount, "共" + order.getOrderGoodsCount() + "件商品");
        helper.setText(R.id.tv_orderMonetAmount, "¥" + changeF2Y(order.getOrderTotalAmount()));
        helper.setText(R.id.tv_orderShopGoodsPrice, "¥" + changeF2Y(order.getOrderGoodsAmount()));

        moneyRow(helper, R.id.ly_orderPackageView, R.id.tv_orderPackageMoneyAmount, order.getPackageFee(), false);
        moneyRow(helper, R.id.ly_userPayMoneyForDeliveryView, R.id.tv_userPayMoneyForDelivery,
                order.getOrderFreightAmount(), false);
        moneyRow(helper, R.id.ly_runnerChargeMoneyForDeliveryView, R.id.tv_runnerChargeMoneyForDelivery,
                order.getRunner_amount(), true);
        moneyRow(helper, R.id.ly_platformChargeMoneyForServiceView, R.id.tv_platformChargeMoneyForService,
                order.getPayServiceFee(), true);
        moneyRow(helper, R.id.ly_couponInfoView, R.id.tv_couponMoneyAmount, order.getCouponReduceMoney(), true);
        helper.setText(R.id.tv_couponName, "优惠券");
        moneyRow(helper, R.id.ly_shopVipView, R.id.tv_shopVipSubtractMoneyAmount, order.getOrderActiveAmount(), true);
        Object activeContent = order.getOrderActiveContent();
        helper.setText(R.id.tv_shopVipName, activeContent != null ? String.valueOf(activeContent) : "店铺活动");

        helper.setText(R.id.tv_orderUserHasPayMoneyAmount, "¥" + changeF2Y(order.getOrderPayAmount()));
        helper.setText(R.id.tv_orderForecastIncomeMoneyAmount, "¥" + changeF2Y(order.getOrderEstimateAmount()));
        String remark = !TextUtils.isEmpty(order.getOrderNote()) ? order.getOrderNote() : order.getOrderMark();
        helper.setText(R.id.tv_orderRemark, TextUtils.isEmpty(remark) ? "无" : remark);
        helper.setText(R.id.tv_orderNumber, order.getOrderNumber() == null ? "" : order.getOrderNumber());
    }

    private static void moneyRow(BaseViewHolder helper, int rowId, int amountId, int fen, boolean deduction) {
        View row = helper.getView(rowId);
        row.setVisibility(fen != 0 ? View.VISIBLE : View.GONE);
        helper.setText(amountId, (deduction ? "-¥" : "¥") + changeF2Y(fen));
    }

    private static LinearLayout goodsLine(Context context, String name, String count, String price) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        line.setPadding(0, pad, 0, pad);
        TextView nameView = lineText(context, name, Gravity.START);
        line.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f));
        line.addView(lineText(context, count, Gravity.CENTER),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        line.addView(lineText(context, price, Gravity.END),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));
        return line;
    }

    private static TextView lineText(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(gravity);
        return view;
    }

    // ------------------------------------------------------------------ MQTT

    /**
     * Ends MQTT push for this login (e.g. the account logged in elsewhere): forgets the device
     * registration, disconnects and stops the keep-alive alarm set by PushEngine.
     */
    public static void unregisterMQTTPush(Context context) {
        SPUtils.setRegistedInfo("");
        try {
            if (MqttManager.getInstance() != null && MqttManager.getInstance().isConneect()) {
                MqttEngine.getInstance().disconnect();
            }
        } catch (MqttException e) {
            KLog.json("MQTT断开连接失败");
        }
        Intent intent = new Intent(context, LauMqttService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    // ------------------------------------------------------------------ Bluetooth printing

    /**
     * Prints an order sent as JSON (a push message) on the Bluetooth printer chosen in the
     * printer settings (App.device). Text that is not an order is printed as it is.
     *
     * @param extraCopies copies after the first (0 prints once)
     */
    public static void bluetoothPrintOrderInfo(String orderJson, String tag, int extraCopies) {
        OrderInfoListBean.ListBean order = null;
        try {
            order = new Gson().fromJson(orderJson, OrderInfoListBean.ListBean.class);
        } catch (RuntimeException e) {
            KLog.d(tag, "not an order, printed as text");
        }
        String ticket = order != null && order.getOrderNumber() != null ? ticketText(order) : orderJson + "\n\n\n";
        print(ticket, tag, extraCopies);
    }

    /**
     * Prints the order on the Bluetooth printer chosen in the printer settings (App.device).
     *
     * @param extraCopies copies after the first (0 prints once)
     */
    public static void bluetoothPrintOrderInfoBean(OrderInfoListBean.ListBean order, String tag, int extraCopies) {
        print(ticketText(order), tag, extraCopies);
    }

    private static String ticketText(OrderInfoListBean.ListBean order) {
        StringBuilder sb = new StringBuilder();
        sb.append(getDayNum(order.getSerialNumber())).append(' ')
                .append(order.getOrderIsNative() == 1 ? "到店自取" : "外送").append('\n');
        sb.append("--------------------------------\n");
        sb.append("下单时间: ").append(getDateToString(order.getOrderGct())).append('\n');
        sb.append("订单编号: ").append(nonNull(order.getOrderNumber())).append('\n');
        sb.append("--------------------------------\n");
        List<OrderInfoListBean.ListBean.GoodsOrderItmesBean> goods = order.getGoodsOrderItmes();
        if (goods != null) {
            for (OrderInfoListBean.ListBean.GoodsOrderItmesBean item : goods) {
                sb.append(nonNull(item.getGoodsName()));
                if (!TextUtils.isEmpty(item.getPackageName())) {
                    sb.append('(').append(item.getPackageName()).append(')');
                }
                sb.append("  x").append(item.getItemNumber())
                        .append("  ").append(changeF2Y(item.getItemTotalAmount())).append('\n');
            }
        }
        sb.append("--------------------------------\n");
        if (order.getPackageFee() != 0) {
            sb.append("包装费: ").append(changeF2Y(order.getPackageFee())).append('\n');
        }
        if (order.getOrderFreightAmount() != 0) {
            sb.append("配送费: ").append(changeF2Y(order.getOrderFreightAmount())).append('\n');
        }
        sb.append("实付: ").append(changeF2Y(order.getOrderPayAmount())).append('\n');
        if (!TextUtils.isEmpty(order.getOrderNote())) {
            sb.append("备注: ").append(order.getOrderNote()).append('\n');
        }
        sb.append("--------------------------------\n");
        sb.append(nonNull(order.getOrderUserName())).append(' ').append(nonNull(order.getOrderUserPhone())).append('\n');
        sb.append(nonNull(order.getOrderUserAddress())).append("\n\n\n");
        return sb.toString();
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /** Sends the ticket (GBK, as receipt printers expect) on a worker thread. */
    private static void print(final String ticket, final String tag, final int extraCopies) {
        final BluetoothDevice device = App.device;
        if (device == null) {
            KLog.d(tag, "未选择蓝牙打印机");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    OutputStream out = socket.getOutputStream();
                    byte[] bytes = ticket.getBytes(Charset.forName("GBK"));
                    for (int i = 0; i <= Math.max(0, extraCopies); i++) {
                        out.write(new byte[]{0x1B, 0x40}); // ESC @: reset the printer
                        out.write(bytes);
                    }
                    out.flush();
                } catch (Exception e) {
                    KLog.d(tag, "蓝牙打印失败: " + e);
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                            // nothing more to release
                        }
                    }
                }
            }
        }, "bluetooth-print").start();
    }
}
