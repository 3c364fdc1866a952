/*
 * Decides whether a span of text reads right to left. Each matcher is either a FixedHeuristic or
 * the locale heuristic. matches checks the range, then asks a DirectionalityHeuristic for a
 * direction code. It falls back on the matcher's default when there is no heuristic or the result
 * is undetermined.
 */
package unnamed;

import java.util.Locale;

public abstract class TextDirectionHeuristics2 {
   /**
    * With no heuristic, LTR and RTL never look at the text and always give their fixed default.
    */
   public static final CharSequenceMatcher LTR = new FixedHeuristic((DirectionalityHeuristic)null, false);
   public static final CharSequenceMatcher RTL = new FixedHeuristic((DirectionalityHeuristic)null, true);
   /**
    * These use the first character with a strong, embedding or override direction, and fall back
    * on their default when there is none.
    */
   public static final CharSequenceMatcher FIRST_STRONG_LTR = new FixedHeuristic(FirstStrongHeuristic.INSTANCE, false);
   public static final CharSequenceMatcher FIRST_STRONG_RTL = new FixedHeuristic(FirstStrongHeuristic.INSTANCE, true);
   /**
    * Any right-to-left character makes the span RTL, only left-to-right characters make it LTR,
    * and a span with neither gets the default false.
    */
   public static final CharSequenceMatcher ANY_STRONG_LTR = new FixedHeuristic(TextDirectionHeuristics2.AnyStrongHeuristic.RTL_INSTANCE, false);
   /**
    * It has no heuristic, so its answer is always the default locale's layout direction, read on
    * each call.
    */
   public static final CharSequenceMatcher LOCALE = LocaleHeuristic.INSTANCE;

   // Results: 0 = right-to-left, 1 = left-to-right, 2 = undetermined
   public static int classifyAnyStrong(int direction) {
      // Java codes 0 (left-to-right), 1 (right-to-left) and 2 (Arabic) are strong; every other
      // code gives 2.
      switch(direction) {
      case 0:
         return 1;
      case 1:
      case 2:
         return 0;
      default:
         return 2;
      }
   }

   /**
    * Codes 14 and 15 (left-to-right embedding and override) give 1, and codes 16 and 17
    * (right-to-left ones) give 0.
    */
   public static int classifyFirstStrong(int direction) {
      switch(direction) {
      case 0:
         return 1;
      case 1:
      case 2:
         return 0;
      case 14:
      case 15:
         return 1;
      case 16:
      case 17:
         return 0;
      default:
         return 2;
      }
   }

   public static class AnyStrongHeuristic implements DirectionalityHeuristic {
      public static final TextDirectionHeuristics2.AnyStrongHeuristic RTL_INSTANCE = new TextDirectionHeuristics2.AnyStrongHeuristic(true);
      public final boolean rtl;

      public AnyStrongHeuristic(boolean rtlDefault) {
         this.rtl = rtlDefault;
      }

      @Override
      public int estimateDirection(CharSequence text, int start, int count) {
         int end = start + count;
         boolean haveStrong = false;

         int dir;
         for(int i = start; i < end; ++i) {
            dir = Character.getDirectionality(text.charAt(i));
            dir = TextDirectionHeuristics2.classifyAnyStrong(dir);
            if (dir != 0) {
               if (dir != 1) {
                  continue;
               }

               if (!this.rtl) {
                  dir = 1;
                  return dir;
               }

               haveStrong = true;
            } else {
               if (this.rtl) {
                  dir = 0;
                  return dir;
               }

               haveStrong = true;
            }
         }

         if (haveStrong) {
            int strongDir;
            if (this.rtl) {
               strongDir = 1;
            } else {
               strongDir = 0;
            }

            dir = strongDir;
         } else {
            dir = 2;
         }

         return dir;
      }
   }

   public abstract static class HeuristicBase implements CharSequenceMatcher {
      public final TextDirectionHeuristics2.DirectionalityHeuristic heuristic;

      public HeuristicBase(TextDirectionHeuristics2.DirectionalityHeuristic heuristic) {
         this.heuristic = heuristic;
      }

      @Override
      public boolean matches(CharSequence input, int start, int count) {
         // E.g. length 5, start 3, count 3 throws because 5 - 3 < 3.
         if (input != null && start >= 0 && count >= 0) {
            if (input.length() - count < start) {
               throw new IllegalArgumentException();
            } else {
               boolean rtl;
               if (this.heuristic == null) {
                  rtl = this.isRtlDefault();
               } else {
                  rtl = this.checkHeuristic(input, start, count);
               }

               return rtl;
            }
         } else {
            throw new IllegalArgumentException();
         }
      }

      public abstract boolean isRtlDefault();

      /**
       * Requires a non-null heuristic. Estimate 0 gives true and 1 gives false; undetermined uses
       * isRtlDefault.
       */
      public final boolean checkHeuristic(CharSequence input, int start, int count) {
         boolean rtl;
         switch(this.heuristic.estimateDirection(input, start, count)) {
         case 0:
            rtl = true;
            break;
         case 1:
            rtl = false;
            break;
         default:
            rtl = this.isRtlDefault();
         }

         return rtl;
      }
   }

   public static class FirstStrongHeuristic implements DirectionalityHeuristic {
      public static final TextDirectionHeuristics2.FirstStrongHeuristic INSTANCE = new TextDirectionHeuristics2.FirstStrongHeuristic();

      @Override
      public int estimateDirection(CharSequence text, int start, int count) {
         int end = start + count;
         int state = 2;

         // Stops at the first character whose class is not 2, so that character alone decides; an
         // empty span stays at 2.
         for(int i = start; i < end && state == 2; ++i) {
            state = TextDirectionHeuristics2.classifyFirstStrong(Character.getDirectionality(text.charAt(i)));
         }

         return state;
      }
   }

   public static class LocaleHeuristic extends TextDirectionHeuristics2.HeuristicBase {
      public static final TextDirectionHeuristics2.LocaleHeuristic INSTANCE = new TextDirectionHeuristics2.LocaleHeuristic();

      public LocaleHeuristic() {
         super(null);
      }

      @Override
      public boolean isRtlDefault() {
         boolean rtl;
         // Layout direction 1 is right-to-left.
         if (LayoutDirectionUtils.getLayoutDirection(Locale.getDefault()) == 1) {
            rtl = true;
         } else {
            rtl = false;
         }

         return rtl;
      }
   }

   public interface DirectionalityHeuristic {
      int estimateDirection(CharSequence text, int start, int count);
   }

   public static class FixedHeuristic extends TextDirectionHeuristics2.HeuristicBase {
      public final boolean rtl;

      public FixedHeuristic(TextDirectionHeuristics2.DirectionalityHeuristic heuristic, boolean rtlDefault) {
         super(heuristic);
         this.rtl = rtlDefault;
      }

      @Override
      public boolean isRtlDefault() {
         return this.rtl;
      }
   }
}
