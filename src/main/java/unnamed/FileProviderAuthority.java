package unnamed;

/** The authority of the app's FileProvider, as declared in the manifest (application id plus ".provider"). */
public final class FileProviderAuthority {

    private FileProviderAuthority() {
    }

    public static String authority() {
        return com.hp.babyapp.R.class.getPackage().getName() + ".provider";
    }
}
