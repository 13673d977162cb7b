// Stands in for an image loader's decoder factory (made, not called, here).
package data

class DataDecoder
