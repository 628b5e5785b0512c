/*
 * Shows a non-cancelable progress dialog while DownManager downloads a file into the app's
 * external downloads folder, then passes the finished File to the caller's callback. onCreate
 * starts the first download. The DownLoadCallBack updates the percentage text, turns the confirm
 * button into a retry button on error and dismisses the dialog on cancel or success. The confirm
 * button's label decides what a click does: with the initial label it hides the dialog while the
 * download carries on; after an error it restarts the download. The cancel button cancels by url
 * and dismisses the dialog.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;
import com.telvolia.mcsappframework.util.Callback;
import com.telvolia.mcsappframework.http.download.DownLoadCallBack;
import com.telvolia.mcsappframework.http.download.DownManager;

import java.io.File;

public class DownloadDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private ProgressBar progressBar;
    private String url;
    private String fileName;
    private String title;
    /**
     * Number of failures so far. The error text shows it from the second failure on.
     */
    private int retryCount;
    private Callback<Void, File> callback;

    public DownloadDialog(Context context, String url, String fileName, Callback<Void, File> callback) {
        this(context, url, fileName, "软件升级中", callback);
    }

    public DownloadDialog(Context context, String url, String fileName, String title, Callback<Void, File> callback) {
        super(context, R.style.Appupdatedialog);
        this.url = url;
        this.fileName = fileName;
        this.title = title;
        this.callback = callback;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        setCancelable(false);

        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_msg);
        confirmButton=(Button)findViewById(R.id.bt_confirm);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        // This label doubles as state: the confirm click handler compares against this exact
        // string.
        confirmButton.setText("后台下载");
        titleView.setText(title);
        retryCount = 0;
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownManager.getInstance().cancel(url);
                dismiss();
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("后台下载".equals(confirmButton.getText().toString())) {
                    // hide keeps the dialog and the download alive, but isShowing becomes false,
                    // so inProgress stops updating the views until the dialog is shown again.
                    DownloadDialog.this.hide();
                } else {
                    // Any other label means the last attempt failed, so the label is restored and
                    // the same url is downloaded again.
                    confirmButton.setText("后台下载");
                    startDownload();
                }
            }
        });
        startDownload();
    }

    private void startDownload() {
        // Saved under getExternalFilesDir(DIRECTORY_DOWNLOADS), which needs no storage permission.
        // That call returns null when external storage is unavailable.
        DownManager.getInstance().download(url, getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName, new DownLoadCallBack() {
            @Override
            public void inProgress(int progress, long total) {
                if (!isShowing()) return;
                if (messageView != null) {
                    messageView.setText("已下载" + progress + "%");
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onCancel() {
                dismiss();
            }

            @Override
            public void onError(Throwable error) {
                // The first failure shows no count. Example: after one failure retryCount is 1, so
                // the second failure's text reads "下载失败(1)" followed by the error message.
                messageView.setText((retryCount == 0 ? "下载失败\n" : ("下载失败(" + retryCount + ")\n")) + error.getMessage());
                confirmButton.setText("重试");
                retryCount++;
            }

            @Override
            public void onResponse(File response) {
                // Dismissed before the callback so that whatever the callback launches is not
                // hidden behind this dialog.
                dismiss();
                callback.call(response);
            }
        });
    }
}
