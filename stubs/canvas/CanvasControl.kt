// Stands in for an unnamed library canvas control: holds its recorder.
package canvas

class CanvasControl(val canvasRecorder: CanvasRecorder = CanvasRecorder())
