// Stands in for Kotlin's Ref.ObjectRef: m is the element.
package E1

class d0_2 {
    @JvmField var m: Any? = null
}
