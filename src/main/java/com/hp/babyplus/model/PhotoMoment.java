package com.hp.babyplus.model;

/**
 * A Moment that also carries a photo. getPhoto and setPhoto are the only members added here; the
 * others re-declare Moment's.
 */
public abstract interface PhotoMoment
  extends Moment
{
  @Override
  public abstract Integer getBabyid();
  
  @Override
  public abstract String getBaseEndDateString();
  
  @Override
  public abstract String getBaseStartDateString();
  
  @Override
  public abstract Long getDuration();
  
  @Override
  public abstract Long getEnddate();
  
  @Override
  public abstract String getEndedDate();
  
  @Override
  public abstract long getMomentId();
  
  @Override
  public abstract String getNote();
  
  /**
   * The photo is held as plain text and no format is enforced at this level.
   */
  public abstract String getPhoto();
  
  @Override
  public abstract long getStartdate();
  
  @Override
  public abstract String getStartedDate();
  
  @Override
  public abstract Integer getTrackerType();
  
  @Override
  public abstract void setBabyid(Integer paramInteger);
  
  @Override
  public abstract void setDuration(Long paramLong);
  
  @Override
  public abstract void setEnddate(Long paramLong);
  
  @Override
  public abstract void setEndedDate(String paramString);
  
  @Override
  public abstract void setMomentId(long paramLong);
  
  @Override
  public abstract void setNote(String paramString);
  
  public abstract void setPhoto(String paramString);
  
  @Override
  public abstract void setStartdate(long paramLong);
  
  @Override
  public abstract void setStartedDate(String paramString);
  
  @Override
  public abstract void setTrackerType(Integer paramInteger);
  
  /**
   * Forwards the two date-string getters to Moment.DefaultImpls, so implementers get Moment's
   * default behaviour instead of writing their own.
   */
  public static abstract class DefaultImpls
  {
    public static String getBaseEndDateString(PhotoMoment paramPhotoMoment)
    {
      return Moment.DefaultImpls.getBaseEndDateString(paramPhotoMoment);
    }
    
    public static String getBaseStartDateString(PhotoMoment paramPhotoMoment)
    {
      return Moment.DefaultImpls.getBaseStartDateString(paramPhotoMoment);
    }
  }
}
