/*
 * Declares reading, writing one, writing many and looking up entries of an extras map.
 */
package unnamed;

import java.util.Map;

public interface ExtrasCarrier {
  
  public abstract Map getExtras();

  public abstract void putExtra(String keyName, Object value);

  public abstract void putAllExtras(Map extras);

  public abstract Object getExtra(String key);
}
