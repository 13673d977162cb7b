package scope.registry

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class ScopeRegistryTest {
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
        assertNotSame(session, scope.get<Session>())

        registry.removeScope(registry.rootScope)
        assertNull(registry.getScopeOrNull("_root_"))
    }
}
