/*
 * Stores one administrative-region row as a Room entity keyed by ID, with an int level, a name and
 * an int SuperID.
 */
package com.telvolia.promotor.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 行政区划
 */
@Entity
public class OfficialCity implements Serializable {
    @PrimaryKey
    private int ID;
    private int Level;
    /**
     * Unlike most model classes here, Name has no initializer, so it stays null until setName is
     * called.
     */
    private String Name;
    private int SuperID;

    public int getID() {
        return ID;
    }

    public int getLevel() {
        return Level;
    }

    public String getName() {
        return Name;
    }

    public int getSuperID() {
        return SuperID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSuperID(int superID) {
        SuperID = superID;
    }
}
