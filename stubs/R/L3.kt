// Stands in for material3's TopAppBarDefaults.topAppBarColors with its four leading colours.
package R

object L3 {
    @JvmStatic fun a(container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, c: runtime.Composer, changed: Int) =
        K3_2(container, scrolledContainer, navigationIcon, title)
}
