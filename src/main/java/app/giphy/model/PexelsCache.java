/*
 * Fixes pexelsCacheDir once, at class load, as a pexels folder under the app files directory;
 * AppContext must already hold a context.
 */
package app.giphy.model;

import com.norletor.phonekeyboard.MainApplication;

import app.AppContext;

public abstract class PexelsCache {
   public static final String pexelsCacheDir;

   static {
      AppContext appContext = MainApplication.defaults;
      AppContext.getContext().getFilesDir().getAbsolutePath();
      pexelsCacheDir = AppContext.getContext().getFilesDir().getAbsolutePath() + "/pexels";
   }
}
