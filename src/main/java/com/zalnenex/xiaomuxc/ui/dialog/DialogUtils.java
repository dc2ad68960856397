/*
 * Static factories for the app's dialogs. Every factory except showCustomDialog builds a Dialog on
 * the customDialog style, shows it, then sets its layout, finds the views by id and wires the
 * click listeners. Each factory returns the dialog so callers can dismiss or re-show it. Cancel
 * buttons dismiss through small listener classes, and the input and update confirm buttons pass
 * the given InputCallback to their own listeners. showCustomDialog instead builds an AlertDialog
 * around an inflated picture-picker view.
 */
package com.zalnenex.xiaomuxc.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;

public class DialogUtils {

    public static Dialog showConfirmDialog(Context context, String message, OnClickListener onClickListener) {
        Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setCancelable(true);
        // The layout is set after show(), and the views found below come from that layout.
        dialog.show();
        dialog.setContentView(R.layout.dialog_confirm_cancel);
        TextView content = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_context);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_cancel);
        content.setText(message);
        // Only the cancel button dismisses on its own; the confirm listener belongs to the caller,
        // which must dismiss the dialog itself if needed.
        confirm.setOnClickListener(onClickListener);
        cancel.setOnClickListener(new DismissDialogListener(dialog));
        return dialog;
    }

    public static Dialog showMessageDialog(Context context, String message, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setCancelable(cancelable);
        dialog.show();
        // No buttons are wired, so a non-cancelable message dialog stays open until the caller
        // dismisses it.
        dialog.setContentView(R.layout.dialog_message);
        TextView text = (TextView) dialog.findViewById(R.id.dialog_message_text);
        text.setText(message);
        return dialog;
    }

    /**
     * The text, bar and buttons of the progress layout are left for the caller to look up and
     * fill, as BaseActivity.downloadApk does.
     */
    public static Dialog showProgressDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setCancelable(cancelable);
        dialog.show();
        dialog.setContentView(R.layout.dialog_progress);
        return dialog;
    }

    public static Dialog showInputDialog(Context context, String title, String hint, String defValue, int inputType, InputCallback callback) {
        Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setContentView(R.layout.dialog_input);
        TextView tTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        EditText content = (EditText) dialog.findViewById(R.id.dialog_input_content);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_cancel);
        tTitle.setText(title);
        // An empty hint or default value leaves the layout's own, and an inputType of 0 or less
        // keeps the input type set in the layout.
        if (!TextUtils.isEmpty(hint))
            content.setHint(hint);
        if (!TextUtils.isEmpty(defValue))
            content.setText(defValue);
        if (inputType > 0)
            content.setInputType(inputType);
        // Confirm passes the trimmed text to the callback with which set to 0, then closes the
        // dialog.
        confirm.setOnClickListener(new InputConfirmListener(content, callback, dialog));
        cancel.setOnClickListener(new InputCancelListener(dialog));
        return dialog;
    }

    /**
     * cancelable controls dismissal by the back key and by touching outside, and hideCancel
     * removes the cancel button; with false and true the confirm button is the only control left.
     */
    public static Dialog showUpdateDialog(Context context, String title, String content, String buttonStr, InputCallback callback, boolean cancelable,
                                          boolean hideCancel) {
        Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setCancelable(cancelable);
        dialog.show();
        dialog.setContentView(R.layout.dialog_update);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialogContent = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_context);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_confirm_cancel_cancel);
        dialogTitle.setText(title);
        dialogContent.setText(content);
        // An empty buttonStr keeps the confirm label from the layout.
        if (!TextUtils.isEmpty(buttonStr)) {
            confirm.setText(buttonStr);
        }
        confirm.setOnClickListener(new UpdateConfirmListener(callback, dialog));
        cancel.setOnClickListener(new UpdateCancelListener(dialog));
        if (hideCancel) {
            cancel.setVisibility(View.GONE);
        }
        return dialog;
    }

    public static Dialog showCustomDialog(Context context, OnClickListener onClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_picture_picker, null);

        View takePhoto = view.findViewById(R.id.take_photo);
        takePhoto.setOnClickListener(onClickListener);

        View fromPictures = view.findViewById(R.id.choose_form_gallery);
        fromPictures.setOnClickListener(onClickListener);
        // setView with zero spacing lets the inflated view fill the dialog; both options share one
        // listener, which has to tell them apart by view id.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
        return dialog;
    }
}
