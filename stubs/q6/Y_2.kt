// Stands in for kotlinx.coroutines' GlobalScope (k).
package q6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

object Y_2 {
    @OptIn(DelicateCoroutinesApi::class)
    @JvmField val k: CoroutineScope = GlobalScope
}
