// Stands in for compose-foundation's KeyboardActions: the stand-in fields run no keyboard actions, so only the default exists.
package H

class f0_2 private constructor() {
    companion object {
        @JvmField val a = f0_2()
    }
}
