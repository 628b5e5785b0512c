/*
 * Shows a borderless loading dialog with a white, large circular spinner and an optional tip text.
 * onCreate builds the view and keeps the tip TextView. setMessage changes that text only while the
 * dialog is on screen.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.telvolia.mcsappframework.R;

public class LoadingDialog extends Dialog {
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void setMessage(CharSequence text) {
        // messageView exists only after onCreate, and this check also skips updates while the
        // dialog is hidden. Null text keeps the current tip.
        if (!isShowing()) return;
        if (text != null) {
            messageView.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_progress);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        // The progress bar's indeterminate drawable is replaced with a CircularProgressDrawable so
        // the spinner's color and size are set in code rather than taken from the theme.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(getContext());
        progressDrawable.setColorSchemeColors(Color.WHITE);
        progressDrawable.setStyle(CircularProgressDrawable.LARGE);
        progressBar.setIndeterminateDrawable(progressDrawable);
        messageView = (TextView) findViewById(R.id.txtTips);
    }
}
