// Stands in for an unnamed library canvas recorder: the data of the last recorded picture.
package canvas

import kotlinx.coroutines.flow.MutableStateFlow

class CanvasRecorder {
    val lastPictureData = MutableStateFlow<Any?>(null)
}
