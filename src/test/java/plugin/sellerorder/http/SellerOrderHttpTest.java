/*
 * Checks that SellerOrderHttp fetches an order's detail from the shop API replacement and delivers
 * it as a sticky SellerOrderDetailEvent tagged with the caller's type. The sticky event is cleared
 * before each test and removed after each request, so each wait sees only the answer to that one
 * request.
 */
package plugin.sellerorder.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plugin.sellerorder.TestShop;
import plugin.sellerorder.bean.SellerOrderDetailEvent;

@RunWith(RobolectricTestRunner.class)
public class SellerOrderHttpTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestShop.signIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().removeStickyEvent(SellerOrderDetailEvent.class);
    }

    private SellerOrderDetailEvent detail(String orderId) throws Exception {
        SellerOrderHttp.getInstance().fastSellerOrderDetail(orderId, "detail", activity);
        // The answer arrives asynchronously, so the looper is idled until the sticky event
        // appears.
        TestShop.waitFor(() -> EventBus.getDefault().getStickyEvent(SellerOrderDetailEvent.class) != null);
        SellerOrderDetailEvent event = EventBus.getDefault().removeStickyEvent(SellerOrderDetailEvent.class);
        assertEquals("detail", event.type);
        return event;
    }

    @Test
    public void detailPostsTheOrderFromTheShopApi() throws Exception {
        SellerOrderDetailEvent.QuickBaseResponseEntity order = detail("5002").QuickBaseResponse;
        assertEquals("0", order.code);
        assertEquals("KG202612002", order.orderCode);
        assertEquals("1", order.status);
        assertEquals("李四", order.consigneeName);
        assertEquals("野生蜂蜜", order.goodInfoList.get(0).goodName);
        assertEquals("68.00", order.goodInfoList.get(0).price);
    }

    @Test
    public void unknownOrderPostsTheShopApiCodeAndNoNetworkAnEmptyEvent() throws Exception {
        // An unknown order id yields the server's code 2. Without a network, an event still
        // arrives but carries no response at all.
        assertEquals("2", detail("9999").QuickBaseResponse.code);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(detail("5002").QuickBaseResponse);
    }
}
