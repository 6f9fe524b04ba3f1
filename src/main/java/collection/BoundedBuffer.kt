package collection

/** Keeps the last `capacity` items added, oldest first. */
open class BoundedBuffer<T>(private val capacity: Int) {

    private val items = ArrayDeque<T>()

    @Synchronized
    fun add(item: T) {
        if (items.size == capacity) items.removeFirst()
        items.addLast(item)
    }

    @Synchronized
    fun drain(): List<T> = items.toList().also { items.clear() }
}
