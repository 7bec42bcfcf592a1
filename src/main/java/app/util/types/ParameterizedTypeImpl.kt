/*
 * Builds a reflective parameterized type from an owner, a raw type and type arguments. The
 * constructor checks that a non-static nested raw class comes with an owner, then stores
 * canonicalized forms of all three. The kind chosen at construction decides storage, the
 * validation rule, equality, hashing and the string form, so every member branches on it and casts
 * typeArguments to match. The fields are read-only after init, and the arguments are handed out
 * only as copies.
 */
package app.util.types

import app.util.reflect.TypeHelper
import java.io.Serializable
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays

// A ParameterizedType with two variants selected by kind. Kind 1 keeps its type arguments in a list,
// other kinds keep a canonicalized array. Only kind 0 compares structurally; all others by identity.
class ParameterizedTypeImpl(
    ownerType: Type?,
    rawType: Type,
    args: Array<Type?>,
    private val kind: Int
) :
    ParameterizedType, Serializable {
    private val ownerType: Type?
    private val rawType: Type
    /**
     * Holds an ArrayList when kind is 1 and an Array otherwise; a cast that does not follow that
     * rule fails with ClassCastException.
     */
    private val typeArguments: Any

    init {
        if (kind == 1) {
            typeArguments = ArrayList<Type>(args.size)
            // This branch uses enclosingClass, so a non-static local or anonymous class also needs
            // an owner here. The other branch uses declaringClass, which is null for such classes,
            // so it lets them through.
            if (rawType is Class<*>) {
                val clazz = rawType
                val isStaticOrTopLevel =
                    (Modifier.isStatic(clazz.modifiers) || clazz.enclosingClass == null)
                if (ownerType == null && !isStaticOrTopLevel) {
                    throw IllegalArgumentException()
                }
            }
            this.ownerType = if ((ownerType == null)) null else TypeHelper.canonicalizeType(ownerType)
            this.rawType = TypeHelper.canonicalizeType(rawType)
            for (arg in args) {
                (typeArguments as ArrayList<Type>).add(
                    TypeHelper.canonicalizeType(arg)
                )
            }
        } else {
            if (ownerType == null && rawType is Class<*>) {
                val isStaticOrTopLevel = (Modifier.isStatic(rawType.modifiers)
                        || (rawType.declaringClass == null))
                if (!isStaticOrTopLevel) {
                    throw IllegalArgumentException("Must specify owner type for " + rawType)
                }
            }

            this.ownerType = if (ownerType == null) null else canonicalize(ownerType)
            this.rawType = canonicalize(rawType)
            // Cloning means later writes to the caller's array cannot change this type's
            // arguments.
            val clonedArgs = args.clone()
            this.typeArguments = clonedArgs
            var t = 0
            val length = clonedArgs.size
            while (t < length) {
                // A null argument fails here with a NullPointerException from the !! operator,
                // before any canonicalizing.
                clonedArgs[t]!!.checkNotPrimitive()
                clonedArgs[t] = canonicalize(clonedArgs[t]!!)
                t++
            }
        }



    }

    /**
     * Both branches return a new array, so callers cannot modify the stored arguments through the
     * result.
     */
    override fun getActualTypeArguments(): Array<Type> {
        return when {
            kind != 1 -> {
                typeArguments as Array<Type>
                typeArguments.clone()
            }
            else -> {
                typeArguments as ArrayList<Type>
                typeArguments.toTypedArray()

            }
        }

    }

    override fun getRawType() = rawType
    override fun getOwnerType() = ownerType

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is ParameterizedType && equalsParameterizedType(this, other)
            else -> {
                other === this
            }
        }

    }

    override fun hashCode(): Int {

        return when (kind) {
            0 -> {
                typeArguments as Array<Type>
                // XORs the argument array hash, the raw type hash and the owner hash, with 0 used
                // when there is no owner.
                Arrays.hashCode(this.typeArguments) xor rawType.hashCode() xor (ownerType
                    ?.hashCode() ?: 0)
            }
            else -> {
                // Identity hashing matches the identity equality of the non-zero kinds, so two
                // such instances built from the same types land in different hash buckets.
                System.identityHashCode(this)
            }
        }
    }

    override fun toString(): String {
        when {
            kind == 1 -> {
                typeArguments as ArrayList<Type>
                // The builder is presized at 30 chars per argument plus 30 for the raw type; for
                // example, 2 arguments give a capacity of 90.
                val stringBuilder = StringBuilder((typeArguments.size + 1) * 30)

                stringBuilder.append(TypeHelper.toTypeString(rawType))
                // With no arguments only the raw type is printed, with no angle brackets.
                if (typeArguments.isEmpty()) {
                    return stringBuilder.toString()
                }

                stringBuilder.append("<").append(TypeHelper.toTypeString(typeArguments[0]))
                for (i in 1 until typeArguments.size) {
                    stringBuilder.append(", ").append(TypeHelper.toTypeString(typeArguments[i]))
                }
                return stringBuilder.append(">").toString()

            }
            else -> {
                typeArguments as Array<Type>
                val length = typeArguments.size
                // This branch prints the same raw<a, b> form as kind 1 but formats each part
                // through typeToString instead of TypeHelper.
                if (length == 0) {
                   return this.rawType.typeToString()
                }
                val stringBuilder = StringBuilder((length + 1) * 30)
                stringBuilder.append(this.rawType.typeToString())
                stringBuilder.append("<").append(typeArguments[0].typeToString())
                for (i in 1 until length) {
                    stringBuilder.append(", ").append(typeArguments[i].typeToString())
                }
                return stringBuilder.append(">").toString()
            }
        }
    }
}
