/*
 * Response model for the price-computation call, filled by Gson from the data of an ApiResult.
 * Gson sets each field from the JSON key of the same name and leaves a field null when its key is
 * absent. It also ignores keys that have no field, so only the names here decide what binds.
 * Nested types describe per-ticket lines, payment splits, a summary, points data and an encryption
 * block, and the per-ticket type carries its own payment-split class.
 */
package com.welmenia.scfocus.webview.cc.network.entity.resp;

import java.util.List;

public class OrderComputePriceResp {

    private EncryptionDataDTO encryptionData;
    /**
     * An id string returned with the priced result; nothing in this class links it to any other
     * field.
     */
    private String payPriceId;
    /**
     * Prices are kept as Strings so the server's text survives unchanged: "12.50" stays "12.50"
     * rather than becoming a double. Any sum or comparison must parse them first, for instance
     * with BigDecimal.
     */
    private String totalBasicPrice;
    private String totalPresentPrice;
    private String totalReductionPrice;
    private String clReductionPrice;
    private String czkReductionPrice;
    /**
     * The wildcard element type leaves Gson no class to bind to. JSON objects in this list arrive
     * as generic maps, and numbers arrive as Double.
     */
    private List<?> discountInfos;
    /**
     * Binds to the nested OrderBuyPiaoInfoRespListDTO. That type's own paymentInfoList uses a
     * separate inner class, not the PaymentInfoListDTO of the next field.
     */
    private List<OrderBuyPiaoInfoRespListDTO> orderBuyPiaoInfoRespList;
    private List<PaymentInfoListDTO> paymentInfoList;
    private List<PaymentInfoSummaryListDTO> paymentInfoSummaryList;
    /**
     * The field name is the JSON key, so it must match pointPurchaseDetalisResp exactly for the
     * points block to bind.
     */
    private PointPurchaseDetalisRespDTO pointPurchaseDetalisResp;
    /**
     * Boxed, so an absent key reads as null. Callers must check for null before unboxing to int to
     * avoid a NullPointerException.
     */
    private Integer countVoucherNum;
    private Integer countVoucherCanUseNum;

    public String getTotalBasicPrice() {
        return totalBasicPrice;
    }

    public void setTotalBasicPrice(String totalBasicPrice) {
        this.totalBasicPrice = totalBasicPrice;
    }

    public String getTotalReductionPrice() {
        return totalReductionPrice;
    }

    public void setTotalReductionPrice(String totalReductionPrice) {
        this.totalReductionPrice = totalReductionPrice;
    }

    public String getClReductionPrice() {
        return clReductionPrice;
    }

    public void setClReductionPrice(String clReductionPrice) {
        this.clReductionPrice = clReductionPrice;
    }

    public String getCzkReductionPrice() {
        return czkReductionPrice;
    }

    public void setCzkReductionPrice(String czkReductionPrice) {
        this.czkReductionPrice = czkReductionPrice;
    }

    public String getTotalPresentPrice() {
        return totalPresentPrice;
    }

    public void setTotalPresentPrice(String totalPresentPrice) {
        this.totalPresentPrice = totalPresentPrice;
    }

    public List<OrderBuyPiaoInfoRespListDTO> getOrderBuyPiaoInfoRespList() {
        return orderBuyPiaoInfoRespList;
    }

    public void setOrderBuyPiaoInfoRespList(List<OrderBuyPiaoInfoRespListDTO> orderBuyPiaoInfoRespList) {
        this.orderBuyPiaoInfoRespList = orderBuyPiaoInfoRespList;
    }


    public List<PaymentInfoListDTO> getPaymentInfoList() {
        return paymentInfoList;
    }

    public void setPaymentInfoList(List<PaymentInfoListDTO> paymentInfoList) {
        this.paymentInfoList = paymentInfoList;
    }

    public List<?> getDiscountInfos() {
        return discountInfos;
    }

    public void setDiscountInfos(List<?> discountInfos) {
        this.discountInfos = discountInfos;
    }

