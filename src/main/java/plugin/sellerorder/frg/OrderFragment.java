/*
 * Shows one status tab of the seller's orders as a paged list with pull-to-refresh and load-more.
 * onCreateViewLazy binds the views, registers on EventBus, reads the tab from the arguments and
 * requests page 1. Each request goes through SellerOrderHttp, and its reply arrives as a
 * SellerOrderListEvent in onEventMainThread. That handler drops events for other tabs, replaces
 * the list on page 1 or appends to it, and steps pageNO back on failure. It then calls refreeshUI,
 * which completes the pull frame, hides the footer and toggles the empty view.
 */
package plugin.sellerorder.frg;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import core.chat.fragment.LazyFragment;
import core.chat.log.L;
import core.chat.log.T;
import core.chat.views.ptr.PtrFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import plugin.sellerorder.R;
import plugin.sellerorder.adapter.OrderRecycleViewAdapter;
import plugin.sellerorder.bean.SellerOrderListEvent;
import plugin.sellerorder.http.SellerOrderHttp;
import plugin.sellerorder.tools.RecycleViewInit;
import plugin.sellerorder.tools.UIDialog;

//卖家所有订单界面
public class OrderFragment extends LazyFragment {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout fl_order_ptr;
    @Bind(R.id.footview)
    View footView;
    @Bind(R.id.seller_id_comment_nodata_rl)
    RelativeLayout sellerIdCommentNodataRl;
    RecycleViewInit recycleViewInit;
    OrderRecycleViewAdapter adapter;
    /**
     * Given to the adapter at creation; each change made here is followed by notifyDataSetChanged.
     */
    private List<SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity> list = new ArrayList<>();
    /**
     * One-based page number sent with the next request: reset to 1 on pull, incremented on
     * load-more, and stepped back on failure, but never below 1.
     */
    public int pageNO = 1;
    public String type = "6";// 0代付款,1待发货,2代收货,6全部订单
    private String pagesize = "10";
    private String TAG = "OrderFragmentTAG======";
    private int count = 0;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order);
        ButterKnife.bind(this, getContentView());
        // Registered before getData so the reply reaches onEventMainThread.
        EventBus.getDefault().register(this);
        // Must run before getData, because type is sent with the request and is also used to
        // filter replies.
        getType();
        adapter = new OrderRecycleViewAdapter(getActivity(), list);
        init();
        getData();
        // The list is still empty here, so this shows the no-data layout until a reply arrives.
        refreeshUI();
    }

    public void getType() {
        // Falls back to "0" when the argument is missing, replacing the field's "6" default.
        type = getArguments().getString("type", "0");
        L.e(this.getClass().getName(), TAG + "0代付款,1待发货,2代收货,6全部订单" + ">>>" + type);
    }

    public void init() {
        recycleViewInit = new RecycleViewInit(getActivity(), recyclerView, fl_order_ptr, footView, adapter);
        recycleViewInit.setOnFreshLitener(new RecycleViewInit.OnFreshLitener() {
            @Override
            public void onTop() {
                pageNO = 1;
                L.e(getClass().getName(), TAG + "下拉刷新pageNO+" + pageNO);
                getData();
            }

            @Override
            public void onBottom() {
                // Incremented before the request; a failed reply rolls it back, for example from 3
                // to 2.
                pageNO++;
                L.e(getClass().getName(), TAG + "上拉加载pageNO + " + pageNO);
                getData();
            }
        });
    }

    public void getData() {
        SellerOrderHttp.getInstance().fastSellerOrderList("" + pageNO, pagesize, type, getActivity());
    }

    public void onEventMainThread(SellerOrderListEvent event) {
        // Each registered OrderFragment receives each list event, so matching type keeps one tab
        // from taking another tab's page.
        if (type.equals(event.type)) {
            L.e(this.getClass().getName(), TAG + "0代付款,1待发货,2代收货,6全部订单回调" + ">>>" + type);
            if (event.QuickBaseResponse != null && "0".equals(event.QuickBaseResponse.code)) {
                List<SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity> quickV3OrderList = event
                        .QuickBaseResponse.quickV3OrderList;
                if (quickV3OrderList != null) {
                    // Checks the current pageNO, so a page-1 reply replaces the list while later
                    // pages append.
                    if (pageNO == 1) {
                        list.clear();
                        count = Integer.parseInt(event.QuickBaseResponse.count);
                    }
                    list.addAll(quickV3OrderList);
                    adapter.notifyDataSetChanged();
                }

            } else if (event.QuickBaseResponse != null && ("1".equals(event.QuickBaseResponse.code)
                    || "918".equals(event.QuickBaseResponse.code) || "919".equals(event.QuickBaseResponse.code))) {
                L.e(getClass().getName() + "token无效，去登录");
                // Undoes the increment made for load-more: pageNO 3 becomes 2, while 1 stays 1.
                pageNO = Math.max(1, pageNO - 1);
                UIDialog.showDialog(getActivity());

            } else {
                pageNO = Math.max(1, pageNO - 1);
                T.s(getActivity(), "亲，网络请求失败，请检查网络连接之后再试");
            }
            refreeshUI();
        }
    }

    public void refreeshUI() {
        if (fl_order_ptr != null) {
            fl_order_ptr.refreshComplete();
        }

        if (footView.getVisibility() == View.VISIBLE) {
            footView.setVisibility(View.GONE);
        }
        // An empty list shows the no-data layout; any items hide it.
        if (list.size() == 0 || list == null) {
            if (sellerIdCommentNodataRl != null) {
                sellerIdCommentNodataRl.setVisibility(View.VISIBLE);
            }

        } else {
            if (sellerIdCommentNodataRl != null) {
                sellerIdCommentNodataRl.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops calling this fragment once it is destroyed; unbind then
        // clears the bound views.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

}
