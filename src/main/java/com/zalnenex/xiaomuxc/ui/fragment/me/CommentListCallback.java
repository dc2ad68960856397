package com.zalnenex.xiaomuxc.ui.fragment.me;

import com.d.a.ao;
import com.d.a.av;

import java.io.IOException;

/**
 * Relays a comment request's outcome to the fragment.
 */
class CommentListCallback implements com.d.a.k {

   final CommentListFragment fragment;

   CommentListCallback(CommentListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(ao request, IOException e) {
      // getMessage may return null, and showError then skips the toast.
      fragment.showError(e.getMessage());
   }

   @Override
   public void a(av response) throws IOException {
      fragment.handleResponse(response.g().f());
   }
}
