// Stands in for androidx.activity's OnBackPressedCallback (AAR only): a back handler that can be switched off.
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
