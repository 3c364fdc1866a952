/*
 * A holder for one temperature reading tied to a baby id and a date stored as a double; all fields
 * are public and mutable, though only pk has a setter.
 */
package unnamed;

public final class Measurement {
   public int babyId;
   public double date;
   /**
    * The constructor does not set this, so it stays 0 until setPk is called.
    */
   public long pk;
   public double temperature;

   public Measurement(int babyId, double date, double temperature) {
      this.babyId = babyId;
      this.date = date;
      this.temperature = temperature;
   }

   public final int getBabyId() {
      return this.babyId;
   }

   public final double getDate() {
      return this.date;
   }

   public final long getPk() {
      return this.pk;
   }

   public final void setPk(long pk) {
      this.pk = pk;
   }

   public final double getTemperature() {
      return this.temperature;
   }
}
