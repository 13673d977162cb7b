/*
 * Packs many small callbacks into one class: kind selects a branch of invoke, and first and second
 * are cast to whatever that branch needs. Branches cover navigation, dialog and state resets,
 * error text, serial-name tables, scans of packed hash-set metadata and of a composition slot
 * table, pipeline loads and URL path extraction. Most branches return Unit, and the rest return
 * the value they build.
 */
package app.session.actions

import androidx.compose.runtime.MutableState
import app.accounts.SwitchLambda
import app.data.Representor
import app.data.Scope
import app.di.Dependency
import app.dialogs.Dialog
import app.dropdown.setBooleanState
import app.engine.Request
import app.flows.ContentWriter
import app.items.ItemEntry
import app.keys.KeyMatcher
import app.navigation.BillingScreen
import app.navigation.NavigateAction
import app.payloads.Payload
import app.pipeline.Pipeline
import app.results.Result
import app.screens.TemplatesViewModel
import app.templates.Entry
import app.templates.Query
import app.templates.Template
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException
import serializers.ListDescriptor

/**
 * A kind whose branch expects other argument types fails with ClassCastException only when invoke
 * runs, and any kind above 19 or below 0 falls into the URL-path branch.
 */
class TaskRunner(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return when(kind) {
      0 -> {
        val viewModel = this.first as TemplatesViewModel
        val template = this.second as Template
        val events = viewModel.events
        val id = template.id
        // A template id of "0" opens BillingScreen with null, and any other id is passed through.
        if(id == "0") events.r(NavigateAction(BillingScreen(null))) else events.r(NavigateAction(BillingScreen(id)))
        Unit
      }
      1 -> {
        val count = this.first as Ref.IntRef
        val expected = this.second as E6.j
        "Only found " + count.element + " digits in a row, but need to parse " + expected.b()
      }
      2 -> P2.C_2.k(this.first as String, M6.c_2.o, arrayOf<M6.g_2>(), K6.e_2(this.second as K6.f_2, 0))
      3 -> {
        val enumValues = this.first as O6.z_2
        val name = this.second as String
        val values = enumValues.b as Array<Enum<*>>
        val builder: O6.f0_2 = O6.y_2(name, values.size)
        // Every constant name is added in declaration order, each with false, to a builder sized
        // to the constant count.
        for(enum in values)
          builder.k(enum.name, false)
        builder
      }
      4 -> P2.C_2.k(this.first as String, M6.m_2.q, arrayOf<M6.g_2>(), SwitchLambda(4, this.second as ListDescriptor))
      5 -> {
        val dialog = this.first as Dialog
        val visible = this.second as MutableState<Boolean>
        // The query is cleared before the dialog is hidden.
        dialog.actions.onQueryChange("")
        visible.value = false
        Unit
      }
      6 -> {
        val callback = this.first as (Any?) -> Unit
        setBooleanState(this.second as MutableState<Boolean>, false)
        callback.invoke(null)
        Unit
      }
      7 -> {
        val descriptor = this.first as M6.g_2
        val json = this.second as P6.d_2
        // A LinkedHashMap keeps names in element order. A name repeated across elements, or within
        // one element's list, throws and names both elements.
        val assocNames = LinkedHashMap<String, Int>()
        val configuration = json.a

        Q6.r_2.o(descriptor, json)

        for(element in 0 until descriptor.d()) {
          // singleOrNull yields null when an element has several such annotations, so that element
          // adds no names.
          val annotation = descriptor.h(element).filterIsInstance<P6.w_2>().singleOrNull()
          if(annotation != null) {
            val names = annotation.names()
            if(names != null) {
              for(name in names) {
                val entity = if(descriptor.c() == M6.l_2.n) "enum value" else "property"
                if(assocNames.containsKey(name))
                  throw SerializationException("The suggested name '" + name + "' for " + entity + " " + descriptor.e(element) + " is already one of the names for " + entity + " " + descriptor.e(assocNames.getValue(name)) + " in " + descriptor)
                assocNames[name] = element
              }
            }
          }
        }

        if(assocNames.isEmpty()) emptyMap<String, Int>() else assocNames
      }
      8 -> {
        val state = this.first as q5.c_2
        val dismiss = this.second as () -> Unit
        // Dismissal happens only when the counter reads exactly zero.
        if((state.l as AtomicInteger).get() == 0)
          dismiss.invoke()
        Unit
      }
      9 -> {
        val set = this.first as p.I_2
        val target = this.second as V.o_2
        val elements = set.b
        val metadata = set.a
        // Each metadata long packs eight one-byte slot tags, and the scan stops on the word at
        // lastIndex.
        val lastIndex = metadata.size - 2
        if(lastIndex >= 0) {
          var index = 0
          while(true) {
            var slot = metadata[index]
            // Skip metadata words whose eight slots are all empty or deleted
            if(((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
              // Before the last word the shift gives 0, so 8 bytes are read, and at the last word
              // it gives 1, so 7 are read: with lastIndex 2, index 0 reads 8 and index 2 reads 7.
              val bitCount = 8 - ((index - lastIndex).inv() ushr 31)
              for(offset in 0 until bitCount) {
                if((slot and 0xffL) < 128L)
                  // A tag byte below 128 marks a filled slot whose element sits at index*8+offset,
                  // so index 1 with offset 3 reads elements[11].
                  target.z(elements[(index shl 3) + offset])
                slot = slot shr 8
              }
              if(bitCount != 8)
                return Unit
            }
            if(index == lastIndex)
              return Unit
            index++
          }
        }
        Unit
      }
      10 -> {
        val entry = this.first as Entry?
        val callback = this.second as (Entry) -> Unit
        if(entry != null)
          callback.invoke(entry)
        Unit
      }
      11 -> listOf(Pair(this.first as Dependency, this.second as KClass<*>))
      12 -> {
        val callback = this.first as ((Any?) -> Unit)?
        val result = this.second as Result<*>
        // With a null callback, neither the call nor the read of result.value happens.
        callback?.invoke(result.value)
        Unit
      }
      13 -> {
        (this.first as (ItemEntry) -> Unit).invoke(this.second as ItemEntry)
        Unit
      }
      14 -> {
        val composition = (this.first as i0.c_2).k
        val table = composition.G
        var location: i0.h_2? = null
        var result: Collection<Any?> = emptyList()
        // If composition.y is false, or nothing matches, the result stays an empty list.
        if(composition.y) {
          val reader = table.e()
          var group = 0
          try {
            search@ while(group < table.l) {
              if(reader.l(group)) {
                val node = reader.n(group)
                // A match is an identity match either on the value itself or on the a field of a
                // V.t0_2 holding it, and a group-level match is checked before that group's slots.
                if(node === this.second || (node as? V.t0_2<*>)?.a === this.second) {
                  location = i0.h_2(group, null)
                  break@search
                }
              }
              val groups = reader.b
              val slotStart = Y.j.c(groups, group)
              val next = group + 1
              // The slot count is the next group's stored start, or reader.e after the last group,
              // minus this group's start, so starts 10 and 14 give 4 slots.
              val slotCount = (if(next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
              var slot = 0
              while(slot < slotCount) {
                val value = reader.h(group, slot)
                if(value === this.second || (value as? V.t0_2<*>)?.a === this.second) {
                  location = i0.h_2(group, slot)
                  break@search
                }
                slot++
              }
              group = next
            }
          } finally {
            // The reader is closed even when the search throws.
            reader.c()
          }
          if(location != null) {
            val foundGroup = location.a
            val foundSlot = location.b
            if(composition.y) {
              val locationReader = table.e()
              try {
                result = Y.j.l(locationReader, foundGroup, foundSlot)
              } finally {
                locationReader.c()
              }
            }
            // composition.E() is appended after the entries found for the location.
            result = result + composition.E()
          }
        }
        result
      }
      15 -> {
        (this.first as i2.o_2).e(this.second as h2.k_2, false)
        Unit
      }
      16 -> {
        val context = this.first as CoroutineContext
        val content = this.second as OutgoingContent.WriteChannelContent
        val block = ContentWriter(content, null, 20)
        io.ktor.utils.io.G_2.q(q6.Y_2.k, context, block, 2).l as ByteReadChannel
      }
      17 -> {
        val payload = this.first as Payload?
        val callback = this.second as (Payload) -> Unit
        if(payload != null)
          callback.invoke(payload)
        Unit
      }
      18 -> {
        (this.first as (KeyMatcher) -> Unit).invoke(this.second as KeyMatcher)
        Unit
      }
      19 -> {
        val pipeline = this.first as Pipeline
        val query = this.second as Query
        // repository.value must hold a Representor, and the load is keyed by the pipeline source's
        // id.
        val engine = (pipeline.repository.value as Representor).engine()
        val scope = Scope(3)
        val key = pipeline.source.id
        engine.load(scope, Request(key = key, query = query))
      }
      else -> {
        val segments = this.first as ArrayList<*>
        val url = this.second as Url
        val urlString = url.toString()
        var path = ""
        if(!segments.isEmpty()) {
          val start = urlString.indexOf('/', url.protocol.name.length + 3)
          if(start != -1) {
            val end = urlString.indexOfAny(charArrayOf('?', '#'), start)
            path = if(end == -1) urlString.substring(start) else urlString.substring(start, end)
          }
        }
        // Empty segments, or a URL with no '/' after the host, give "".
        path
      }
    }
  }
}
