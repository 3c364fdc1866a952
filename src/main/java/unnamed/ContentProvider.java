package unnamed;

/**
 * A source of CMS content the host app may hand to the CMS module (ICMSDependency); the app
 * hands none.
 */
public interface ContentProvider {
}
