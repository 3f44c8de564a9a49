/*
 * Connects an order list's pull-to-refresh frame, RecyclerView and footer view so that a pull at
 * the top and a scroll-idle at the bottom are both reported through one callback. The constructor
 * stores the views and adapter and then runs init. init sets up the refresh header first, then the
 * list, then the footer. The header's refresh start and the list's bottom listener both call the
 * OnFreshLitener given to the setter, so it must be set before the user can pull or scroll. The
 * footer is made visible on reaching the bottom, and nothing here hides it again.
 */
package plugin.sellerorder.tools;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import core.chat.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollListener;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;
import core.chat.views.ptr.PtrClassicDefaultHeader;
import core.chat.views.ptr.PtrDefaultHandler;
import core.chat.views.ptr.PtrFrameLayout;
import core.chat.views.ptr.PtrHandler;
import core.chat.views.ptr.util.PtrLocalDisplay;

import plugin.sellerorder.R;
import plugin.sellerorder.adapter.OrderRecycleViewAdapter;

public class RecycleViewInit {
    private Context context;
    private RecyclerView recyclerView;
    private PtrFrameLayout fl_order_ptr;
    /**
     * Footer that initFooterVeiw reduces to a bare progress bar; it is shown each time the list
     * stops scrolling at its end.
     */
    private View footView;
    private OrderRecycleViewAdapter adapter;

    /**
     * Gets onTop when a pull-to-refresh starts and onBottom when the list comes to rest at its
     * end. It is read only when those events fire, so it can be set after construction.
     */
    private OnFreshLitener mOnFreshLitener;
    public void setOnFreshLitener(OnFreshLitener onFreshLitener) {
        this.mOnFreshLitener = onFreshLitener;
    }

    public RecycleViewInit(Context context, RecyclerView recyclerView, PtrFrameLayout fl_order_ptr, View footView, OrderRecycleViewAdapter adapter) {
            this.context = context;
            this.recyclerView = recyclerView;
            this.fl_order_ptr = fl_order_ptr;
            this.footView = footView;
            this.adapter = adapter;
            // init runs inside the constructor, so every view passed in must already be inflated
            // and non-null.
            init();
    }


    public void init(){
        initPtrClassic();
        initRecyclerView();
        initFooterVeiw();
    }

    private void initRecyclerView() {

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);

        recyclerView.addItemDecoration(new DividerItemDecoration(
                context, ABaseLinearLayoutManager.VERTICAL, 0));

        ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(context);

        // Only the bottom case is acted on. The footer is shown before the callback is asked for
        // more data, so the spinner is visible while loading.
        layoutManager.setOnRecyclerViewScrollLocationListener(recyclerView, new OnRecyclerViewScrollLocationListener() {

            @Override
            public void onTopWhenScrollIdle(RecyclerView recyclerView) {

            }

            @Override
            public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                footView.setVisibility(View.VISIBLE);
                mOnFreshLitener.onBottom();
            }

        });

        layoutManager.setOrientation(ABaseLinearLayoutManager.VERTICAL);

        layoutManager.getRecyclerViewScrollManager().addScrollListener(recyclerView, new OnRecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        // The layout manager is set before the adapter, so the first layout pass already uses the
        // vertical manager.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
    }

    private void initPtrClassic() {

        // The header is inflated from the plugin's own layout with no parent. Its arrow, title,
        // last-update text and progress bar are looked up and passed to PtrClassicDefaultHeader,
        // which animates them.
        View headerll = LayoutInflater.from(context).inflate(R.layout.plugin_seller_ptr_classic_default, null);
        View mRotateView = headerll.findViewById(R.id.ptr_classic_header_rotate_view);
        TextView mTitleTextView = (TextView) headerll.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        TextView mLastUpdateTextView = (TextView) headerll.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        View mProgressBar = headerll.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context, headerll, mRotateView, mTitleTextView, mLastUpdateTextView, mProgressBar);
        // 15dp of top padding, converted to pixels by PtrLocalDisplay.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        header.setLastUpdateTimeRelateObject(this);
        fl_order_ptr.setBackgroundColor(Color.parseColor("#fcfcfc"));
        fl_order_ptr.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler, so it gets the
        // pull and refresh state changes it redraws on.
        fl_order_ptr.addPtrUIHandler(header);
        fl_order_ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when recyclerView is at its top; the check uses
                // recyclerView, not the content view the frame passes in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Starting a refresh only notifies the callback; this code never ends the refresh,
                // so the listener side must do so.
                mOnFreshLitener.onTop();
            }
        });
    }


    /**
     * Reuses the header's ids inside the footer: the arrow and title are hidden and only the
     * progress bar stays. footView must contain all three ids.
     */
    private void initFooterVeiw() {
        View mFooterRotateView = footView.findViewById(R.id.ptr_classic_header_rotate_view);
        View mFooterProgressBar = footView.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        View mTitleTextView = footView.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        mFooterRotateView.setVisibility(View.GONE);
        mFooterProgressBar.setVisibility(View.VISIBLE);
        mTitleTextView.setVisibility(View.GONE);
    }
	
	public interface OnFreshLitener {
        public void onTop();
        public void onBottom();
    }
}
