@file:JvmName("i")

package kotlin.a

public fun <T> a(): List<T> {
    return s
}

public fun <T> a(vararg elements: T): List<T> {
    return if (elements.size > 0) a_2.a(elements) else g.a()
}

/**
 * This is the last valid index, so an empty list gives -1.
 */
public fun <T> a(receiver: List<T>): Int {
    return receiver.size - 1
}

public fun <T> b(receiver: List<T>): List<T> {
    when (receiver.size) {
        0 -> return g.a()
        1 -> return g.a(receiver.get(0))
        else -> return receiver
    }
}
