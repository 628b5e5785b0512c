/*
 * Deep-copies an object by writing it to an in-memory object stream and reading it back, so every
 * object it reaches must be Serializable.
 */
package com.telvolia.mcsappframework.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCloner {

    /**
     * 深度复制对象，失败时返回原对象
     */
    public static <T> T deepCopy(T orig) {
        T obj = null;
        try {
            // 写入字节流
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(orig);
            // 读取字节流
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);

            obj = (T) ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets back the same reference it passed in, not a copy; a null
            // argument comes back as null.
            return orig;
        }
        return obj;
    }
}
