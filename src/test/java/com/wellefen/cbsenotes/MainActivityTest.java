/*
 * Exercises the main screen and its application under Robolectric: dark mode restored at
 * application start, the subject list and drawer items, the colour theme dialog and its saved
 * index, the store, mail and policy links, the share action and the in-app update check. Tests
 * read and write one preferences file through settings(). Most tests go through start(), which
 * records the first-launch colour dialog as already shown; launch() then drives the activity
 * through its full lifecycle and drains the main looper. drawerItem fires a navigation-menu action
 * and advances the clock so delayed drawer work runs. The last test swaps AppUpdateManagerFactory
 * for a shadow that returns a fake manager set in a static field before launch.
 */
package com.wellefen.cbsenotes;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.wellefen.cbsenotes.class10.Class10Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.pages.IdResources;
import app.pages.PrefsKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.wellefen.cbsenotes.Screens.colorPrimary;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode renders into real bitmaps, which the share test depends on when it saves a
 * picture of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Set before each test; preferences, the package manager shadow and the direct onCreate calls
     * are all reached through it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The preferences file named by PrefsKeys, opened in mode 0 (private); values are written here
     * with commit before a launch so that onCreate reads them.
     */
    private SharedPreferences settings() {
        return app.getSharedPreferences(PrefsKeys.INSTANCE.getPrefsName(), 0);
    }

    /** Starts the main screen as a later launch: the first-launch colour dialog already shown. */
    private MainActivity start() {
        // commit writes synchronously, so the flag is on disk before the activity reads it during
        // setup.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putBoolean("my_first_color", false).commit();
        return launch();
    }

    private MainActivity launch() {
        // setup() runs create, start, post-create, resume and makes the window visible in one
        // call.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work the activity posted to the main looper during startup, such as a dialog shown
        // after layout.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void drawerItem(MainActivity activity, int id) {
        Menu menu = ((NavigationView) activity.findViewById(IdResources.navigationView)).getMenu();
        // Dispatches to the NavigationView's item listener as a tap would; flag 0 requests no
        // special menu behaviour.
        menu.performIdentifierAction(id, 0);
        // Advancing the paused clock by 500 ms runs tasks posted with a delay, which a plain
        // idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void applicationRestoresTheSavedDarkMode() {
        // Calling the application's onCreate again re-reads the saved flag; flipping it both ways
        // shows the night mode follows the flag and is not a fixed default.
        settings().edit().putBoolean(PrefsKeys.INSTANCE.darkModeKey(), true).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        settings().edit().putBoolean(PrefsKeys.INSTANCE.darkModeKey(), false).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void mainScreenListsTheSubjectsAndOpensOne() {
        MainActivity activity = start();
        assertEquals("Class 10 Notes Offline", ((Toolbar) activity.findViewById(IdResources.toolbar)).getTitle());
        Menu drawer = ((NavigationView) activity.findViewById(IdResources.navigationView)).getMenu();
        // Only checks that each id is in the drawer menu, not the order or the total number of
        // items.
        for (int id : new int[] {IdResources.rateApp, IdResources.hindiSolutionsApp, IdResources.ncertBooksApp,
                IdResources.ncertSolutionsApp, IdResources.solvedPapersApp, IdResources.syllabusTrackerApp,
                IdResources.moreApps, IdResources.contact, IdResources.darkMode, IdResources.colorTheme,
                IdResources.privacyPolicy}) {
            assertNotNull(drawer.findItem(id));
        }
        RecyclerView list = activity.findViewById(IdResources.recyclerView);
        // Fifteen subjects are listed.
        assertEquals(15, list.getAdapter().getItemCount());
        // start() marked the colour dialog as shown, so no dialog may appear on this launch.
        assertNull(ShadowDialog.getLatestDialog());

        // Position 3 is the fourth row: the intent carries index 3, lesson mode 0 and the
        // one-based label "Subject 4".
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Class10Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra(PrefsKeys.INSTANCE.getSubjectIndexKey(), -1));
        assertEquals(0, started.getIntExtra(PrefsKeys.INSTANCE.getLessonModeKey(), -1));
        assertEquals("Subject 4", started.getStringExtra(PrefsKeys.INSTANCE.getChapterTitleKey()));
    }

    @Test
    public void colourDialogOpensOnTheFirstLaunchOnly() {
        // No first-launch flag is written here, so the colour dialog must open.
        launch();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        // Clears the recorded latest dialog so the null check below sees only what the second
        // launch shows.
        ShadowDialog.reset();
        // The second launch passes only if the first launch itself stored the flag that suppresses
        // the dialog.
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void colourThemeIsSavedAndAppliedOnRecreate() {
        // Colour index 3 is saved before the activity is built, so the theme is applied in
        // onCreate.
        settings().edit().putInt(PrefsKeys.INSTANCE.getColorKey(), 3).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // buildActivity only constructs the activity; onCreate runs in setup(), so this flag still
        // arrives in time.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putBoolean("my_first_color", false).commit();
        MainActivity activity = controller.setup().get();
        // Entry i of this colour array is the colour of button i and of saved index i.
        int[] colors = activity.getResources().getIntArray(pages.ColorResources.COLORS);
        assertEquals(colors[3], colorPrimary(activity));

        drawerItem(activity, IdResources.colorTheme);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fourteen buttons, indices 0 to 13, each compared with the colour at the same index.
        int[] ids = {IdResources.colorButton0, IdResources.colorButton1, IdResources.colorButton2,
            IdResources.colorButton3, IdResources.colorButton4, IdResources.colorButton5,
            IdResources.colorButton6, IdResources.colorButton7, IdResources.colorButton8,
            IdResources.colorButton9, IdResources.colorButton10, IdResources.colorButton11,
            IdResources.colorButton12, IdResources.colorButton13};
        for (int i = 0; i < ids.length; i++) {
            MaterialButton button = dialog.findViewById(ids[i]);
            assertFalse(button.getText().toString().isEmpty());
            assertEquals(colors[i], button.getBackgroundTintList().getDefaultColor());
            // Only the button at the saved index, 3, carries an icon marking the current choice.
            assertEquals(i == 3, button.getIcon() != null);
        }

        // Tapping button 5 must close the dialog and store 5; recreate() then rebuilds the
        // activity, which must pick up colors[5].
        dialog.findViewById(IdResources.colorButton5).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(5, settings().getInt(PrefsKeys.INSTANCE.getColorKey(), -1));
        controller.recreate();
        assertEquals(colors[5], colorPrimary(controller.get()));
    }

    @Test
    public void savedIndexOutsideTheRangeMarksNoButton() {
        MainActivity activity = start();
        // Index 14 is one past the last button (13), so no button may carry the icon; both ends of
        // the range are checked.
        settings().edit().putInt(PrefsKeys.INSTANCE.getColorKey(), 14).commit();
        // Opens the dialog directly rather than through the drawer.
        ThemeHelper.showColorDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(((MaterialButton) dialog.findViewById(IdResources.colorButton13)).getIcon());
        assertNull(((MaterialButton) dialog.findViewById(IdResources.colorButton0)).getIcon());
    }

    /** Opens the dark mode dialog with the flag saved, taps its check, and returns the mode set. */
    private int tapDarkModeWithSavedFlag(boolean saved) {
        settings().edit().putBoolean(PrefsKeys.INSTANCE.darkModeKey(), saved).commit();
        MainActivity activity = start();
        drawerItem(activity, IdResources.darkMode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckedTextView check = dialog.findViewById(IdResources.darkModeCheck);
        assertEquals(saved, check.isChecked());
        check.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(!saved, settings().getBoolean(PrefsKeys.INSTANCE.darkModeKey(), saved));
        return AppCompatDelegate.getDefaultNightMode();
    }

    @Test
    public void darkModeItemTurnsDarkModeOn() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, tapDarkModeWithSavedFlag(false));
    }

    @Test
    public void darkModeItemTurnsDarkModeOff() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, tapDarkModeWithSavedFlag(true));
    }

    /**
     * Each call removes one recorded start, so calls must follow the order in which activities
     * were started.
     */
    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerLinksOpenTheStoreMailAndPolicy() {
        MainActivity activity = start();
        drawerItem(activity, IdResources.rateApp);
        // The rate item opens the store details page for the app's own package.
        assertEquals("market://details?id=com.wellefen.cbsenotes", next(activity).getDataString());

        // Ids are stored as decimal strings alongside package names so both fit in one String
        // array; they are parsed back when used.
        String[][] apps = {{"" + IdResources.hindiSolutionsApp, "hindi.ncert.books.solutions"},
            {"" + IdResources.ncertBooksApp, "com.wellefen.ncertbooks"},
            {"" + IdResources.ncertSolutionsApp, "com.wellefen.ncertsolutions"},
            {"" + IdResources.solvedPapersApp, "cbse.class10.solvedPapers"},
            {"" + IdResources.syllabusTrackerApp, "com.wellefen.syllabustracker"}};
        for (String[] entry : apps) {
            drawerItem(activity, Integer.parseInt(entry[0]));
            assertEquals("market://details?id=" + entry[1], next(activity).getDataString());
        }
        drawerItem(activity, IdResources.moreApps);
        // More apps opens a store search by publisher rather than a details page.
        assertEquals("market://search?q=pub:ExamplePublisher", next(activity).getDataString());

        drawerItem(activity, IdResources.contact);
        // The contact item wraps the email intent in a chooser; the inner intent travels in
        // EXTRA_INTENT.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // For a mailto URI the scheme-specific part is the bare address.
        assertEquals("support@notes-app.example", email.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.emailSubject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        drawerItem(activity, IdResources.privacyPolicy);
        Intent tab = next(activity);
        assertEquals("https://notes-app.example/privacy", tab.getDataString());
        // The Custom Tabs session extra is what marks this as a Custom Tabs launch rather than a
        // plain browser view.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void storeLinksFallBackToTheWebPageWithoutAStoreApp() {
        MainActivity activity = start();
        // With activity checking on, startActivity throws when nothing resolves the intent, so the
        // store scheme fails and the code must fall back.
        shadowOf(app).checkActivities(true);
        // Only one activity is registered, and it handles http VIEW intents, so only the web
        // fallback can resolve.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        // Called directly to cover rateApp; the drawer item below covers another app's link.
        ThemeHelper.rateApp(activity);
        assertEquals("http://play.google.com/store/apps/details?id=com.wellefen.cbsenotes", next(activity).getDataString());
        drawerItem(activity, IdResources.ncertBooksApp);
        assertEquals("http://play.google.com/store/apps/details?id=com.wellefen.ncertbooks", next(activity).getDataString());
    }

    @Test
    public void shareSavesTheWindowPictureAndOffersIt() {
        MainActivity activity = start();
        // Share saves a picture of the window as "Class 10 Notes.png" in the external files
        // directory; a non-zero length shows the file was written.
        shadowOf(activity).clickMenuItem(IdResources.share);
        File picture = new File(activity.getExternalFilesDir(null), "Class 10 Notes.png");
        assertTrue(picture.length() > 0);
        Intent chooser = next(activity);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, not a file path.
        assertEquals("com.wellefen.cbsenotes.provider", stream.getAuthority());
        assertEquals(activity.getString(R.string.shareSubject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.wellefen.cbsenotes"));
    }

    @Test
    public void updateCheckWithoutAStoreLeavesTheAppRunning() {
        // No fake update manager is installed here, so the default factory is used; the test only
        // requires that the update check does not finish the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Pausing and resuming runs any resume-time update check a second time.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        // Ends the lifecycle so the activity is torn down before the next test.
        controller.pause().stop().destroy();
    }

    /** Hands MainActivity the Play library's own fake update manager in place of the store's. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeUpdateFactory {
        /**
         * Set by the test before launch; create returns it for any context, and returns null if it
         * was never set.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @Test
    @Config(shadows = FakeUpdateFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void updateThatAllowsOnlyImmediateStartsTheImmediateFlow() {
        FakeUpdateFactory.manager = new FakeAppUpdateManager(app);
        // Version code 2 is offered with only the immediate type allowed, so launching must start
        // the immediate flow.
        FakeUpdateFactory.manager.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        start();
        assertTrue(FakeUpdateFactory.manager.isImmediateFlowVisible());
    }
}
