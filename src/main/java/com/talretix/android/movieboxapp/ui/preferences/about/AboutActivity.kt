/*
 * Shows the about screen. It sets up the toolbar, makes two views open web pages through any app
 * that handles ACTION_VIEW, and shows the installed app's version name. All of this happens in
 * onCreate after the binding is inflated. showVersion writes into that binding, so it must run
 * after inflation.
 */
package com.talretix.android.movieboxapp.ui.preferences.about

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.ActivityAboutBinding
import com.talretix.android.movieboxapp.ui.base.BaseActivity

class AboutActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        setupToolbar(binding.toolbar, R.string.about, true)

        // Each tap builds a new VIEW intent for a fixed address. If no app can handle the intent,
        // startActivity throws, because nothing here catches that case.
        binding.buttonGithub.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-blog.example/2021/07/privacy-policy_6.html?m=1")
                )
            )
        }

        binding.imageTheMovieDb.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://www.themoviedb.org/documentation/api"
                    )
                )
            )
        }

        showVersion()
    }

    /**
     * Looks up this app's own package with flags 0 and uses only its versionName, which fills the
     * version string resource. If the lookup throws NameNotFoundException, the text keeps its
     * layout default and a stack trace is printed.
     */
    private fun showVersion() {
        var version: String?
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
            binding.textVersion.text = getString(R.string.version, version)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
