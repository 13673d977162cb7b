// Stands in for an unnamed library buffer setting: the size of each buffer.
package buffers

class BufferConfig(val size: Int)
