/*
 * Models an order as the order screens read it, nested two classes deep as
 * OrdersResult.Orders.Order. The outer classes hold no fields. Order carries the order's state,
 * place, amounts and the timing of an unpaid order, each field with accessors, and it does no sums
 * or checks of its own.
 */
package com.renteto.parents.x.api.result;

/**
 * Orders as the order screens show them.
 */
public class OrdersResult {

    /**
     * Has no fields of its own and only scopes Order.
     */
    public static class Orders {

        /**
         * One order: status 1 waits for payment, 2 is paid with lessons to come, 3 is being
         * refunded, 4 is refunded. subSystemTime is the server clock in seconds, timeLength the
         * minutes a new order may wait for payment.
         */
        public static class Order {
            /**
             * Any value outside the four codes in the class comment matches none of them, and
             * nothing here rejects it.
             */
            private int status;
            private String address;
            private String goodsName;
            private String campusName;
            private String tradeNo;
            private String created;
            private String paymentMethod;
            /**
             * In seconds, so multiply by 1000 before setting it against
             * System.currentTimeMillis(); for example, 1,000 here is 1,000,000 ms.
             */
            private long subSystemTime;
            /**
             * All four amounts stay the server's strings, so they must be parsed before any sum or
             * comparison, and no relation between them is enforced here.
             */
            private String allTotalAmount;
            private String booksPrice;
            private String discountAmount;
            private String totalAmount;
            /**
             * Minutes, so convert to seconds to set it against subSystemTime; a value of 15 gives
             * 15 × 60 = 900 seconds.
             */
            private int timeLength;
            /**
             * Has a getter but no setter, so only code that fills the field directly can give it a
             * value; otherwise it stays 0.
             */
            private int validFlag;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getCampusName() {
                return campusName;
            }

            public void setCampusName(String campusName) {
                this.campusName = campusName;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public long getSubSystemTime() {
                return subSystemTime;
            }

            public void setSubSystemTime(long subSystemTime) {
                this.subSystemTime = subSystemTime;
            }

            public String getAllTotalAmount() {
                return allTotalAmount;
            }

            public void setAllTotalAmount(String allTotalAmount) {
                this.allTotalAmount = allTotalAmount;
            }

            public String getBooksPrice() {
                return booksPrice;
            }

            public void setBooksPrice(String booksPrice) {
                this.booksPrice = booksPrice;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public int getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(int timeLength) {
                this.timeLength = timeLength;
            }

            public int getValidFlag() {
                return validFlag;
            }
        }
    }
}
