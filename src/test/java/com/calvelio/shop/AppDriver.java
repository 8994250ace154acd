package com.calvelio.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import shopserver.ShopServer;

/**
 * Drives the app as a user would, under Robolectric: starts the stand-in shop server, launches the
 * manifest's launcher activity, and keeps an activity stack the way Android would (an activity that
 * another starts is created and shown; one that finishes goes away and hands back its result; a
 * singleTask one already there comes to the front).
 * Steps wait until the main looper, the app's io calls and the server have nothing left to do.
 */
public class AppDriver {

    public final ShopServer server = ShopServer.start();
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> covered = new ArrayList<>();

    /**
     * Opens the launcher activity of the manifest (SplashActivity), from the seeded server state and
     * with the app's session state of an earlier test (same class loader) cleared.
     */
    public AppDriver launch() {
        return launch(db -> { });
    }

    /** As launch(), with the seeded server state changed first. */
    public AppDriver launch(java.util.function.Consumer<shopserver.Db> change) {
        server.reset();
        change.accept(server.db);
        com.calvelio.shop.application.XiYaYaApplicationLike.userBean = null;
        com.calvelio.shop.net.retrofit.RetrofitClient.HEADER_TOKEN = "";
        com.calvelio.shop.net.retrofit.RetrofitClient.BULK_STORE_ID = "";
        com.calvelio.shop.application.Constants.SUCCESS_LATIRUDE = "";
        com.calvelio.shop.application.Constants.SUCCESS_LONGITUDE = "";
        com.calvelio.shop.util.GlobalParamers.storeName = "";
        com.calvelio.shop.ui.shopcar.TabShopCarFragment.nowSelctedAddressBean = null;
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return open(main.setClassName(app, info.activityInfo.name));
    }

    /** Launches the app and agrees to the first-run consent: the main screen is in front. */
    public AppDriver start() {
        return launch().tapText("同意");
    }

    /** On the login screen in front: logs in as the seed user by account and password. */
    public AppDriver login() {
        return login("13800000000");
    }

    /** On the login screen in front: logs in as this seeded user (password 123456). */
    public AppDriver login(String phone) {
        type("et_phone", phone);
        type("et_password", "123456");
        android.widget.CheckBox protocol = view("cb_protocol");
        if (!protocol.isChecked()) click(protocol);
        return tap("bt_password_login");
    }

    /** The logged-in user's address of this id, as the app reads it (to open order screens with). */
    public com.calvelio.shop.ui.info_set.Bean.GetAddressBean address(String addressId) {
        for (com.calvelio.shop.ui.info_set.Bean.GetAddressBean a : com.calvelio.shop.net.retrofit.RetrofitClient
                .getService(com.calvelio.shop.net.api.ApiService.class).getAllAddress().blockingFirst().getContext()) {
            if (addressId.equals(a.getDeliveryAddressId())) return a;
        }
        throw new IllegalStateException("no address " + addressId);
    }

