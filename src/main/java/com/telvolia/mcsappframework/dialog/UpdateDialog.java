/*
 * Compares the installed app's version code with a server-provided AppVersion and offers an
 * update. onCreate binds the buttons and calls bindVersionInfo, which picks one of three modes:
 * mandatory, optional or reinstall. The update button dismisses the dialog and hands the download
 * URL to downloadApk. That method opens a DownloadDialog, and when the APK has downloaded it
 * launches the system package installer on the file. The no-update button dismisses the dialog and
 * calls the callback with null. The dialog cannot be cancelled, so the user has to press one of
 * the two buttons.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.PrefsHelper;

import java.io.File;

public class UpdateDialog extends Dialog {
    private AppVersion appVersion;
    private Button updateButton;
    private Button noUpdateButton;
    private TextView curVersionText;
    private TextView serverVersionText;
    private TextView aboutText;
    private TextView titleText;
    private TextView upMessageText;
    private Callback<Void, Void> downloadCallback;

    public UpdateDialog(final Context context, AppVersion av, Callback<Void, Void> callback) {
        super(context, R.style.Appupdatedialog);
        this.downloadCallback = callback;
        this.appVersion = av;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_versioninfo);
        // Not cancelable, so in mandatory mode, where the no-update button is hidden, the dialog
        // can only be left through the update path.
        setCancelable(false);

        curVersionText = (TextView)findViewById(R.id.tv_Cversion);
        serverVersionText = (TextView) findViewById(R.id.tv_Sversion);
        aboutText = (TextView) findViewById(R.id.txt_about);
        titleText = (TextView) findViewById(R.id.tv_title);
        upMessageText = (TextView) findViewById(R.id.tv_upMessage);
        updateButton = (Button) findViewById(R.id.bt_update);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (appVersion != null) {
                    downloadApk(appVersion.getAppDownloadURL());
                }
            }
        });
        noUpdateButton = (Button) findViewById(R.id.bt_noupdate);
        noUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (downloadCallback != null) {
                    downloadCallback.call(null);
                }
            }
        });
        bindVersionInfo();
    }

    private void bindVersionInfo() {
        PackageInfo pi = CharsetUtils.getPackageInfo(this.getContext());
        // Used when the package info cannot be read, so the comparisons below treat the app as
        // version 1.
        int curVersioncode = 1;
        String curVersionName = "1.0";
        if (pi != null) {
            curVersioncode = pi.versionCode;
            curVersionName = pi.versionName;
        }
        curVersionText.setText("当前版本V" + curVersionName);
        if (appVersion != null) {
            serverVersionText.setText("服务器版本V" + appVersion.getVersionName());
            aboutText.setText(appVersion.getPublishRemark());
            // 有最新版本，比当前版本新
            if (appVersion.getMiniVersion() > curVersioncode && appVersion.getCurrentVersion() > curVersioncode) {
                updateButton.setText(R.string.appupdate_update1);
                upMessageText.setText("本版本为必须更新版本，请及时下载更新");
                noUpdateButton.setVisibility(View.GONE);
            } else if (appVersion.getCurrentVersion() > curVersioncode) {
                upMessageText.setText("发现新版本，是否下载更新？");
                updateButton.setText(R.string.appupdate_update2);
                noUpdateButton.setText(R.string.appupdate_update3);
            }
            // This cannot overlap the branches above, because both of them need current >
            // installed. Example: installed 7 and current 7 give the reinstall texts.
            if (curVersioncode >= appVersion.getCurrentVersion()) {
                //  当前版本比服务器发行的版本还新，再次显示手动更新窗口 界面改为重新下载更新APP
                upMessageText.setText("暂无新版本发布,是否需要重新下载安装包更新APP？");
                updateButton.setText(R.string.appupdate_update4);
                noUpdateButton.setText(R.string.appupdate_update3);
            }
        } else {
            // With no server data only the placeholder strings are shown, and the update button
            // does nothing when clicked.
            serverVersionText.setText(R.string.appupdate_Sversion);
            aboutText.setText(R.string.appupdate_about);
            titleText.setText(R.string.appupdate_Message4);
        }
    }

    protected void downloadApk(final String url) {
        DownloadDialog dialog = new DownloadDialog(getContext(), url, "update.apk", new Callback<Void, File>() {
            @Override
            public Void call(File arg) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    data = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", arg);
                } else {
                    // Older releases accept a plain file URI. NEW_TASK is set in this branch only.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    data = Uri.fromFile(arg);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                getContext().startActivity(intent);
                return null;
            }
        });
        dialog.show();
        // Written once the download dialog is shown, whether or not the download later succeeds.
        PrefsHelper.getInstance().put("IsShowUPdateDialog", 1);
    }

}
