package unnamed;

import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

/**
 * Storage contract for solid-feed records, queried by baby and tracker type.
 */
public abstract interface SolidFeedDao
{
  public abstract void insert(SolidFeedEntity entity);
  
  public abstract boolean hasAny(long id);
  
  public abstract int countByType(Integer type);
  
  public abstract void deleteByType(int type);
  
  public abstract int delete(SolidFeedEntity entity);
  
  public abstract List getAll();
  
  public abstract List getByType(int type);
  
  /**
   * The two dates bound the search range. The default bridge below fills in 0 and Long.MAX_VALUE.
   */
  public abstract SolidFeedMoment getLatest(int babyId, int typeId, long firstDate, long lastDate);
  
  public abstract long update(SolidFeedEntity entity);
  
  public abstract List getRange(int babyId, int typeId);
  
  /**
   * Bridges for default arguments. Each mask bit marks an omitted argument: 0x2 typeId, 0x4
   * firstDate, 0x8 lastDate. babyId has no default.
   */
  public static abstract class DefaultImpls
  {
    public static List getAllDefault(SolidFeedDao $this, int babyId, int typeId, int mask, Object marker)
    {
      // A non-null marker signals a super call with defaults, which is rejected.
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllSolidFeedData");
      }
      if ((mask & 0x2) != 0) {
        typeId = TrackerType.SOLID_FEED.getTrackerType();
      }
      return $this.getRange(babyId, typeId);
    }
    
    public static SolidFeedMoment getLatestDefault(SolidFeedDao $this, int babyId, int typeId, long firstDate, long lastDate, int mask, Object marker)
    {
      if (marker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLatestSolidFeed");
      }
      if ((mask & 0x2) != 0) {
        typeId = TrackerType.SOLID_FEED.getTrackerType();
      }
      if ((mask & 0x4) != 0) {
        // Example: mask 0xE gives the SOLID_FEED type over the whole range from 0 to
        // Long.MAX_VALUE.
        firstDate = 0L;
      }
      if ((mask & 0x8) != 0) {
        lastDate = Long.MAX_VALUE;
      }
      return $this.getLatest(babyId, typeId, firstDate, lastDate);
    }
  }
}
