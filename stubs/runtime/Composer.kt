// Stands in for the Compose runtime's Composer: groups, slots, restart scopes, locals.
package runtime

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lambdas.ComposeLambda

/*
 * How to run a compiled-shape composable and read back what it shows:
 *
 *   val ui = Composer.compose { c -> AppScaffold(false, state, nav, null, c, 0) }
 *   ui.texts()                    // every Text shown, in order
 *   ui.nodes("Button")            // shown groups of one kind (Text, Button, TextField, Image, Icon,
 *                                 // TopBar, DropdownItem, Dialog, Sheet, Item, NavHost, ...; a real-Compose
 *                                 // screen is a "Compose" group whose attrs["content"] is its @Composable () -> Unit)
 *   ui.click("Save")              // runs onClick of the innermost clickable group showing that text
 *   ui.type("Date", "03/04/2025") // runs onValueChange of the first text field showing that label
 *   ui.recompose()                // runs the whole composition again (click and type do it too)
 *
 * Locals: c.provide(arrayOf(d2.a_2.owner provides entry)) { ... } hands values down (read with
 * c.consume(local) or j(local)); S8.e_2.d (NavHost) provides each back stack entry that way.
 * Effects and collectors (V.p_2.f, V.p_2.l) run unconfined in c.scope; call recompose() after
 * changing state from outside.
 *
 * A shown group carries kind, text, onClick, onValueChange, attrs and its children. Widget
 * stand-ins record themselves with show(kind, text, ...) { content }; content() runs a
 * compiled-shape content lambda (ComposeLambda or any FunctionN ending in composer, changed).
 */
class Composer private constructor(private val root: (Composer) -> Unit) {

    class Group(@JvmField val key: Any?) {
        @JvmField val slots = ArrayList<Any?>()
        @JvmField val children = ArrayList<Group>()
        @JvmField var kind: String? = null
        @JvmField var text: String? = null
        @JvmField var onClick: (() -> Unit)? = null
        @JvmField var onValueChange: ((String) -> Unit)? = null
        @JvmField val attrs = HashMap<String, Any?>()
        @JvmField var scope: ScopeUpdateScope? = null
        internal var slot = 0
        internal var child = 0
        internal var fresh = true
        internal var hit = false

        /** Shown groups below this one (itself included), depth first. */
        fun shown(): List<Group> = ArrayList<Group>().also { collect(it) }
        private fun collect(out: MutableList<Group>) {
            if (kind != null) out.add(this)
            children.forEach { it.collect(out) }
        }
        fun texts(): List<String> = shown().mapNotNull { if (it.kind == "Text") it.text else null }
        override fun toString() = "$kind(${text ?: ""})${children.flatMap { it.shown() }.filter { it.kind != null }}"
    }

    private val top = Group(0)
    private val stack = ArrayList<Group>()
    private val locals = ArrayList<Map<CompositionLocal<*>, Any?>>()
    private var force = true

    /** Scope that effects and collectors of this composition run in (unconfined: they start at once). */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    @JvmField var reusing = false
    @JvmField var reusingGroup = -1
    /** The slot reader's current parent group (the stand-in reuses no groups, so it stays 0). */
    @JvmField val reader = Reader()
    class Reader { @JvmField var parent = 0 }

    private val current get() = stack.last()

    // ---- groups ----
    fun startGroup(key: Any?) {
        val parent = current
        var found: Group? = null
        for (i in parent.child until parent.children.size) {
            if (parent.children[i].key == key) { found = parent.children.removeAt(i); break }
        }
        val g = found ?: Group(key)
        parent.children.add(parent.child, g)
        g.slot = 0; g.child = 0; g.hit = false
        stack.add(g)
    }

    fun endGroup() {
        val g = stack.removeAt(stack.size - 1)
        while (g.children.size > g.child) forget(g.children.removeAt(g.children.size - 1))
        while (g.slots.size > g.slot) (g.slots.removeAt(g.slots.size - 1) as? RememberObserver)?.onForgotten()
        g.fresh = false
        current.child++
    }

    fun endGroup(isNode: Boolean) = endGroup()
    fun end(isNode: Boolean) = endGroup()
    fun startReplaceGroup(key: Int) = startGroup(key)
    fun startRestartGroup(key: Int): Composer { startGroup(key); return this }
    fun endRestartGroup(): ScopeUpdateScope? {
        val g = current
        val s = g.scope ?: ScopeUpdateScope().also { g.scope = it }
        endGroup()
        return s
    }
    fun startReusableNode() = startGroup("node")
    fun createNode(factory: Any?) {}
    fun useNode() {}
    fun startDefaults() = startGroup(-127)
    fun endDefaults() = endGroup()
    val defaultsInvalid: Boolean get() = false

    /** True while the current group is being made for the first time. */
    val inserting: Boolean get() = current.fresh
    val skipping: Boolean get() = !force && !inserting
    fun skipping(): Boolean = skipping

    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean =
        parametersChanged || (flags and 1) != 0 || !skipping

    /** The same check with its arguments in the order the saveable holder passes them. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

    private val remembering = ArrayList<RememberObserver>()

    /** [observer] hears onRemembered at the end of this pass, after the groups that left were forgotten, as the runtime applies changes. */
    fun remembering(observer: RememberObserver) { remembering.add(observer) }

    /** A group leaving the composition tells its remembered observers (RememberObserver.onForgotten). */
    private fun forget(g: Group) {
        g.slots.forEach { (it as? RememberObserver)?.onForgotten() }
        g.children.forEach(::forget)
    }

