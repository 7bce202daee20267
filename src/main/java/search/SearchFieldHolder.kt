package search

import android.widget.TextView

/** The search screen's text field, whose current text the search events report. */
class SearchFieldHolder(@JvmField val textView: TextView)
