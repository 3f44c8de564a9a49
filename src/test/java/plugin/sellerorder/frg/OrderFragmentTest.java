/*
 * Checks the order list page of the seller order screen end to end under Robolectric, against the
 * shop API replacement started by TestShop. Each test opens the screen, clicks a tab, finds that
 * tab's OrderFragment and waits until its adapter holds the expected number of orders. It then
 * inspects rows, paging on scroll, pull-to-refresh, the no-network case, server codes delivered as
 * SellerOrderListEvent on the EventBus, and the pages that taps open. The tests read
 * package-visible fields of the fragment and adapter directly, and use reflection to reach library
 * internals that have no public hook.
 */
package plugin.sellerorder.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import plugin.sellerorder.R;
import plugin.sellerorder.TestShop;
import plugin.sellerorder.adapter.OrderRecycleViewAdapter;
import plugin.sellerorder.bean.SellerOrderListEvent;
import plugin.sellerorder.http.SellerOrderHttp;
import plugin.sellerorder.ui.OrderManagerActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * The toast the tests expect both with no network and for an event carrying code 2.
     */
    private static final String FAILED = "亲，网络请求失败，请检查网络连接之后再试";
    private ActivityController<OrderManagerActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestShop.signIn();
    }

    @After
    public void tearDown() {
        // Every test must call openPage, which sets controller; otherwise this teardown fails on
        // null.
        controller.pause().stop().destroy();
    }

    /** Opens the screen on the given tab and waits until its page has shown count orders. */
    private OrderFragment openPage(int tab, int count) throws Exception {
        controller = Robolectric.buildActivity(OrderManagerActivity.class).setup();
        // Tab buttons are found by id 1000 plus the tab index, so the screen must give its tab
        // buttons those ids.
        controller.get().findViewById(1000 + tab).performClick();
        OrderFragment page = page(tab);
        TestShop.waitFor(() -> page.adapter != null && page.adapter.getItemCount() == count);
        return page;
    }

    private OrderFragment page(int tab) {
        // This is the tag FragmentPagerAdapter gives each page it adds, built from the pager's id
        // and the item index. The fragment is found only after the pager has instantiated that
        // page.
        return (OrderFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_ordermanager + ":" + tab);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(OrderFragment page, int position) {
        // A row that is not laid out gives a null holder here and throws, so callers scroll to the
        // row or wait for it first.
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void allOrdersPageShowsTheFirstTenOrdersWithTheirGoods() throws Exception {
        // The first page holds ten orders. Row 0 is unpaid, so its right button is gone, while row
        // 1 shows it.
        OrderFragment page = openPage(0, 10);
        View first = row(page, 0);
        assertEquals("订单号KG202612001", text(first, R.id.seller_order_tv_ordernum));
        assertEquals("未付款", text(first, R.id.tv_seller_order_status));
        assertEquals("总金额:109.00", text(first, R.id.tv_seller_order_totalmoney));
        assertEquals(View.GONE, first.findViewById(R.id.btn_seller_order_itemright).getVisibility());
        android.view.ViewGroup goods = (android.view.ViewGroup) first.findViewById(R.id.seller_dynamic_addorder);
        assertEquals(2, goods.getChildCount());
        View good = goods.getChildAt(1);
        assertEquals("高山绿茶", text(good, R.id.seller_order_good_tv_info));
        assertEquals("￥45.50", text(good, R.id.seller_order_goodprice));
        // The expected specification text is the label alone, with nothing after it.
        assertEquals("数量: ", text(good, R.id.seller_order_good_specifications));
        assertEquals("x2", text(good, R.id.seller_order_good_num));
        assertEquals(View.VISIBLE, row(page, 1).findViewById(R.id.btn_seller_order_itemright).getVisibility());
        assertEquals(View.GONE, page.sellerIdCommentNodataRl.getVisibility());
    }

    @Test
    public void eachTabListsOnlyItsStatusWithTheShipButtonOnlyForPaidOrders() throws Exception {
        // Tab 2 carries type 1, and its page holds three orders, all with the same status.
        OrderFragment page = openPage(2, 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("待发货", text(row(page, i), R.id.tv_seller_order_status));
            assertEquals(View.VISIBLE, row(page, i).findViewById(R.id.btn_seller_order_itemright).getVisibility());
        }
        // A fresh holder lets getStatus be checked for every status code without a bound row.
        // Codes 9 and null give an empty label.
        OrderRecycleViewAdapter.ViewHolder holder = page.adapter.onCreateViewHolder(page.recyclerView, 0);
        String[] labels = {"未付款", "待发货", "已发货", "交易完成", "已取消", "已退款", "", ""};
        String[] statuses = {"0", "1", "2", "3", "4", "5", "9", null};
        for (int i = 0; i < statuses.length; i++) {
            assertEquals(labels[i], page.adapter.getStatus(statuses[i], holder));
            // getStatus also sets the buttons: the right one is visible only for status 1, and the
            // left one stays gone for every code.
            assertEquals(i == 1, holder.seller_order_itemright.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, holder.seller_order_itemleft.getVisibility());
        }
    }

    @Test
    public void stoppingAtTheBottomShowsTheFooterAndAppendsTheNextPage() throws Exception {
        OrderFragment page = openPage(0, 10);
        page.recyclerView.scrollToPosition(9);
        TestShop.waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(9) != null);
        // A fling that stops here: the response can't arrive before the looper idles again.
        Method stop = RecyclerView.class.getDeclaredMethod("dispatchOnScrollStateChanged", int.class);
        stop.setAccessible(true);
        stop.invoke(page.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, page.footView.getVisibility());
        // Page two adds two orders, so 10 + 2 = 12. After that the footer is gone again and pageNO
        // is 2.
        TestShop.waitFor(() -> page.adapter.getItemCount() == 12);
        page.recyclerView.scrollToPosition(11);
        TestShop.waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(11) != null);
        assertEquals("订单号KG202612012", text(row(page, 11), R.id.seller_order_tv_ordernum));
        assertEquals(View.GONE, page.footView.getVisibility());
        assertEquals(2, page.pageNO);
    }

    @Test
    public void pullingAtTheTopReloadsTheFirstPageInPlaceOfTheList() throws Exception {
        OrderFragment page = openPage(0, 10);
        // A smooth scroll ends in the idle state on its own, so reaching the bottom loads page two
        // without reflection.
        page.recyclerView.smoothScrollToPosition(9);
        TestShop.waitFor(() -> page.adapter.getItemCount() == 12);

        // The frame keeps the handler the fragment gave it in a private ultra-ptr field, so it is
        // read by reflection.
        Field field = in.srain.cube.views.ptr.PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        field.setAccessible(true);
        PtrHandler handler = (PtrHandler) field.get(page.fl_order_ptr);
        View header = page.fl_order_ptr.getHeaderView();
        // Refresh is refused while the list is not at its top.
        assertFalse(handler.checkCanDoRefresh(page.fl_order_ptr, page.recyclerView, header));
        page.recyclerView.scrollToPosition(0);
        TestShop.waitFor(() -> handler.checkCanDoRefresh(page.fl_order_ptr, page.recyclerView, header));

        // Calling onRefreshBegin directly runs the refresh without a touch gesture. The list is
        // replaced by the first ten orders rather than appended to, and pageNO returns to 1.
        handler.onRefreshBegin(page.fl_order_ptr);
        TestShop.waitFor(() -> page.adapter.getItemCount() == 10);
        assertEquals(1, page.pageNO);
        assertEquals("订单号KG202612001", text(row(page, 0), R.id.seller_order_tv_ordernum));
    }

    @Test
    public void withoutNetworkTheToastAndTheEmptyViewShow() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // With no active network info the page ends with zero rows, the failure toast and the
        // empty view.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OrderFragment page = openPage(0, 0);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.sellerIdCommentNodataRl.getVisibility());
    }

    @Test
    public void lapsedSignInCodesOpenTheLoginDialogAndOtherCodesTheToast() throws Exception {
        OrderFragment page = openPage(0, 10);
        // Codes 1, 918 and 919 on an event of type 6 each open the sign-in dialog. Each dialog is
        // dismissed before the next code is posted.
        for (String code : new String[]{"1", "918", "919"}) {
            post(code, "6");
            assertTrue(code, ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
        post("2", "6");
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Code 0 brings no toast, and an event with no order data leaves the ten rows in place.
        post("2", "0");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(10, page.adapter.getItemCount());
    }

    @Test
    public void tappingARowOpensItsDetailPageAndTheShipButtonItsDeliverPage() throws Exception {
        OrderFragment page = openPage(0, 10);
        ShadowActivity screen = shadowOf(controller.get());
        row(page, 0).performClick();
        String url = screen.getNextStartedActivity().getDataString();
        assertEquals(SellerOrderHttp.getInstance().getOrderDetailUrl("5001"), url);
        // Order 5001 with the test seller's token and id gives this query in the detail URL.
        assertTrue(url, url.contains("orderId=5001&token=seller-token-10086&buyer_bid=10086"));
        row(page, 1).findViewById(R.id.btn_seller_order_itemright).performClick();
        assertEquals(SellerOrderHttp.getInstance().getOrderDetaildeliverUrl("5002"),
                screen.getNextStartedActivity().getDataString());
    }

    /**
     * Posts an event that carries only a type and a response code, as the page would receive from
     * the HTTP layer. The callers check the outcome right after posting, without waiting.
     */
    private static void post(String code, String type) {
        SellerOrderListEvent event = new SellerOrderListEvent();
        event.type = type;
        event.QuickBaseResponse = new SellerOrderListEvent.QuickBaseResponseEntity();
        event.QuickBaseResponse.code = code;
        EventBus.getDefault().post(event);
    }
}
