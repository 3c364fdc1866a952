/*
 * Reads composition-local values from a map and falls back to the local's own default. It also
 * builds a new map from provided values, reusing holders from the previous map.
 */
package unnamed

internal fun containsLocal(map: CompositionLocalMap, local: CompositionLocal<Any?>) = map.containsKey(local)
internal fun getLocalValueOrNull(
    map: CompositionLocalMap,
    local: CompositionLocal<Any?>
): Any? {
    val holder = map.get(local) as ValueSource2?
    return holder?.getValue()
}
internal fun getCurrentValue(
    map: CompositionLocalMap,
    local: CompositionLocal<Any?>
): Any? {
    // When the map has no entry for the local, the value comes from local.a() instead of being
    // null.
    return if (containsLocal(map, local)) getLocalValueOrNull(map, local) else local.a().getValue()
}

internal fun Array<out ProvidedValue>.provideLocals(
    parentScope: CompositionLocalMap,
    previous: CompositionLocalMap = PersistentMapFactory.empty()
): CompositionLocalMap {
    val builder = PersistentMapFactory.empty().a()
    this.forEach { providedValue ->
        val local = providedValue.b() as ProvidableCompositionLocal<Any?>
        // A provided value is skipped only when its a() flag is false and the parent scope already
        // holds that local; in every other case it is stored.
        if (!(providedValue.a() || !containsLocal(parentScope, local))) {
            return@forEach
        }
        val holder = previous.get(local) as ValueSource2?
        builder.put(local, local.b(providedValue.c(), holder))
    }
    return builder.build()
}
