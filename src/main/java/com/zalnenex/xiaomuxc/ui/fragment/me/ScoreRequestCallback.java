/*
 * Passes the result of an OkHttp score request back to the fragment: the failure message goes to
 * showError, and the full response body goes to handleResponse.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

class ScoreRequestCallback implements Callback {
  final StudentScoreFragment fragment;

  ScoreRequestCallback(StudentScoreFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Request request, IOException e) {
    this.fragment.showError(e.getMessage());
  }

  @Override
  public void onResponse(Response response) throws IOException {
    // string() reads the whole body into memory, and any IOException it throws leaves onResponse.
    this.fragment.handleResponse(response.body().string());
  }
}
