package com.permissionx.guolindev.c;

import java.util.List;

public interface c_2 {
    void a(com.permissionx.guolindev.request.d allGranted, List<String> grantedList);
}
