/*
 * Generated subclass that injects arguments, the adapter and the list view into
 * CommentListFragment and moves response handling onto the main thread. onCreate attaches it to
 * its own view-change notifier, reads the type argument, creates the adapter and calls init. Once
 * the view exists, onViewCreated triggers onViewChanged, which finds the list and calls
 * setupListView. The showError, stopRefresh and handleResponse overrides post to a main-looper
 * Handler and run the parent version there, so network callbacks may call them from any thread.
 */
package com.zalnenex.xiaomuxc.ui.fragment.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.adapter.me.CommentListAdapter_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class CommentListFragment_
      extends CommentListFragment
      implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

   private View rootView;
   private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
   /**
    * Bound to the main looper, so every posted runnable runs on the UI thread.
    */
   Handler handler = new Handler(Looper.getMainLooper());

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The global notifier is swapped in during injection so that registerOnViewChangedListener
      // attaches this fragment to its own notifier; the previous one is restored afterwards.
      org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      initInjections(savedInstanceState);
      super.onCreate(savedInstanceState);
      org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public View findViewById(int id) {
      // Returns null before onCreateView and after onDestroyView.
      return ((rootView == null) ? null : rootView.findViewById(id));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = super.onCreateView(inflater, container, savedInstanceState);
      if (rootView == null) {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         rootView = inflater.inflate(R.layout.fragment_me_comment_list, container, false);
      }
      return rootView;
   }

   @Override
   public void onDestroyView() {
      // Clearing rootView makes later lookups return null instead of reaching a destroyed view.
      rootView = null;
      super.onDestroyView();
   }

   private void initInjections(Bundle savedInstanceState) {
      org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Arguments are read and the adapter created before init, and all three happen before
      // setupListView uses them.
      injectArguments();
      adapter = CommentListAdapter_.create(getActivity());
      init();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // This is what runs onViewChanged, so list setup and the first load happen each time a new
      // view is created.
      onViewChangedNotifier_.notifyViewChanged(this);
   }

   public static CommentListFragmentBuilder builder() {
      return new CommentListFragmentBuilder();
   }

   @Override
   public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
      pullToRefreshList = ((PullToRefreshListView) hasViews.findViewById(R.id.comment_list_view));

      setupListView();

   }

   private void injectArguments() {
      Bundle args_ = getArguments();

      if (args_ != null) {
         if (args_.containsKey("type")) {
            // Without a type key, type keeps its current value, which is null on a new fragment.
            type = args_.getString("type");
         }
      }
   }

   @Override
   public void showError(final String message) {
      // The parent's showError runs only after two posts to the main looper.
      handler.post(new Runnable() {
         @Override
         public void run() {
            handler.post(new Runnable() {
               @Override
               public void run() {
                  CommentListFragment_.super.showError(message);
               }
            });
         }
      });
   }

   @Override
   public void stopRefresh() {
      handler.post(new Runnable() {
         @Override
         public void run() {
            // Because stopRefresh is overridden here, the calls to it inside the parent's
            // handleResponse and showError are also deferred to a later posted message.
            CommentListFragment_.super.stopRefresh();
         }
      });
   }

   @Override
   public void handleResponse(final String resp) {
      handler.post(new Runnable() {
         @Override
         public void run() {
            // The parent's parsing and adapter update run on the main thread, in the order the
            // responses were posted.
            CommentListFragment_.super.handleResponse(resp);
         }
      });
   }
}
