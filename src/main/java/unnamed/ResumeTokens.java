package unnamed;

public abstract class ResumeTokens {
    /**
     * A single shared token. Every user refers to this same instance.
     */
    public static final ResumeToken RESUME_TOKEN = new ResumeToken("RESUME_TOKEN");
}
