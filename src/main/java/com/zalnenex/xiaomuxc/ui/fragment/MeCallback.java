/*
 * OkHttp callback for the user request: a failure sends the exception message to showError, and a
 * response body is read in full as a string and handed to onUserFetched.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class MeCallback implements com.squareup.okhttp.Callback {

   final MeFragment fragment;

   MeCallback(MeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(Request request, IOException e) {
      fragment.showError(e.getMessage());
   }

   @Override
   public void onResponse(Response response) throws IOException {
      fragment.onUserFetched(response.body().string());
   }
}
