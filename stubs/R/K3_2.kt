// Stands in for material3's TopAppBarColors (packed colours).
package R

data class K3_2(val containerColor: Long, val scrolledContainerColor: Long, val navigationIconContentColor: Long, val titleContentColor: Long)
