package com.norletor.phonekeyboard.utils

import app.image.LanguageItem
import com.google.gson.reflect.TypeToken

// Gson type tokens for the lists that app.image.AppPreferences stores as JSON.
class `Preferences$addedLanguage$2` : TypeToken<List<LanguageItem>>()

class `Preferences$rewardedThemeList$2` : TypeToken<List<String>>()

class `Preferences$rewardedGiphyList$2` : TypeToken<List<String>>()

class `Preferences$rewardedPexelsList$2` : TypeToken<List<String>>()

class `Preferences$appliedImageTextCategories$2` : TypeToken<List<String>>()
