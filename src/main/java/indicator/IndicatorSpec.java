/*
 * Holds indicator settings on top of the Material base spec. It adds mode, size and a track flag
 * as public fields that the constructor never sets, so they read 0, 0 and false until assigned.
 * validate rejects base-spec values that mode 0 cannot use.
 */
package indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

public final class IndicatorSpec extends BaseProgressIndicatorSpec {

    public int mode;

    public int size;

    public boolean drawsTrack;

    public IndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Call it after mode and the base fields are set; any mode other than 0 passes without checks.
     * In mode 0 it throws IllegalArgumentException if trackCornerRadius is above 0 or if there are
     * fewer than three colors: two colors fail, three pass.
     */
    public void validate() {
        // 模式 0（连续动画）时的参数检查
        if (mode == 0) {
            if (trackCornerRadius > 0) {
                throw new IllegalArgumentException(
                        "Rounded corners are not supported in contiguous indeterminate animation.");
            }
            if (indicatorColors.length < 3) {
                throw new IllegalArgumentException(
                        "Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }
    }
}
