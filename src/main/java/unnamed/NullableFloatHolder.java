/*
 * Mutable holder for an optional Float, where null means empty; clearValue and setValue(null) do
 * the same.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class NullableFloatHolder {
  @Nullable
  public Float value;

  @Nullable
  public final Float getValue() {
    return this.value;
  }

  public final void clearValue() {
    this.value = null;
  }

  public final void setValue(@Nullable Float value) {
    this.value = value;
  }
}
