/*
 * Final checked exception carrying just the caller's message string, no extra fields.
 */
package com.hp.babyplus.customExceptions;

public final class ColumnTypeMismatchException extends Exception{

    public ColumnTypeMismatchException(String str) {
        super(str);
    }

}
