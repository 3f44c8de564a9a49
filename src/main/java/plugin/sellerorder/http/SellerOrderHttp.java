/*
 * Builds seller order web page URLs and posts seller order list and detail queries through one
 * shared static AsyncHttpClient. Results are not returned; they go out as sticky EventBus events
 * carrying the caller's type. Each path (parsed reply, parse error, HTTP failure, no network)
 * posts an event, and every path except a parsed reply posts an empty one. Before each request,
 * checkClient sets a User-Agent header, built from the app version, device model, OS release and
 * screen size, on the shared client. Callers get the instance from the synchronized lazy
 * getInstance.
 */
package plugin.sellerorder.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import cn.sibu.kgbase.KgHttp;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import core.chat.control.LoginControl;
import core.chat.log.L;
import core.chat.utils.netstate.XQNetWorkUtil;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;

import plugin.sellerorder.bean.SellerOrderDetailEvent;
import plugin.sellerorder.bean.SellerOrderListEvent;

public class SellerOrderHttp {
    /**
     * Format template whose %s takes an endpoint path; for example, list_fast gives the API base
     * followed by quick/v2order/sellerQueryV3OrderList.
     */
    private static String httpUrl = KgHttp.getKuaigouAPI() + "%s";
    /**
     * Shared by every request from every instance, so a header set on it carries over to later
     * requests.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static String httpwebUrl = "http://shop.example/%s";
    // 卖家首页订单列表
    private static String list_fast = "quick/v2order/sellerQueryV3OrderList";

    /**
     * Lazily created by getInstance and then reused.
     */
    static SellerOrderHttp fastSellerHttp = null;

    // 卖家查询订单详情网页
    private static String web_orderdetail = "saller/order-detail";
    private static String web_orderdetail_deliver = "/saller/deliver-order";
    // 查询订单详情
    private static String detaliorder_fast = "quick/order/queryOrderDetailsInfo";

    /**
     * Package-private, so code in other packages has to use getInstance.
     */
    SellerOrderHttp() {

    }

    public String getOrderDetailUrl(String orderId) {
        // Token and user id are concatenated as they are, and the whole path plus query fills the
        // single %s of httpwebUrl.
        String url = web_orderdetail + "?orderId=" + orderId + "&token=" + LoginControl.getToken() + "&buyer_bid="
                + LoginControl.getUserId() + "&type=android";
        String uri = String.format(httpwebUrl, url);
        // Logs only the page and orderId, leaving the token and user id out of the log.
        L.e(getClass().getName(), "卖家订单详情web页uri=" + String.format(httpwebUrl, web_orderdetail) + "?orderId="
                + orderId);
        return uri;
    }

    public String getOrderDetaildeliverUrl(String orderId) {
        // Same layout as getOrderDetailUrl, but pointing at the deliver page path.
        String url = web_orderdetail_deliver + "?orderId=" + orderId + "&token=" + LoginControl.getToken()
                + "&buyer_bid=" + LoginControl.getUserId() + "&type=android";
        String uri = String.format(httpwebUrl, url);
        L.e(getClass().getName(), "卖家订单详情web页uri=" + String.format(httpwebUrl, web_orderdetail_deliver)
                + "?orderId=" + orderId);
        return uri;
    }

    /**
     * 快购首页卖家客户端订单列表
     */

