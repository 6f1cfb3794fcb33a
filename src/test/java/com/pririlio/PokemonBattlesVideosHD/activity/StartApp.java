package com.pririlio.PokemonBattlesVideosHD.activity;

import android.app.Activity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.pririlio.PokemonBattlesVideosHD.R;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Not a test: the README's start. The video API's stand-in serves the file named by -Dvideos
 * (stubs/videos.txt unless given); the app opens from its launcher, loads, types -Dquery into the
 * search if given, and the text that its screen shows is printed, one view a line.
 * Run it with: mvn test -Dtest=StartApp [-Dvideos=FILE] [-Dquery=TEXT]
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
            ((SearchView) ((MainActivity) app).toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
            Launch.idle();
        }
        System.out.println("== " + app.getClass().getSimpleName() + (query == null ? "" : ", search: " + query));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        print(app.getWindow().getDecorView());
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
