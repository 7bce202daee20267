/*
 * Keeps the settings view model's current page in step with the pager, storing each selected
 * position in currentPage.
 */
package app.settings;

import androidx.viewpager2.widget.ViewPager2;
import settings.SettingsFragment;

public final class PagerPageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final SettingsFragment this$0;

  public PagerPageChangeListener(SettingsFragment fragment) {
    this.this$0 = fragment;
  }

  @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
  public final void onPageSelected(int position) {
    super.onPageSelected(position);
    this.this$0.getViewModel().currentPage.set(position);
  }
}
