/*
 * Holds a single shared kotlinx Symbol constant named RESUME_TOKEN.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final kotlinx.coroutines.internal.Symbol RESUME_TOKEN = new kotlinx.coroutines.internal.Symbol("RESUME_TOKEN");
}
