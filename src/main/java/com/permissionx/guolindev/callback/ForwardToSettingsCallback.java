/*
 * A single callback given a ForwardScope and the list of denied permissions.
 */
package com.permissionx.guolindev.callback;

import java.util.List;

public interface ForwardToSettingsCallback {
    void onForwardToSettings(com.permissionx.guolindev.request.ForwardScope scope, List<String> deniedList);
}