    public void fastSellerOrderList(String pageNo, String pageSize, final String type, Context context) {
        // Without a network, no request is sent and the else branch posts an empty event straight
        // away.
        if (XQNetWorkUtil.isNetworkAvailable(context)) {

            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, list_fast);
            params.add("uid", LoginControl.getUserId());
            params.add("token", LoginControl.getToken());
            params.add("pageNo", pageNo);
            params.add("pageSize", pageSize);
            // 0代付款,1待发货,2代收货,6全部订单
            params.add("type", type);

            // Must run before post so the header goes with this request; context has to be an
            // Activity because getUserAgentData casts it.
            checkClient(client, context);
            L.e(getClass().getName(), "uri=" + uri + "?pageNo=" + pageNo + "&pageSize=" + pageSize + "&type=" + type);
            // Asynchronous: the method returns at once and the handlers below post the result
            // later.
            client.post(context, uri, params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    try {
                        // Any exception from parsing, or from using a null result on the next
                        // line, falls to the catch, which posts an empty event.
                        SellerOrderListEvent httpEvent = JSON.parseObject(response,
                                SellerOrderListEvent.class);
                        httpEvent.type = type;
                        L.e(this.getClass().getName(), "v2版本卖家查询订单集合=" + httpEvent.toString());
                        // Sticky, so a subscriber that registers after the reply still receives
                        // the latest event of this class.
                        EventBus.getDefault().postSticky(httpEvent);
                        L.e(this.getClass().getName(),
                                "成功0代付款,1待发货,2代收货,6全部订单" + ">>>" + httpEvent.type);
                    } catch (Exception e) {

                        e.printStackTrace();
                        // An empty event tells subscribers the load ended without data, so they
                        // are not left waiting.
                        SellerOrderListEvent httpEvent = new SellerOrderListEvent();
                        httpEvent.type = type;
                        L.e(this.getClass().getName(), "解析失败0代付款,1待发货,2代收货,6全部订单" + ">>>" + httpEvent.type);
                        EventBus.getDefault().postSticky(httpEvent);
                    }
                }

                // 请求失败
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    L.e(this.getClass().getName(),
                            "联网失败0代付款,1待发货,2代收货,6全部订单" + ">>>" + type + "===statusCode" + statusCode + "     headers"
                                    + headers + "    responseString" + responseString);
                    // HTTP failures are reported the same way as parse errors: an empty event with
                    // only the type filled.
                    SellerOrderListEvent httpEvent = new SellerOrderListEvent();
                    httpEvent.type = type;
                    EventBus.getDefault().postSticky(httpEvent);
                }
            });
        } else {
            SellerOrderListEvent httpEvent = new SellerOrderListEvent();
            httpEvent.type = type;
            L.e(getClass().getName(),
                    "没有网络" + "0代付款,1待发货,2代收货,3全部订单" + ">>>" + httpEvent.type);
            EventBus.getDefault().postSticky(httpEvent);
        }
    }

    /**
     * 快购首页卖家客户端查询订单详情
     */

    public void fastSellerOrderDetail(String orderId, final String type, Context context) {
        if (XQNetWorkUtil.isNetworkAvailable(context)) {

            RequestParams params = new RequestParams();
            String uri = String.format(httpUrl, detaliorder_fast);
            // Only orderId is sent; unlike the list query, no uid or token is added here.
            params.add("orderId", orderId);
            L.e(getClass().getName(), "uri=" + uri + "?" + params);
            checkClient(client, context);
            // Runs asynchronously like the list request; the result arrives as a sticky
            // SellerOrderDetailEvent.
            client.post(context, uri, params, new TextHttpResponseHandler() {
                // 接口回调
                @Override
                public void onSuccess(int statusCode, Header[] headers, String response) {
                    try {
                        SellerOrderDetailEvent httpEvent = JSON.parseObject(response,
                                SellerOrderDetailEvent.class);
                        httpEvent.type = type;
                        L.e(this.getClass().getName(), "查询订单详情=" + httpEvent.toString());
                        EventBus.getDefault().postSticky(httpEvent);
                    } catch (Exception e) {

                        e.printStackTrace();
                        SellerOrderDetailEvent httpEvent = new SellerOrderDetailEvent();
                        httpEvent.type = type;
                        L.e(this.getClass().getName(), "解析失败查询订单详情");
                        EventBus.getDefault().postSticky(httpEvent);
                    }
                }

                // 请求失败
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    L.e(this.getClass().getName(), "联网失败查询订单详情====statusCode" + statusCode + "     headers" + headers + "    responseString" + responseString);
                    SellerOrderDetailEvent httpEvent = new SellerOrderDetailEvent();
                    httpEvent.type = type;
                    EventBus.getDefault().postSticky(httpEvent);
                }
            });
        } else {
            // Without a network, no request is sent and an empty detail event is posted at once.
            SellerOrderDetailEvent httpEvent = new SellerOrderDetailEvent();
            httpEvent.type = type;
            L.e(getClass().getName(), "没有网络查询订单详情");
            EventBus.getDefault().postSticky(httpEvent);
        }
    }

    public static String getUserAgentData(Context context) {
        // Stays null if the package lookup fails, giving "shopapp/null/..." in the result.
        String packageVersion = null;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packageVersion = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String this_model = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        // Fixed API version placed after the app version.
        String apiVersion = "1.1.1";

        // Throws ClassCastException when context is not an Activity.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();
        int heigth = display.getHeight();
        int width = display.getWidth();

        // For example, app version 2.0 on model X with Android 10 and a 1080 by 1920 screen gives
        // shopapp/2.0/1.1.1(X;10;1080*1920).
        String userAgentData = "shopapp/" + packageVersion + "/" + apiVersion + "(" + this_model + ";" + systemVersion
                + ";" + width + "*" + heigth + ")";
        return userAgentData;
    }

    /**
     * Synchronized so two first calls at the same time cannot create two instances.
     */
    public static synchronized SellerOrderHttp getInstance() {
        if (fastSellerHttp == null) {
            fastSellerHttp = new SellerOrderHttp();
            return fastSellerHttp;
        } else {
            return fastSellerHttp;
        }

    }

    public void checkClient(AsyncHttpClient client, Context context) {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        // Recomputed on every request and set on the client, so later requests from the shared
        // client carry it too.
        client.addHeader("User-Agent", getUserAgentData(context));
    }
}
