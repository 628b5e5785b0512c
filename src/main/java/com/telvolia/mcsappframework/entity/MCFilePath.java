/*
 * Lazily created singleton that hands out app directories under an mcs folder on external storage
 * and in the download cache directory. All paths are fixed when the instance is built. Every
 * getter except getDBPath runs checkFilePath on each call, so a deleted directory is created again
 * the next time it is requested.
 */
package com.telvolia.mcsappframework.entity;

import android.os.Environment;

import java.io.File;

public class MCFilePath {
    private static volatile MCFilePath mcFilePath;
    private String BASEPath = Environment.getExternalStorageDirectory().toString() + File.separator + "mcs" + File.separator;
    private String DownloadCache = Environment.getDownloadCacheDirectory().toString() + File.separator + "mcs" + File.separator;
    private String DBPath = null;
    private String QRCodePath = BASEPath + "QRCode" + File.separator;
    private String LogFilePath = BASEPath + "LogFile" + File.separator;

    /**
     * Returns the path whether or not mkdirs succeeds, so callers must not assume the directory
     * exists.
     */
    private String checkFilePath(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 获取DBPath
     */
    public String getDBPath() {
        // Null until setDBPath is called, and no directory is created for it.
        return DBPath;
    }

    /**
     * 设置DBPath
     */
    public void setDBPath(String _DBPath) {
        DBPath = _DBPath;
    }

    /**
     * 获取DownloadCache目录
     */
    public String getDownloadCache() {
        return checkFilePath(DownloadCache);
    }

    /**
     * Double-checked locking on the volatile field creates one instance across threads.
     */
    public static MCFilePath getInstance() {
        if (mcFilePath == null) {
            synchronized (MCFilePath.class) {
                if (mcFilePath == null) {
                    mcFilePath = new MCFilePath();
                }
            }
        }
        return mcFilePath;
    }

    public String getQRCodePath() {
        return checkFilePath(QRCodePath);
    }

    public String getLogFilePath() {
        return checkFilePath(LogFilePath);
    }
}
