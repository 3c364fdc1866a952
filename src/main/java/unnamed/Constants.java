/*
 * Holds a fixed one-element set of allowed tokens and a default Version parsed from the string
 * "45".
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public abstract class Constants {
  public static final Set<String> allowedTokens =
      Collections.singleton(
          "7fmduHKTdHHrlMvldlEqAIlSfii1tl35bxj1OXN5Ve8c4lU6URVu4xtSHc3BVZxS6WWJnxMDhIfQN0N0K2NDJg==");

  public static final Version defaultCode = Version.parse("45");
}
