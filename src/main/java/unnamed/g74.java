/*
 * Subclass of nk0 built from lh6.c(context, executor).d(). b tests a spec's network type, and c
 * casts its state to c74 and defers to i.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

public class g74
  extends nk0
{
  public g74(Context context, w76 executor)
  {
    super(lh6.c(context, executor).d());
  }
  
  @Override
  public boolean b(t17 spec)
  {
    boolean bool;
    // Returns true for UNMETERED, and from API level 30 also for TEMPORARILY_UNMETERED, which
    // never matches on earlier releases.
    if ((spec.j.b() != NetworkType.UNMETERED) && ((Build.VERSION.SDK_INT < 30) || (spec.j.b() != NetworkType.TEMPORARILY_UNMETERED))) {
      bool = false;
    } else {
      bool = true;
    }
    return bool;
  }
  
  @Override
  public boolean c(Object state)
  {
    return i((c74) state);
  }
  
  public boolean i(c74 state)
  {
    // Returns true when state.a() is false or state.b() is true.
    return (!state.a()) || (state.b());
  }
}
