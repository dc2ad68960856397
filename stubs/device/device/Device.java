/*
 * Stand-in for the phone: runs the app under Robolectric as a device would, from its launcher
 * activity, and drives it from typed commands (main) or from tests. It keeps the activity stack
 * (starting, finishing, results, new intents, single-top and single-task screens), starts the
 * services the app starts, answers the camera, gallery and crop with an image file, delivers push
 * messages, fires alarms and installs other apps. Other apps' screens (dialer, installer, browser)
 * are only recorded.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import apiserver.ApiServer;

import cn.jpush.android.api.JPushInterface;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zalnenex.xiaomuxc.http.ApiConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Device {

    /** One activity on the stack, with who started it for which result. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity caller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Activity caller, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** An intent for another app (camera, gallery, crop, dialer, installer...). */
    public static class External {
        public final Intent intent;
        public final Activity caller;
        public final int requestCode;

        External(Intent intent, Activity caller, int requestCode) {
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    public final Application app;
    public final List<Entry> stack = new ArrayList<>();
    public final List<External> externals = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    private final PrintStream out;
    private int toastsSeen;
    private int externalsSeen;
    private List<Notification> notificationsSeen = new ArrayList<>();

    /**
     * A freshly booted phone: the app's process state from an earlier run is gone, and the app
     * talks to the server at baseUrl.
     */
    public Device(String baseUrl, PrintStream out) {
        this.out = out;
        app = RuntimeEnvironment.getApplication();
        ApiConfig.setBaseUrl(baseUrl);
        resetStatic("com.zalnenex.xiaomuxc.prefs.AppSettings", "database");
        resetStatic("com.zalnenex.xiaomuxc.download.DownloadManager", "instance");
        com.zalnenex.xiaomuxc.util.ActivityStack.getActivities().clear();
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        // A phone with its storage card in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The media provider, as far as starting the camera needs it: Android scans a file:// output
     * of an app that targets an old SDK, and this scanner leaves it a file, which `answer` fills.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Answers every method with an empty Bundle, whatever the method name.
            return new Bundle();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Always null here, while Android's media provider answers a query with a Cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Always null here, while Android's media provider reports a MIME type for its media
            // URIs.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Stores nothing and returns null, while Android's media provider adds the row and
            // returns its content URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes nothing and reports 0 rows for any selection.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates nothing and reports 0 rows for any selection.
            return 0;
        }
    }

    private static void resetStatic(String className, String field) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- the activity stack

    /** Starts the app from its launcher activity, as after the user closed it: open screens close first. */
    public Activity launch() {
        for (Entry entry : stack) {
            entry.activity().finish();
        }
        sweep();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts an activity of the app as the system would, then lets the app settle. */
    public Activity start(Intent intent) {
        open(intent, null, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            externals.add(new External(intent, caller, requestCode));
            log("-> other app: " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        intent.setComponent(component);
        int flags = intent.getFlags();
        int mode = launchMode(type);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.activity().getClass() == type
                    && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && i == stack.size() - 1)
                    || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1)) {
                while (stack.size() - 1 > i) {
                    stack.get(stack.size() - 1).activity().finish();
                    sweep();
                }
                entry.controller.newIntent(intent);
                if (!entry.activity().isFinishing()) {
                    entry.controller.resume();
                }
                return;
            }
        }
        Activity current = top();
        if (current != null && !current.isFinishing()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(new Entry(controller, intent, requestCode >= 0 ? caller : null, requestCode));
        controller.setup();
        if (current != null && !current.isFinishing()) {
            stack.get(stack.indexOf(findEntry(current))).controller.stop();
        }
        log("-> " + type.getSimpleName());
    }

    private int launchMode(Class<?> type) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
        } catch (Exception e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    private Entry findEntry(Activity activity) {
        for (Entry entry : stack) {
            if (entry.activity() == activity) {
                return entry;
            }
        }
        return null;
    }

    /** Takes finished activities off the stack, handing results back; true when any went. */
    private boolean sweep() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.activity();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            entry.controller.pause().stop().destroy();
            stack.remove(i);
            changed = true;
            log("<- " + activity.getClass().getSimpleName());
            ShadowActivity shadow = shadowOf(activity);
            if (entry.caller != null && findEntry(entry.caller) != null) {
                // By the request it was started for: a later start of the same intent does not change it.
                shadowOf(entry.caller).internalCallDispatchActivityResult(null, entry.requestCode,
                        shadow.getResultCode(), shadow.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Entry below = stack.get(stack.size() - 1);
                if (!below.activity().isFinishing()) {
                    below.controller.restart().resume();
                }
            }
        }
        return changed;
    }

    /** Starts what the app asked to start since the last look; true when there was anything. */
    private boolean startRequested() {
        boolean changed = false;
        Activity current = top();
        while (true) {
            Intent intent;
            int requestCode = -1;
            if (current != null) {
                ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
                if (next == null) {
                    break;
                }
                intent = next.intent;
                requestCode = next.requestCode;
                // every start is listed twice (for results and for the application): keep both in step
                shadowOf(app).getNextStartedActivity();
            } else {
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null) {
                    break;
                }
            }
            open(intent, current, requestCode);
            if (current == null && top() != null) {
                shadowOf(top()).getNextStartedActivityForResult();
            }
            changed = true;
        }
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            for (Service running : services) {
                if (running.getClass() == type) {
                    running.onStartCommand(intent, 0, services.size());
                    return;
                }
            }
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
            controller.startCommand(0, 1);
            services.add(controller.get());
            log("-> service " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main thread until the app is quiet: posted tasks done, requests answered,
     * started activities shown and finished ones gone. Delayed tasks wait for `idle`.
     */
    public void settle() {
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 15000;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            boolean changed = startRequested() | sweep();
            boolean busy = com.zalnenex.xiaomuxc.http.HttpManager.client.getDispatcher().getRunningCallCount() > 0;
            if (changed || busy) {
                quiet = 0;
            } else {
                quiet++;
            }
            if (!changed) {
                try {
                    Thread.sleep(busy ? 20 : 10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Lets time pass on the device's clock (delayed tasks, timers), settling as it goes. */
    public void idle(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        settle();
        long now;
        while ((now = SystemClock.uptimeMillis()) < end) {
            // straight on to the next delayed task (or the end), settling after each
            long next = ShadowLooper.shadowMainLooper().getNextScheduledTaskTime().toMillis();
            long to = next > now ? Math.min(next, end) : Math.min(now + 100, end);
            ShadowLooper.idleMainLooper(to - now, TimeUnit.MILLISECONDS);
            settle();
        }
    }

    // ---------------------------------------------------------------- windows and views

    /** The front window's root view: a popup, else a dialog, else the top activity. */
    public View front() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        Activity activity = top();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    public Dialog frontDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no view id named " + name);
        }
        return id;
    }

    /** The shown view with this id name in the front window (or anywhere on the top screen). */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = id(idName);
        View found = find(front(), v -> v.getId() == id);
        if (found == null && top() != null) {
            found = find(top().getWindow().getDecorView(), v -> v.getId() == id);
        }
        if (found == null) {
            throw new IllegalArgumentException("no shown view " + idName + " on " + describeTop());
        }
        return (T) found;
    }

    /** Whether a child is shown: a pager shows only the page it is scrolled to. */
    private static boolean shown(ViewGroup parent, View child) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (parent instanceof ViewPager && child.getLayoutParams() instanceof ViewPager.LayoutParams
                && !((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) {
            try {
                Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                return position.getInt(child.getLayoutParams()) == ((ViewPager) parent).getCurrentItem();
            } catch (ReflectiveOperationException e) {
                return true;
            }
        }
        return true;
    }

    /** The first shown view, in tree order, that matches. */
    private static View find(View root, java.util.function.Predicate<View> match) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!shown(group, group.getChildAt(i))) {
                    continue;
                }
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void click(String idName) {
        view(idName).performClick();
        settle();
    }

    /** Clicks the shown view whose text is this (a list row, a pop-up option...). */
    public void clickText(String text) {
        View view = find(front(), v -> v instanceof TextView && text.equals(shownText((TextView) v)));
        if (view == null) {
            throw new IllegalArgumentException("no shown text " + text + " on " + describeTop());
        }
        while (view != null && !view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view != null) {
            view.performClick();
        }
        settle();
    }

    /** Taps row `position` of the list with this id name. */
    public void item(String listIdName, int position) {
        AdapterView<?> list = view(listIdName);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** A finger pulls the pull-to-refresh view with this id name past its end (or its start). */
    public void pull(String idName) {
        PullToRefreshBase<?> view = view(idName);
        View content = view.getRefreshableView();
        boolean fromStart = view.getMode() == PullToRefreshBase.Mode.PULL_FROM_START;
        boolean vertical = view.getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.VERTICAL;
        int direction = fromStart ? -1 : 1;
        if (content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            for (int i = 0; i < 1000 && list.canScrollList(direction); i++) {
                list.scrollListBy(direction * list.getHeight() / 2);
            }
        } else if (vertical) {
            content.scrollTo(0, fromStart ? 0 : Integer.MAX_VALUE / 2);
        }
        int size = vertical ? view.getHeight() : view.getWidth();
        drag(view, vertical, fromStart ? 0 : size - 1, fromStart ? size * 0.9f : size * 0.1f - 1);
    }

    /** A finger swipes the pager with this id name toward its next page (left) or its previous one (right). */
    public void swipe(String idName, boolean left) {
        View view = view(idName);
        drag(view, false, left ? view.getWidth() - 1 : 0, left ? view.getWidth() * 0.1f - 1 : view.getWidth() * 0.9f);
    }

    /** A finger drags across the view, along one axis from one point to another, in 200 ms. */
    private void drag(View view, boolean vertical, float from, float to) {
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float along = from + (to - from) * Math.min(step, 9) / 9f;
            MotionEvent event = MotionEvent.obtain(time, time + step * 20, action, vertical ? 1 : along, vertical ? along : 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** The keyboard's action key (search, go, done...) on the input with this id name. */
    public void imeAction(String idName) {
        EditText edit = view(idName);
        edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    public void type(String idName, String text) {
        EditText edit = view(idName);
        edit.requestFocus();
        edit.setText(text);
        settle();
    }

    /** The back key: closes the front dialog when it can be cancelled, else goes to the screen. */
    public void back() {
        Dialog dialog = frontDialog();
        if (dialog != null) {
            if (shadowOf(dialog).isCancelable()) {
                dialog.cancel();
            }
        } else if (top() != null) {
            Activity activity = top();
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    // ---------------------------------------------------------------- the world outside the app

    /** Answers the latest pending camera, gallery or crop request with this image. */
    public void answer(File image) throws Exception {
        for (int i = externals.size() - 1; i >= 0; i--) {
            External external = externals.get(i);
            if (external.requestCode < 0 || findEntry(external.caller) == null) {
                continue;
            }
            externals.remove(i);
            Intent data = new Intent();
            Uri output = external.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null && "file".equals(output.getScheme())) {
                File target = new File(output.getPath());
                target.getParentFile().mkdirs();
                Files.copy(image.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                data.setData(Uri.fromFile(image));
            }
            shadowOf(external.caller).receiveResult(external.intent, Activity.RESULT_OK, data);
            log("answered " + external.intent.getAction());
            settle();
            return;
        }
        throw new IllegalStateException("no pending request for a picture");
    }

    /** Another app (WeChat, QQ...) is on the phone from now on. */
    public void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    public void push(String extrasJson) {
        push(extrasJson, "");
    }

    /** Delivers a custom push message as the push service would; a stopped service delivers nothing. */
    public void push(String extrasJson, String message) {
        if (JPushInterface.isPushStopped(app)) {
            log("push service stopped: nothing delivered");
            return;
        }
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.MESSAGE", message);
        intent.putExtra("cn.jpush.android.EXTRA", extrasJson);
        app.sendBroadcast(intent);
        settle();
    }

    /** Fires the alarms that are due now, or with `all` every scheduled alarm; returns how many. */
    public int fireAlarms(boolean all) throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        int fired = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            if (all || alarm.getTriggerAtMs() <= System.currentTimeMillis()) {
                alarms.fireAlarm(alarm);
                fired++;
            }
        }
        settle();
        return fired;
    }

    public List<ShadowAlarmManager.ScheduledAlarm> scheduledAlarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> texts = new ArrayList<>();
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            try {
                Field text = ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                texts.add(String.valueOf(text.get(shadowOf(toasts.get(i)))));
            } catch (ReflectiveOperationException e) {
                texts.add(ShadowToast.getTextOfLatestToast());
            }
        }
        toastsSeen = toasts.size();
        return texts;
    }

    // ---------------------------------------------------------------- showing the screen

    private String describeTop() {
        Activity activity = top();
        return activity == null ? "(no screen)" : activity.getClass().getSimpleName();
    }

    /** The current screen: activity, front dialog, and each shown text with its view's id name. */
    public String screen() {
        StringBuilder sb = new StringBuilder("screen: ").append(describeTop());
        if (front() != null && top() != null && front() != top().getWindow().getDecorView()) {
            sb.append(" + ").append(frontDialog() != null ? "dialog" : "popup");
        }
        sb.append('\n');
        describe(front(), sb, "  ");
        for (String toast : newToasts()) {
            sb.append("  toast: ").append(toast).append('\n');
        }
        for (int i = 0; i < externals.size(); i++) {
            External external = externals.get(i);
            if (i < externalsSeen && external.requestCode < 0) {
                continue;
            }
            sb.append("  other app: ").append(external.intent.getAction())
                    .append(external.intent.getData() != null ? " " + external.intent.getData() : "")
                    .append(external.requestCode >= 0 ? " (waiting for a result)" : "").append('\n');
        }
        externalsSeen = externals.size();
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (Notification notification : notifications) {
            if (!notificationsSeen.contains(notification)) {
                sb.append("  notification:");
                for (String key : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
                    CharSequence part = notification.extras.getCharSequence(key);
                    sb.append(part == null || part.length() == 0 ? "" : " \"" + part + '"');
                }
                sb.append('\n');
            }
        }
        notificationsSeen = notifications;
        return sb.toString();
    }

    /** A view's text as the screen shows it: on one line. */
    private static String shownText(TextView view) {
        return view.getText().toString().replace('\n', ' ');
    }

    private void describe(View view, StringBuilder sb, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = null;
        if (view.getId() != View.NO_ID) {
            try {
                name = app.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                name = null;
            }
        }
        String text = view instanceof TextView ? shownText((TextView) view) : "";
        boolean check = view instanceof CompoundButton;
        if (!text.isEmpty() || check || (name != null && view.isClickable())) {
            sb.append(indent).append(view.getClass().getSimpleName());
            if (name != null) {
                sb.append(" #").append(name);
            }
            if (check) {
                sb.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            }
            if (!view.isEnabled()) {
                sb.append(" (disabled)");
            }
            if (!text.isEmpty()) {
                sb.append(" \"").append(text).append('"');
            }
            sb.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shown(group, group.getChildAt(i))) {
                    describe(group.getChildAt(i), sb, indent);
                }
            }
        }
    }

    /** Saves a picture of the front window as a PNG. */
    public void screenshot(File file) throws Exception {
        View root = front();
        int width = 720;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private void log(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    // ---------------------------------------------------------------- typed commands

    static final String HELP = String.join("\n",
            "commands:",
            "  screen                    show the current screen",
            "  click ID                  click the view with this id name",
            "  tap TEXT                  click the shown view with this text (list rows, tabs, options)",
            "  item LIST_ID N            tap row N of a list",
            "  type ID TEXT              type text into an input",
            "  enter ID                  the keyboard's action key (search, go...) on an input",
            "  pull ID                   pull a pull-to-refresh list past its end (or start)",
            "  swipe ID left|right       swipe a pager to its next (left) or previous (right) page",
            "  back                      the back key",
            "  wait SECONDS              let time pass",
            "  picture FILE              answer the pending camera/gallery/crop with an image file",
            "  push JSON [TEXT]          deliver a push message, e.g. push {\"time\":[1800000000000],\"type\":0} 明天练车",
            "  alarms [all]              fire the alarms that are due (or all scheduled ones)",
            "  install PACKAGE           put another app on the phone, e.g. install com.tencent.mm (WeChat)",
            "  launch                    close the app and start it again from its launcher",
            "  shot FILE.png             save a screenshot",
            "  quit");

    /** Runs typed commands until `quit` or the end of input. */
    public void repl(BufferedReader in) throws Exception {
        out.println(HELP);
        out.print(screen());
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split("\\s+", 3);
            String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "screen":
                        break;
                    case "click":
                        click(words[1]);
                        break;
                    case "tap":
                        clickText(rest);
                        break;
                    case "item":
                        item(words[1], Integer.parseInt(words[2]));
                        break;
                    case "type":
                        type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        imeAction(words[1]);
                        break;
                    case "pull":
                        pull(words[1]);
                        break;
                    case "swipe":
                        swipe(words[1], "left".equals(words[2]));
                        break;
                    case "back":
                        back();
                        break;
                    case "wait":
                        idle((long) (Double.parseDouble(words[1]) * 1000));
                        break;
                    case "picture":
                        answer(new File(rest));
                        break;
                    case "push":
                        int end = rest.lastIndexOf('}') + 1;
                        push(rest.substring(0, end), rest.substring(end).trim());
                        break;
                    case "alarms":
                        out.println("fired " + fireAlarms("all".equals(rest)));
                        break;
                    case "install":
                        install(rest);
                        break;
                    case "launch":
                        launch();
                        break;
                    case "shot":
                        screenshot(new File(rest));
                        out.println("saved " + rest);
                        break;
                    default:
                        out.println(HELP);
                        continue;
                }
            } catch (Exception e) {
                out.println("error: " + e);
            }
            out.print(screen());
        }
    }

    /** The running app, as one Robolectric session reading commands from stdin. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {

        @Test
        public void run() throws Exception {
            Device device = new Device(System.getProperty("xiaomuxc.api.base"), System.out);
            device.launch();
            device.repl(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
        }
    }

    /** Starts the API server stand-in (port from the argument, default 8080) and the app. */
    public static void main(String[] args) throws Exception {
        ApiServer server = ApiServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.setProperty("xiaomuxc.api.base", server.baseUrl());
        System.out.println("API server stand-in at " + server.baseUrl());
        Result result = JUnitCore.runClasses(Session.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
