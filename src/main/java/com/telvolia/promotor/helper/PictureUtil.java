/*
 * Static helpers for Picture records kept in AppDatabase: deleting a photo's file and row, marking
 * one uploaded in the background, and converting between a picture list and a "|"-joined guid
 * string. joinGuids and loadPictures work as a pair, one writing and one reading that string.
 */
package com.telvolia.promotor.helper;

import com.telvolia.mcsappframework.threading.ThreadPool;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.room.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureUtil {

    /**
     * Returns 0 for null without touching the database; otherwise the file is removed first and
     * the count reported by the DAO is returned.
     */
    public static int deletePicture(Picture picture) {
        if (picture == null)
            return 0;
        File file = new File(picture.getFilePath());
        if (file.exists())
            file.delete();
        return AppDatabase.getInstance().getPictureDao().deletePictures(picture);
    }

    /**
     * Marks the stored photo of this guid uploaded, off the main thread, so the upload service
     * doesn't send it again.
     */
    public static void markUploaded(String guid) {
        ThreadPool.getInstance().execute(() -> {
            Picture uploaded = AppDatabase.getInstance().getPictureDao().findByGuid(guid);
            uploaded.setIsUpload(1);
            // The changed flag is saved back through insertAll.
            AppDatabase.getInstance().getPictureDao().insertAll(uploaded);
        });
    }

    public static String joinGuids(List<Picture> pictures) {
        if (pictures == null || pictures.size() == 0)
            return "";
        // Each guid gets a leading "|", which substring(1) drops: guids a and b give "|a|b" and
        // then "a|b".
        StringBuilder sb = new StringBuilder();
        for (Picture p : pictures) {
            sb.append("|");
            sb.append(p.getGuid());
        }
        return sb.substring(1);
    }

    public static List<Picture> loadPictures(String guids) {
        List<Picture> data = new ArrayList<>();
        if (guids != null && guids.length() != 0) {
            // split takes a regular expression, so the pipe is escaped; "a|b" yields "a" and "b",
            // and each guid adds one entry in the same order.
            String[] guidArray = guids.split("\\|");
            for (String guid : guidArray) {
                Picture p = AppDatabase.getInstance().getPictureDao().findByGuid(guid);
                // 本地无记录或文件已丢失时，只保留guid
                if (p == null || !new File(p.getFilePath()).exists()) {
                    p = new Picture();
                    p.setGuid(guid);
                }
                data.add(p);
            }
        }
        return data;
    }
}
