@file:kotlin.jvm.JvmName(name = "a_2")

package kotlin.c

public fun <T : Any> kotlin.e.b_2<T>.a(): java.lang.Class<T> {
    var clazz = (this as kotlin.c.b.b_2).a()
    // Primitive classes map to their boxed wrappers, so int becomes Integer and void becomes Void.
    if (clazz.isPrimitive) {
        when (clazz.name) {
            "boolean" -> return java.lang.Boolean::class.java as Class<T>
            "char" -> return java.lang.Character::class.java as Class<T>
            "byte" -> return java.lang.Byte::class.java as Class<T>
            "short" -> return java.lang.Short::class.java as Class<T>
            "int" -> return java.lang.Integer::class.java as Class<T>
            "float" -> return java.lang.Float::class.java as Class<T>
            "long" -> return java.lang.Long::class.java as Class<T>
            "double" -> return java.lang.Double::class.java as Class<T>
            "void" -> return java.lang.Void::class.java as Class<T>
        }
    }
    // Non-primitive classes are returned unchanged.
    return clazz as Class<T>
}
