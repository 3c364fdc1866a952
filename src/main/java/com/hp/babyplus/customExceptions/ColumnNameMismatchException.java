/*
 * Final checked exception; callers must catch or declare it, message only.
 */
package com.hp.babyplus.customExceptions;

public final class ColumnNameMismatchException extends Exception {

    public ColumnNameMismatchException(String str) {
        super(str);
    }
}
