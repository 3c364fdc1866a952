/*
 * Stateless singleton that wraps Typeface.create, deriving a typeface from a family at a given
 * weight with an italic flag.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCreator {
    public final static TypefaceCreator INSTANCE = new TypefaceCreator();

    /**
     * This platform overload exists only from API level 28, so callers must run on that level or
     * newer.
     */
    public final Typeface createTypeface(Typeface familyTypeface,int weight,boolean isItalic){
        return Typeface.create(familyTypeface,weight,isItalic);
    }
}
