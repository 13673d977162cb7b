// Stands in for paging's PagingConfig as the compiled shape builds it, with no arguments.
package E6

import androidx.paging.PagingConfig

fun f_2(): PagingConfig = PagingConfig(pageSize = 20)
