package unnamed;

/** Kotlin's Intrinsics under the names (readable and minified) the decompiled callers use; hands on to kotlin.jvm.internal.Intrinsics. */
public class Intrinsics {
    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int compare(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }

    public static String stringPlus(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    // Other readable names the tree gives the same checks (NullChecks and the like).
    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void g(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static boolean c(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void f(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void v(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void d(Object value) {
        checkNotNull(value);
    }

    public static int h(int a, int b) {
        return compare(a, b);
    }

    public static String o(String self, Object other) {
        return stringPlus(self, other);
    }
}