    fun skipToGroupEnd() {
        val g = current
        g.slot = g.slots.size; g.child = g.children.size
    }

    // ---- slots ----
    fun nextSlot(): Any? = rememberedValue()
    fun rememberedValue(): Any? {
        val g = current
        if (g.slot < g.slots.size) { g.hit = true; return g.slots[g.slot++] }
        g.hit = false
        return EmptyMarker
    }
    fun updateRememberedValue(value: Any?) {
        val g = current
        if (g.hit) g.slots[g.slot - 1] = value else g.slots.add(g.slot++, value)
        g.hit = false
    }
    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== EmptyMarker && old == value) { current.hit = false; return false }
        updateRememberedValue(value); return true
    }
    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== EmptyMarker && old === value) { current.hit = false; return false }
        updateRememberedValue(value); return true
    }

    val compoundKeyHash: Long get() = stack.fold(17L) { h, g -> h * 31 + (g.key?.hashCode() ?: 0) }

    // ---- composition locals ----
    fun consume(local: CompositionLocal<*>): Any? {
        for (i in locals.indices.reversed()) if (locals[i].containsKey(local)) return locals[i][local]
        return local.defaultValue()
    }
    val currentCompositionLocalMap: Any get() = locals.toList()
    fun currentCompositionLocalMap(): Any = currentCompositionLocalMap
    fun provide(values: Array<out ProvidedValue<*>>, content: () -> Unit) {
        locals.add(values.associate { it.local to it.value })
        try { content() } finally { locals.removeAt(locals.size - 1) }
    }

    // ---- short names of the compiled shape ----
    fun Z(key: Int) = startRestartGroup(key)
    fun r() = endRestartGroup()
    fun P(flags: Int, parametersChanged: Boolean) = shouldExecute(parametersChanged, flags)
    fun S() = skipToGroupEnd()
    fun X(key: Int) = startReplaceGroup(key)
    fun p(isNode: Boolean) = endGroup()
    fun M() = rememberedValue()
    fun i0(value: Any?) = updateRememberedValue(value)
    fun f(value: Any?) = changed(value)
    fun h(value: Any?) = changedInstance(value)
    fun g(value: Boolean) = changed(value)
    fun d(value: Int) = changed(value)
    fun e(value: Long) = changed(value)
    fun j(local: CompositionLocal<*>) = consume(local)
    fun l() = currentCompositionLocalMap
    fun U() = startDefaults()
    fun y() = defaultsInvalid
    fun q() = endDefaults()
    fun b0() = startReusableNode()
    fun k(factory: Any?) = createNode(factory)
    fun l0() = useNode()
    val F: Boolean get() = inserting
    val C: Long get() = compoundKeyHash

    // ---- recording, for the widget stand-ins ----
    /** Records a shown group of [kind]; [content] runs inside it, so what it shows becomes its children. */
    fun show(
        kind: String, text: String? = null, onClick: (() -> Unit)? = null,
        onValueChange: ((String) -> Unit)? = null, attrs: Map<String, Any?> = emptyMap(), content: () -> Unit = {},
    ) {
        startGroup(kind)
        val g = current
        g.kind = kind; g.text = text; g.onClick = onClick; g.onValueChange = onValueChange
        g.attrs.clear(); g.attrs.putAll(attrs)
        content()
        endGroup()
    }

    /** Runs a compiled-shape content lambda with [args] before the composer and a changed value of 0. */
    fun content(block: Any?, vararg args: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (block) {
            null -> {}
            is lambdas.ComposeLambda -> block.run(this, *args)
            is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>)(this, 0)
            is Function3<*, *, *, *> -> (block as Function3<Any?, Any?, Any?, Any?>)(args.getOrNull(0), this, 0)
            is Function4<*, *, *, *, *> -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(args.getOrNull(0), args.getOrNull(1), this, 0)
            else -> error("not a content lambda: $block")
        }
    }

    // ---- the harness ----
    /** Runs the whole composition again; every group executes, remembered slots stay. */
    fun recompose(): Composer {
        stack.clear(); stack.add(top)
        top.slot = 0; top.child = 0; top.fresh = false; top.hit = false
        force = true
        root(this)
        while (top.children.size > top.child) forget(top.children.removeAt(top.children.size - 1))
        while (top.slots.size > top.slot) (top.slots.removeAt(top.slots.size - 1) as? RememberObserver)?.onForgotten()
        remembering.toList().also { remembering.clear() }.forEach { it.onRemembered() }
        return this
    }

    fun shown(): List<Group> = top.shown()
    fun nodes(kind: String): List<Group> = shown().filter { it.kind == kind }
    fun texts(): List<String> = top.texts()

    fun click(text: String): Composer {
        // the innermost clickable group that shows the text
        val hits = shown().filter { it.onClick != null && (it.text == text || text in it.texts()) }
        hits.first { h -> hits.none { it !== h && it in h.shown() } }.onClick!!()
        return recompose()
    }

    fun type(label: String, value: String): Composer {
        val g = shown().first { it.kind == "TextField" && label in it.texts() }
        g.onValueChange!!(value)
        return recompose()
    }

    companion object {
        @JvmField val Empty: Any = EmptyMarker

        /** Composes [block] once on a new composer and hands the composer back for reading. */
        @JvmStatic
        fun compose(block: (Composer) -> Unit): Composer = Composer(block).recompose()
    }
}
