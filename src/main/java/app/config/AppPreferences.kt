/*
 * Declares a singleton of typed settings backed by a store named "app_preferences". Each property
 * delegates to a booleanPref, stringPref or intPref helper that is given a storage key and a
 * default value. Most string settings hold JSON text that callers parse themselves, so the
 * defaults show the shape the data must have. Every property is nullable, so readers should handle
 * null even where a default is given.
 */
package app.config

import app.elrelia.RemotePreferenceStore

/**
 * Application preferences stored via RemotePreferenceStore
 */
object AppPreferences : RemotePreferenceStore("app_preferences") {

    /**
     * Boolean setting with true passed as its default.
     */
    var feat_isSplashAppOpen: Boolean? by booleanPref("feat_isSplashAppOpen", true)
    /**
     * JSON array of objects with appId and image fields, and the default holds one such entry. The
     * raw string keeps its indentation and line breaks, which JSON parsers ignore as whitespace.
     */
    var feat_list_ad_setting: String? by stringPref("feat_list_ad_setting", """[{
    "appId": "com.wallpaper4k.livewallpaperhd.background",
    "image": "https://assets.example/phone-keyboard/result/ads/WP1.png"
  }]""")
    /**
     * Stored as an Int with 0 as its default rather than as a Boolean, so it can carry more than
     * two states.
     */
    var feat_isThemeInTestScreen: Int? by intPref("feat_isThemeInTestScreen", 0)
    /**
     * Holds comma-separated theme names, not JSON. Because the default ends with a comma,
     * split(",") on it yields nine items, the last an empty string, unless blanks are filtered
     * out.
     */
    var feat_hotThemes: String? by stringPref("feat_hotThemes", "Lovely Stitch Couple,AIGC Pretty Heart Girl,Cute Love Stitch Couple,Pastel Sweet Cookie,Theme_Five,Theme_Sixteen,Cute White Kitten,Pink Candy Color,")
    /**
     * Stored under "search_color" rather than the property name. Each entry pairs a hex colorCode
     * with a searchName, and white uses an eight-digit code while the rest use six digits.
     */
    var feat_searchColor: String? by stringPref("search_color", """[{"colorCode":"#FFFFFFFF","searchName":"White"},{"colorCode":"#CA84FF","searchName":"Purple"},{"colorCode":"#FF98BD","searchName":"Pink"},{"colorCode":"#89B8FF","searchName":"Blue"},{"colorCode":"#FFB751","searchName":"Orange"},{"colorCode":"#FFEF41","searchName":"Yellow"},{"colorCode":"#FF6969","searchName":"Red"},{"colorCode":"#6FDD8C","searchName":"Green"},{"colorCode":"#4D4D4D","searchName":"Black"}]""")
    /**
     * Stored under "search_theme_mapping". Each entry links a themeName to keyword tags in
     * keySearchMap and colour tags in colorSearchMap, and a theme may carry several of each. For
     * example, "Holiday Stitch Live" is tagged Cute and Stitch and is listed under both White and
     * Blue.
     */
    var feat_searchThemeMapping: String? by stringPref("search_theme_mapping", """[
  {
    "themeName": "Theme_8",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Red"
    ]
  },
  {
    "themeName": "BTS 9",
    "keySearchMap": [
      "Kpop",
      "BTS"
    ],
    "colorSearchMap": [
      "Purple"
    ]
  },
  {
    "themeName": "BlackPink 2",
    "keySearchMap": [
      "Kpop",
      "Blackpink"
    ],
    "colorSearchMap": [
      "Purple"
    ]
  },
  {
    "themeName": "BTS 8",
    "keySearchMap": [
      "Kpop",
      "BTS"
    ],
    "colorSearchMap": [
      "Purple"
    ]
  },
  {
    "themeName": "BTS",
    "keySearchMap": [
      "Kpop",
      "BTS"
    ],
    "colorSearchMap": [
      "Purple"
    ]
  },
  {
    "themeName": "Theme_Eleven",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Purple"
    ]
  },
  {
    "themeName": "Sakura Floral",
    "keySearchMap": [
      "Flower"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Cute Ice Kuromi",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Pink Candy Color",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Theme_Thirteen",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Lovely Stitch Couple",
    "keySearchMap": [
      "Cute",
      "Stitch"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Theme_Fifteen",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Baby Pink",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Cute Molang Live",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Pastel Pink",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Theme_One",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "Pink"
    ]
  },
  {
    "themeName": "Theme_Nine",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "White"
    ]
  },
  {
    "themeName": "Holiday Stitch Live",
    "keySearchMap": [
      "Cute",
      "Stitch"
    ],
    "colorSearchMap": [
      "White",
      "Blue"
    ]
  },
  {
    "themeName": "Theme_Five",
    "keySearchMap": [
      "Cute",
      "Love"
    ],
    "colorSearchMap": [
      "White",
      "Purple"
    ]
  },
  {
    "themeName": "IOS 1",
    "keySearchMap": [
      "IOS"
    ],
    "colorSearchMap": [
      "White"
    ]
  },
  {
    "themeName": "IOS 3",
    "keySearchMap": [
      "IOS"
    ],
    "colorSearchMap": [
      "White"
    ]
  },
  {
    "themeName": "IOS 12",
    "keySearchMap": [
      "IOS"
    ],
    "colorSearchMap": [
      "White"
    ]
  },
  {
    "themeName": "Slate",
    "keySearchMap": [
      "Minimal"
    ],
    "colorSearchMap": [
      "White"
    ]
  },
  {
    "themeName": "Android 1",
    "keySearchMap": [
      "Clean",
      "Android"
    ],
    "colorSearchMap": [
      "White"
    ]
  },
  {
    "themeName": "one",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "White",
      "Pink"
    ]
  },
  {
    "themeName": "Ice Bear",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "White"
    ]
  },
  {
    "themeName": "Jumping Corgi",
    "keySearchMap": [
      "Cute"
    ],
    "colorSearchMap": [
      "White",
      "Brown"
    ]
  }
]""")
            
    /**
     * Uses the key "search_suggestion". The default "[]" is an empty JSON array.
     */
    var feat_search_suggestion: String? by stringPref("search_suggestion", "[]")
    /**
     * Unlike the feat_ settings, its key matches the property name, and it also defaults to an
     * empty JSON array.
     */
    var theme_tab_items: String? by stringPref("theme_tab_items", "[]")

}
