/*
 * Checks the order manager screen's tab bar and pager. There are four tabs, each bound to an
 * OrderFragment with its own type argument, and tab and pager are kept in step in both directions.
 * The checked tab's text is red and the others dark, and the title bar's back icon finishes the
 * screen.
 */
package plugin.sellerorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import plugin.sellerorder.R;
import plugin.sellerorder.TestShop;
import plugin.sellerorder.adapter.OrderViewPagerAdapter;
import plugin.sellerorder.frg.OrderFragment;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerActivityTest {

    private ActivityController<OrderManagerActivity> controller;
    private OrderManagerActivity activity;
    private RadioGroup tabs;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        TestShop.signIn();
        // setup runs create through resume, so the pager and its first page exist before any test
        // starts.
        controller = Robolectric.buildActivity(OrderManagerActivity.class).setup();
        activity = controller.get();
        tabs = (RadioGroup) activity.findViewById(R.id.seller_ordermanager_radiogroup);
        pager = (ViewPager) activity.findViewById(R.id.vp_ordermanager);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Compares each of the four tabs' current text color with a resolved resource: red_text for
     * the checked index and dark_text for the rest.
     */
    private void assertOnlyRed(int checked) {
        for (int i = 0; i < 4; i++) {
            int color = activity.getResources().getColor(i == checked ? R.color.red_text : R.color.dark_text);
            assertEquals(color, ((RadioButton) tabs.getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void opensWithFourTabsTheFirstCheckedAndRedAndFourTypedPages() {
        String[] titles = {"全部订单", "待付款", "待发货", "已发货"};
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        assertOnlyRed(0);
        // The underline must have a real pixel width; match_parent and wrap_content are stored as
        // negative values and would fail this check.
        assertTrue(activity.findViewById(R.id.ordermanager_redline).getLayoutParams().width > 0);
        assertTrue(activity.findViewById(R.id.iv_title_activity_left).isShown());

        // Tab order maps to type arguments: all orders 6, unpaid 0, awaiting shipment 1, shipped
        // 2.
        String[] types = {"6", "0", "1", "2"};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            OrderFragment page = (OrderFragment) ((OrderViewPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(types[i], page.getArguments().getString("type"));
        }
    }

    @Test
    public void tappingATabShowsItsPageAndSwipingChecksItsTab() {
        // Clicking the third tab moves the pager to item 2. Setting the pager to item 3 checks the
        // fourth tab. The tab colors follow in both cases.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertOnlyRed(2);

        pager.setCurrentItem(3);
        assertTrue(((RadioButton) tabs.getChildAt(3)).isChecked());
        assertOnlyRed(3);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void backFinishesTheScreen() {
        // The title bar's left icon acts as back.
        activity.findViewById(R.id.iv_title_activity_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
