/*
 * Twelve functional interfaces, one for each source count from 2 to 13, each with a single apply
 * whose parameters follow the sources' order. Being fun interfaces, they accept a Kotlin lambda
 * directly. For example, LiveDataFunction2 { a: Int?, b: Int? -> (a ?: 0) + (b ?: 0) } turns 2 and
 * null into 2.
 */
package com.tormera.app_utils.extension

/*
 * The combiners of combineLatest: each gets the current value of every source, null for a source
 * that has no value yet, and returns the combined value.
 */

fun interface LiveDataFunction2<T1, T2, R> {
    /**
     * Every parameter is nullable whatever T1 and T2 are, so a combiner must handle a source
     * without a value. R may itself be a nullable type.
     */
    fun apply(t1: T1?, t2: T2?): R
}

fun interface LiveDataFunction3<T1, T2, T3, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?): R
}

fun interface LiveDataFunction4<T1, T2, T3, T4, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?): R
}

fun interface LiveDataFunction5<T1, T2, T3, T4, T5, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?): R
}

fun interface LiveDataFunction6<T1, T2, T3, T4, T5, T6, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?): R
}

fun interface LiveDataFunction7<T1, T2, T3, T4, T5, T6, T7, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?): R
}

fun interface LiveDataFunction8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?): R
}

fun interface LiveDataFunction9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?): R
}

fun interface LiveDataFunction10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?): R
}

fun interface LiveDataFunction11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?, t11: T11?): R
}

fun interface LiveDataFunction12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?, t11: T11?, t12: T12?): R
}

fun interface LiveDataFunction13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> {
    /**
     * Thirteen is the widest arity here, and no interface in this set combines more sources.
     */
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?, t11: T11?, t12: T12?, t13: T13?): R
}
