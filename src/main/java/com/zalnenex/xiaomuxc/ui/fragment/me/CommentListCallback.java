/*
 * OkHttp callback for the comment list request: a failure passes the exception message to
 * showError, and any response, whatever its HTTP status, has its whole body read as a string and
 * passed to handleResponse.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class CommentListCallback implements com.squareup.okhttp.Callback {

   final CommentListFragment fragment;

   CommentListCallback(CommentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(Request request, IOException e) {
      fragment.showError(e.getMessage());
   }

   @Override
   public void onResponse(Response response) throws IOException {
      fragment.handleResponse(response.body().string());
   }
}
