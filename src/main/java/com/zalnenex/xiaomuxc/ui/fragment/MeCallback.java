package com.zalnenex.xiaomuxc.ui.fragment;

import com.d.a.ao;
import com.d.a.av;

import java.io.IOException;

/**
 * Relays the user request's outcome to MeFragment.
 */
class MeCallback implements com.d.a.k {

   final MeFragment fragment;

   MeCallback(MeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(ao request, IOException e) {
      // getMessage may return null; showError receives it unchanged.
      fragment.showError(e.getMessage());
   }

   @Override
   public void a(av response) throws IOException {
      fragment.onUserFetched(response.g().f());
   }
}
