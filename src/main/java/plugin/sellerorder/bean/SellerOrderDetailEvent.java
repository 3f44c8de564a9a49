/*
 * Holds the order-detail reply that SellerOrderHttp.fastSellerOrderDetail parses from the server's
 * JSON with fastjson and posts as a sticky EventBus event, with the request's type copied on after
 * parsing. When the request fails, the body can't be parsed, or there is no network, the posted
 * event has only type set and a null QuickBaseResponse, so a subscriber must check that field
 * first. Every value is kept as the string the server sent.
 */
package plugin.sellerorder.bean;

import java.util.List;

public class SellerOrderDetailEvent {

    /**
     * Filled from the JSON key of the same name; it stays null on the failure events.
     */
    public QuickBaseResponseEntity QuickBaseResponse;
    /**
     * 0代付款,1待发货,2代收货,6全部订单
     */
    public String type;

    @Override
    public String toString() {
        // Used by the sender's log output; each nested toString prints its own level, and
        // goodInfoList is printed through List.toString, which calls each entry's toString.
        return "SellerOrderDetailEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * fastjson binds these public fields by matching JSON keys to field names, so renaming any of
     * them, even ones like dstributionType or is_b2c, stops that field from being filled.
     */
    public static class QuickBaseResponseEntity {

        public String code;
        public String desc;
        public String orderId;
        public String orderCode;
        public String status;
        public String dstributionType;
        public String is_b2c;
        public String is_peihuo;
        public String express_number;
        public String dealTime;
        public String payTime;
        public String createTime;
        public String sendTime;
        public String completeTime;
        /**
         * This is a string, not a number; convert it before doing arithmetic.
         */
        public String totalPrice;
        public String remark;
        public String sellerName;
        public String sellerMobile;
        public String bid;
        public String uid;
        public String consigneeName;
        public String consigneeMobile;
        public String consigneeAddress;
        public String consigneeExtraMessage;

        /**
         * Null when the response has no goodInfoList key; each element is built from one JSON
         * object.
         */
        public List<GoodInfoListEntity> goodInfoList;

        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", status='" + status + '\'' +
                    ", dstributionType='" + dstributionType + '\'' +
                    ", is_b2c='" + is_b2c + '\'' +
                    ", is_peihuo='" + is_peihuo + '\'' +
                    ", express_number='" + express_number + '\'' +
                    ", dealTime='" + dealTime + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", sendTime='" + sendTime + '\'' +
                    ", completeTime='" + completeTime + '\'' +
                    ", totalPrice='" + totalPrice + '\'' +
                    ", remark='" + remark + '\'' +
                    ", sellerName='" + sellerName + '\'' +
                    ", sellerMobile='" + sellerMobile + '\'' +
                    ", bid='" + bid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", consigneeName='" + consigneeName + '\'' +
                    ", consigneeMobile='" + consigneeMobile + '\'' +
                    ", consigneeAddress='" + consigneeAddress + '\'' +
                    ", consigneeExtraMessage='" + consigneeExtraMessage + '\'' +
                    ", goodInfoList=" + goodInfoList +
                    '}';
        }

        public static class GoodInfoListEntity {
            public String goodId;
            public String goodTopicName;
            public String goodName;
            public String orignalPrice;
            public String price;
            public String imgUrl;
            public String unit;
            public String num;

            @Override
            public String toString() {
                return "GoodInfoListEntity{" +
                        "goodId='" + goodId + '\'' +
                        ", goodTopicName='" + goodTopicName + '\'' +
                        ", goodName='" + goodName + '\'' +
                        ", orignalPrice='" + orignalPrice + '\'' +
                        ", price='" + price + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        ", unit='" + unit + '\'' +
                        ", num='" + num + '\'' +
                        '}';
            }
        }
    }
}
