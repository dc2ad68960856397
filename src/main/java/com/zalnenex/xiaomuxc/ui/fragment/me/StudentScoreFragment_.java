/*
 * Generated subclass that injects the kemu argument, the adapter and the list view into
 * StudentScoreFragment, and defers showError, handleResponse and stopRefresh to the main thread.
 * Each override posts a runnable holding this fragment to a main-looper Handler. The static
 * callSuper helpers forward to private methods that invoke the parent implementations. onCreate
 * injects before super.onCreate, and onViewCreated fires onViewChanged, which finds the list and
 * runs setupListView.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.adapter.me.StudentScoreListAdapter_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class StudentScoreFragment_
      extends StudentScoreFragment
      implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

   private View rootView;
   private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
   /**
    * Main-looper handler, so posted work runs on the UI thread in posting order.
    */
   private Handler handler = new Handler(Looper.getMainLooper());

   // let the posted runnables reach the parent implementations
   static void callSuperStopRefresh(StudentScoreFragment_ fragment_) {
      fragment_.superStopRefresh();
   }

   static void callSuperShowError(StudentScoreFragment_ fragment_, String message) {
      fragment_.superShowError(message);
   }

   static void callSuperHandleResponse(StudentScoreFragment_ fragment_, String resp) {
      fragment_.superHandleResponse(resp);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Swapping in this fragment's notifier makes the registration inside initInjections land on
      // it; the previous notifier is restored afterwards.
      org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      initInjections(savedInstanceState);
      super.onCreate(savedInstanceState);
      org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public View findViewById(int id) {
      // null before the view is created and after it is destroyed.
      return ((rootView == null) ? null : rootView.findViewById(id));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = super.onCreateView(inflater, container, savedInstanceState);
      if (rootView == null) {
         // The container only supplies layout parameters here; the fragment manager attaches the
         // view itself.
         rootView = inflater.inflate(R.layout.fragment_me_student_score, container, false);
      }
      return rootView;
   }

   @Override
   public void onDestroyView() {
      // Cleared so findViewById cannot return views from a destroyed hierarchy.
      rootView = null;
      super.onDestroyView();
   }

   private void initInjections(Bundle savedInstanceState) {
      org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Arguments first, then the adapter, then init, because setupListView later relies on all
      // three.
      injectArguments();
      adapter = StudentScoreListAdapter_.create(getActivity());
      init();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Triggers onViewChanged, so list setup and the first load repeat for each new view.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static StudentScoreFragmentBuilder builder() {
      return new StudentScoreFragmentBuilder();
   }

   @Override
   public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
      pullToRefreshList = ((PullToRefreshListView) hasViews.findViewById(R.id.score_list_view));

      setupListView();

   }

   private void injectArguments() {
      Bundle args_ = getArguments();

      if (args_ != null) {
         if (args_.containsKey("kemu")) {
            // When kemu is missing, subject keeps its previous value, which is 0 for a new
            // fragment.
            subject = args_.getInt("kemu");
         }
      }
   }

   @Override
   public void showError(String message) {
      // Posting lets this be called from network callback threads.
      handler.post(new ShowErrorRunnable(this, message));
   }

   @Override
   public void handleResponse(String resp) {
      handler.post(new ShowResultRunnable(this, resp));
   }

   @Override
   public void stopRefresh() {
      // Because stopRefresh is overridden, the call inside the parent's handleResponse is posted
      // again and runs after that response has been handled.
      handler.post(new RefreshRunnable(this));
   }

   private void superStopRefresh() {
      // Calling super here is the only route to the parent version, because the public override
      // replaces it for every other caller.
      super.stopRefresh();
   }

   private void superShowError(String message) {
      super.showError(message);
   }

   private void superHandleResponse(String resp) {
      super.handleResponse(resp);
   }
}
