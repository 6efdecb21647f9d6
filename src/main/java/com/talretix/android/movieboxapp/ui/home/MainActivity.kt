/*
 * Hosts the main screen: it inflates the layout and links the bottom navigation to the nav host.
 * While Ads.agree is false, it shows a consent dialog that can only be accepted or declined. Each
 * onCreate increments a stored counter and starts a Remote Config fetch. When that fetch succeeds,
 * showUpdateDialog copies remote values into Ads storage and uses the remote version code, the
 * force flag and the counter to decide whether to show AppUpdateDialog. The options menu shows the
 * user's photo as the settings icon and opens SettingsActivity.
 */
package com.talretix.android.movieboxapp.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.AppUpdateDialog
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.RemoteUtils
import com.talretix.android.movieboxapp.UpdateDialogTimeSpace
import com.talretix.android.movieboxapp.databinding.ActivityMainBinding
import com.talretix.android.movieboxapp.ui.base.BaseActivity
import com.talretix.android.movieboxapp.ui.preferences.main.SettingsActivity
import com.talretix.android.movieboxapp.ui.viewmodel.ProfileViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.onesignal.OneSignal
import java.util.HashMap

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var remoteConfig: FirebaseRemoteConfig
    val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)



        // loadAgree is called before Ads.agree is read, so the check uses whatever it loaded.
        Ads.loadAgree(this)
        if (!Ads.agree) {
            //Dialog
            val dialogView = View.inflate(this, R.layout.copyright_notice, null)
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            alertDialog.show()

            // The dialog is not cancelable, so back presses and outside taps cannot close it.
            // Accept saves agreement and dismisses the dialog; Decline finishes the activity.
            alertDialog.setCancelable(false)
            val window = alertDialog.window
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            //Buttons
            val btnAccept = dialogView.findViewById<Button>(R.id.accept)
            val btnDecline = dialogView.findViewById<Button>(R.id.decline)
            btnAccept.setOnClickListener {
                Ads.saveAgree(this, true)
                alertDialog.dismiss()
            }
            btnDecline.setOnClickListener { finish() }
        }

        //toolbar
        val toolbar = binding.toolbar.toolbarLogo
        setupToolbar(toolbar, null, false)

        //BottomNavigation SetupNavController
        val navController = findNavController(R.id.nav_host_fragment)
        binding.bottomNavigation.setupWithNavController(navController)

        //UpdateDialog
        val updateDialogTimeSpace = UpdateDialogTimeSpace()
        // The counter is loaded before UpdateCount + 1 is saved, so a stored 4 becomes 5;
        // showUpdateDialog later tests that value.
        UpdateDialogTimeSpace.loadUPDATECount(this)
        updateDialogTimeSpace.saveUPDATECount(this, UpdateDialogTimeSpace.UpdateCount + 1)

        //Remote Config
        val remoteConfigDefaults : MutableMap<String, Any> = HashMap()
        // This is the default for VERSION_CODE until a fetched value is activated;
        // showUpdateDialog reads it with getLong.
        remoteConfigDefaults[RemoteUtils.VERSION_CODE] = "18.0"
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // A new fetch is allowed after 30 seconds instead of the library's 12-hour default.
            minimumFetchIntervalInSeconds = 30
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(remoteConfigDefaults)
        // Only a successful fetch-and-activate leads to showUpdateDialog. On failure, no remote
        // values are copied and no dialog is shown.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    showUpdateDialog()
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs each time the menu is prepared. Calling removeObservers before observe keeps a
        // single observer on this activity instead of adding one more per call.
        val profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        profileViewModel.getFirestoreUser()
        profileViewModel.firestoreUserLiveData.removeObservers(this)
        profileViewModel.firestoreUserLiveData.observe(this) { firestoreUser ->
            val menuItemSettings = menu.findItem(R.id.menu_settings)

            // The placeholder shows while the photo loads; the circle-cropped result then replaces
            // the settings icon.
            Glide.with(this)
                .asDrawable()
                .load(firestoreUser?.photoUrl)
                .circleCrop()
                .apply(RequestOptions.placeholderOf(R.drawable.ic_baseline_account_circle_24))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        menuItemSettings?.icon = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Settings opens SettingsActivity, and every item, including that one, still returns the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showUpdateDialog() {
        // The counter is reloaded so the test below sees the value saved in onCreate.
        UpdateDialogTimeSpace.loadUPDATECount(applicationContext)
        Ads.loadPlayPermission(applicationContext)
        Ads.savePlayPermission(applicationContext, remoteConfig.getBoolean(RemoteUtils.PLAY))
        val updateDialogTimeSpace = UpdateDialogTimeSpace()

        Ads.loadUrl(applicationContext)
        Ads.loadADUrl(applicationContext)
        Ads.loadMagnetUrl(applicationContext)

        // Each load call comes before its save, and the saved strings come straight from the
        // activated remote config.
        Ads.saveUrl(applicationContext, remoteConfig.getString(RemoteUtils.URL))
        Ads.saveADUrl(applicationContext, remoteConfig.getString(RemoteUtils.AD_URL))
        Ads.saveMagnetUrl(applicationContext, remoteConfig.getString(RemoteUtils.MAGNET_URL))


        // A remote version of 18 or lower resets the stored counter to 0 and shows nothing. A
        // higher version shows AppUpdateDialog on every successful fetch when IS_FORCE is true,
        // and otherwise only on the counts tested below.
        if (remoteConfig.getLong(RemoteUtils.VERSION_CODE) <= 18) {
            updateDialogTimeSpace.saveUPDATECount(this, 0)
        } else {
            if (remoteConfig.getBoolean(RemoteUtils.IS_FORCE)) {
                val appUpdateDialog = AppUpdateDialog(this, remoteConfig)
                appUpdateDialog.show()
            } else {
                UpdateDialogTimeSpace.loadUPDATECount(applicationContext)
                // For example, counts 1, 5 and 10 show the dialog, while 2, 3, 4 and 6 do not.
                if (UpdateDialogTimeSpace.UpdateCount == 1 || UpdateDialogTimeSpace.UpdateCount % 5 == 0) {
                    val appUpdateDialog = AppUpdateDialog(this, remoteConfig)
                    appUpdateDialog.show()
                }
            }
        }
    }
}
