/*
 * Checks several TaskRunner selectors, each given its receivers and invoked once or twice. Each
 * test observes the result through what the runner returns, an event sent on a view model's
 * channel, a state value, or a callback that records its arguments.
 */
package app.session.actions

import androidx.compose.runtime.mutableStateOf
import app.data.Representor
import app.data.Scope
import app.dialogs.Dialog
import app.engine.Request
import app.navigation.BillingScreen
import app.navigation.NavigateCommand
import app.pipeline.Pipeline
import app.reports.TemplatesViewModel
import app.results.Result
import app.templates.Query
import app.templates.Template
import io.ktor.http.Url
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class TaskRunnerTest {
    /**
     * Runs selector 0, then reads the navigation event without waiting; it must already be in the
     * channel when the invoke returns.
     */
    private fun billingIdFor(templateId: String): String? {
        val viewModel = TemplatesViewModel(emptyFlow())
        TaskRunner(0, viewModel, Template(templateId)).invoke()
        val command = viewModel.events.channel.tryReceive().getOrThrow() as NavigateCommand
        return (command.route as BillingScreen).templateId
    }

    @Test
    fun templateZeroOpensBillingWithNoId() {
        // Template id "0" opens billing with no id; any other id is passed through.
        assertEquals(null, billingIdFor("0"))
        assertEquals("t7", billingIdFor("t7"))
    }

    @Test
    fun dialogClearsQueryBeforeHiding() {
        val visible = mutableStateOf(true)
        val seen = ArrayList<Pair<String, Boolean>>()
        TaskRunner(5, Dialog { seen.add(it to visible.value) }, visible).invoke()
        // The callback ran once, with an empty query while visible was still true, so the query is
        // cleared before hiding.
        assertEquals(listOf("" to true), seen)
        assertFalse(visible.value)
    }

    @Test
    fun dismissOnlyWhenNoRequestIsOpen() {
        var dismissed = 0
        val counter = AtomicInteger(1)
        val runner = TaskRunner(8, q5.c_2(counter), { dismissed++ })
        runner.invoke()
        counter.set(0)
        // The dismiss callback runs only on the second call, once the counter has dropped to 0.
        runner.invoke()
        assertEquals(1, dismissed)
    }

    @Test
    fun resultValueGoesToTheCallbackIfThereIsOne() {
        var received: Any? = null
        TaskRunner(12, { value: Any? -> received = value }, Result("done")).invoke()
        // With a null callback the result is dropped.
        TaskRunner(12, null, Result("ignored")).invoke()
        assertEquals("done", received)
    }

    @Test
    fun pipelineLoadsItsSourceWithTheQuery() {
        // The engine returns its arguments, so the runner's return value shows the scope and
        // request it was given.
        val engine = Representor.Engine { scope, request -> scope to request }
        val pipeline = Pipeline(lazy { object : Representor { override fun engine() = engine } }, Pipeline.Source("classes"))
        val query = Query("maths")
        // The request carries the pipeline's source name and the given query.
        assertEquals(Scope(3) to Request("classes", query), TaskRunner(19, pipeline, query).invoke())
    }

    @Test
    fun urlPathStopsAtQueryAndIsEmptyWithoutSegments() {
        val url = Url("https://school.test/api/classes?page=2#top")
        // The path is built from the segments with a leading slash, so the query and fragment are
        // left out.
        assertEquals("/api/classes", TaskRunner(20, arrayListOf("api", "classes"), url).invoke())
        // No segments give an empty string, not "/".
        assertEquals("", TaskRunner(20, arrayListOf<String>(), url).invoke())
    }
}
