/*
 * Holds a weight value and its date as non-null strings, with value equality over both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeightConfirmationDetails {
   public final String weightDate;
   public final String weightValue;

   public WeightConfirmationDetails(String weightValue, String weightDate) {
      // Both checks run before either field is set, so a null argument fails at construction, and
      // equals, hashCode and toString never see null.
      Intrinsics.checkNotNullParameter(weightValue, "weightValue");
      Intrinsics.checkNotNullParameter(weightDate, "weightDate");
      this.weightValue = weightValue;
      this.weightDate = weightDate;
   }

   public final String getWeightDate() {
      return this.weightDate;
   }

   public final String getWeightValue() {
      return this.weightValue;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeightConfirmationDetails)) {
         return false;
      } else {
         WeightConfirmationDetails details = (WeightConfirmationDetails)other;
         if (!Intrinsics.areEqual(this.weightValue, details.weightValue)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.weightDate, details.weightDate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the hashes as 31 × value + date, over the same two fields that equals compares,
      // so equal objects hash alike.
      return this.weightValue.hashCode() * 31 + this.weightDate.hashCode();
   }

   @Override
   public String toString() {
      // The printed prefix is MyWeightConfirmationDetails, not the class name.
      return "MyWeightConfirmationDetails(weightValue=" + this.weightValue + ", weightDate=" + this.weightDate + ")";
   }
}
