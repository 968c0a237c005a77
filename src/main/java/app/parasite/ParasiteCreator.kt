/*
 * Keeps one handle per parasite name and one registry per host, both in insertion order; obtain
 * reuses or creates them, attaches the host's registry to the named handle and returns that
 * handle's owner.
 */
package app.parasite

abstract class ParasiteCreator {
    @PublishedApi @JvmField
    internal val parasites = LinkedHashMap<String, ParasiteHandle>()
    @PublishedApi @JvmField
    internal val hostWrappers = LinkedHashMap<ParasiteHost, ParasiteRegistry>()

    @PublishedApi
    internal inline fun obtain(name: String, host: ParasiteHost, create: () -> Parasite): Parasite {
        // Fails with IllegalStateException for a host owned by another creator, before either map
        // changes; create runs only for a name not yet stored.
        check(host.host == this) { "the host is not managed by this creator" }
        val wrapper = hostWrappers.getOrPut(host) {
            ParasiteRegistry(host)
        }

        // An existing handle gets the host attached; a new one is created with it.
        val parasite = parasites[name]?.also {
            it.attachHost(wrapper)
        } ?: ParasiteHandle(name, create(), wrapper).also {
            parasites[name] = it
        }

        return parasite.owner
    }
}