    /**
     * Lets the app run until the condition holds, at most 10 s: a chain of server calls may pause
     * between calls, an answer can outlast one settle on a busy machine, and delayed posts need
     * their time to pass.
     */
    public AppDriver until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            wait(50);
        }
        return this;
    }

    /** Opens one activity from an intent, as if another screen had started it. */
    public AppDriver open(Intent intent) {
        push(intent, -1);
        settle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().getClass() == cls) {
                        bringForward(i, intent);
                        return;
                    }
                }
            }
            // as on a device, the screen it covers is paused and stopped (resumed when it is on top again)
            if (!stack.isEmpty() && !covered.contains(stack.get(stack.size() - 1))) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                below.pause().stop();
                covered.add(below);
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A singleTask activity that is already in the stack comes to the front, as on Android: those
     * above it finish, and it gets the intent through onNewIntent, then is resumed.
     */
    private void bringForward(int index, Intent intent) {
        while (stack.size() > index + 1) {
            ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            if (covered.remove(above)) {
                above.destroy();
            } else {
                above.pause().stop().destroy();
            }
        }
        ActivityController<? extends Activity> target = stack.get(index);
        if (!covered.remove(target)) target.pause();
        target.newIntent(intent);
        target.resume();
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until it and the server are idle, following activity starts and finishes. */
    public AppDriver settle() {
        long end = System.currentTimeMillis() + 8000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            boolean changed = follow();
            if (changed || server.busy() || ioBusy() || !shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** True while one of RxJava's io threads is at work (a call on its way to the server or back). */
    private static boolean ioBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("RxCachedThreadScheduler") && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Lets time pass (delayed posts, count-downs), then settles. */
    public AppDriver wait(int millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ZERO);
        return settle();
    }

    private boolean follow() {
        boolean changed = false;
        // every start goes through the one instrumentation queue; a start for a result is also
        // listed by the activity that made it, with its request code
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            int code = -1;
            for (ActivityController<? extends Activity> c : stack) {
                ShadowActivity.IntentForResult r = shadowOf(c.get()).peekNextStartedActivityForResult();
                if (r != null && r.intent.filterEquals(next)) {
                    shadowOf(c.get()).getNextStartedActivityForResult();
                    code = r.requestCode;
                }
            }
            push(next, code);
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                Activity gone = c.get();
                int code = requestCodes.get(i);
                stack.remove(i);
                requestCodes.remove(i);
                if (covered.remove(c)) {
                    c.destroy();
                } else {
                    c.pause().stop().destroy();
                }
                if (i > 0 && code >= 0) {
                    shadowOf(stack.get(i - 1).get()).callOnActivityResult(code, shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
                }
                if (i == stack.size() && i > 0) {
                    covered.remove(stack.get(i - 1));
                    stack.get(i - 1).resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Grants runtime permissions ("android.permission." may be left out), as a user who allows
     * Android's permission request would.
     */
    public AppDriver grant(String... permissions) {
        for (String p : permissions) {
            shadowOf(app).grantPermissions(p.contains(".") ? p : "android.permission." + p);
        }
        return this;
    }

    /** The text of the latest toast, or null. */
    public String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The dialog in front, if one of the front activity is showing (a covered activity's stays under the front one). */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        android.content.Context owner = d == null ? null : d.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return d != null && d.isShowing() && owner == front() ? d : null;
    }

    /** The view tree in front: the showing dialog's, else the front activity's. */
    public View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : front().getWindow().getDecorView();
    }

    /** A shown view with this id name, in the dialog first, then in the activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        for (View r : new View[]{dialog() == null ? null : dialog().getWindow().getDecorView(), front().getWindow().getDecorView()}) {
            List<View> found = new ArrayList<>();
            collect(r, v -> v.getId() == id && v.isShown(), found);
            if (!found.isEmpty()) return (T) found.get(0);
        }
        throw new IllegalStateException("no shown view " + idName + " on " + front().getClass().getSimpleName());
    }

    /** A shown text view whose text is (or, failing that, contains) this text. */
    public TextView text(String text) {
        List<View> found = new ArrayList<>();
        collect(root(), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text), found);
        if (found.isEmpty()) {
            collect(root(), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text), found);
        }
        if (found.isEmpty()) throw new IllegalStateException("no text \"" + text + "\" on " + front().getClass().getSimpleName());
        return (TextView) found.get(0);
    }

    public boolean shows(String text) {
        List<View> found = new ArrayList<>();
        collect(root(), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text), found);
        return !found.isEmpty();
    }

    /**
     * True when a shown text view holding this text is at least partly on the screen (not on a
     * pager's off-screen page, not scrolled out of its list).
     */
    public boolean onScreen(String text) {
        return onScreenText(text) != null;
    }

    private TextView onScreenText(String text) {
        List<View> found = new ArrayList<>();
        collect(root(), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)
                && v.getGlobalVisibleRect(new android.graphics.Rect()), found);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** Taps the view with this id name in the on-screen list row that shows this text. */
    public AppDriver tapIn(String rowText, String idName) {
        View row = row(rowText);
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View target = row.findViewById(id);
        if (target == null || !target.isShown()) throw new IllegalStateException("no shown " + idName + " in the row of " + rowText);
        return click(target);
    }

    /** The on-screen list row that shows this text. */
    public View row(String rowText) {
        View row = onScreenText(rowText);
        if (row == null) throw new IllegalStateException("no text \"" + rowText + "\" on screen");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            if (!(row.getParent() instanceof View)) throw new IllegalStateException("\"" + rowText + "\" is in no list row");
            row = (View) row.getParent();
        }
        return row;
    }

    public AppDriver tap(String idName) {
        return click(view(idName));
    }

    public AppDriver tapText(String text) {
        return click(text(text));
    }

    /** Clicks the view, or the nearest ancestor that takes clicks (a list row, a tab), as a touch would. */
    public AppDriver click(View v) {
        View target = v;
        while (target != null && !takesClicks(target) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && takesClicks(target) ? target : v).performClick();
        return settle();
    }

    private static boolean takesClicks(View v) {
        return v.hasOnClickListeners() || v.isClickable();
    }

    /**
     * Taps a text (or the list row holding it) and hands back the intent of the activity that the
     * tap starts, without opening it (for a screen this test does not walk); null when none starts.
     */
    public Intent tapTextForStart(String text) {
        View v = text(text);
        while (!takesClicks(v) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    public AppDriver type(String idName, String text) {
        EditText e = view(idName);
        e.setText(text);
        return settle();
    }

    public AppDriver back() {
        if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            front().onBackPressed();
        }
        return settle();
    }

    /**
     * Calls a method of the JavaScript bridge that a shown web view offers its page under this
     * name, with one string argument, as the page's script would (under Robolectric a web view
     * runs no script), then settles.
     */
    public AppDriver js(String name, String method, String arg) {
        Object bridge = bridge(name);
        try {
            java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
            m.setAccessible(true);
            m.invoke(bridge, arg);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** The object that a shown web view of the front screen offers its page under this name. */
    public Object bridge(String name) {
        for (View v : webViews()) {
            Object o = shadowOf((android.webkit.WebView) v).getJavascriptInterface(name);
            if (o != null) return o;
        }
        throw new IllegalStateException("no web view with a bridge " + name + " on " + front().getClass().getSimpleName());
    }

    /** The address that the shown web view of the front screen loaded last, or null. */
    public String webUrl() {
        List<View> web = webViews();
        return web.isEmpty() ? null : shadowOf((android.webkit.WebView) web.get(0)).getLastLoadedUrl();
    }

    private List<View> webViews() {
        List<View> found = new ArrayList<>();
        collect(front().getWindow().getDecorView(), v -> v instanceof android.webkit.WebView && v.isShown(), found);
        return found;
    }

    /** The texts on screen, one per line, with the id name of the view where it has one. */
    public String screen() {
        StringBuilder sb = new StringBuilder(front().getClass().getName());
        for (int i = stack.size() - 2; i >= 0; i--) {
            sb.append(" < ").append(stack.get(i).get().getClass().getSimpleName());
        }
        sb.append('\n');
        if (toast() != null) sb.append("[toast] ").append(toast()).append('\n');
        if (dialog() != null) {
            sb.append("[dialog]\n");
            texts(dialog().getWindow().getDecorView(), sb);
            sb.append("[under it]\n");
        }
        texts(front().getWindow().getDecorView(), sb);
        for (View w : webViews()) {
            sb.append("  [web] ").append(shadowOf((android.webkit.WebView) w).getLastLoadedUrl()).append('\n');
        }
        return sb.toString();
    }

    private void texts(View root, StringBuilder sb) {
        List<View> all = new ArrayList<>();
        collect(root, v -> v instanceof TextView && v.isShown(), all);
        for (View v : all) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (s.isEmpty() && t instanceof EditText && t.getHint() != null) s = "(" + t.getHint() + ")";
            if (s.isEmpty()) continue;
            String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? "#" + app.getResources().getResourceEntryName(v.getId()) + " " : "";
            sb.append("  ").append(id).append(s.replace('\n', ' ')).append('\n');
        }
    }

    private interface Match {
        boolean test(View v);
    }

    private static void collect(View v, Match m, List<View> out) {
        if (v == null) return;
        if (m.test(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), m, out);
            }
        }
    }
}
