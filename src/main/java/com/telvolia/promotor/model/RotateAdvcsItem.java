/*
 * Holds one entry of a rotating advertisement: a name, an image URL, a notice ID and a link URL.
 * Each starts at "" or 0 and is only stored and returned by its accessors.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class RotateAdvcsItem implements Serializable {

    private String Name = "";
    private String ImageURL = "";
    /**
     * The notice ID starts at 0 and is not checked against anything here.
     */
    private int NoticeID = 0;
    private String URL = "";

    public String getImageURL() {
        return ImageURL;
    }

    public String getName() {
        return Name;
    }

    public int getNoticeID() {
        return NoticeID;
    }

    public String getURL() {
        return URL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNoticeID(int noticeID) {
        NoticeID = noticeID;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
