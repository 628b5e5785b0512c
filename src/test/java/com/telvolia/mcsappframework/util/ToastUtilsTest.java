package com.telvolia.mcsappframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ToastUtilsTest {

    @Test
    public void toastFromAnyThreadShowsOnMainThread() throws Exception {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("网络异常");
            }
        });
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmAsksAndOnlyOkRunsTheAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] oks = {0};
        ConfirmDialog.OnOkClickListener ok = new ConfirmDialog.OnOkClickListener() {
            @Override
            public void onOk() {
                oks[0]++;
            }
        };
        ToastUtils.showConfirm(activity, "切换账号将清除本地数据，是否继续？", ok);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("切换账号将清除本地数据，是否继续？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, oks[0]);

        ToastUtils.showConfirm(activity, "再问一次", ok);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, oks[0]);
    }

    @Test
    public void exitDialogFinishesEveryActivityAndEndsTheApp() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().push(first);
        ActivityManager.getInstance().push(second);
        ToastUtils.showExitDialog(second, "确定退出吗？");
        Dialog dialog = ShadowDialog.getLatestDialog();

        // the process must not really end here: the exit is caught
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog.findViewById(R.id.tv_ok).performClick();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
