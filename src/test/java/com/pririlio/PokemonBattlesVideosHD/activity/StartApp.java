package com.pririlio.PokemonBattlesVideosHD.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pririlio.PokemonBattlesVideosHD.R;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Not a test: the README's start. The video API's stand-in serves the file named by -Dvideos
 * (stubs/videos.txt unless given); the app opens from its launcher, loads, types -Dquery into the
 * search if given, and the text that its screen shows is printed, one view a line; -Dopen=N then
 * opens the shown list's row N (0 at the top) and -Dplay its player, each screen printed in turn.
 * Run it with: mvn test -Dtest=StartApp [-Dvideos=FILE] [-Dquery=TEXT] [-Dopen=N [-Dplay]]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Launch.serve(Files.readAllLines(Paths.get(System.getProperty("videos", "stubs/videos.txt"))));
        Activity app = Launch.app();
        Launch.load();
        String query = System.getProperty("query");
        if (query != null) {
            Launch.search(query);
        }
        show(app, query == null ? "" : ", search: " + query);
        if (System.getProperty("open") != null) {
            app = Launch.openRow(Integer.getInteger("open"));
            show(app, "");
            if (System.getProperty("play") != null) {
                app.findViewById(R.id.btn_play).performClick();
                show(Launch.open(app, YoutubePlayerActivity.class), "");
            }
        }
    }

    private static void show(Activity screen, String note) {
        System.out.println("== " + screen.getClass().getSimpleName() + note);
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
