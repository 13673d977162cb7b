// Stands in for androidx.paging's SimpleProducerScope (internal): l is its send channel.
package m2

import kotlinx.coroutines.channels.SendChannel

class m0_2(val l: SendChannel<r_2>)
