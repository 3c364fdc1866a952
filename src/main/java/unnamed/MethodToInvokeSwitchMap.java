/*
 * Lets a switch branch on a MethodToInvoke value by reading the case number from an array indexed
 * by the constant's ordinal, rather than using the ordinal itself. Case numbers therefore stay
 * correct even if the enum's constants are reordered in the library present at run time. The
 * static block fills the seven known constants with the numbers 1 to 7.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * Maps {@link GeneratedMessageLite.MethodToInvoke} constants to switch case numbers.
 */
public abstract class MethodToInvokeSwitchMap {
    /**
     * Sized from values().length so every ordinal has a slot; a constant not assigned below keeps
     * 0, which matches no case.
     */
    public static final int[] $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each assignment has its own try so that a NoSuchFieldError, raised when the running enum
        // lacks that constant, skips just that entry and the later ones are still filled.
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
