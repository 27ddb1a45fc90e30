@file:JvmName("q")

package kotlin.a

import java.util.ArrayList
import java.util.NoSuchElementException

/**
 * An empty list throws NoSuchElementException rather than returning null.
 */
public fun <T> c(receiver: List<T>): T {
    if (receiver.isEmpty()) {
        throw NoSuchElementException("List is empty.")
    }
    return receiver.get(0)
}

/**
 * An empty list throws NoSuchElementException before any element lookup.
 */
public fun <T> d(receiver: List<T>): T {
    if (receiver.isEmpty()) {
        throw NoSuchElementException("List is empty.")
    }
    return receiver.get(g.a(receiver))
}

/**
 * Elements are added in iteration order, and the same destination instance is returned.
 */
public fun <T : Any?, C : MutableCollection<in T>> a(receiver: Iterable<T>, destination: C): C {
    for (element in receiver) destination.add(element)
    return destination
}

public fun <T> a(receiver: Iterable<T>): List<T> {
    if (receiver is Collection<T>) {
        when (receiver.size) {
            0 -> return g.a()
            1 -> return g.a(if (receiver is List<T>) receiver.get(0) else receiver.iterator().next())
            else -> {
                return g.a(receiver)
            }
        }
    } else {
        return g.b(g.b(receiver))
    }
}

public fun <T> b(receiver: Iterable<T>): List<T> {
    if (receiver is Collection<T>) {
        return g.a(receiver)
    }
    return g.a(receiver, ArrayList<T>())
}

/**
 * The result is always a new ArrayList, so later changes to the source don't show in it.
 */
public fun <T> a(receiver: Collection<T>): List<T> {
    return ArrayList(receiver)
}
