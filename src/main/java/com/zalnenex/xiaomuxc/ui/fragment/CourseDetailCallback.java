package com.zalnenex.xiaomuxc.ui.fragment;

import com.d.a.ao;
import com.d.a.av;

import java.io.IOException;

/**
 * Relays a course request's outcome to the fragment; success goes to onHideResponse.
 */
class CourseDetailCallback implements com.d.a.k {

   final CourseFragment fragment;

   CourseDetailCallback(CourseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(ao request, IOException e) {
      fragment.showError(e.getLocalizedMessage());
   }

   @Override
   public void a(av response) throws IOException {
      // An IOException thrown while reading the response propagates out of this callback.
      fragment.onHideResponse(response.g().f());
   }
}
