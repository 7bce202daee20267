package themedetail

/**
 * What ThemeDetailFragment's Hilt base asks of the fragment component: nothing is injected into
 * the fragment, so the component only has to implement this.
 */
interface ThemeDetailFragmentComponent
