/*
 * Drives a full start of the app under Robolectric on a fixed large phone screen. It finds the
 * launcher activity through the package manager, builds it with setup and drains the main looper
 * so that posted work runs. It then prints the toolbar title, each drawer item, each visible
 * subject row and whether a dialog is showing. Finally it draws the window to PNG files before and
 * after opening the drawer.
 */
package com.wellefen.cbsenotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.pages.IdResources;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would, with Robolectric as the host: the application, then the
 * launcher activity that the manifest names, through their real lifecycle. Prints what the main
 * screen shows and saves pictures of its window under target/. Run it with the README's start
 * command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        // The launch intent comes from the manifest's launcher entry, so the class to start is
        // never named in this code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
            (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup moves the activity through create, start, postCreate, resume and visible, so its
        // views are attached and laid out before they are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling the main looper runs the tasks posted during startup before any view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Launcher activity: " + launcher.getName());

        Toolbar toolbar = activity.findViewById(IdResources.toolbar);
        System.out.println("Toolbar title: " + toolbar.getTitle());
        Menu drawerMenu = ((NavigationView) activity.findViewById(IdResources.navigationView)).getMenu();
        for (int i = 0; i < drawerMenu.size(); i++) {
            System.out.println("Drawer item: " + drawerMenu.getItem(i).getTitle());
        }
        RecyclerView list = activity.findViewById(IdResources.recyclerView);
        // getChildCount counts only the rows currently laid out, so subjects below the visible
        // area are not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("Row: " + ((TextView) row.findViewById(IdResources.firstLine)).getText()
                + " | " + ((TextView) row.findViewById(IdResources.secondLine)).getText());
        }
        // getLatestDialog returns null when no dialog has been shown, hence the null check before
        // isShowing.
        System.out.println("Dialog open: " + (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
            && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));

        save(activity, "target/main-screen.png");
        ((DrawerLayout) activity.findViewById(IdResources.navigationView).getParent()).openDrawer(GravityCompat.START, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        save(activity, "target/main-screen-drawer.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and drawing into it renders real
        // pixels because the class runs in NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target/ must already exist or the
        // stream fails to open. PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + path);
    }
}
