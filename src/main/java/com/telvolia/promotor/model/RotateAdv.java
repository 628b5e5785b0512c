/*
 * Describes one rotating advertisement area: a page code, a name, a width, a height, a time span
 * and the list of RotateAdvcsItem entries it shows. All of these start at "", 0 or an empty list.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告轮播区域展示对象
 */
public class RotateAdv implements Serializable {

    private String PageCode = "";
    private String Name = "";
    private int Width = 0;
    private int Height = 0;
    /**
     * Timespan is a bare int starting at 0; this class gives it no unit and does not reject 0 or
     * negative values.
     */
    private int Timespan = 0;
    /**
     * Declared as ArrayList rather than List, so setItems accepts only an ArrayList; the getter
     * returns the live list.
     */
    private ArrayList<RotateAdvcsItem> Items = new ArrayList<>();

    public int getHeight() {
        return Height;
    }

    public ArrayList<RotateAdvcsItem> getItems() {
        return Items;
    }

    public String getName() {
        return Name;
    }

    public String getPageCode() {
        return PageCode;
    }

    public int getTimespan() {
        return Timespan;
    }

    public int getWidth() {
        return Width;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public void setItems(ArrayList<RotateAdvcsItem> items) {
        Items = items;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPageCode(String pageCode) {
        PageCode = pageCode;
    }

    public void setTimespan(int timespan) {
        Timespan = timespan;
    }

    public void setWidth(int width) {
        Width = width;
    }
}
