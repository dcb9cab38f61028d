package com.syrinex.charging.animation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinex.charging.animation.activity.AGCA_MainActivity;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.syrinex.charging.animation.activity.AGCA_SplashActivity;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;

import net.lingala.zip4j.ZipFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ContentServer;

/** The host's part in tests: the local content server, the main looper as time passes, and starting what the app asks to start. */
public final class TestHost {
    public static ContentServer server;

    private TestHost() {
    }

    /** Starts the local content server once and points the app at it; call before the app first builds its API clients. */
    public static ContentServer server() {
        if (server == null) {
            // Retrofit hands answers to the main thread only on Android's VM, as the app expects.
            System.setProperty("java.vm.name", "Dalvik");
            server = ContentServer.start(0);
            System.setProperty("content.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper as time passes until the condition holds; fails after 15 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run for the given time of the app's clock. */
    public static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Starts the activity that the app last asked to start, as Android would, or returns null when it asked for none. */
    public static Activity follow() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A returning user's launch (privacy accepted, Home seen before): launcher -> splash (config from the server) -> Home
     *  with its categories. The finished launcher and splash are destroyed, as Android does. */
    public static AGCA_MainActivity home() {
        AGCA_PrefConfig pref = new AGCA_PrefConfig(RuntimeEnvironment.getApplication());
        pref.setCheckedIn(true);
        pref.setFirst(true);
        AGCA_PrivacyActivity.prefConfig = null;
        ActivityController<?> launcher = Robolectric.buildActivity(AGCA_PrivacyActivity.class).setup();
        ActivityController<?> splash = Robolectric.buildActivity(AGCA_SplashActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idleUntil(() -> splash.get().isFinishing());
        launcher.destroy();
        splash.destroy();
        AGCA_MainActivity home = (AGCA_MainActivity) follow();
        RecyclerView rows = home.findViewById(R.id.categoryRecyclerView);
        idleUntil(() -> rows.getChildCount() > 0);
        return home;
    }

    /** As a new process: the screens of earlier runs, which Robolectric never destroys, are gone (AppCompat would
     *  recreate them on a night-mode change) and so are their clock threads; the night mode follows the system. */
    public static void restart() throws ReflectiveOperationException {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith("com.syrinex.")).forEach(Thread::interrupt);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Unpacks the server's bundle into cacheDir/.new_data/NAME, as ZipService leaves it. */
    public static File bundle(String name) throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(cache, name + ".zip");
        try (InputStream in = new URL(server.baseUrl() + "bundles/" + name + ".zip").openStream()) {
            Files.copy(in, zip.toPath());
        }
        File folder = new File(cache, ".new_data/" + name);
        new ZipFile(zip).extractAll(folder.getPath());
        zip.delete();
        return folder;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
