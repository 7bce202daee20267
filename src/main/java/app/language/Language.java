/*
 * Describes one selectable language: a display name, its name in its own locale, a flag drawable
 * ID, a locale code, and a mutable selection flag. equals and hashCode cover all five fields,
 * including isSelected, so changing the selection changes both equality and the hash.
 */
package app.language;

import app.hashing.Hashing;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final int flagImg;
    /**
     * This is the only mutable field and starts false. LanguageListAdapter rewrites it on every
     * bind to match its selectedIndex.
     */
    public boolean isSelected;
    public final String locale;
    public final String name;
    public final String nameLocale;

    public Language(String str, String str2, int i, String str3) {
        this.name = str;
        this.nameLocale = str2;
        this.flagImg = i;
        this.locale = str3;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Language)) {
            return false;
        }
        Language language = (Language) obj;
        if (!Intrinsics.areEqual(this.name, language.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameLocale, language.nameLocale)) {
            return false;
        }
        if (this.flagImg != language.flagImg) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, language.locale)) {
            return false;
        }
        return this.isSelected == language.isSelected;
    }

    @Override
    public final int hashCode() {
        // The name's hash seeds the chain, then nameLocale, flagImg and locale are fed in through
        // the helpers in that order. The hash of isSelected is added last.
        int c = androidx.camera.core.impl.g.c(this.locale, Hashing.combine(this.flagImg, androidx.camera.core.impl.g.c(this.nameLocale, this.name.hashCode() * 31, 31), 31), 31);
        return Boolean.hashCode(this.isSelected) + c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Language(name=");
        sb.append(this.name);
        sb.append(", nameLocale=");
        sb.append(this.nameLocale);
        sb.append(", flagImg=");
        sb.append(this.flagImg);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", isSelected=");
        return androidx.camera.core.impl.g.p(sb, this.isSelected, ')');
    }
}
