package app.util.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import types.canonicalize

abstract class TypeToken<T> {
  val capturedType: Type

  constructor() {
    // The type argument is read from the subclass's generic superclass
    val superclassType = this.javaClass.genericSuperclass as ParameterizedType
    this.capturedType = canonicalize(superclassType.actualTypeArguments[0])
  }

  companion object {
    @JvmField
    val EMPTY_TYPES: Array<Type> = arrayOf()
  }
}
