/*
 * Builds a confirmation dialog with a message, an optional title and ok, cancel and delete
 * controls. The constructor only stores the texts and callbacks. onCreate inflates the layout,
 * fills the views from those fields and hides any control that has no listener. A click always
 * dismisses the dialog first, then calls the listener that matches the clicked view's id. The text
 * and listener fields are read only in onCreate, so they must hold their values before the dialog
 * is first shown.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.mcsappframework.R;

public class ConfirmDialog extends AlertDialog implements View.OnClickListener {
    private String title;
    private String message;
    private TextView titleView;
    private TextView messageView;
    private ImageView deleteView;
    private TextView cancelView;
    private TextView okView;
    /**
     * When set, this styled text is shown instead of the plain message.
     */
    private Spanned spannedMessage = null;
    /**
     * Passed to setCancelable in onCreate; false keeps the back key from closing the dialog.
     */
    private boolean cancelable = false;
    private String cancelText;
    private String okText;

    private ConfirmDialog.OnOkClickListener okListener;

    private ConfirmDialog.OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete();
    }

    private ConfirmDialog.OnCancelClickListener cancelListener;

    public ConfirmDialog(Context context, String title, String message, ConfirmDialog.OnOkClickListener okListener, ConfirmDialog.OnCancelClickListener cancelListener) {
        super(context);

        this.title = title;
        this.message = message;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any callback runs, so a listener that opens another
        // dialog does not stack it on this one.
        dismiss();

        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        } else if (id == R.id.tv_ok) {
            if (okListener != null) {
                okListener.onOk();
            }
        } else if (id == R.id.iv_delete) {
            if (deleteListener != null) {
                deleteListener.onDelete();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before super.onCreate creates the window; the
        // layout provides its own title view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_my);

        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        deleteView = (ImageView) findViewById(R.id.iv_delete);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        okView = (TextView) findViewById(R.id.tv_ok);

        if (spannedMessage != null) {
            messageView.setText(spannedMessage);
        } else {
            messageView.setText(message);
        }

        // A title of "0" leaves the layout's title view as it is. A null title would throw here,
        // so callers must pass a string.
        if (!title.equals("0")) {
            setTitle(title);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        if (!TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }

        // With no cancel listener the cancel button is removed from the layout. Both branches
        // apply the same cancelable flag.
        if (cancelListener == null) {
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            setCancelable(cancelable);
        } else {
            findViewById(R.id.tv_cancel).setOnClickListener(this);
            setCancelable(cancelable);
        }
        if (deleteListener == null) {
            deleteView.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_ok).setOnClickListener(this);
        // The delete view is always wired, and onClick ignores it when there is no delete
        // listener.
        deleteView.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes straight to the layout's title view, so this works only after onCreate has found
        // titleView.
        titleView.setText(title);
    }

    /**
     * 确定按钮
     *
     */
    public interface OnOkClickListener {
        public void onOk();
    }

    /**
     * 取消按钮
     */
    public interface OnCancelClickListener {
        public void onCancel();
    }
}
