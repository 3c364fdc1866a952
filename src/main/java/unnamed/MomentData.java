/*
 * Holds one moment's photo path and optional measurements, where a null boxed number means that
 * measurement is absent. The photo path must be non-null at construction. The timestamp is not a
 * constructor argument; it stays 0 until setTimestamp is called. All fields are public and
 * mutable, so the getters are not the only way to read or change them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MomentData {
   /**
    * Checked for null only in the constructor; the field itself can be reassigned later.
    */
   public String photoPath;
   /**
    * Boxed so that null can stand for "not recorded" rather than zero.
    */
   public Double weight;
   public Double height;
   public Double headCircumference;
   public Double chestCircumference;
   public Integer age;
   public Double temperature;
   public Double bmi;
   public Double waist;
   public Double hip;
   public Integer heartRate;
   public Integer steps;
   public Double pulse;
   public Double oxygen;
   public Double glucose;
   public Double pressure;
   public Integer score;
   /**
    * A primitive, so it reads as 0 until set.
    */
   public long timestamp;

   public MomentData(
           String photoPath,
           Double weight,
           Double height,
           Double headCircumference,
           Double chestCircumference,
           Integer age,
           Double temperature,
           Double bmi,
           Double waist,
           Double hip,
           Integer heartRate,
           Integer steps,
           Double pulse,
           Double oxygen,
           Double glucose,
           Double pressure,
           Integer score
   ) {
      // Only the photo path is required; any measurement argument may be null.
      Intrinsics.checkNotNullParameter(photoPath, "photoPath");
      this.photoPath = photoPath;
      this.weight = weight;
      this.height = height;
      this.headCircumference = headCircumference;
      this.chestCircumference = chestCircumference;
      this.age = age;
      this.temperature = temperature;
      this.bmi = bmi;
      this.waist = waist;
      this.hip = hip;
      this.heartRate = heartRate;
      this.steps = steps;
      this.pulse = pulse;
      this.oxygen = oxygen;
      this.glucose = glucose;
      this.pressure = pressure;
      this.score = score;
   }

   public final String getPhotoPath() {
      return this.photoPath;
   }

   public final Double getWeight() {
      return this.weight;
   }

   public final Double getHeight() {
      return this.height;
   }

   public final Double getHeadCircumference() {
      return this.headCircumference;
   }

   public final Double getChestCircumference() {
      return this.chestCircumference;
   }

   public final Integer getAge() {
      return this.age;
   }

   public final Double getTemperature() {
      return this.temperature;
   }

   public final Double getBmi() {
      return this.bmi;
   }

   public final Double getWaist() {
      return this.waist;
   }

   public final Double getHip() {
      return this.hip;
   }

   public final Integer getHeartRate() {
      return this.heartRate;
   }

   public final Integer getSteps() {
      return this.steps;
   }

   public final Double getPulse() {
      return this.pulse;
   }

   public final Double getOxygen() {
      return this.oxygen;
   }

   public final Double getGlucose() {
      return this.glucose;
   }

   public final Double getPressure() {
      return this.pressure;
   }

   public final Integer getScore() {
      return this.score;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   /**
    * No range check, so any long, including 0 or a negative value, is stored as given.
    */
   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }
}
