// Stands in for koin-android's androidContext module: declares the Application and its Context.
package declarations

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

class ModuleLoader(val app: Application, val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Application> { app } bind Context::class
    }
}
