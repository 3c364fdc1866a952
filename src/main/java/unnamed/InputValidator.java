/*
 * Declares one check on a string against an int maximum, returning whether it passes.
 */
package unnamed;

public interface InputValidator {
    boolean validate(String string, int maxValue);
}
