/*
 * Request body for the price-computation endpoint: a goods id, a channel id, card selections and a
 * list of ticket id and count pairs. Gson writes each private field under its own name, so
 * renaming a field changes the JSON key. Fields left null are omitted from the body.
 */
package com.welmenia.scfocus.webview.cc.network.entity.req;

import java.util.List;

public class OrderComputePriceReq {


    private String goodsId;
    private String consumeChannelId;
    /**
     * Optional. If it is never set, no paymentCardInfo key is sent at all.
     */
    private PaymentCardInfoDTO paymentCardInfo;
    /**
     * Each entry pairs a ticketId with a num. Two entries with the same ticketId are sent as two
     * separate objects; nothing merges them.
     */
    private List<OrderBuyPiaoInfoReqListDTO> orderBuyPiaoInfoReqList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getConsumeChannelId() {
        return consumeChannelId;
    }

    public void setConsumeChannelId(String consumeChannelId) {
        this.consumeChannelId = consumeChannelId;
    }

    public PaymentCardInfoDTO getPaymentCardInfo() {
        return paymentCardInfo;
    }

    public void setPaymentCardInfo(PaymentCardInfoDTO paymentCardInfo) {
        this.paymentCardInfo = paymentCardInfo;
    }

    public List<OrderBuyPiaoInfoReqListDTO> getOrderBuyPiaoInfoReqList() {
        return orderBuyPiaoInfoReqList;
    }

    public void setOrderBuyPiaoInfoReqList(List<OrderBuyPiaoInfoReqListDTO> orderBuyPiaoInfoReqList) {
        this.orderBuyPiaoInfoReqList = orderBuyPiaoInfoReqList;
    }

    /**
     * Holds three single-id fields and three list fields as plain strings. The names are the wire
     * keys and are used exactly as they stand, so setLipinkaIds(List.of("a","b")) serializes as
     * "lipinkaIds":["a","b"].
     */
    public static class PaymentCardInfoDTO {

        private String chuzhikaId;
        private List<String> lipinkaIds;
        private String cikaId;
        private List<String> chuzhika;
        private List<String> lipinka;
        private List<String> cika;

        public String getChuzhikaId() {
            return chuzhikaId;
        }

        public void setChuzhikaId(String chuzhikaId) {
            this.chuzhikaId = chuzhikaId;
        }

        public List<String> getLipinkaIds() {
            return lipinkaIds;
        }

        public void setLipinkaIds(List<String> lipinkaIds) {
            this.lipinkaIds = lipinkaIds;
        }

        public String getCikaId() {
            return cikaId;
        }

        public void setCikaId(String cikaId) {
            this.cikaId = cikaId;
        }

        public List<String> getChuzhika() {
            return chuzhika;
        }

        public void setChuzhika(List<String> chuzhika) {
            this.chuzhika = chuzhika;
        }

        public List<String> getLipinka() {
            return lipinka;
        }

        public void setLipinka(List<String> lipinka) {
            this.lipinka = lipinka;
        }

        public List<String> getCika() {
            return cika;
        }

        public void setCika(List<String> cika) {
            this.cika = cika;
        }
    }

    public static class OrderBuyPiaoInfoReqListDTO {

        private String ticketId;
        /**
         * Boxed Integer, so a count can be left unset and skipped by Gson instead of being sent as
         * 0, as an int would be.
         */
        private Integer num;

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }
    }
}
