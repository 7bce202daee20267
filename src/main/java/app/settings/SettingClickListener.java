/*
 * Handles taps on settings rows, with the row chosen by clickAction. Each tap first logs a
 * Firebase Analytics event by name with no parameters. It then launches a logging coroutine for
 * the same name on a new IO-dispatcher scope, and finally acts on the tap: codes 0 to 3 navigate
 * from the parent fragment, 4 opens the rating flow, and any other value shares the app.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.AnalyticsKt;
import app.image.NavigationErrors;
import settings.SettingsFragment;
import app.image.ShareUtils;
import app.tracking.JsonHolder;
import app.view.ViewScopes;

import com.norletor.fonts.keyboard.stickers.theme.R;

import kotlinx.coroutines.Dispatchers;

public final class SettingClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick: 0 braroLinFragment, 1 languageFragment, 2 myCollectionFragment, 3
   * feedbackFragment, 4 rating, anything else share.
   */
  public final int clickAction;
  public final SettingsFragment fragment;

  public SettingClickListener(SettingsFragment fragment, int clickAction) {
    this.clickAction = clickAction;
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    int clickAction = this.clickAction;
    SettingsFragment fragment = this.fragment;
    // In every branch the analytics event comes before the coroutine launch, and both come before
    // the action, so the event is recorded even when navigation is then skipped.
    switch (clickAction) {
      case 0:
        int initMarker = SettingsFragment.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        JsonHolder jsonHolder = JsonHolder.INSTANCE;
        String name = "scSetting_SettingKeyboard_CLICK";
        AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent(name, null);
        // A new scope on Dispatchers.IO is built for every tap, so the logging coroutine gets an
        // IO-bound scope of its own rather than one tied to the fragment.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        ViewScopes.launchInScope(scope,
            new LogBraroLinClickCoroutine(name, null, null));
        // If the settings fragment is not nested in a parent, getParentFragment returns null, and
        // the tap is only logged without navigating.
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null) NavigationErrors.navigate(parentFragment, R.id.braroLinFragment, null, null, 6);
        break;
      case 1:
        int initMarker0 = SettingsFragment.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        JsonHolder jsonHolder0 = JsonHolder.INSTANCE;
        String name0 = "scSetting_Language_CLICK";
        AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent(name0, null);
        kotlinx.coroutines.CoroutineScope scope0 = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        ViewScopes.launchInScope(scope0,
            new LogLanguageClickCoroutine(name0, null, null));
        Fragment parentFragment0 = fragment.getParentFragment();
        if (parentFragment0 != null) NavigationErrors.navigate(parentFragment0, R.id.languageFragment, null, null, 6);
        break;
      case 2:
        int initMarker1 = SettingsFragment.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        JsonHolder jsonHolder1 = JsonHolder.INSTANCE;
        String name1 = "scSetting_MyCollection_CLICK";
        AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent(name1, null);
        kotlinx.coroutines.CoroutineScope scope1 = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        ViewScopes.launchInScope(scope1,
            new LogMyCollectionClickCoroutine(name1, null, null));
        Fragment parentFragment1 = fragment.getParentFragment();
        if (parentFragment1 != null) NavigationErrors.navigate(parentFragment1, R.id.myCollectionFragment, null, null, 6);
        break;
      case 3:
        int initMarker2 = SettingsFragment.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        JsonHolder jsonHolder2 = JsonHolder.INSTANCE;
        String name2 = "scSetting_Feedback_CLICK";
        AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent(name2, null);
        kotlinx.coroutines.CoroutineScope scope2 = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        ViewScopes.launchInScope(scope2,
            new LogFeedbackClickCoroutine(name2, null, null));
        Fragment parentFragment2 = fragment.getParentFragment();
        if (parentFragment2 != null) NavigationErrors.navigate(parentFragment2, R.id.feedbackFragment, null, null, 6);
        break;
      case 4:
        int initMarker3 = SettingsFragment.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        JsonHolder jsonHolder3 = JsonHolder.INSTANCE;
        String name3 = "scSetting_Rating_CLICK";
        AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent(name3, null);
        kotlinx.coroutines.CoroutineScope scope3 = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        ViewScopes.launchInScope(scope3,
            new LogRatingClickCoroutine(name3, null, null));
        // Unlike the navigation branches, rating does not need a parent; the settings fragment
        // itself is passed.
        ShareUtils.openRating(fragment);
        break;
      // Any clickAction outside 0 to 4, including negative values, lands here and shares the app.
      default:
        int initMarker4 = SettingsFragment.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        JsonHolder jsonHolder4 = JsonHolder.INSTANCE;
        String name5 = "scSetting_Share_CLICK";
        AnalyticsKt.getAnalytics(com.google.firebase.Firebase.INSTANCE).logEvent(name5, null);
        kotlinx.coroutines.CoroutineScope scope5 = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
        ViewScopes.launchInScope(scope5,
            new LogShareClickCoroutine(name5, null, null));
        // Sharing is passed the fragment directly, so it does not depend on a parent fragment.
        ShareUtils.shareApp(fragment, null, null, 7);
        break;
    }
  }
}