    public List<PaymentInfoSummaryListDTO> getPaymentInfoSummaryList() {
        return paymentInfoSummaryList;
    }

    public void setPaymentInfoSummaryList(List<PaymentInfoSummaryListDTO> paymentInfoSummaryList) {
        this.paymentInfoSummaryList = paymentInfoSummaryList;
    }

    public String getPayPriceId() {
        return payPriceId;
    }

    public void setPayPriceId(String payPriceId) {
        this.payPriceId = payPriceId;
    }

    public PointPurchaseDetalisRespDTO getPointPurchaseDetalisResp() {
        return pointPurchaseDetalisResp;
    }

    public void setPointPurchaseDetalisResp(PointPurchaseDetalisRespDTO pointPurchaseDetalisResp) {
        this.pointPurchaseDetalisResp = pointPurchaseDetalisResp;
    }

    public EncryptionDataDTO getEncryptionData() {
        return encryptionData;
    }

    public void setEncryptionData(EncryptionDataDTO encryptionData) {
        this.encryptionData = encryptionData;
    }

    public Integer getCountVoucherNum() {
        return countVoucherNum;
    }

    public void setCountVoucherNum(Integer countVoucherNum) {
        this.countVoucherNum = countVoucherNum;
    }

    public Integer getCountVoucherCanUseNum() {
        return countVoucherCanUseNum;
    }

    public void setCountVoucherCanUseNum(Integer countVoucherCanUseNum) {
        this.countVoucherCanUseNum = countVoucherCanUseNum;
    }

    /**
     * A lighter form of the split below, holding just a price and a paymentInfoEnums string, both
     * as sent.
     */
    public static class PaymentInfoSummaryListDTO {

        private String payPrice;
        private String paymentInfoEnums;

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getPaymentInfoEnums() {
            return paymentInfoEnums;
        }

        public void setPaymentInfoEnums(String paymentInfoEnums) {
            this.paymentInfoEnums = paymentInfoEnums;
        }
    }

    public static class PaymentInfoListDTO {
        /**
         * Object-typed fields take whatever JSON type arrives. A number becomes a Double, so
         * "payCount": 2 reads back as 2.0; a string stays a String; and an object becomes a map.
         * Casting therefore needs a type check.
         */
        private Object payCount;
        private String payPrice;
        private Object paySourceId;
        private String paymentInfoEnums;
        /**
         * Integer fields need whole numbers. A value like 1.5 makes Gson fail the whole parse,
         * which Retrofit reports to the call's onFailure rather than onResponse.
         */
        private Integer pointNum;
        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public Object getPayCount() {
            return payCount;
        }

        public void setPayCount(Object payCount) {
            this.payCount = payCount;
        }

        public String getPaymentInfoEnums() {
            return paymentInfoEnums;
        }

        public void setPaymentInfoEnums(String paymentInfoEnums) {
            this.paymentInfoEnums = paymentInfoEnums;
        }

        public Object getPaySourceId() {
            return paySourceId;
        }

        public void setPaySourceId(Object paySourceId) {
            this.paySourceId = paySourceId;
        }

        public Integer getPointNum() {
            return pointNum;
        }

        public void setPointNum(Integer pointNum) {
            this.pointNum = pointNum;
        }
    }

    /**
     * One priced ticket line: its ticket id, name and count, its basic, present and reduction
     * prices as Strings, and its own discount list and payment splits.
     */
    public static class OrderBuyPiaoInfoRespListDTO {
        private String showPlanId;
        private String ticketId;
        private String ticketName;
        /**
         * hallPartId and seatId bind as Object, so a numeric id such as 101 arrives as Double
         * 101.0 and a textual one arrives as a String.
         */
        private Object hallPartId;
        private Object seatId;
        private Integer num;
        private String basicPrice;
        private String presentPrice;
        private String reductionPrice;
        private List<?> discountInfos;
        /**
         * Inside this class, PaymentInfoListDTO names the inner class declared below, which
         * shadows the outer one. The two types are not interchangeable, and a change to one does
         * not reach the other.
         */
        private List<PaymentInfoListDTO> paymentInfoList;

