// Stand-in (stubs/): the host's part of a Robolectric run, what Android and the person holding the
// phone do: it starts and finishes the screens the app asks for, taps, opens menus and tabs, goes on
// and off line, does the WebView engine's part of the sign-in page, and prints what the screen shows.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

public final class Device {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Context app = RuntimeEnvironment.getApplication();
    private int toastsShown;
    private String webUrl;
    private String webPage = "";

    public Device() {
        // Android gives each device its own ANDROID_ID; this stub writes the same fixed value on
        // every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device 0001");
    }

    public Activity launch(Class<? extends Activity> screen) {
        return start(new Intent(app, screen));
    }

    public Activity start(Intent intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return current();
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    /** Runs the main thread until background work has landed and the screen has stopped changing. */
    public void settle() {
        String last = null;
        // Unlike a device, the main thread runs only here. It is idled until the screen text stays
        // the same for six rounds in a row, 50 ms apart, or until 300 rounds have passed (at least
        // 15 s). After that the method returns even if work is still pending.
        for (int stable = 0, round = 0; stable < 6 && round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            followScreens();
            String now = screenText();
            stable = now.equals(last) ? stable + 1 : 0;
            last = now;
            sleep(50);
        }
    }

    private void followScreens() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Of the launch flags, only FLAG_ACTIVITY_CLEAR_TASK is honoured. Android also applies
            // flags such as CLEAR_TOP and SINGLE_TOP and the manifest's launch modes; this code
            // ignores them, so every other start pushes a new screen.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) {
                    screens.pop().pause().stop().destroy();
                }
            } else if (!screens.isEmpty()) {
                screens.peek().pause();
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screens.push(Robolectric.buildActivity(screen, next).setup());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Finished screens are noticed only at the top of the stack. A finished screen under
        // another one stays until it reaches the top, whereas Android destroys it.
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) {
                screens.peek().resume();
            }
        }
    }

    /**
     * One user action: tap TEXT, menu TITLE, tab TEXT, back, online, offline, signin USER PASSWORD.
     * tap, menu, tab and signin settle by themselves.
     */
    public void run(String command) throws IOException {
        String[] words = command.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "tap": tap(rest); break;
            case "menu": menu(rest); break;
            case "tab": tab(rest); break;
            case "back": current().onBackPressed(); settle(); break;
            case "online": online(true); settle(); break;
            case "offline": online(false); settle(); break;
            case "signin": signIn(rest.split("\\s+")[0], rest.replaceFirst("^\\S*\\s*", "")); break;
            default: throw new IllegalArgumentException("unknown step: " + command);
        }
    }

    /** Taps the shown view with this text: its own click listener, or the list row it stands in. */
    public void tap(String text) {
        // Unlike a real touch, which hits by position, the target is the first visible TextView
        // whose text matches exactly, searched in the shown dialog if there is one. The tap then
        // goes to the nearest ancestor with a click listener or to the AdapterView row it sits in;
        // with neither, nothing happens.
        View view = find(shownDialog() != null ? shownDialog().getWindow().getDecorView() : current().getWindow().getDecorView(), text);
        if (view == null) {
            throw new IllegalArgumentException("nothing on the screen says \"" + text + "\"");
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        settle();
    }

    /** Picks the shown options-menu item with this title, as the action bar would. */
    public void menu(String title) {
        for (MenuItem item : menuItems()) {
            if (item.getTitle().toString().equals(title)) {
                menu.performItemAction(item, 0);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no menu item \"" + title + "\"");
    }

    private MenuBuilder menu;

    /** The options menu as the screen prepares it now, shown items only. */
    public List<MenuItem> menuItems() {
        menu = new MenuBuilder(current());
        List<MenuItem> shown = new ArrayList<>();
        if (current().onCreateOptionsMenu(menu) && current().onPrepareOptionsMenu(menu)) {
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    shown.add(menu.getItem(i));
                }
            }
        }
        return shown;
    }

    public void tab(String text) {
        TabLayout tabs = findAll(current().getWindow().getDecorView(), TabLayout.class).get(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no tab \"" + text + "\"");
    }

    public void online(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The WebView engine's part of the sign-in page: fetch it, submit the form, finish on the last page. */
    public void signIn(String user, String password) throws IOException {
        WebView web = findAll(current().getWindow().getDecorView(), WebView.class).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // Unlike a WebView engine, this runs no script. It posts the fields user and password to
        // the first action attribute in the fetched page, follows one redirect, and then calls
        // onPageFinished once.
        Matcher form = Pattern.compile("action=\"([^\"]*)\"").matcher(fetch(url, null));
        if (form.find()) {
            url = new URL(new URL(url), form.group(1)).toString();
            String body = "user=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
            String page = fetch(url, body);
            if (page.startsWith("redirect:")) {
                url = new URL(new URL(url), page.substring("redirect:".length())).toString();
                fetch(url, null);
            }
        }
        webUrl = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        settle();
    }

    private String fetch(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() / 100 == 3) {
            return "redirect:" + connection.getHeaderField("Location");
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            webPage = page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            return page;
        }
    }

    /** What the screen shows, a line each: title, menu, texts, lists, web page, toasts, dialog. */
    public String screen() {
        settle();
        StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
        List<String> menu = new ArrayList<>();
        for (MenuItem item : menuItems()) {
            menu.add(item.getTitle().toString());
        }
        if (!menu.isEmpty()) {
            out.append("[menu] ").append(String.join(" | ", menu)).append('\n');
        }
        out.append(screenText());
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            out.append("[toast] ").append((String) ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text")).append('\n');
        }
        return out.toString();
    }

    private String screenText() {
        if (current() == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        View root = current().getWindow().getDecorView();
        // Layout uses a fixed 1080 by 6000 pixels, not the device's screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        describe(root, out);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            out.append("[dialog]\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            List<String> names = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                names.add(tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? "*" : ""));
            }
            out.append("[tabs] ").append(String.join(" | ", names)).append('\n');
            return;
        }
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null && !url.equals(webUrl)) {
                webUrl = url;
                try {
                    fetch(url, null);
                } catch (IOException e) {
                    webPage = e.toString();
                }
            }
            out.append("[web] ").append(url).append("\n[page] ").append(webPage).append('\n');
        } else if (view instanceof ProgressBar) {
            out.append("[loading]\n");
        } else if (view instanceof PDFView) {
            out.append("[pdf view] ").append(((PDFView) view).getPageCount()).append(" pages\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
