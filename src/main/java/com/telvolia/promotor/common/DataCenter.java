/*
 * Returns one device id, resolved on the first call and then cached in a static field for the life
 * of the process. The lookup tries the preference store, then a Base64 file on external storage,
 * then the platform device id, and finally a random UUID. The result is written back so later
 * launches reuse it.
 */
package com.telvolia.promotor.common;

import android.text.TextUtils;
import android.util.Base64;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.MCApplication;

import java.util.UUID;

public class DataCenter {
    private static String DeviceID = "";
    public static String getDeviceID() {
        if (TextUtils.isEmpty(DeviceID)) {
            try {
                DeviceID = SharePreferenceUtil.getInstance().getStringValue(MCode.DEVICEID);
                if (TextUtils.isEmpty(DeviceID)) {
                    // The file holds the id Base64-encoded (written below).
                    String savedId = Tools.filetoStr(MCode.deviceIdPathPrv);
                    // An empty file result is kept as is, so the platform id is tried next.
                    DeviceID = TextUtils.isEmpty(savedId) ? savedId : new String(Base64.decode(savedId, Base64.DEFAULT));
                }
                if (TextUtils.isEmpty(DeviceID)) {
                    DeviceID = Tools.getDeviceId(MCApplication.getContext());
                }
                // Placeholder values are treated like a missing id and replaced with a fresh UUID.
                if (TextUtils.isEmpty(DeviceID) || DeviceID.equals("unknown") || DeviceID.equals("ANDROID_ID_IS_NULL")) {
                    DeviceID = UUID.randomUUID().toString();
                }
                SharePreferenceUtil.getInstance().setStringValue(MCode.DEVICEID, DeviceID);
                // Writing to both stores lets either one restore the id if the other is cleared.
                Tools.stringtoFile(Base64.encodeToString(DeviceID.getBytes(), Base64.DEFAULT), MCode.deviceIdPathPrv);
            } catch (Exception ex) {
                // If any step throws, an id is still returned, with a UUID as the fallback, but it
                // is saved only to preferences.
                if (TextUtils.isEmpty(DeviceID)) {
                    DeviceID = UUID.randomUUID().toString();
                }
                SharePreferenceUtil.getInstance().setStringValue(MCode.DEVICEID, DeviceID);
            }
        }
        return DeviceID;
    }
}
