/*
 * Starts Koin when the app is created, passing this app and a KoinConfig of the Koin setup to
 * SwitchLambda kind 3.
 */
package world.respect

import android.app.Application
import app.accounts.SwitchLambda
import org.koin.core.context.startKoin
import startup.KoinConfig

class RespectApp : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin { SwitchLambda(3, this@RespectApp).invoke(KoinConfig(this)) }
    }
}
