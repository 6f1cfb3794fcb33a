package com.pririlio.PokemonBattlesVideosHD.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its launcher does, under Robolectric. Home's loads wait in loads until
 * load() runs them.
 */
class Launch {

    static PausedExecutorService loads;

    static Activity app() throws ClassNotFoundException {
        loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    static void load() {
        loads.runAll();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
