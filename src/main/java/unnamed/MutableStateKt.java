/*
 * Small helpers around a ValueAccessor that holds Unit. readState reads the value and discards it,
 * resetState writes Unit back, and create returns its argument unchanged.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class MutableStateKt {
   public static final void readState(ValueAccessor state) {
      state.getValue();
   }

   public static ValueAccessor create(ValueAccessor state) {
      return state;
   }

   // Default-argument variant: bit 0 of mask replaces the state with a freshly created one.
   public static ValueAccessor create$default(ValueAccessor state, int mask, DefaultConstructorMarker marker) {
      if ((mask & 1) != 0) {
         state = rt5.h(Unit.INSTANCE, rt5.j());
      }

      return create(state);
   }

   public static final void resetState(ValueAccessor state) {
      state.setValue(Unit.INSTANCE);
   }
}
