// Stands in for Ktor's factory of the installed-plugins attribute map.
package plugins

import io.ktor.util.Attributes

class InstalledMapFactory(val kind: Int) : () -> Attributes {
    override fun invoke(): Attributes = Attributes(true)
}
