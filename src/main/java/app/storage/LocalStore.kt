package app.storage

/** Preference writes under the name the message list uses: app.device.PreferenceUtils. */
typealias LocalStore = app.device.PreferenceUtils
