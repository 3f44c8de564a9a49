/*
 * Holds one page of the seller order list that SellerOrderHttp.fastSellerOrderList parses from
 * JSON and posts as a sticky EventBus event for OrderFragment. The sender stamps type with the tab
 * it asked for, and failure events carry only that type with a null QuickBaseResponse.
 */
package plugin.sellerorder.bean;

import java.util.List;

public class SellerOrderListEvent {

    /**
     * Null on failure events; OrderFragment then treats the reply as a failed request.
     */
    public QuickBaseResponseEntity QuickBaseResponse;
    /**
     * Set by the sender from the request, not from JSON; OrderFragment ignores events whose type
     * differs from its own tab.
     */
    public String type;

    @Override
    public String toString() {
        return "SellerOrderListEvent{" +
                "QuickBaseResponse=" + QuickBaseResponse +
                ", type=" + type +
                '}';
    }

    public static class QuickBaseResponseEntity {
        @Override
        public String toString() {
            return "QuickBaseResponseEntity{" +
                    "code='" + code + '\'' +
                    ", desc='" + desc + '\'' +
                    ", count='" + count + '\'' +
                    ", quickV3OrderList=" + quickV3OrderList +
                    '}';
        }

        /**
         * OrderFragment reads "0" as success and "1", "918" or "919" as a login failure; any other
         * value counts as a failed request.
         */
        public String code;
        public String desc;
        /**
         * Parsed with Integer.parseInt when page 1 arrives, so a null or non-numeric value throws
         * there.
         */
        public String count;

        /**
         * Appended to OrderFragment's list, or replaces it on page 1; a null list leaves that list
         * unchanged.
         */
        public List<QuickV3OrderListEntity> quickV3OrderList;

        public static class QuickV3OrderListEntity {
            public String orderId;
            public String code;
            public String status;
            public String uid;
            public String sellerName;
            public String orderTime;
            public String is_b2c;
            public String totalPrice;
            public String remark;

            public List<V3GoodsBeanListEntity> v3GoodsBeanList;

            @Override
            public String toString() {
                return "QuickV3OrderListEntity{" +
                        "orderId='" + orderId + '\'' +
                        ", code='" + code + '\'' +
                        ", status='" + status + '\'' +
                        ", uid='" + uid + '\'' +
                        ", sellerName='" + sellerName + '\'' +
                        ", orderTime='" + orderTime + '\'' +
                        ", is_b2c='" + is_b2c + '\'' +
                        ", totalPrice='" + totalPrice + '\'' +
                        ", remark='" + remark + '\'' +
                        ", v3GoodsBeanList=" + v3GoodsBeanList +
                        '}';
            }

            public static class V3GoodsBeanListEntity {
                public String goodId;
                public String goodSpec;
                public String goodName;
                public String num;
                public String goodPrice;
                public String goodImgUrl;

                @Override
                public String toString() {
                    return "V3GoodsBeanListEntity{" +
                            "goodId='" + goodId + '\'' +
                            ", goodSpec='" + goodSpec + '\'' +
                            ", goodName='" + goodName + '\'' +
                            ", num='" + num + '\'' +
                            ", goodPrice='" + goodPrice + '\'' +
                            ", goodImgUrl='" + goodImgUrl + '\'' +
                            '}';
                }
            }
        }
    }
}
