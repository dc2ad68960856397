package com.zalnenex.xiaomuxc.ui.fragment.me;

/**
 * Holds the message so it can be handed to callSuperHandleResponse later, when the runnable runs.
 */
class ShowResultRunnable implements Runnable {
  final StudentScoreFragment_ fragment;

  final String message;

  ShowResultRunnable(StudentScoreFragment_ fragment, String message) {
    this.fragment = fragment;
    this.message = message;
  }

  @Override
  public void run() {
    StudentScoreFragment_.callSuperHandleResponse(this.fragment, message);
  }
}
