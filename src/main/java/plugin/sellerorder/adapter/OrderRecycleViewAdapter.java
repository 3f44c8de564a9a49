/*
 * Shows a list of seller orders as cards in a RecyclerView, one card per order with its number,
 * status label, total price and one inflated row per goods item. onBindViewHolder fills each card
 * by clearing the old goods rows, attaching click listeners, writing the header text and status,
 * then adding fresh goods rows. Tapping a card opens the order detail page. Tapping the right
 * button, shown only for status "1", opens the delivery page. Both URLs come from SellerOrderHttp
 * and open through StartKnownPlugin. The image loader is initialised in the constructor, before
 * any binding draws goods images.
 */
package plugin.sellerorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import core.util.StartKnownPlugin;

import java.util.ArrayList;
import java.util.List;

import plugin.sellerorder.R;
import plugin.sellerorder.bean.SellerOrderListEvent.QuickBaseResponseEntity.QuickV3OrderListEntity;
import plugin.sellerorder.http.SellerOrderHttp;
import plugin.sellerorder.tools.ImageLoaderUtil;

public class OrderRecycleViewAdapter extends RecyclerView.Adapter<OrderRecycleViewAdapter.ViewHolder> {



    /**
     * The empty list is replaced by the constructor's argument, so the adapter reads the caller's
     * own list; changes the caller makes appear after a notify call, and a null argument makes
     * getItemCount throw.
     */
    private List<QuickV3OrderListEntity> list = new ArrayList<>();
    public Context context;

    public OrderRecycleViewAdapter(Context context, List<QuickV3OrderListEntity> list) {
        this.context = context;
        this.list = list;
        // This runs once per adapter, before addGoodsList calls
        // ImageLoader.getInstance().displayImage for each goods image.
        ImageLoaderUtil.initImageLoader(context);

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All card views are found once in the ViewHolder constructor, so binding does not repeat
        // those lookups.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sellerorder_manager,null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Holders are recycled, so goods rows added for an earlier order must be removed first;
        // otherwise rows from several orders would pile up in one card.
        viewHolder.seller_dynamic_addorder.removeAllViews();
        final QuickV3OrderListEntity entity = list.get(position);

       // 添加点击事件
       setOnClick(viewHolder,entity);

       //订单号
        viewHolder.seller_order_tv_ordernum.setText("订单号"+entity.code);
        //订单状态
        viewHolder.seller_order_tv_status.setText(getStatus(entity.status,viewHolder));
        //总金额
        viewHolder.totalmoney.setText("总金额:"+entity.totalPrice);
        //添加商品列表
        addGoodsList(viewHolder,entity);

    }

        /**
         * 订单状态，0：未支付，1：已支付未发货，
         2：已发货，3：交易完成，4：取消，5：退款
         */
            public String getStatus(String status,ViewHolder viewHolder) {
                      // A null, empty or unknown code such as "7" leaves the label as "".
                      String statusChinese = "";

                // Both buttons are hidden on every bind so a recycled holder does not keep a
                // button made visible for an earlier order. The left button stays hidden in every
                // case below.
                viewHolder.seller_order_itemright.setVisibility(View.GONE);
                viewHolder.seller_order_itemleft.setVisibility(View.GONE);

                      if (!TextUtils.isEmpty(status)) {
                          switch (status) {
                              case "0":
                                  statusChinese="未付款";
                                  break;
                              case "1":
                                  statusChinese="待发货";
                                  // This is the only status that shows the right button; its
                                  // listener, set in setOnClick, opens the delivery page.
                                  viewHolder.seller_order_itemright.setVisibility(View.VISIBLE);
                                  break;
                              case "2":
                                  statusChinese="已发货";
                                  break;
                              case "3":
                                  statusChinese="交易完成";
                                  break;
                              case "4":
                                  statusChinese="已取消";
                                  break;
                              case "5":
                                  statusChinese="已退款";
                                  break;
                          }
                      }
                return statusChinese;

            }

