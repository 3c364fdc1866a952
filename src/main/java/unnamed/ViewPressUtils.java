/*
 * Helpers for press handling. They recognise activation key presses and releases, and check
 * whether a view sits under a container that delays its children's pressed state. The system tap
 * timeout is also exposed here.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ViewPressUtils {
   /**
    * Read once, when the class loads.
    */
   public static final long TAP_TIMEOUT = (long)ViewConfiguration.getTapTimeout();

   // DPAD_CENTER, ENTER and NUMPAD_ENTER
   public static final boolean isActivationKeyCode(KeyEvent event) {
      int keyCode = Keys.nativeKeyCode(KeyEvents.key(event));
      return keyCode == 23 || keyCode == 66 || keyCode == 160;
   }

   public static final boolean isActivationKeyDown(KeyEvent event) {
      boolean result;
      // True only for a key-down event whose key is an activation key; isActivationKeyUp makes the
      // same check for key-up.
      if (KeyEventKinds.isSame(KeyEvents.type(event), KeyEventKinds.Companion.keyDown()) && isActivationKeyCode(event)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isActivationKeyUp(KeyEvent event) {
      boolean result;
      if (KeyEventKinds.isSame(KeyEvents.type(event), KeyEventKinds.Companion.keyUp()) && isActivationKeyCode(event)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isComposePressed(ThemeContext context) {
      // Looks up the hosting View through a composition local and runs the ancestor check on it.
      return hasPressedChildParent((View)ThemeContextLocals.current(context, AndroidCompositionLocals_androidKt.i()));
   }

   public static final boolean hasPressedChildParent(View view) {
      // Walks up from the view's parent and returns true at the first ViewGroup ancestor that
      // delays its children's pressed state. The walk ends with false at the root or at a parent
      // that is not a ViewGroup.
      ViewParent parent = view.getParent();

      boolean delays;
      while(true) {
         delays = false;
         if (parent == null) {
            break;
         }

         if (!(parent instanceof ViewGroup)) {
            break;
         }

         if (((ViewGroup)parent).shouldDelayChildPressedState()) {
            delays = true;
            break;
         }

         parent = ((ViewGroup)parent).getParent();
      }

      return delays;
   }

   public static final long getTAP_TIMEOUT() {
      return TAP_TIMEOUT;
   }
}
