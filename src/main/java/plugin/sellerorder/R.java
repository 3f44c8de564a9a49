package plugin.sellerorder;

/** Automatically generated file. DO NOT MODIFY */
public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int dark_text=0x7f060000;
        public static final int red_text=0x7f060001;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;

        public static final int activity_vertical_margin=0x7f050001;

        public static final int rdo2=0x7f050002;
    }

    public static final class drawable {
        public static final int base_bgpic=0x7f020000;
        public static final int ic_back=0x7f020001;
        public static final int ic_fenxiang=0x7f020002;
        public static final int ic_order_form_orderform_control=0x7f020003;
        public static final int ic_seller_sample=0x7f020004;
        public static final int order_shape_button=0x7f020005;
        public static final int order_shape_button_on=0x7f020006;
        public static final int plugin_wallet_ptr_rotate_arrow=0x7f020007;
    }

    public static final class id {
        public static final int btn_seller_order_itemleft=0x7f0a0014;
        public static final int btn_seller_order_itemright=0x7f0a0013;
        public static final int cancel=0x7f0a0006;
        public static final int confirm=0x7f0a0008;
        public static final int footview=0x7f0a000a;
        public static final int hs_seller_ordermanager=0x7f0a0000;
        public static final int imageView=0x7f0a000d;
        public static final int iv_title_activity_left=0x7f0a0020;
        public static final int iv_title_activity_right=0x7f0a0022;
        public static final int ordermanager_redline=0x7f0a0002;
        public static final int ordermanager_title=0x7f0a0001;
        public static final int ptr_classic_header_rotate_view=0x7f0a0018;
        public static final int ptr_classic_header_rotate_view_header_last_update=0x7f0a0017;
        public static final int ptr_classic_header_rotate_view_header_text=0x7f0a0015;
        public static final int ptr_classic_header_rotate_view_header_title=0x7f0a0016;
        public static final int ptr_classic_header_rotate_view_progressbar=0x7f0a0019;
        public static final int ptrframelayout=0x7f0a0009;
        public static final int rb_title_shipped=0x7f0a0025;
        public static final int rb_title_unpaid=0x7f0a0024;
        public static final int recyclerview=0x7f0a000b;
        public static final int seller_dynamic_addorder=0x7f0a0011;
        public static final int seller_id_comment_nodata_rl=0x7f0a000c;
        public static final int seller_id_comment_nodata_tv=0x7f0a000e;
        public static final int seller_order_good_ic=0x7f0a001b;
        public static final int seller_order_good_num=0x7f0a001e;
        public static final int seller_order_good_specifications=0x7f0a001f;
        public static final int seller_order_good_tv_info=0x7f0a001d;
        public static final int seller_order_goodprice=0x7f0a001c;
        public static final int seller_order_rl_good_info=0x7f0a001a;
        public static final int seller_order_tv_ordernum=0x7f0a0010;
        public static final int seller_ordermanager_radiogroup=0x7f0a0023;
        public static final int tv_seller_order_status=0x7f0a000f;
        public static final int tv_seller_order_totalmoney=0x7f0a0012;
        public static final int tv_tips=0x7f0a0004;
        public static final int tv_title_activity_center=0x7f0a0021;
        public static final int v_center=0x7f0a0007;
        public static final int view=0x7f0a0005;
        public static final int vp_ordermanager=0x7f0a0003;
    }

    public static final class layout {
        public static final int activity_ordermanager=0x7f040000;
        public static final int dialog_confirm=0x7f040001;
        public static final int fragment_order=0x7f040002;
        public static final int item_sellerorder_manager=0x7f040003;
        public static final int plugin_seller_ptr_classic_default=0x7f040004;
        public static final int seller_item_orderlist=0x7f040005;
        public static final int title_activity=0x7f040006;
        public static final int title_ordermanager=0x7f040007;
    }

    public static final class menu {
        public static final int menu_main=0x7f090000;
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }

    public static final class string {
        public static final int action_settings=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int hello_world=0x7f070002;
    }

    public static final class style {
        public static final int dialog_show_style=0x7f080000;
    }
}
