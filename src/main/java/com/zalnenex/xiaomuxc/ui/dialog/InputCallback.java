/*
 * Result hook for dialogs; the input dialog sends its trimmed text with which set to 0.
 */
package com.zalnenex.xiaomuxc.ui.dialog;

public interface InputCallback {

    public void onConfirm(String value, int which);
}
