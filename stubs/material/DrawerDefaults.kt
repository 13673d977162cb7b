// Stands in for material3's DrawerDefaults: WIDTH is a sheet's width (dp).
package material

object DrawerDefaults {
    @JvmField val WIDTH: Float = 360f
}
