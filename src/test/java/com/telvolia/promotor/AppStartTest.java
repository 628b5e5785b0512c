/*
 * Runs the app's full start through AppRun and waits until the main screen shows a "~", the sign
 * that its schedules have loaded. It prints that text and saves a screenshot. It then checks the
 * greeting, that no field printed as "null", and what the login stored.
 */
package com.telvolia.promotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvolia.mcsappframework.util.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's start (README): the stand-in server in this process, the app from its manifest's
 * launcher, the permissions granted, login with the data file's first account, and the main
 * screen it reaches printed and drawn to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsFromTheLauncherAndLogsInToTheMainScreen() throws Exception {
        Activity main = AppRun.startToMainScreen();
        AppRun.waitFor("the schedules", () -> AppRun.visibleText(main).contains("~"));

        String text = AppRun.visibleText(main);
        File png = AppRun.screenshot(main, "target/app-start.png");
        System.out.println("Screen " + main.getClass().getSimpleName() + ":\n" + text + "Screenshot: " + png.getAbsolutePath());

        String[] account = AppRun.account();
        assertTrue(text, text.contains("您好！") && !text.contains("null"));
        assertEquals(account[0], PrefsHelper.getInstance().getString("N"));
        // The stored AuthKey must be 36 characters, the length of a hyphenated UUID such as the
        // one used in PrefsHelperTest.
        assertEquals(36, ((String) PrefsHelper.getInstance().get("AuthKey")).length());
        assertTrue(png.length() > 0);
    }
}
