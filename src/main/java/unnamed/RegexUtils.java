/*
 * Static helpers that turn java.util.regex matcher state into Kotlin result types. find and match
 * return a MatcherMatchResult, or null when there is no match. The range helpers turn start and
 * end offsets into IntRange values, and combineFlagsOf ORs flag values together. The first five
 * methods only delegate to the second five.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.text.MatcherMatchResult;
import kotlin.ranges.RangesKt;

public abstract class RegexUtils {

   public static final MatchResult findAt(Matcher matcher, int index, CharSequence instruction) {
      return RegexUtils.findFrom(matcher, index, instruction);
   }

   public static final MatchResult matchEntire(Matcher matcher, CharSequence instruction) {
      return RegexUtils.matchWhole(matcher, instruction);
   }

   public static final IntRange entireRange(java.util.regex.MatchResult result) {
      return RegexUtils.entireRangeOf(result);
   }

   public static final IntRange groupRange(java.util.regex.MatchResult result, int index) {
      return RegexUtils.groupRangeOf(result, index);
   }

   public static final int combineFlags(Iterable flags) {
      return RegexUtils.combineFlagsOf(flags);
   }

   public static final MatchResult findFrom(Matcher matcher, int startIndex, CharSequence input) {
      // Matcher.find(int) resets the matcher and searches from startIndex; an index beyond the
      // input throws IndexOutOfBoundsException.
      return !matcher.find(startIndex) ? null : new MatcherMatchResult(matcher, input);
   }

   public static final MatchResult matchWhole(Matcher matcher, CharSequence input) {
      return !matcher.matches() ? null : new MatcherMatchResult(matcher, input);
   }

   public static final IntRange entireRangeOf(java.util.regex.MatchResult result) {
      // until excludes the end, so start 2 and end 5 give 2..4; an empty match gives an empty
      // range.
      return RangesKt.until(result.start(), result.end());
   }

   public static final IntRange groupRangeOf(java.util.regex.MatchResult result, int groupIndex) {
      return RangesKt.until(result.start(groupIndex), result.end(groupIndex));
   }

   public static final int combineFlagsOf(Iterable flags) {
      // Flags with values 2 and 8 give 10; an empty iterable gives 0.
      int result = 0;

      FlagEnum item;
      for(Iterator iterator = flags.iterator(); iterator.hasNext(); result |= item.getValue()) {
         item = (FlagEnum)iterator.next();
      }

      return result;
   }
}
