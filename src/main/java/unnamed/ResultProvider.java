/*
 * Exposes a result as a Compose State, which readers can observe for changes.
 */
package unnamed;

public interface ResultProvider {
  
  public abstract androidx.compose.runtime.State getResult();
}
