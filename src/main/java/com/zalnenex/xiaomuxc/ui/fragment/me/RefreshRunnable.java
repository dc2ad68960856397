package com.zalnenex.xiaomuxc.ui.fragment.me;

/**
 * Defers a call to _loadScores until the runnable runs.
 */
class RefreshRunnable implements Runnable {
  final StudentScoreFragment_ fragment;

  RefreshRunnable(StudentScoreFragment_ fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment._loadScores();
  }
}
