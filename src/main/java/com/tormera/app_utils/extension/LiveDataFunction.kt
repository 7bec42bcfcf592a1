package com.tormera.app_utils.extension

// The combiners that combineLatest takes: each gets every source's current value (null when unset).

fun interface LiveDataFunction2<in T1, in T2, out R> {
    fun apply(t1: T1?, t2: T2?): R
}

fun interface LiveDataFunction3<in T1, in T2, in T3, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?): R
}

fun interface LiveDataFunction4<in T1, in T2, in T3, in T4, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?): R
}

fun interface LiveDataFunction5<in T1, in T2, in T3, in T4, in T5, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?): R
}

fun interface LiveDataFunction6<in T1, in T2, in T3, in T4, in T5, in T6, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?): R
}

fun interface LiveDataFunction7<in T1, in T2, in T3, in T4, in T5, in T6, in T7, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?): R
}

fun interface LiveDataFunction8<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?): R
}

fun interface LiveDataFunction9<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?): R
}

fun interface LiveDataFunction10<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, in T10, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?): R
}

fun interface LiveDataFunction11<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, in T10, in T11, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?, t11: T11?): R
}

fun interface LiveDataFunction12<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, in T10, in T11, in T12, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?, t11: T11?, t12: T12?): R
}

fun interface LiveDataFunction13<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, in T10, in T11, in T12, in T13, out R> {
    fun apply(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?, t7: T7?, t8: T8?, t9: T9?, t10: T10?, t11: T11?, t12: T12?, t13: T13?): R
}
