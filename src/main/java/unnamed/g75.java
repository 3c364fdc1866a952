/*
 * Holds a non-null Throwable, passes null to the yx5 constructor, and returns the stored throwable
 * from a().
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class g75
  extends yx5
{
  public final Throwable a;
  
  public g75(Throwable readException)
  {
    super(null);
    Intrinsics.checkNotNullParameter(readException, "readException");
    this.a = readException;
  }
  
  public final Throwable a()
  {
    return this.a;
  }
}
