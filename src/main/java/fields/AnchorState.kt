package fields

import androidx.compose.runtime.mutableStateOf

/** Where an anchored sheet rests: the name of its anchor. */
class AnchorState(anchor: String) {
    val current = mutableStateOf(anchor)
}
