/*
 * Chooses supertypes by the class's g value: h_2.c and k_2.c each wrap g2.b_2.b of the class, with
 * the flag false or true, and any other value yields an empty list.
 */
package app.function

import G5.q4_2
import app.function.c_2
import app.function.h_2
import app.function.k_2

internal class FunctionClassSupertypes(
    storageManager: ig.o_2,
    containingClass: tf.f_2,
) : cg.h_2(storageManager, containingClass) {

    override fun h() =
        (b as c_2).let { functionClass ->
            when (functionClass.g) {
                h_2.c -> q4_2.b(g2.b_2.b(functionClass, false))
                k_2.c -> q4_2.b(g2.b_2.b(functionClass, true))
                else -> emptyList()
            }
        }
}
