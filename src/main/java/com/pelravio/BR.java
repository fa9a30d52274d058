/*
 * Integer ids for binding variable names, reversed by the mapper's name table.
 */
package com.pelravio;

public class BR {
    public static final int _all = 0;

    public static final int handler = 1;
}
