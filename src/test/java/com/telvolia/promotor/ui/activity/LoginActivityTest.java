/*
 * Checks the login screen's guards and its account switch. An empty account or an empty password
 * each gets its own toast, and neither starts an activity. Logging in as someone other than the
 * user stored under "ui" first answers the update offer, then the switch question. It then deletes
 * the stored photos and opens the main tabs. The database is closed after each test through
 * StubSession.
 */
package com.telvolia.promotor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.TextView;

import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.promotor.AppRun;
import com.telvolia.promotor.StubSession;
import com.telvolia.promotor.model.Picture;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void closeDatabase() throws Exception {
        StubSession.closeDatabase();
    }

    @Test
    public void emptyAccountOrPasswordIsRefusedEachInItsOwnField() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView account = (TextView) AppRun.findByText(login, "请输入账号");
        TextView password = (TextView) AppRun.findByText(login, "请输入密码");

        // With a password but no account, only the account message may appear.
        password.setText("123456");
        // ticked, the box shows the password as plain text, still a text field
        AppRun.findByText(login, "显示密码").performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        AppRun.findByText(login, "登录").performClick();
        // Idling the main looper lets the toast posted by the click show before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());

        password.setText("");
        account.setText("zhangsan");
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        AppRun.findByText(login, "登录").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // pollStarted gives null here, so neither refused attempt started any activity.
        assertNull(AppRun.pollStarted());
    }

    @Test
    public void anotherAccountIsAskedBeforeItsDataIsReplaced() throws Exception {
        StubSession.baseUrl();
        // A stored user with a different id, plus one local photo, makes this login a switch of
        // account with local data at stake.
        UserInfo previous = new UserInfo();
        previous.setAspnetUserId("8a4d2b19-6e3f-4c7a-b0d2-1e9f5a7c3b02");
        PrefsHelper.getInstance().put("ui", previous);
        Picture local = new Picture();
        local.setGuid("previous-account-photo");
        AppDatabase.getInstance().getPictureDao().insertAll(local);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        List<String> asked = new ArrayList<>();
        // AppRun.logIn records, in order, what the screen asked along the way. It returns the
        // intent started at the end.
        Intent next = AppRun.logIn(login, AppRun.account(), asked);
        // the server offers a newer version first; the confirmed switch clears the local data
        assertEquals(Arrays.asList("UpdateDialog", "切换账号将导致原账号的数据丢失，是否确定登录？"), asked);
        assertNull(AppDatabase.getInstance().getPictureDao().findByGuid("previous-account-photo"));
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // The "ui" entry now holds the user that just logged in, whose id differs from the
        // previous one.
        assertEquals("5f0c7f3e-2c1a-4b8e-9d51-0a6f3b1c2d01", ((UserInfo) PrefsHelper.getInstance().get("ui")).getAspnetUserId());
    }
}
