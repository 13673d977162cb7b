/*
 * Puts a local store and a second source behind one Source interface, and the constructor used
 * decides how they combine. With a LocalFlow and a Source, fetch tries the local store first and
 * falls back to the remote, writing a remote hit back locally. In that mode merge emits all local
 * results before the remote ones. With an HttpClient and a Reader, fetch does a typed HTTP request
 * and merge returns a Buffered producer built from this instance.
 */
package app.bridge

import app.config.Config
import app.coroutines.SuspendBlock
import app.data.Found
import app.data.Scope
import app.fetch.Fetcher
import app.flows.Buffered
import app.items.ItemEntry
import app.items.Keys
import app.local.LocalFlow
import app.producers.Producer
import app.readers.Reader
import app.sources.Collector
import app.sources.Source
import app.streams.Flows
import dataload.DataLoadState
import io.ktor.client.HttpClient
import io.ktor.http.Url
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class MergedFlow: Source {
  /**
   * Set by the constructor used: 0 for LocalFlow and Source, 1 for HttpClient and Reader. local
   * and remote are cast according to it.
   */
  val kind: Int

  override fun merge(scope: Scope, collector: Collector): Flow<Any?> {
    return when(this.kind) {
      0 -> {
        // Concatenation makes every local emission come before any remote one, and each remote
        // emission also passes through a SuspendBlock built with this instance.
        val localFlow = (this.local as LocalFlow).merge(scope, collector)
        val remoteFlow = (this.remote as Source).merge(scope, collector)
        val block = SuspendBlock(this, null, 1)
        Flows.concat(localFlow, remoteFlow.onEach(block))
      }
      else -> {
        val producer = Producer(this, null, 1)
        Buffered(producer)
      }
    }
  }

  val local: Any

  val remote: Any

  override suspend fun fetch(url: Url): DataLoadState<Any?> {
    return when(kind) {
      0 -> {
        val localSource = this.local as LocalFlow
        val cached = localSource.fetch(url)
        // A Found local result returns at once, so the remote is never asked.
        if(cached is Found)
          return cached
        val fetched = (this.remote as Source).fetch(url)
        if(fetched is Found)
          // Only Found remote results are stored, wrapped as a one-element list, and every other
          // state is returned unstored.
          localSource.store(listOf(fetched.item))
        fetched
      }
      else -> {
        val client = this.local as HttpClient
        val itemsUrl = Flows.plus(Keys.itemsPath, url)
        val config = Config.DEFAULT
        // If typeOf throws, the TypeInfo carries only the ItemEntry class with a null reified
        // type.
        val type = TypeInfo(ItemEntry::class, try { typeOf<ItemEntry>() } catch(e: Throwable) { null })
        Fetcher.fetch(client, itemsUrl, type, null, config)
      }
    }
  }

  constructor(local: LocalFlow, remote: Source) {
    this.kind = 0
    this.local = local
    this.remote = remote
  }

  constructor(local: HttpClient, remote: Reader) {
    this.kind = 1
    this.local = local
    this.remote = remote
  }
}
