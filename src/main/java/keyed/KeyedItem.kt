package keyed

/** An item that a keyed list finds by its key. */
interface KeyedItem<K> {
    val key: K
}
