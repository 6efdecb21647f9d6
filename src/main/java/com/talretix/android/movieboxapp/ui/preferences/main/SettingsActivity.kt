/*
 * Hosts the settings screen. It inflates the layout, puts a MainPreferences fragment into the
 * settings container, and shows the Firestore user in the toolbar title and profile image.
 * getFirestoreUser is called on the ProfileViewModel before its LiveData is observed. Each emitted
 * value then updates the title and the image.
 */
package com.talretix.android.movieboxapp.ui.preferences.main

import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ActivitySettingsBinding
import com.talretix.android.movieboxapp.ui.base.BaseActivity
import com.talretix.android.movieboxapp.ui.viewmodel.ProfileViewModel
import android.os.Bundle

class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, R.string.settings, true)

        // replace runs on every onCreate, including recreation, so the container ends up with
        // exactly one MainPreferences instead of stacked copies.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_settings, MainPreferences())
            .commit()

        val model = ViewModelProvider(this).get(ProfileViewModel::class.java)
        model.getFirestoreUser()
        // If the user is null, the title falls back to the settings string. Glide is still called,
        // with a null photo URL, so the circular placeholder request covers both that case and a
        // user without a photo.
        model.firestoreUserLiveData.observe(this, {
            if (it != null) {
                supportActionBar?.title = it.name
            } else {
                supportActionBar?.title = getString(R.string.settings)
            }
            Glide.with(this)
                .load(it?.photoUrl)
                .circleCrop().apply(RequestOptions.placeholderOf(R.drawable.ic_baseline_account_circle_24))
                .into(binding.imageProfile)
        })
    }
}
