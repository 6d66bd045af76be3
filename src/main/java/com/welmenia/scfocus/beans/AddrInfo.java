/*
 * Holds the points store's delivery addresses as one AddrInfoBean object per address. The outer
 * class has no members of its own, so the addresses travel only as AddrInfoBean objects.
 */
package com.welmenia.scfocus.beans;

import java.io.Serializable;

/**
 * Delivery addresses of the points store.
 */
public class AddrInfo implements Serializable {

    /**
     * One delivery address; status "1" marks the default address. visible and select are list
     * state of the address picker only.
     */
    public static class AddrInfoBean implements Serializable {
        private String addrId;
        /**
         * Kept as a string, so the default check must compare with the string "1", not a number.
         */
        private String status;
        private String receiver;
        private String phone;
        private String address;
        /**
         * visible and select are transient, so Java serialization skips them and a deserialized
         * copy comes back with both false. The picker has to set them again after any such round
         * trip.
         */
        private transient boolean visible;
        private transient boolean select;

        public String getAddrId() {
            return addrId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only way to move the default mark between addresses in place, by writing "1" to one
         * address and another value to the rest.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
