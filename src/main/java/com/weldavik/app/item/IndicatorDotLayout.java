/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.weldavik.app.item;

public class IndicatorDotLayout {
}
