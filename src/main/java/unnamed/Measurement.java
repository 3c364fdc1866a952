package unnamed;

public final class Measurement {
   public int index;
   public double x;
   /**
    * The constructor does not set this, so it stays 0 until setTimeMillis is called.
    */
   public long timeMillis;
   public double y;

   public Measurement(int index, double x, double y) {
      this.index = index;
      this.x = x;
      this.y = y;
   }

   public final int getIndex() {
      return this.index;
   }

   public final double getX() {
      return this.x;
   }

   public final long getTimeMillis() {
      return this.timeMillis;
   }

   public final void setTimeMillis(long timeMillis) {
      this.timeMillis = timeMillis;
   }

   public final double getY() {
      return this.y;
   }
}
