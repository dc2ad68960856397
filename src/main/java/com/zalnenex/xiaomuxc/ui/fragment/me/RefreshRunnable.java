package com.zalnenex.xiaomuxc.ui.fragment.me;

/**
 * Defers a call to the parent stopRefresh (callSuperStopRefresh) until the runnable runs.
 */
class RefreshRunnable implements Runnable {
  final StudentScoreFragment_ fragment;

  RefreshRunnable(StudentScoreFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    StudentScoreFragment_.callSuperStopRefresh(this.fragment);
  }
}
