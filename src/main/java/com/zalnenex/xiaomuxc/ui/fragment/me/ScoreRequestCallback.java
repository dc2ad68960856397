package com.zalnenex.xiaomuxc.ui.fragment.me;

import com.d.a.ao;
import com.d.a.av;
import com.d.a.k;

import java.io.IOException;

class ScoreRequestCallback implements k {
  final StudentScoreFragment fragment;

  ScoreRequestCallback(StudentScoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(ao request, IOException e) {
    // Only the exception message is passed on; the request is not used.
    this.fragment.showError(e.getMessage());
  }

  @Override
  public void a(av response) throws IOException {
    // May throw IOException; handleResponse is not reached in that case.
    this.fragment.handleResponse(response.g().f());
  }
}
