/*
 * Holds the GUID, text, file path and error message of one photo as plain strings, with no
 * validation or defaults.
 */
package com.telvolia.promotor.model;

/**
 * 上传进度页中一张上传失败的照片
 */
public class UploadProgress {
    private String GUID;
    private String Text;
    private String Filepath;
    private String Uperror;

    public String getGUID() {
        return GUID;
    }

    public String getText() {
        return Text;
    }

    public String getFilepath() {
        return Filepath;
    }

    public String getUperror() {
        return Uperror;
    }

    /**
     * The parameter has the same name as the field here, so the assignment needs this.GUID; the
     * other setters take lowercase names and assign the field directly.
     */
    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setFilepath(String filepath) {
        Filepath = filepath;
    }

    public void setUperror(String uperror) {
        Uperror = uperror;
    }
}
