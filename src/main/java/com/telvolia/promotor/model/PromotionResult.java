/*
 * Serializable holder for a bid string plus a set of boolean check flags, including pass and
 * cheat, all read and written through plain getters and setters. Every flag starts false, and the
 * constructor gives bid a non-null starting value, so a fresh instance never returns null from
 * getBid unless setBid is later called with null.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class PromotionResult implements Serializable {
    private boolean background = false;
    private String bid;
    private boolean face = false;
    private boolean hold_sku = false;
    private boolean pass = false;
    private boolean uniform_logo = false;
    private boolean cheat = false;

    public boolean isCheat() {
        return cheat;
    }

    public void setCheat(boolean cheat) {
        this.cheat = cheat;
    }

    public PromotionResult() {
        bid = "";
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }

    public boolean isHold_sku() {
        return hold_sku;
    }

    public void setHold_sku(boolean hold_sku) {
        this.hold_sku = hold_sku;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isUniform_logo() {
        return uniform_logo;
    }

    public void setUniform_logo(boolean uniform_logo) {
        this.uniform_logo = uniform_logo;
    }
}
