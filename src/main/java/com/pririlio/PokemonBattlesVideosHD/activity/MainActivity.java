/*
 * Sets up the main screen: opens the favourites database into the static myDb, installs the
 * toolbar and, on a fresh start, shows Home in root. The hamburger view opens a popup with Home
 * and Favourite, and picking one replaces whatever fragment sits in root, so one screen is shown
 * at a time. Since the database handle is static, code outside the activity, such as the tests,
 * reaches it as MainActivity.myDb.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.pririlio.PokemonBattlesVideosHD.R;

import butterknife.ButterKnife;

/**
 * Hosts Home and Favourite in root; contentHamburger, in the toolbar, switches between them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Replaced by a new helper on every onCreate, so it holds the latest activity's helper.
     */
    public static DatabaseHelper myDb;
    Toolbar toolbar;
    FrameLayout root;
    View contentHamburger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Opened before any fragment, restored ones included, builds its view.
        myDb = new DatabaseHelper(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        contentHamburger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu menu = new PopupMenu(MainActivity.this, v);
                menu.getMenu().add("Home");
                menu.getMenu().add("Favourite");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Any title but "Home", here only "Favourite", gives a Favourite; a new
                        // fragment is built even when that screen is already shown.
                        show("Home".equals(item.getTitle()) ? new Home() : Favourite.newInstance());
                        return true;
                    }
                });
                menu.show();
            }
        });
        // With saved state the fragment manager puts the earlier fragment back in root itself, and
        // showing Home here would replace it.
        if (savedInstanceState == null) {
            show(new Home());
        }
    }

    private void show(Fragment fragment) {
        // replace removes each fragment in root first; commit runs later on the main thread, so
        // the new fragment isn't found right after this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.root, fragment).commit();
    }
}