    /**
     * 添加物品
     */
    public void addGoodsList(ViewHolder viewHolder, QuickV3OrderListEntity entity) {
        // A null or empty goods list adds no rows, so the card shows only its header and total.
        List<QuickV3OrderListEntity.V3GoodsBeanListEntity> v3GoodsBeanList = entity.v3GoodsBeanList;


        if (v3GoodsBeanList != null && v3GoodsBeanList.size()>0) {

            for (int i = 0; i < v3GoodsBeanList.size(); i++) {
                  QuickV3OrderListEntity.V3GoodsBeanListEntity orderListEntity = v3GoodsBeanList.get(i);
                 // Each goods item gets its own inflated row, and its views are looked up inside
                 // that row, not through the holder fields.
                 View view = LayoutInflater.from(context).inflate(R.layout.seller_item_orderlist, null);

                //商品的图片
                ImageView imageView = (ImageView) view.findViewById(R.id.seller_order_good_ic);
                ImageLoader.getInstance().displayImage(orderListEntity.goodImgUrl,imageView,ImageLoaderUtil.getNormalImgOptions());

                //商品的名字
                String goodsName = orderListEntity.goodName;
                // An empty name leaves the row's text view with whatever its layout sets.
                if (!TextUtils.isEmpty(goodsName)){
                    TextView seller_order_good_tv_info = (TextView) view.findViewById(R.id.seller_order_good_tv_info);
                    seller_order_good_tv_info.setText(goodsName);
                }
                // 商品的价格
                String goodPrice = orderListEntity.goodPrice;
                if (!TextUtils.isEmpty(goodPrice)){
                    TextView seller_order_goodprice = (TextView) view.findViewById(R.id.seller_order_goodprice);
                    // For example, a price of "12.50" is shown as "￥12.50".
                    seller_order_goodprice.setText("￥"+goodPrice);
                }
                 // 商品的数量
                TextView seller_order_good_num = (TextView) view.findViewById(R.id.seller_order_good_specifications);
                // The quantity label goes into the specifications view and the count into the num
                // view, so num "3" reads as the label followed by "x3".
                seller_order_good_num.setText("数量: ");

                String num = orderListEntity.num;
                if (!TextUtils.isEmpty(num)){
                    TextView seller_order_good_num2 = (TextView) view.findViewById(R.id.seller_order_good_num);
                    seller_order_good_num2.setText("x"+num);
                }
                  // Rows are appended in the same order as the goods list.
                  viewHolder.seller_dynamic_addorder.addView(view);
            }
        }

    }

    /**
     * Listeners are set again on every bind, replacing the old ones, so the captured entity is
     * always the order now shown in this holder.
     */
    public void setOnClick(ViewHolder viewHolder, final QuickV3OrderListEntity entity) {
        //点击条目进入订单详情
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card's orderId is turned into a detail-page URL and opened in a web
                // activity.
                String url = SellerOrderHttp.getInstance().getOrderDetailUrl(entity.orderId);
                StartKnownPlugin.startWebActivity(context, url);
            }
        });
        /**
         * seller_order_itemright 待发货时显示，点击进入发货详情页
         */
        viewHolder.seller_order_itemright.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses the same orderId, but a separate URL builder for the delivery page.
                String detaildeliverUrl = SellerOrderHttp.getInstance().getOrderDetaildeliverUrl(entity.orderId);

                StartKnownPlugin.startWebActivity(context, detaildeliverUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches every card view looked up by id; ids missing from item_sellerorder_manager leave
     * their field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
       public LinearLayout seller_dynamic_addorder;
        public TextView seller_order_tv_ordernum;
        public TextView seller_order_tv_status;
        public TextView totalmoney;
        public Button seller_order_itemleft;
        public Button seller_order_itemright;
        public RelativeLayout seller_order_rl_good_info;

        /**
         * This field hides RecyclerView.ViewHolder's own itemView and is set to the same inflated
         * view.
         */
        public View itemView;
        public TextView seller_order_good_tv_info;
        public TextView seller_order_good_num;
        public TextView seller_order_goodprice;
        public TextView seller_order_good_specifications;
        public ImageView seller_order_good_ic;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            itemView = itemLayoutView;

           seller_dynamic_addorder = (LinearLayout) itemLayoutView.findViewById(R.id.seller_dynamic_addorder);
            seller_order_tv_ordernum = (TextView) itemLayoutView.findViewById(R.id.seller_order_tv_ordernum);

            seller_order_good_ic = (ImageView) itemLayoutView.findViewById(R.id.seller_order_good_ic);
            seller_order_good_tv_info = (TextView) itemLayoutView.findViewById(R.id.seller_order_good_tv_info);
            seller_order_goodprice = (TextView) itemLayoutView.findViewById(R.id.seller_order_goodprice);
            seller_order_good_specifications = (TextView) itemLayoutView.findViewById(R.id.seller_order_good_specifications);
            seller_order_good_num = (TextView) itemLayoutView.findViewById(R.id.seller_order_good_num);
            totalmoney = (TextView) itemLayoutView.findViewById(R.id.tv_seller_order_totalmoney);

            seller_order_itemleft = (Button) itemLayoutView.findViewById(R.id.btn_seller_order_itemleft);
            seller_order_itemright = (Button) itemLayoutView.findViewById(R.id.btn_seller_order_itemright);
            seller_order_rl_good_info = (RelativeLayout) itemLayoutView.findViewById(R.id.seller_order_rl_good_info);
            seller_order_tv_status = (TextView) itemLayoutView.findViewById(R.id.tv_seller_order_status);
        }


    }

}
