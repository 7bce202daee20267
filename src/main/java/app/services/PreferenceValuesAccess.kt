package app.services

import app.config.PreferenceValues

/** The app's one set of remote values (see [PreferenceValues]). */
fun preferenceValues(): PreferenceValues = PreferenceValues.instance
