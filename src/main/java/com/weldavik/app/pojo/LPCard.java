/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.weldavik.app.pojo;

public class LPCard {
}