        public String getShowPlanId() {
            return showPlanId;
        }

        public void setShowPlanId(String showPlanId) {
            this.showPlanId = showPlanId;
        }

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public Object getHallPartId() {
            return hallPartId;
        }

        public void setHallPartId(Object hallPartId) {
            this.hallPartId = hallPartId;
        }

        public Object getSeatId() {
            return seatId;
        }

        public void setSeatId(Object seatId) {
            this.seatId = seatId;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public String getBasicPrice() {
            return basicPrice;
        }

        public void setBasicPrice(String basicPrice) {
            this.basicPrice = basicPrice;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(String presentPrice) {
            this.presentPrice = presentPrice;
        }

        public String getReductionPrice() {
            return reductionPrice;
        }

        public void setReductionPrice(String reductionPrice) {
            this.reductionPrice = reductionPrice;
        }

        public List<?> getDiscountInfos() {
            return discountInfos;
        }

        public void setDiscountInfos(List<?> discountInfos) {
            this.discountInfos = discountInfos;
        }

        public List<PaymentInfoListDTO> getPaymentInfoList() {
            return paymentInfoList;
        }

        public void setPaymentInfoList(List<PaymentInfoListDTO> paymentInfoList) {
            this.paymentInfoList = paymentInfoList;
        }


        /**
         * Has the same fields as the outer PaymentInfoListDTO but is a distinct type. Gson binds
         * each line's splits into it from the same JSON keys.
         */
        public static class PaymentInfoListDTO {
            private Object payCount;
            private String payPrice;
            private Object paySourceId;
            private String paymentInfoEnums;
            private Integer pointNum;
            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public Object getPayCount() {
                return payCount;
            }

            public void setPayCount(Object payCount) {
                this.payCount = payCount;
            }

            public String getPaymentInfoEnums() {
                return paymentInfoEnums;
            }

            public void setPaymentInfoEnums(String paymentInfoEnums) {
                this.paymentInfoEnums = paymentInfoEnums;
            }

            public Object getPaySourceId() {
                return paySourceId;
            }

            public void setPaySourceId(Object paySourceId) {
                this.paySourceId = paySourceId;
            }

            public Integer getPointNum() {
                return pointNum;
            }

            public void setPointNum(Integer pointNum) {
                this.pointNum = pointNum;
            }

        }
    }

    /**
     * Plain holder for requestUrl and aesKey. Both values are stored as received, and the class
     * does no decoding or validation of them.
     */
    public static class EncryptionDataDTO {

        private String requestUrl;
        private String aesKey;

        public String getRequestUrl() {
            return requestUrl;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        public String getAesKey() {
            return aesKey;
        }

        public void setAesKey(String aesKey) {
            this.aesKey = aesKey;
        }
    }

    /**
     * Points data with two String flags and three value fields. The flags stay as the raw text
     * sent, with no conversion to boolean here.
     */
    public static class PointPurchaseDetalisRespDTO {

        private String isUsePointsDict;
        private String pointSwitch;
        /**
         * An Integer, unlike resultValue, which is a String. A missing key leaves it null.
         */
        private Integer pointValue;
        private String resultValue;
        private Integer resultPointValue;

        public Integer getResultPointValue() {
            return resultPointValue;
        }

        public void setResultPointValue(Integer resultPointValue) {
            this.resultPointValue = resultPointValue;
        }

        public String getResultValue() {
            return resultValue;
        }

        public void setResultValue(String resultValue) {
            this.resultValue = resultValue;
        }

        public Integer getPointValue() {
            return pointValue;
        }

        public void setPointValue(Integer pointValue) {
            this.pointValue = pointValue;
        }

        public String getIsUsePointsDict() {
            return isUsePointsDict;
        }

        public void setIsUsePointsDict(String isUsePointsDict) {
            this.isUsePointsDict = isUsePointsDict;
        }

        public String getPointSwitch() {
            return pointSwitch;
        }

        public void setPointSwitch(String pointSwitch) {
            this.pointSwitch = pointSwitch;
        }
    }
}
