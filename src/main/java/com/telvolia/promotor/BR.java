/*
 * Binding id constants; only _all is declared here.
 */
package com.telvolia.promotor;

/**
 * Binding variable ids. The bindings use 1 and 2 for their variables; 0 means every variable.
 */
public class BR {
    public static final int _all = 0;
}
