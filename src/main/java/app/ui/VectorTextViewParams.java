/*
 * Value holder for a text view's compound drawables and icon sizing. It holds resource ids and
 * Drawable objects for each of the four sides, plus layout direction, content description,
 * padding, icon size, tint and size resources. The constructor fills in per-argument defaults
 * chosen by a bit mask and always starts the four Drawable fields at null and the direction flag
 * at false. Those five fields and the four side resource ids are mutable, while the rest are
 * final. equals, hashCode and toString each cover all eighteen fields in declaration order, so any
 * added field has to be added to all three.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.camera.core.impl.g;

import kotlin.jvm.internal.Intrinsics;

public final class VectorTextViewParams {
    /**
     * Changing this or any other mutable field after construction changes equals and hashCode, so
     * an instance held as a map key or set member must not be changed while stored.
     */
    public Integer drawableStartRes;
    public Integer drawableEndRes;
    public Integer drawableBottomRes;
    public Integer drawableTopRes;
    /**
     * Never set from a constructor argument; it starts null and is filled only by a later
     * assignment.
     */
    public Drawable drawableStart;
    public Drawable drawableEnd;
    public Drawable drawableBottom;
    public Drawable drawableTop;
    /**
     * Starts false and is set only by a later assignment.
     */
    public boolean isRtlLayout;
    /**
     * Never null after construction, because the constructor's null check rejects a null
     * description unless bit 0x200 replaces it with an empty string.
     */
    public final CharSequence contentDescription;
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;
    public final Integer compoundDrawablePaddingRes;
    /**
     * The only argument that no mask bit replaces.
     */
    public final Integer tintColor;
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

    /**
     * Bits of {@code defaultsMask} select which arguments are replaced by their defaults
     * (null, or "" for the content description); the tint color is always taken as given.
     */
    public VectorTextViewParams(Integer startRes, Integer endRes, Integer bottomRes, Integer topRes,
            String description, Integer padding, Integer width, Integer height, Integer paddingRes,
            Integer tint, Integer widthResource, Integer heightResource, Integer squareSizeResource,
            int defaultsMask) {
        String contentDescription;
        // Example: a mask of 0x201 sets drawableStartRes to null and the description to empty
        // whatever was passed for them, and keeps every other argument.
        if ((defaultsMask & 0x200) != 0) {
            contentDescription = "";
        } else {
            contentDescription = description;
        }
        // Runs after defaulting, so a null description with bit 0x200 clear throws, while with
        // that bit set the null is never seen.
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        Integer endValue = (defaultsMask & 2) != 0 ? null : endRes;
        Integer bottomValue = (defaultsMask & 4) != 0 ? null : bottomRes;
        Integer topValue = (defaultsMask & 8) != 0 ? null : topRes;
        Integer paddingValue = (defaultsMask & 0x400) != 0 ? null : padding;
        Integer widthValue = (defaultsMask & 0x800) != 0 ? null : width;
        Integer heightValue = (defaultsMask & 0x1000) != 0 ? null : height;
        Integer paddingResValue = (defaultsMask & 0x2000) != 0 ? null : paddingRes;
        // Bits 0x10, 0x20, 0x40, 0x80, 0x100 and 0x4000 are not tested anywhere in this
        // constructor, so setting them changes nothing.
        Integer widthResValue = (0x8000 & defaultsMask) != 0 ? null : widthResource;
        Integer heightResValue = (0x10000 & defaultsMask) != 0 ? null : heightResource;
        Integer squareSizeResValue = (defaultsMask & 0x20000) != 0 ? null : squareSizeResource;
        this.drawableStartRes = (defaultsMask & 1) != 0 ? null : startRes;
        this.drawableEndRes = endValue;
        this.drawableBottomRes = bottomValue;
        this.drawableTopRes = topValue;
        // All four sides start empty, whatever resource ids were given.
        this.drawableStart = null;
        this.drawableEnd = null;
        this.drawableBottom = null;
        this.drawableTop = null;
        this.isRtlLayout = false;
        this.contentDescription = contentDescription;
        this.compoundDrawablePadding = paddingValue;
        this.iconWidth = widthValue;
        this.iconHeight = heightValue;
        this.compoundDrawablePaddingRes = paddingResValue;
        this.tintColor = tint;
        this.widthRes = widthResValue;
        this.heightRes = heightResValue;
        this.squareSizeRes = squareSizeResValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; null or another class fails the instanceof test
        // and gives false.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof VectorTextViewParams)) {
            return false;
        } else {
            // areEqual is null-safe: two nulls match, one null against a value does not, and
            // otherwise the field's own equals decides.
            if (!Intrinsics.areEqual(this.drawableStartRes, ((VectorTextViewParams) obj).drawableStartRes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.drawableEndRes, ((VectorTextViewParams) obj).drawableEndRes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.drawableBottomRes, ((VectorTextViewParams) obj).drawableBottomRes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.drawableTopRes, ((VectorTextViewParams) obj).drawableTopRes)) {
                return false;
            }
            // Drawable inherits equals from Object, so two distinct objects showing the same image
            // count as different.
            if (!Intrinsics.areEqual(this.drawableStart, ((VectorTextViewParams) obj).drawableStart)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.drawableEnd, ((VectorTextViewParams) obj).drawableEnd)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.drawableBottom, ((VectorTextViewParams) obj).drawableBottom)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.drawableTop, ((VectorTextViewParams) obj).drawableTop)) {
                return false;
            }
            // A primitive flag, so it is compared with != rather than areEqual.
            if (this.isRtlLayout != ((VectorTextViewParams) obj).isRtlLayout) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contentDescription, ((VectorTextViewParams) obj).contentDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.compoundDrawablePadding, ((VectorTextViewParams) obj).compoundDrawablePadding)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.iconWidth, ((VectorTextViewParams) obj).iconWidth)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.iconHeight, ((VectorTextViewParams) obj).iconHeight)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.compoundDrawablePaddingRes, ((VectorTextViewParams) obj).compoundDrawablePaddingRes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tintColor, ((VectorTextViewParams) obj).tintColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.widthRes, ((VectorTextViewParams) obj).widthRes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.heightRes, ((VectorTextViewParams) obj).heightRes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.squareSizeRes, ((VectorTextViewParams) obj).squareSizeRes)) {
                return false;
            }
            // Reached only when all eighteen fields match.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31 multiplier, with null counting as 0, so objects that
        // are equal by equals always get equal hashes.
        int hashCode;
        Integer num = this.drawableStartRes;
        int i = 0;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        // Example: drawableStartRes 2 gives 62 here; adding a drawableEndRes of 5 makes 67 before
        // the next multiplication, since an Integer's hash is its value.
        int i2 = hashCode * 31;
        Integer num2 = this.drawableEndRes;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.drawableBottomRes;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.drawableTopRes;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        Drawable drawable = this.drawableStart;
        if (drawable == null) {
            hashCode = 0;
        } else {
            hashCode = drawable.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        drawable = this.drawableEnd;
        if (drawable == null) {
            hashCode = 0;
        } else {
            hashCode = drawable.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        drawable = this.drawableBottom;
        if (drawable == null) {
            hashCode = 0;
        } else {
            hashCode = drawable.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        drawable = this.drawableTop;
        if (drawable == null) {
            hashCode = 0;
        } else {
            hashCode = drawable.hashCode();
        }
        // The direction flag is folded in through g.e with the running total and 31, and that
        // result is the base for the description's hash.
        i2 = g.e(this.isRtlLayout, (i2 + hashCode) * 31, 31);
        // No null test, because the description is never null.
        i2 = (this.contentDescription.hashCode() + i2) * 31;
        num2 = this.compoundDrawablePadding;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.iconWidth;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.iconHeight;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.compoundDrawablePaddingRes;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.tintColor;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.widthRes;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.heightRes;
        if (num2 == null) {
            hashCode = 0;
        } else {
            hashCode = num2.hashCode();
        }
        i2 = (i2 + hashCode) * 31;
        num2 = this.squareSizeRes;
        // The last field is added without a final multiplication by 31.
        if (num2 != null) {
            i = num2.hashCode();
        }
        // Int arithmetic overflows silently, so large or negative results are normal.
        return i2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as VectorTextViewParams(drawableStartRes=2, drawableEndRes=null,
        // ...), where null fields print as null and the Drawable fields print through their own
        // toString.
        stringBuilder.append("VectorTextViewParams(drawableStartRes=");
        stringBuilder.append(this.drawableStartRes);
        stringBuilder.append(", drawableEndRes=");
        stringBuilder.append(this.drawableEndRes);
        stringBuilder.append(", drawableBottomRes=");
        stringBuilder.append(this.drawableBottomRes);
        stringBuilder.append(", drawableTopRes=");
        stringBuilder.append(this.drawableTopRes);
        stringBuilder.append(", drawableStart=");
        stringBuilder.append(this.drawableStart);
        stringBuilder.append(", drawableEnd=");
        stringBuilder.append(this.drawableEnd);
        stringBuilder.append(", drawableBottom=");
        stringBuilder.append(this.drawableBottom);
        stringBuilder.append(", drawableTop=");
        stringBuilder.append(this.drawableTop);
        stringBuilder.append(", isRtlLayout=");
        stringBuilder.append(this.isRtlLayout);
        stringBuilder.append(", contentDescription=");
        stringBuilder.append(this.contentDescription);
        stringBuilder.append(", compoundDrawablePadding=");
        stringBuilder.append(this.compoundDrawablePadding);
        stringBuilder.append(", iconWidth=");
        stringBuilder.append(this.iconWidth);
        stringBuilder.append(", iconHeight=");
        stringBuilder.append(this.iconHeight);
        stringBuilder.append(", compoundDrawablePaddingRes=");
        stringBuilder.append(this.compoundDrawablePaddingRes);
        stringBuilder.append(", tintColor=");
        stringBuilder.append(this.tintColor);
        stringBuilder.append(", widthRes=");
        stringBuilder.append(this.widthRes);
        stringBuilder.append(", heightRes=");
        stringBuilder.append(this.heightRes);
        stringBuilder.append(", squareSizeRes=");
        stringBuilder.append(this.squareSizeRes);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
