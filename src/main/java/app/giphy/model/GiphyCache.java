/*
 * Fixes giphyCacheDir once, at class load, as a giphy folder under the app files directory;
 * AppContext must already hold a context.
 */
package app.giphy.model;

import com.norletor.phonekeyboard.MainApplication;

import app.AppContext;

public abstract class GiphyCache {
   public static final String giphyCacheDir;

   static {
      AppContext appContext = MainApplication.defaults;
      giphyCacheDir = AppContext.getContext().getFilesDir().getAbsolutePath() + "/giphy";
   }
}
