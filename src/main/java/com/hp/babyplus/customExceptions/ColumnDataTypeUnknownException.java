/*
 * Final checked exception whose only state is the message handed to Exception.
 */
package com.hp.babyplus.customExceptions;

public final class ColumnDataTypeUnknownException extends Exception {
    public ColumnDataTypeUnknownException(String str) {
        super(str);
    }
}
