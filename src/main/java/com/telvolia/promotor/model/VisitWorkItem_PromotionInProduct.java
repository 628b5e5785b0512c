/*
 * Holds one product's prices within a promotion visit item, namely current and original price, the
 * product as an int and a free-text remark.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class VisitWorkItem_PromotionInProduct implements Serializable
{
    /**
     * Prices are doubles, so a value such as 0.1 is stored inexactly, and the numeric fields start
     * at 0 while Remark starts as an empty string.
     */
    private double CurrentPrice;
    private double OriginalPrice;
    private int Product;
    private String Remark = "";

    public double getCurrentPrice()
    {
        return this.CurrentPrice;
    }

    public void setCurrentPrice(double value)
    {
        this.CurrentPrice = value;
    }

    public double getOriginalPrice()
    {
        return this.OriginalPrice;
    }

    public void setOriginalPrice(double value)
    {
        this.OriginalPrice = value;
    }

    public int getProduct()
    {
        return this.Product;
    }

    public void setProduct(int value)
    {
        this.Product = value;
    }

    public String getRemark()
    {
        return this.Remark;
    }

    public void setRemark(String value)
    {
        this.Remark = value;
    }

}
