/*
 * Pairs a code string with the int VerfiyQuantity, starting at "" and 0, through plain accessors.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class TraceCode implements Serializable {

    private String Code = "";
    private int VerfiyQuantity = 0;

    public String getCode() {
        return Code;
    }

    public int getVerfiyQuantity() {
        return VerfiyQuantity;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setVerfiyQuantity(int verfiyQuantity) {
        VerfiyQuantity = verfiyQuantity;
    }
}
