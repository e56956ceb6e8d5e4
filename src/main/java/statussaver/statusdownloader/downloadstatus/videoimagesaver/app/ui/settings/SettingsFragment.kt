/*
 * Builds the Settings screen from pref_settings. Six preferences get click handlers, each a
 * SettingsAction with its own action number from 0 to 5, and the list-style preference gets a
 * change handler that passes the new value to the repository's statuses. The view model is created
 * lazily through ViewModelFactory, so it comes into being only when the list style first changes.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.livestatus.ViewModelFactory
import settings.SettingsAction
import settings.SettingsViewModel
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R

/**
 * The Settings tab: list style, new-status alert and auto-save switches, and the items that
 * SettingsAction handles (remove ads, rate, save folder, policy, share, feedback).
 */
class SettingsFragment : PreferenceFragmentCompat() {

    private val viewModel by lazy { ViewModelFactory(this, 2).createViewModel() as SettingsViewModel }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_settings, rootKey)
        handleClick(R.string.pref_remove_ads_key, 0)
        handleClick(R.string.pref_rate_key, 1)
        handleClick(R.string.pref_save_folder_key, 2)
        handleClick(R.string.pref_policy_key, 3)
        handleClick(R.string.pref_share_key, 4)
        handleClick(R.string.pref_feedback_key, 5)
        // The status lists observe the repository's list-style flag and re-lay themselves out.
        findPreference<Preference>(getString(R.string.pref_list_style_key))?.setOnPreferenceChangeListener { _, newValue ->
            viewModel.repo.statuses.i(newValue)
            // Returning true lets the preference store the new value; false would reject the
            // change.
            true
        }
    }

    private fun handleClick(keyRes: Int, action: Int) {
        val settingsAction = SettingsAction(this, action)
        // If a key is not in the hierarchy, findPreference returns null and the handler is skipped
        // without error.
        findPreference<Preference>(getString(keyRes))?.setOnPreferenceClickListener {
            settingsAction(it)
            true
        }
    }
}
