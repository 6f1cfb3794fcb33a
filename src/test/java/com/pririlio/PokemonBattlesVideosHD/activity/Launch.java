package com.pririlio.PokemonBattlesVideosHD.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pririlio.PokemonBattlesVideosHD.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its launcher does, under Robolectric. Home's loads wait in loads until
 * load() runs them. serve() feeds the video API's stand-in, stubs/video_api.py. Activities that
 * the app starts are opened and closed over main as Android would.
 */
class Launch {

    static PausedExecutorService loads;
    static ActivityController<? extends Activity> main;
    private static File videos;

    static Activity app() throws ClassNotFoundException {
        loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        main = Robolectric.buildActivity(launcher, launch).setup();
        return main.get();
    }

    /** Picks the item at index from the menu that contentHamburger opens. */
    static void choose(int index) {
        ((MainActivity) main.get()).contentHamburger.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(index));
        idle();
    }

    /** Types query into Home's search, in the action bar. */
    static void search(String query) {
        MainActivity app = (MainActivity) main.get();
        ((SearchView) app.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
        idle();
    }

    /** Clicks the shown list's row at index, top first, and opens the screen that it starts. */
    static VideoDetailActivity openRow(int index) {
        shown(main.get()).get(index).performClick();
        main.pause().stop();
        return open(main.get(), VideoDetailActivity.class);
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Closes the detail screen with its back button and returns to main. */
    static void back(VideoDetailActivity detail) {
        detail.findViewById(R.id.bakeBtn).performClick();
        assertTrue(detail.isFinishing());
        main.restart().resume();
        idle();
    }

    static void load() {
        loads.runAll();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Has the API's stand-in serve these lines (id|duration|title). It is started once, and the
     * system property parseUri points the app at it before Comman is first read.
     */
    static void serve(List<String> lines) throws IOException {
        if (videos == null) {
            videos = File.createTempFile("videos", ".txt");
            Process api = new ProcessBuilder("python3", "stubs/video_api.py", videos.getPath())
                    .redirectError(new File("/dev/null")).start();
            System.setProperty("parseUri", new BufferedReader(new InputStreamReader(api.getInputStream())).readLine());
            Runtime.getRuntime().addShutdownHook(new Thread(api::destroy));
        }
        Files.write(videos.toPath(), lines);
    }

    /** The rows that the shown list draws, top first, as "title duration". */
    static List<String> rows(Activity app) {
        List<String> rows = new ArrayList<>();
        for (View row : shown(app)) {
            rows.add(((TextView) row.findViewById(R.id.video_tital)).getText() + " "
                    + ((TextView) row.findViewById(R.id.video_duration)).getText());
        }
        return rows;
    }

    private static List<View> shown(Activity app) {
        RecyclerView list = app.findViewById(R.id.recyclerView);
        List<View> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(list.getChildAt(i));
        }
        Collections.sort(shown, Comparator.comparingInt(View::getTop));
        return shown;
    }
}
