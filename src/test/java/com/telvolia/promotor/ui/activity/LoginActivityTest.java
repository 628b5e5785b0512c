package com.telvolia.promotor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.telvolia.promotor.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void emptyAccountOrPasswordIsRefusedEachInItsOwnField() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView account = (TextView) AppRun.findByText(login, "请输入账号");
        TextView password = (TextView) AppRun.findByText(login, "请输入密码");

        password.setText("123456");
        AppRun.findByText(login, "登录").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());

        password.setText("");
        account.setText("zhangsan");
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        AppRun.findByText(login, "登录").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.pollStarted());
    }
}
