// Stands in for an image loader's fetcher factory (made, not called, here).
package data

class DataFetcher
