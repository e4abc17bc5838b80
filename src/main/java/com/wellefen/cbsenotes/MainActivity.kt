/*
 * Runs the app's single drawer screen: a toolbar, a navigation drawer and one ContentFragment in
 * the content area, plus in-app updates from Google Play, ad setup and the theme dialogs. onCreate
 * reads the open count for AdsManager, inflates the binding, shows the fragment, shows the color
 * dialog on first run only, then starts the update check and the ads. onPostCreate wires the
 * drawer toggle and navigation once the views exist. appUpdateManager and installListener carry
 * the update state: the listener is registered only when the user accepts a flexible update, and
 * it is removed when the download snackbar appears, when the flow fails or is cancelled, or in
 * onDestroy.
 */
package com.wellefen.cbsenotes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckedTextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.GravityCompat

import app.pages.ColorResources
import app.pages.ContentFragment
import app.pages.IdResources
import app.pages.LayoutResources
import app.pages.MenuResources
import app.pages.PrefsKeys
import app.pages.StringResources
import app.pages.StyleResources
import pages.openInMarket
import app.ui.binding.DrawerMainBinding

import com.google.android.gms.ads.MobileAds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import ads.AdsManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in checkForUpdate during onCreate; resumeUpdateCheck in onResume relies on onCreate
     * having already run, and unregisterUpdateListener checks isInitialized before using it.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    private lateinit var binding: DrawerMainBinding

    //for App Updates
    private val updateRequestCode = 530

    /**
     * Passed to AdsManager for both loading and showing ads in onCreate.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Holds only the first-run color flag; dark mode and the open count live in the PrefsKeys
     * files.
     */
    private val prefsName: String = "MyPrefsFile"

    private var items = IntArray(0)

    private var firstLaunch = true

    /**
     * Play Core calls this with each install state change, but only DOWNLOADED acts here;
     * showUpdateSnackbar then unregisters this same listener.
     */
    private val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED)
            showUpdateSnackbar()
    }

    /**
     * Queries update info asynchronously and does nothing unless an update is available. A
     * flexible update is offered first through a snackbar that stays until acted on; if only an
     * immediate update is allowed, it starts at once without asking.
     */
    private fun checkForUpdate() {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it.updateAvailability() ==
                    UpdateAvailability.UPDATE_AVAILABLE) {
                    if (it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        val snackbar = Snackbar.make(binding.coordinator, StringResources.updateAvailable,
                            Snackbar.LENGTH_INDEFINITE)
                        // The listener is registered on tap, not earlier, so it exists only while
                        // a flexible download has been requested.
                        snackbar.setAction(StringResources.updateAction) { _ ->
                            appUpdateManager.registerListener(installListener)
                            startUpdateFlow(it, AppUpdateType.FLEXIBLE)
                        }
                        snackbar.show()
                    } else if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startUpdateFlow(it, AppUpdateType.IMMEDIATE)
                    }
                }
            }
    }

    /**
     * The action bar's own title is disabled and cleared, and the text is then set on the toolbar
     * view directly.
     */
    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setTitle("")
        binding.toolbar.title = "Class 10 Notes Offline"
    }

    /**
     * The flow's outcome returns through onActivityResult under updateRequestCode; if the intent
     * cannot be sent, the listener is dropped so no stale registration stays behind.
     */
    private fun startUpdateFlow(it: AppUpdateInfo, type: Int) {
        try {
            appUpdateManager.startUpdateFlowForResult(it, type,this, updateRequestCode)

        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            unregisterUpdateListener()
        }
    }

    /**
     * Reached from installListener and from resumeUpdateCheck; completeUpdate installs the
     * downloaded update and restarts the app. The listener is removed right away because the
     * download state no longer matters.
     */
    private fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(binding.coordinator, getString(
            StringResources.updateDownloaded),
            Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(StringResources.installAction) {
            appUpdateManager.completeUpdate()
        }
        snackbar.show()
        unregisterUpdateListener()
    }

    /**
     * A cancelled or failed flow unregisters the listener; RESULT_OK keeps it so a flexible
     * download can still report DOWNLOADED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("TAG", "Update flow failed! Result code: $resultCode")
                unregisterUpdateListener()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // drawerToggle is created in onPostCreate, so this assumes setupDrawer has already run.
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(MenuResources.main, menu)
        return true
    }

    /**
     * Safe to reach even if the update manager was never created, because the helper checks
     * initialization.
     */
    override fun onDestroy() {
        unregisterUpdateListener()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == IdResources.colorTheme) {
            // The color theme toolbar item opens the same dialog as the drawer entry with that id.
            ThemeHelper.showColorDialog(this)
            return true
        }
        if (id == IdResources.share) {
            ThemeHelper.shareApp(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after onCreate and state restore, so the binding exists; the final syncState matches
     * the indicator to the drawer's restored open or closed state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupDrawer()
        setupNavigation();

        drawerToggle?.syncState()
    }

    /**
     * Stays null until setupDrawer runs from onPostCreate.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Custom Methods implemented here
     */
    private fun setupDrawer() {
        // The toggle links the toolbar's drawer icon to the drawer, using the open and close
        // strings for accessibility. Adding it as a drawer listener makes the icon follow the
        // slide. The anonymous subclass overrides nothing.
        val drawer = binding.drawer
        val toolbar = binding.toolbar

        val openResourceId = StringResources.drawerOpen
        val closeResourceId = StringResources.drawerClose
        drawerToggle = object : ActionBarDrawerToggle(this, drawer, toolbar, openResourceId, closeResourceId) {

        }

        drawer.addDrawerListener(drawerToggle!!)

        drawerToggle?.setDrawerIndicatorEnabled(true)
        drawerToggle?.syncState()
    }

    /**
     * Checked on every resume so an update that progressed while the app was in the background is
     * picked up.
     */
    override fun onResume() {
        super.onResume()
        resumeUpdateCheck()
    }

    /**
     * A flexible download that finished while away gets the install snackbar. An immediate update
     * already in progress is restarted with the IMMEDIATE type, so returning to the app goes back
     * into that flow.
     */
    private fun resumeUpdateCheck() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            // If the update is downloaded but not installed,
            // notify the user to complete the update.
            if (it.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar()
            }
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(it, AppUpdateType.IMMEDIATE)
            }
        }
    }

    /**
     * Null tint keeps the drawer icons in their own colors.
     */
    private fun setupNavigation() {
        //This is to execute the click of the Navigation Drawer with selected state of that time
        //in case we have implemented this this listener takes over

        binding.navigationView.setItemIconTintList(null)

        // The action runs 500 ms later on the main thread while the drawer closes at once.
        // Returning false leaves the tapped item unselected. The isFinishing check skips the
        // action if the activity is closing during the delay.
        binding.navigationView.setNavigationItemSelectedListener {
            Handler(Looper.getMainLooper()).postDelayed(
                { 
                    if (!isFinishing) {
                        handleMenuAction(it.itemId)
                    }
                },
                500 // Delay in milliseconds
            )
            // close drawer when item is tapped
            binding.drawer.closeDrawer(GravityCompat.START)
            false
        }
    }

    /**
     * Maps drawer ids to actions; an id with no branch does nothing. Store entries go through
     * openInMarket with fixed package names. Each try block ignores any exception, so a tap does
     * nothing when no store, email or browser app can handle it.
     */
    private fun handleMenuAction(id: Int) {
       when (id)
       {
           IdResources.rateApp -> ThemeHelper.rateApp(this)
           IdResources.hindiSolutionsApp -> openInMarket("hindi.ncert.books.solutions")
           IdResources.ncertBooksApp -> openInMarket("com.wellefen.ncertbooks")
           IdResources.ncertSolutionsApp -> openInMarket("com.wellefen.ncertsolutions")
           IdResources.solvedPapersApp -> openInMarket("cbse.class10.solvedPapers")
           IdResources.syllabusTrackerApp -> openInMarket("com.wellefen.syllabustracker")
           IdResources.moreApps -> {
               try {
                   val intent = Intent(Intent.ACTION_VIEW)
                       .setData(Uri.parse("market://search?q=pub:ExamplePublisher"))

                   startActivity(intent)
               } catch (_: Exception) {}

           }
           IdResources.contact -> {
               // ACTION_SENDTO with a mailto URI limits the choice to email apps, and the chooser
               // lets the user pick one.
               val intentEmail = Intent(
                   Intent.ACTION_SENDTO,
                   Uri.fromParts("mailto", "support@notes-app.example", null)
               )
               intentEmail.putExtra(
                   Intent.EXTRA_SUBJECT,
                   resources.getString(StringResources.emailSubject)
               )

               try {
                   // Launch email client
                   startActivity(Intent.createChooser(intentEmail, "Send email..."))
               } catch (_: Exception) {
               }
           }
           IdResources.darkMode -> showDarkModeDialog()
           IdResources.colorTheme -> {
               ThemeHelper.showColorDialog(this)
           }
           IdResources.privacyPolicy -> {
               val privacyPolicyUrl = "https://notes-app.example/privacy"

               try {
                   val uri = privacyPolicyUrl.toUri()

                   // Opens the policy page in a Custom Tab with default styling.
                   val customTabsIntent = CustomTabsIntent
                       .Builder()
                       .build()

                   customTabsIntent.launchUrl(this, uri)
               } catch (_: Exception) {
               }
           }
       }
    }

    /**
     * Presets the checkbox from the saved flag, which defaults to off. The dialog has no buttons,
     * so it closes either on the checkbox tap or when the user dismisses it.
     */
    private fun showDarkModeDialog() {
        val dialogView = LayoutInflater.from(this).inflate(LayoutResources.darkModeDialog, null, false)
        val darkMode: CheckedTextView = dialogView!!.findViewById<View>(IdResources.darkModeCheck) as CheckedTextView

        val sharedPreferences = getSharedPreferences(PrefsKeys.settingsPrefsName(),
            Context.MODE_PRIVATE
        )

        val isDarkModeOn = sharedPreferences.getBoolean(PrefsKeys.darkModeKey(), false)

        if (isDarkModeOn)
            darkMode.isChecked = true

        // Create the AlertDialog object
        val dialog = MaterialAlertDialogBuilder(this, StyleResources.alertDialogTheme).setTitle("Apply Dark Mode")
            .setIcon(ColorResources.cancel)
            .setView(dialogView)
            .show()
        // CheckedTextView does not toggle itself, so the state is flipped by hand. The flag is
        // saved, the night mode is applied app-wide, which recreates running activities, and the
        // dialog is closed.
        darkMode.setOnClickListener {
            darkMode.isChecked = !darkMode.isChecked
            if (darkMode.isChecked) {
                val editor = getSharedPreferences(PrefsKeys.settingsPrefsName(),
                    MODE_PRIVATE
                ).edit()
                editor.putBoolean(PrefsKeys.darkModeKey(), true)
                editor.apply()
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                val editor = getSharedPreferences(PrefsKeys.settingsPrefsName(),
                    MODE_PRIVATE
                ).edit()
                editor.putBoolean(PrefsKeys.darkModeKey(), false)
                editor.apply()
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            dialog.dismiss()
        }

    }

    /**
     * The open count, defaulting to 0, is read and handed to AdsManager before super.onCreate; it
     * is not written here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        val sharedPreferences = getSharedPreferences(PrefsKeys.openCountPrefsName(),
            Context.MODE_PRIVATE
        )

        val numberOfOpens = sharedPreferences.getInt(PrefsKeys.openCountKey(), 0)

        AdsManager.initialize(this, numberOfOpens)

        super.onCreate(savedInstanceState)
        // Installs a VM policy built with no detections enabled.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        binding = DrawerMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // MobileAds initialization runs on the IO dispatcher in a scope not tied to this
        // activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@MainActivity) {}
        }

        setupToolbar()
        showFragment()

        // The flag defaults to true, so the color dialog shows on the first launch only; writing
        // false stops it on later launches.
        val prefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        val color = prefs.getBoolean("my_first_color", true)
        if (color) {

            ThemeHelper.showColorDialog(this)

            // mark first time has ran.

            val editor = prefs.edit()

            editor.putBoolean("my_first_color", false)
            editor.apply()

        }

        //Inser+t Inapp Update Logic
        checkForUpdate()

        // Ads are loaded before the show call, and both read the same remote config.
        AdsManager.loadAds(remoteConfig, this)

        AdsManager.showAds(remoteConfig, this, firstLaunch)
    }

    /**
     * Called on every onCreate, including recreation after a dark mode change, so a new
     * ContentFragment always replaces any restored one.
     */
    private fun showFragment() {
        val fragment = ContentFragment()
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(IdResources.fragmentContainer, fragment).commit()
    }

    /**
     * Needed because appUpdateManager is lateinit and may not be set if the update check never
     * ran.
     */
    private fun unregisterUpdateListener() {
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(installListener)
        }
    }

    companion object {

        /**
         * Captures the whole window's root view, not just the given view; that view must already
         * be laid out for a drawing cache to exist. The cache is copied into a new Bitmap before
         * caching is turned off, so the result outlives the cache.
         */
        fun captureView(view: View): Bitmap {
            val rootView = view.rootView
            rootView.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(rootView.getDrawingCache())
            rootView.isDrawingCacheEnabled = false
            return bitmap
        }
    }
}
