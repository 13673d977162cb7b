/*
 * Checks ScopeRegistry over a Koin instance: the root scope is found under the id "_root_",
 * removing a scope drops its cached scoped instances, and removing the root takes it out of
 * lookup. The second test builds scopes through KoinContainer, whose registry lists each scope
 * under its id until that scope is closed.
 */
package scope.registry

import components.KoinContainer
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class ScopeRegistryTest {
    /**
     * Has only identity, so assertSame and assertNotSame show whether a scoped instance was reused
     * or built again.
     */
    class Session

    @Test
    fun findsTheRootAndRemovingAScopeDropsItsInstances() {
        val koin = koinApplication { modules(module { scope(named("school")) { scoped { Session() } } }) }.koin
        val registry = ScopeRegistry(koin)
        assertSame(registry.rootScope, registry.getScopeOrNull("_root_"))
        assertTrue(registry.rootScope.isRoot)

        val scope = koin.createScope("school-1", named("school"))
        val session = scope.get<Session>()
        assertSame(session, scope.get<Session>())
        registry.removeScope(scope)
        // The removed scope still answers get, but with a new Session, so removal cleared what it
        // had cached.
        assertNotSame(session, scope.get<Session>())

        registry.removeScope(registry.rootScope)
        assertNull(registry.getScopeOrNull("_root_"))
    }

    @Test
    fun aClosedScopeLeavesTheContainersRegistry() {
        val container = KoinContainer(koinApplication { modules(module { scope(named("school")) { scoped { Session() } } }) }.koin)
        val scope = container.createScope("school-2", named("school"), null, null)
        assertSame(scope, container.registry.getScopeOrNull("school-2"))
        scope.close()
        assertNull(container.registry.getScopeOrNull("school-2"))
    }
}
