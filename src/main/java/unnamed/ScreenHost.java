/*
 * Declares a host that provides a Context and can show the next screen. The default helper
 * substitutes a new Bundle and a false flag for omitted arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface ScreenHost extends BaseSource {

	abstract class DefaultImpls {
		public static void showNextScreen$default(ScreenHost screenHost, Bundle bundle, boolean flag, int mask, Object obj) {
			// A non-null obj marks a super call with defaults, which is rejected.
			if (obj == null) {
				if ((mask & 1) != 0) {
					bundle = new Bundle();
				}
				if ((mask & 2) != 0) {
					flag = false;
				}
				screenHost.showNextScreen(bundle, flag);
				return;
			}
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNextScreen");
		}
	}

	Context getContext();

	void showNextScreen(Bundle bundle, boolean flag);
}
