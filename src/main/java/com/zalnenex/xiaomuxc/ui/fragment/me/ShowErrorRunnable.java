package com.zalnenex.xiaomuxc.ui.fragment.me;

/**
 * Holds the message so it can be handed to callSuperShowError later, when the runnable runs.
 */
class ShowErrorRunnable implements Runnable {
  final StudentScoreFragment_ fragment;

  final String message;

  ShowErrorRunnable(StudentScoreFragment_ fragment, String message) {
    this.fragment = fragment;
    this.message = message;
  }

  @Override
  public void run() {
    StudentScoreFragment_.callSuperShowError(this.fragment, message);
  }
}
