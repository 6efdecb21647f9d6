/*
 * Builds the settings screen from R.xml.preferences and handles two entries by key. change_name
 * opens a dialog that edits the stored name through ProfileViewModel, and about opens
 * AboutActivity.
 */
package com.talretix.android.movieboxapp.ui.preferences.main

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.FragmentChangeNameDialogBinding
import com.talretix.android.movieboxapp.ui.preferences.about.AboutActivity
import com.talretix.android.movieboxapp.ui.viewmodel.ProfileViewModel

/**
 * The settings entries: change the user's name, and about.
 */
class MainPreferences : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        // findPreference returns null when the key is absent from the XML, and the safe call then
        // leaves the entry without a listener; returning true marks the click as handled.
        findPreference<Preference>("change_name")?.setOnPreferenceClickListener {
            showChangeNameDialog()
            true
        }
        findPreference<Preference>("about")?.setOnPreferenceClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
            true
        }
    }

    private fun showChangeNameDialog() {
        // The activity's model, so SettingsActivity's title follows the stored name.
        val model = ViewModelProvider(requireActivity())[ProfileViewModel::class.java]
        val dialogBinding = FragmentChangeNameDialogBinding.inflate(layoutInflater)
        // The field starts empty when the user data has not loaded yet.
        dialogBinding.editNewName.setText(model.firestoreUserLiveData.value?.name)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()

        // Save is a plain button in the custom view, so the dialog closes only when dismiss is
        // called, and an empty name keeps it open.
        dialogBinding.buttonSave.setOnClickListener {
            // Spaces at both ends are cut, so "  Ann " is saved as "Ann" and a name made only of
            // spaces is refused.
            val name = dialogBinding.editNewName.text.toString().trim()
            if (name.isEmpty()) {
                Toast.makeText(requireContext(), R.string.name_empty, Toast.LENGTH_SHORT).show()
            } else {
                model.updateName(name)
                dialog.dismiss()
            }
        }
        dialogBinding.buttonCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
