/*
 * OkHttp callback that sends a transport failure's localized message to showError. It sends any
 * response's full body text to onHideResponse without checking the HTTP status. Nothing here
 * switches threads, so both calls happen on the thread OkHttp calls back on.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Relays a course request's outcome to the fragment; success goes to onHideResponse.
 */
class CourseHideCallback implements com.squareup.okhttp.Callback {

   final CourseFragment fragment;

   CourseHideCallback(CourseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFailure(Request request, IOException e) {
      fragment.showError(e.getLocalizedMessage());
   }

   @Override
   public void onResponse(Response response) throws IOException {
      // An IOException thrown while reading the response propagates out of this callback.
      fragment.onHideResponse(response.body().string());
   }
}
