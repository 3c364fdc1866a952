/*
 * Appends a short identity descriptor: "null" for null, otherwise the class's simple name, an
 * opening brace and the identity hash in hex, with no closing brace.
 */
package unnamed;

public abstract class ObjectStringUtils {
    public static void appendObjectDescriptor(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last '.' of the full
        // name is used, turning pkg.Outer$1 into Outer$1.
        if (simpleName.length() <= 0) {
            String name = obj.getClass().getName();
            int lastIndexOf = name.lastIndexOf(46);
            simpleName = lastIndexOf > 0 ? name.substring(lastIndexOf + 1) : name;
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}
