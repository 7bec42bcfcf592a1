/*
 * Three constants, IMMEDIATE, BOUNDARY and END, with no state or behaviour.
 */
package app.rx.internal;

public enum ErrorDelayMode {
    IMMEDIATE, BOUNDARY, END
}
