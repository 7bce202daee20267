/*
 * Immutable pair of a config object and a selection flag, where equality matches the config by
 * identity and the flag by value, and hashing combines the config's hash times 31 with the flag's
 * hash.
 */
package app.settings;

public final class BraroLinModel {
  public final Object config;
  public final boolean isSelected;

  public BraroLinModel(Object config, boolean isSelected) {
    this.config = config;
    this.isSelected = isSelected;
  }

  /**
   * Keeps the same config instance and swaps only the flag. Calling getClass makes a null model
   * fail at once, and a null config is rejected before the new instance is built.
   */
  public static BraroLinModel copy(BraroLinModel model, boolean isSelected) {
    Object config = model.config;
    model.getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
    return new BraroLinModel(config, isSelected);
  }

  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof BraroLinModel)) return false;
    BraroLinModel other = (BraroLinModel) obj;
    Object otherConfig = other.config;
    if (this.config != otherConfig) return false;
    return this.isSelected == other.isSelected;
  }

  public final int hashCode() {
    int hash = this.config.hashCode() * 31;
    return Boolean.hashCode(this.isSelected) + hash;
  }

  public final String toString() {
    return androidx.camera.core.impl.g
        .p(new StringBuilder("BraroLinModel(config=").append(this.config).append(", isSelected="),
            this.isSelected, ')');
  }

  public static final BraroLinItemCallback ITEM_CALLBACK = new BraroLinItemCallback();
}
