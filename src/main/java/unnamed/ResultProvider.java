package unnamed;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ResultProvider {
  
  public abstract ValueSource2 getResult();
}
