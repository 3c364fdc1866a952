package unnamed

/** Builds a space-separated list of names. */
class ScopeBuilder {
    private val names = mutableListOf<String>()

    fun add(name: String): ScopeBuilder = apply { names.add(name) }

    fun build(): String = names.joinToString(" ")
}
