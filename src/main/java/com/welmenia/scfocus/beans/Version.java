/*
 * Plain holder for a description, a force flag, an address and a number string, all set and read
 * with no checks.
 */
package com.welmenia.scfocus.beans;

public class Version {

    private String Description;
    /**
     * Primitive, so it reads false until setIsforce is called; its getter is named isforce().
     */
    private boolean Isforce;
    private String Address;
    private String Vnumber;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isforce() {
        return Isforce;
    }

    public void setIsforce(boolean isforce) {
        Isforce = isforce;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getVnumber() {
        return Vnumber;
    }

    public void setVnumber(String vnumber) {
        Vnumber = vnumber;
    }
}
