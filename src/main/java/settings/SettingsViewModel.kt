package settings

import androidx.lifecycle.ViewModel
import app.status.StatusRepository

/** The Settings tab's view model, built with the status repository (ServiceDefinition kind 16). */
class SettingsViewModel(val repo: StatusRepository) : ViewModel()
