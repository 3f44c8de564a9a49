/*
 * Shows four order-status tabs above a ViewPager of order pages and keeps the two in step.
 * onCreate builds the tab data, then the tab bar, then the pager; this order matters because
 * initGroup reads titleList. Tapping a tab runs onCheckedChanged, which recolours the tabs, slides
 * the red underline from its last x to the new tab, scrolls the tab strip and switches the page.
 * Swiping the pager runs onPageSelected, which clicks the matching tab so the same path runs.
 * mCurrentCheckedRadioLeft is the shared state that lets each underline slide start where the last
 * one ended.
 */
package plugin.sellerorder.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.chat.log.L;
import core.dl.DLFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plugin.sellerorder.R;
import plugin.sellerorder.adapter.OrderViewPagerAdapter;
import plugin.sellerorder.tools.ToolClass;
import plugin.sellerorder.view.BadgeView;

public class OrderManagerActivity extends DLFragmentActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.ordermanager_title)
    LinearLayout ordermanagerTitle;
    @Bind(R.id.ordermanager_redline)
    ImageView ordermanagerRedline;
    @Bind(R.id.hs_seller_ordermanager)
    HorizontalScrollView hsSellerOrdermanager;
    @Bind(R.id.vp_ordermanager)
    ViewPager vpOrdermanager;

    private RadioGroup myRadioGroup;
    private RadioButton shipped, unpaid;

    /**
     * Tab data in display order. The list index becomes both the tab's offset from firstTabId and
     * its pager page.
     */
    private List<Map<String, Object>> titleList = new ArrayList<>();
    /**
     * Badges attached to the unpaid and shipped buttons that come from the inflated title layout.
     */
    private BadgeView badge1, badge2;
    /**
     * Left edge of the checked tab within the radio group, used as the start of the next underline
     * slide; it starts at 0.
     */
    private float mCurrentCheckedRadioLeft;
    /**
     * Each tab's view id is firstTabId plus its index, from 1000 to 1003. Page index is read back
     * as id minus 1000, so these ids must not clash with other ids in the layout.
     */
    private int firstTabId = 1000;

    private OrderViewPagerAdapter viewpager_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermanager);
        ButterKnife.bind(this);

        getTitleList();
        initGroup();
        initViewPager();


    }

    /**
     * Fills titleList with four tabs, ids 0 to 3: all orders, awaiting payment, awaiting shipment
     * and shipped.
     */
    public void getTitleList(){

        Map<String, Object> map = new HashMap<>();
        map.put("id", 0);
        map.put("title", "全部订单");
        titleList.add(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", 1);
        map1.put("title", "待付款");
        titleList.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("id", 2);
        map2.put("title", "待发货");
        titleList.add(map2);
        Map<String, Object> map3 = new HashMap<>();
        map3.put("id", 3);
        map3.put("title", "已发货");
        titleList.add(map3);
    }

    public void initGroup() {
        // The title layout is inflated with no parent and added to ordermanagerTitle; unpaid and
        // shipped are looked up in it, not among the tabs made below.
        View view = LayoutInflater.from(that).inflate(R.layout.title_ordermanager,
                null);
        myRadioGroup = (RadioGroup) view
                .findViewById(R.id.seller_ordermanager_radiogroup);
        unpaid = (RadioButton) view.findViewById(R.id.rb_title_unpaid);
        shipped = (RadioButton) view.findViewById(R.id.rb_title_shipped);
        ordermanagerTitle.addView(view);

        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map = titleList.get(i);

            final RadioButton radio = new RadioButton(that);
            // A plain colour is used as the button drawable, so no radio circle is drawn and only
            // the text shows.
            radio.setButtonDrawable(android.R.color.white);
            // Width wraps the text and height fills the bar; 17 is the layout weight.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 17);
            radio.setLayoutParams(l);
            radio.setGravity(Gravity.CENTER);
            // 15dp of horizontal padding on each side, converted to pixels; the vertical padding
            // of 10 is raw pixels.
            int left = ToolClass.dip2px(that, 15);
            int right = ToolClass.dip2px(that, 15);
            radio.setPadding(left, 10,
                    right, 10);
            radio.setId(firstTabId + i);
            radio.setText("" + map.get("title"));
            radio.setTextColor(getResources().getColor(R.color.dark_text));
            radio.setTag(map);
            // The first tab starts checked and red. The underline is sized to its padded text
            // width, e.g. 30 pixels of padding plus an 80-pixel title gives 110 by 4 pixels.
            if (i == 0) {
                radio.setChecked(true);
                radio.setTextColor(getResources().getColor(R.color.red_text));
                int itemWidth = (int) radio.getPaint().measureText(
                        "" + map.get("title"));
                ordermanagerRedline.setLayoutParams(new LinearLayout.LayoutParams((radio
                        .getPaddingLeft() + itemWidth + radio.getPaddingRight()), 4));
            }

            myRadioGroup.addView(radio);
            // The listener is attached only after the first tab is added, so adding that
            // pre-checked tab does not run onCheckedChanged and mCurrentCheckedRadioLeft stays 0.
            myRadioGroup.setOnCheckedChangeListener(this);

            badge1 = new BadgeView(that, unpaid);
            badge2 = new BadgeView(that, shipped);
        }

    }

    /**
     * Page order in OrderViewPagerAdapter must match titleList, since tab index and page index are
     * used interchangeably.
     */
    public void initViewPager() {
        viewpager_adapter = new OrderViewPagerAdapter(
                getSupportFragmentManager());
        vpOrdermanager.setAdapter(viewpager_adapter);
        // With four pages, the pages within two of the current one are kept alive.
        vpOrdermanager.setOffscreenPageLimit(2);// 设置预加载的页面数
        vpOrdermanager.setOnPageChangeListener(this);
    }

    //页面平滑滑动(包括手指滑动)调用的方法
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Clicking this page's tab checks it, which runs onCheckedChanged; that handler moves the
        // underline and calls setCurrentItem with the page already shown.
        findViewById(firstTabId + position).performClick();

        for (int i = 0; i < myRadioGroup.getChildCount(); i++) {
            if (i == position) {
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.red_text));
            } else {
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.dark_text));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 顶部订单分类切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        int radioButtonId = group.getCheckedRadioButtonId();

        // rb must be one of the generated tabs, since the page index below is derived from its id.
        RadioButton rb = (RadioButton) findViewById(radioButtonId);// 定位到改变字体颜色的RadioButton
        for (int i = 0; i < group.getChildCount(); i++) {
            if (rb == myRadioGroup.getChildAt(i)) {
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.red_text));
            } else {
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.dark_text));
            }
        }
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                mCurrentCheckedRadioLeft, rb.getLeft(), 0f, 0f);

        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);

        ordermanagerRedline.startAnimation(animationSet);//开始横条图片对应的动画

        // Page index is the id minus firstTabId, e.g. id 1002 gives page 2.
        vpOrdermanager.setCurrentItem(radioButtonId - firstTabId);// 切换页面
        L.e("OrderManager", "当前是第" + (radioButtonId - firstTabId) + "个fragment");

        // The stored left edge is the start of the next slide and also drives the strip scroll:
        // with left 400 and rdo2 100, the strip scrolls to 300, which places the tab rdo2 pixels
        // from the visible left edge.
        mCurrentCheckedRadioLeft = rb.getLeft();//更新当前横条距离左边的距离
        /**
         * 在改变当前paging的时候，通过此方法更改头部paging位置
         */

        hsSellerOrdermanager.smoothScrollTo((int) mCurrentCheckedRadioLeft
                - (int) getResources().getDimension(R.dimen.rdo2), 0);

        // The underline is resized to the new tab's full width, padding included.
        ordermanagerRedline.setLayoutParams(new LinearLayout.LayoutParams(rb.getRight()
                - rb.getLeft(), 4));
    }

    /**
     * The left title icon closes the screen.
     */
    @OnClick(R.id.iv_title_activity_left)
    public void back() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the fields ButterKnife bound in onCreate once the activity is destroyed.
        ButterKnife.unbind(this);
    }


}
