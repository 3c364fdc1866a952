package com.hp.babyplus.model;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Every implementation becomes Serializable through this interface, so its fields must be
 * serializable too.
 */
public interface Moment extends Serializable {
    
    Integer getBabyid();
    
    String getBaseEndDateString();
    
    String getBaseStartDateString();
    
    Long getDuration();
    
    Long getEnddate();
    
    String getEndedDate();
    
    long getMomentId();
    
    String getNote();
    
    long getStartdate();
    
    String getStartedDate();
    
    Integer getTrackerType();
    
    void setBabyid(Integer babyid);
    
    void setDuration(Long duration);
    
    void setEnddate(Long enddate);
    
    void setEndedDate(String endedDate);
    
    void setMomentId(long momentId);
    
    void setNote(String note);
    
    void setStartdate(long startdate);
    
    void setStartedDate(String startedDate);
    
    void setTrackerType(Integer trackerType);

    /**
     * Shared date formatting that the moment classes delegate to.
     */
    public abstract class DateStrings {
        
        /**
         * A null end date gives "". Otherwise Joda prints ISO-8601 in the default zone. For
         * example, 0L in UTC gives "1970-01-01T00:00:00.000Z".
         */
        public static String getBaseEndDateString(Moment moment) {
            String dateString;
            Long enddate = moment.getEnddate();

            if(enddate == null) {
                dateString = null;
            } else {
                long enddateMillis = enddate.longValue();
                dateString = (new DateTime(enddateMillis)).toDateTime().toString();
            }
 
            // dateString is null only when enddate was null.
            if(dateString == null) {
                dateString = "";
            }
 
            return dateString;
        }
        
        /**
         * startdate is a primitive, so this never sees null. An unset 0 prints the epoch.
         */
        public static String getBaseStartDateString(Moment moment) {
            String dateString = (new DateTime(moment.getStartdate())).toDateTime().toString();
            return dateString;
        }
    }
}
