/*
 * Serializable record of one attachment file: display name, local URI, extension, size, id and
 * creation time, with plain getters and setters and no validation.
 */
package com.telvolia.mcsappframework.entity;

import java.io.Serializable;

public class Attachment implements Serializable {
    /**
     * Fixed at 1, so serialized instances keep the same stream identifier after field changes.
     */
    private static final long serialVersionUID = 1L;
    public String getAttName() {
        return AttName;
    }

    public String getAttUri() {
        return AttUri;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public String getExtName() {
        return ExtName;
    }

    /**
     * FileSize is an int, so it cannot hold sizes above Integer.MAX_VALUE bytes, roughly 2 GB.
     */
    public int getFileSize() {
        return FileSize;
    }

    public String getGUID() {
        return GUID;
    }

    public void setAttName(String attName) {
        AttName = attName;
    }

    public void setAttUri(String attUri) {
        AttUri = attUri;
    }

    public void setCreateTime(long createTime) {
        CreateTime = createTime;
    }

    public void setExtName(String extName) {
        ExtName = extName;
    }

    public void setFileSize(int fileSize) {
        FileSize = fileSize;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
    //附件名称
    private String AttName;
    //附件本地地址
    private String AttUri;
    //附件扩展名
    private String ExtName;
    //附件大小
    private int FileSize;
    //附件ID
    private String GUID;
    //创建时间
    private long CreateTime;

    /**
     * CreateTime is stamped with the current epoch milliseconds at construction; setCreateTime can
     * overwrite it.
     */
    public Attachment() {
        CreateTime = System.currentTimeMillis();
    }
}
