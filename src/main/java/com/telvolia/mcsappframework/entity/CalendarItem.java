/*
 * Pairs a day number with an integer type for a calendar entry. The one-argument constructor
 * leaves type at -1.
 */
package com.telvolia.mcsappframework.entity;

public class CalendarItem {

    private int day;
    private int type = -1;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getType () {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CalendarItem(int day) {
        this.day = day;
    }

    public CalendarItem(int day, int type) {
        this.day = day;
        this.type = type;
    }
}
