package unnamed;

/**
 * Login type values kept in the preferences ("LoginType"). The callers read them under several
 * names; each name returns the one value of its type.
 */
public final class LoginTypeProvider {
    public static final int NONE = 0;
    public static final int EMAIL = 1;
    public static final int FACEBOOK = 2;
    public static final int GOOGLE = 3;
    public static final int TWITTER = 4;
    public static final int UDI = 5;

    private LoginTypeProvider() {
    }

    /** The login type of an installation that has not logged in yet. */
    public static int getLoginType() {
        return NONE;
    }

    public static int emailLogin() { return EMAIL; }
    public static int facebookLogin() { return FACEBOOK; }
    public static int googleLogin() { return GOOGLE; }
    public static int twitterLogin() { return TWITTER; }
    public static int philipsLogin() { return UDI; }

    public static int emailLoginType() { return EMAIL; }
    public static int facebookLoginType() { return FACEBOOK; }
    public static int googleLoginType() { return GOOGLE; }
    public static int twitterLoginType() { return TWITTER; }
    public static int udiLoginType() { return UDI; }

    public static int getEmailLoginType() { return EMAIL; }
    public static int getFacebookLoginType() { return FACEBOOK; }
    public static int getGoogleLoginType() { return GOOGLE; }
    public static int getTwitterLoginType() { return TWITTER; }

    public static int getEmailType() { return EMAIL; }
    public static int getFacebookType() { return FACEBOOK; }
    public static int getGoogleType() { return GOOGLE; }
    public static int getTwitterType() { return TWITTER; }
    public static int getUdiType() { return UDI; }
}
