/*
 * Keeps each tunnel config as a wg-quick text file named after the tunnel, and Config.parse reads
 * it back.
 */
package configstore

import android.content.Context
import com.wireguard.config.Config
import java.io.File

/** Tunnel configurations kept as `<name>.conf` files in the app's files directory. */
class RootStore(private val context: Context) {

    private fun fileFor(name: String) = File(context.filesDir, "$name.conf")

    /**
     * Names are the file names with .conf removed, and a directory that cannot be listed gives an
     * empty set.
     */
    fun enumerate(): Set<String> =
        context.filesDir.list()?.filter { it.endsWith(".conf") }?.map { it.removeSuffix(".conf") }?.toSet() ?: emptySet()

    fun load(name: String): Config = fileFor(name).inputStream().use { Config.parse(it) }

    fun save(name: String, config: Config): Config {
        fileFor(name).writeText(config.toWgQuickString())
        return config
    }
}
