/*
 * Empty marker interface that GiphyThemeFragmentBase casts its Hilt component to during injection.
 */
package app.giphy.ui;

public interface GiphyThemeListener {}
