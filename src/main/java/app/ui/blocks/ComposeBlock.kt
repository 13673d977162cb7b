/*
 * Wraps several pieces of Compose content and one scroll callback in a single two-argument
 * function object, picking the behaviour by `kind`. Each constructor fixes `kind` and stores three
 * captured values in `first`, `second` and `third`. `invoke` casts those values back to the types
 * that its branch expects, so the constructor and the kind must agree or the casts fail. Kinds 0,
 * 2, 5 and 6 re-call another composable with fixed changed flags, and kinds 1 and 8 gate their
 * work on `shouldExecute`. Kinds 3, 4, 7 and 8 emit layout nodes directly, using the same order of
 * node-building steps each time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.blocks

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import checks.Preconditions
import composition.ComposeHelpers
import drawing.DrawBlock
import effects.Effects
import fades.FadeContents
import fields.FieldState
import gestures.ScrollLogic
import gestures.ScrollSession
import hosting.HostState
import hosting.HostView
import hosting.ViewHosts
import keys.KeyHashes
import lambdas.ComposeLambda
import lambdas.ComposeLambdas
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeValue
import material.ButtonRow
import material.DrawerModel
import material.Drawers
import material.LayerBlock
import material.Paddings
import material.Palette
import material.Sizes
import material.Typographies
import modifiers.EmptyModifier
import modifiers.Modifiers
import nodes.NodeOps
import nodes.NodeOwner
import references.PropertyRef
import runtime.Composer
import runtime.EmptyMarker
import tokens.ButtonTokens
import tokens.TextStyleKey
import transitions.Converters
import transitions.SpecBuilder
import transitions.TransitionAnimations
import transitions.TransitionModel

/** Two-argument composable block; [kind] selects which content it emits. */
class ComposeBlock : kotlin.jvm.internal.m_2, (Any?, Any?) -> Any? {
    /**
     * Only `invoke` reads this. Kinds 0 to 8 treat the two arguments as a `Composer` and a
     * changed-flags number, and any other value treats them as two numbers for the scroll branch.
     * Constructors that take `kind` as a parameter accept any value, so the caller decides which
     * branch and casts run.
     */
    val kind: Int
    /**
     * Its type depends on the kind, for example a `DrawerModel` for kind 5, a label lambda for
     * kind 3 or a `SpecBuilder` for kind 8.
     */
    val second: Any?
    val first: Any?
    val third: Any?

    constructor(model: DrawerModel, modifier: Modifier, content: (Any?, Any?, Any?) -> Any?, flags: Int) : super(2) {
        // The `flags` parameter is not stored; branch 5 always passes `updateChangedFlags(7)`
        // instead. The model goes into `second` and the modifier into `first`, which is the order
        // that branch 5 casts them back.
        kind = 5
        second = model
        first = modifier
        third = content
    }

    /**
     * Branch 3 reads `content` from `third`, `action` from `first` and `label` from `second`, so
     * this assignment order must match it.
     */
    constructor(content: ComposeLambda, action: (Any?, Any?) -> Any?, label: ComposeLambda) : super(2) {
        kind = 3
        third = content
        first = action
        second = label
    }

    /**
     * `flags` is dropped here as well. `content` lands in `third`, so only kinds whose branch
     * casts `third` to a function or `ComposeLambda` can use this constructor.
     */
    constructor(first: Any?, second: Any?, content: Function<*>, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        third = content
    }

    /**
     * The general form stores three values unchanged. Their types must match the casts in whatever
     * branch `kind` selects.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * `target` is the transition state that this block fades toward. Branch 8 compares it with
     * `==` against the transition's current state and target state.
     */
    constructor(transition: TransitionModel, spec: SpecBuilder, target: Any?) : super(2) {
        kind = 8
        first = transition
        second = spec
        third = target
    }

    /**
     * The locals above the `when` (column scope, weight 1.0f, empty modifier, `Unit`) are shared
     * by several branches. The fields are copied into locals once before dispatch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val kind = this.kind
        val columnScope = ColumnScopeValue.INSTANCE
        val weight = 1.0f
        val modifier = EmptyModifier.INSTANCE
        val unit = Unit
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // The incoming changed value is cast and then discarded. The call always receives
                // `updateChangedFlags(385)`, so the caller's flags never reach the text field.
                TextFieldBlocks.field(first as Modifier, second as FieldState, third as ComposeLambda, composer, ComposeHelpers.updateChangedFlags(385))
                return unit
            }
            1 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // `shouldExecute` gets bit 0 of `changed` and whether the low two bits differ from
                // 2. For example, `changed` = 2 gives (0, false) and `changed` = 3 gives (1,
                // true). When it returns false, the whole group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ViewHosts.host(first as HostView, second as HostState, third as (Any?, Any?) -> Any?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // Unlike kind 1, this branch never skips. It casts `first` to `NodeOwner` rather
                // than `HostView` and passes `updateChangedFlags(1)`.
                ViewHosts.host(first as NodeOwner, second as HostState, third as (Any?, Any?) -> Any?, composer, ComposeHelpers.updateChangedFlags(1))
                return unit
            }
            3 -> {
                val composer = o1 as Composer
                // Skipping happens only when the low two bits of `changed` equal 2 and the
                // composer reports skipping. With `changed` = 6, `6 and 3` = 2, so the branch may
                // skip. With `changed` = 7 the bits are 3, so it always emits.
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.SpaceBetween
                    val content = third as ComposeLambda
                    val action = first as (Any?, Any?) -> Any?
                    val label = second as ComposeLambda
                    // Column holding a weighted content box and a centered button row.
                    val columnPolicy = ColumnPolicies.measurePolicy(arrangement, Alignment.Start, composer, 6)
                    // Every node below follows the same order. The key hash, the composition
                    // locals and the materialized modifier are captured before
                    // `startReusableNode`. A node is created while inserting and reused otherwise.
                    // Then the measure policy, the locals, the key hash and the modifier are set,
                    // the children are emitted, and `end(true)` closes the node.
                    val columnKeyHash = ComposeHelpers.currentKeyHash(composer)
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = Modifiers.materialize(composer, modifier)
                    val constructor = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                    ComposeHelpers.update(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = NodeOps.SET_LOCALS
                    ComposeHelpers.update(composer, setLocals, columnLocals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written only on insert, or when the remembered value differs
                    // from the current hash. A reused node with an unchanged hash keeps its stored
                    // value.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SET_MODIFIER
                    ComposeHelpers.update(composer, setModifier, columnModifier)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // With weight 1.0 this box is the column's weighted child. It gets the height
                    // left after the unweighted button box is measured, and `SpaceBetween` places
                    // the two children at opposite ends.
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, false)
                    val topStart = Alignment.TopStart
                    val weightPolicy = BoxPolicies.measurePolicy(topStart, false)
                    val weightKeyHash = ComposeHelpers.currentKeyHash(composer)
                    val weightLocals = composer.currentCompositionLocalMap()
                    val weightModifier = Modifiers.materialize(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, setMeasurePolicy, weightPolicy)
                    ComposeHelpers.update(composer, setLocals, weightLocals)
                    if (composer.inserting || composer.rememberedValue() != weightKeyHash) {
                        KeyHashes.update(weightKeyHash, composer, weightKeyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, setModifier, weightModifier)
                    // The content is called with the column scope and 6. The `end(true)` after it
                    // closes only the weighted box, so the button box below becomes the column's
                    // second child, not a child of the weighted box.
                    content.call(columnScope, composer, 6)
                    composer.end(true)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The button box's modifier is built from a `HorizontalAlignElement` for
                    // `CenterHorizontally` and `Paddings.BUTTON`. It reuses the same `TopStart`
                    // box policy as the weighted box.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.i(HorizontalAlignElement(centerHorizontally), Paddings.BUTTON)
                    val buttonPolicy = BoxPolicies.measurePolicy(topStart, false)
                    val buttonKeyHash = ComposeHelpers.currentKeyHash(composer)
                    val buttonLocals = composer.currentCompositionLocalMap()
                    val buttonMaterialized = Modifiers.materialize(composer, buttonModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, setMeasurePolicy, buttonPolicy)
                    ComposeHelpers.update(composer, setLocals, buttonLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                        KeyHashes.update(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, setModifier, buttonMaterialized)
                    val tokenLevel = ButtonTokens.LEVEL
                    // The button row is built from the captured `action` and `label`, and wrapped
                    // in `ComposeLambdas.remember` under a fixed key. It is passed together with a
                    // palette colour and the `LabelLarge` typography.
                    Effects.provideStyle(
                        Palette.color(26, composer),
                        Typographies.forKey(TextStyleKey.LabelLarge, composer),
                        ComposeLambdas.remember(642347978, ButtonRow(action, label, 1), composer),
                        composer,
                        384
                    )
                    // This first `end(true)` closes the button box, and the second closes the
                    // column opened by the first `startReusableNode` in this branch. Removing
                    // either end would leave the node tree unbalanced.
                    composer.end(true)
                    composer.end(true)
                }
                return unit
            }
            4 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The column's modifier starts from the `Modifier` in `first`, goes through
                    // two layout steps with 0.0f and `Sizes.MIN_HEIGHT`, and then gets
                    // `verticalScroll` with the `ScrollState` in `second`.
                    val sized = androidx.compose.foundation.layout.a_2.l(first as Modifier, 0.0f, Sizes.MIN_HEIGHT, 1)
                    val scrolled = androidx.compose.foundation.layout.a_2.o(sized).verticalScroll(second as ScrollState)
                    val content = third as ComposeLambda
                    // This branch creates a single column node with `Top` arrangement and `Start`
                    // alignment, and closes it with the `end(true)` after the content call.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = ComposeHelpers.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(composer, scrolled)
                    val constructor = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, NodeOps.SET_MEASURE_POLICY, columnPolicy)
                    ComposeHelpers.update(composer, NodeOps.SET_LOCALS, locals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, NodeOps.SET_MODIFIER, materialized)
                    content.call(columnScope, composer, 6)
                    composer.end(true)
                }
                return unit
            }
            5 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                Drawers.sheetContent(second as DrawerModel, first as Modifier, third as (Any?, Any?, Any?) -> Any?, composer, ComposeHelpers.updateChangedFlags(7))
                return unit
            }
            6 -> {
                val composer = o1 as Composer
                (o2 as Number).toInt()
                Effects.lifecycleEffect(first as LifecycleOwner, second as (Any?) -> Any?, third as () -> Any?, composer, ComposeHelpers.updateChangedFlags(1))
                return unit
            }
            7 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val container = androidx.compose.ui.layout.a_2.c(modifier, "Container")
                    // A property reference to the `State`'s value getter is handed to the draw
                    // block, not the value read now. The block can therefore reach the state's
                    // value through the reference, together with the `WindowInsets` from `second`.
                    val valueRef = PropertyRef(0, 2, State::class.java, first as State<*>, "value", "getValue()Ljava/lang/Object;")
                    val insets = second as WindowInsets
                    val drawn = androidx.compose.ui.draw.a_2.c(container, DrawBlock(27, valueRef, insets))
                    val content = third as ComposeLambda
                    // This box policy is built with `true`, whereas the other branches in this
                    // file pass `false`.
                    val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, true)
                    val keyHash = ComposeHelpers.currentKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(composer, drawn)
                    val constructor = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, NodeOps.SET_MEASURE_POLICY, boxPolicy)
                    ComposeHelpers.update(composer, NodeOps.SET_LOCALS, locals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, NodeOps.SET_MODIFIER, materialized)
                    // The content gets no scope argument, only the composer and changed flags of
                    // 0.
                    content.invoke(composer, 0)
                    composer.end(true)
                }
                return unit
            }
            8 -> {
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                val zero: Int = 0
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val transition = first as TransitionModel
                    // The `SpecBuilder` in `second` is wrapped in an `ArgAdapter`. The adapter is
                    // applied to the transition's current segment, and its result becomes the
                    // animation spec.
                    val adapter = ArgAdapter(7, second as SpecBuilder)
                    val converter = Converters.FLOAT
                    val current = transition.currentHolder.read()
                    // Each comparison sits in its own replace group, opened with the same key and
                    // closed by `end(false)` straight away. This keeps the group layout identical
                    // on every run.
                    composer.startReplaceGroup(-438678252)
                    // Suppose the transition moves from state A to state B. When `third` is B, the
                    // initial alpha is 0.0 and the target is 1.0, so the content fades in. When
                    // `third` is A, the alpha goes from 1.0 to 0.0.
                    val initial = if (current == third) 1.0f else 0.0f
                    composer.end(false)
                    val target = transition.targetState.getValue()
                    composer.startReplaceGroup(-438678252)
                    val targetValue = if (target != third) 0.0f else weight
                    composer.end(false)
                    // Alpha animates to 1 while [third] is the shown state and to 0 otherwise.
                    val animated = TransitionAnimations.animate(
                        transition,
                        initial,
                        targetValue,
                        adapter.apply(transition.segment(), composer, zero) as SpecBuilder,
                        converter,
                        composer,
                        0
                    )
                    // A new `LayerBlock` is built only when the animated value changed, or when
                    // nothing has been remembered yet (`EmptyMarker`). Otherwise the remembered
                    // instance is reused across recompositions.
                    val animatedChanged = composer.changed(animated)
                    var layerBlock = composer.rememberedValue()
                    if (animatedChanged || layerBlock === EmptyMarker) {
                        layerBlock = LayerBlock(animated, 2)
                        composer.updateRememberedValue(layerBlock)
                    }
                    // The layer block is applied to the empty modifier, and that is the only
                    // modifier this box gets.
                    val layered = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock as (Any?) -> Any?)
                    val fadeContent = FadeContents.DEFAULT
                    val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    // Unlike the other node-building branches, this one takes the hash of
                    // `compoundKeyHash` directly instead of calling
                    // `ComposeHelpers.currentKeyHash`.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(composer, layered)
                    val constructor = NodeOps.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, NodeOps.SET_MEASURE_POLICY, boxPolicy)
                    ComposeHelpers.update(composer, NodeOps.SET_LOCALS, locals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, NodeOps.SET_MODIFIER, materialized)
                    // The fade content receives the state value from `third`, so the box shows
                    // content for that state while the alpha animates.
                    fadeContent.call(third, composer, zero)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // This branch is not composable. `o1` is an offset read as a Float, and `o2` is
                // cast to a number and then ignored.
                val offset = (o1 as Number).toFloat()
                (o2 as Number).toFloat()
                val consumedRef = first as kotlin.jvm.internal.t_2
                // Scrolls by the part of the offset not yet consumed and records what was used.
                val delta = offset - consumedRef.k
                val logic = second as ScrollLogic
                val session = third as ScrollSession
                // If `consumedRef.k` holds 10 and the offset is 30, the delta is 20. If the
                // dispatch consumes all 20, `k` becomes 30, and a repeat call with 30 gives a
                // delta of 0. `reverseIfNeeded` is applied on the way in and on the way out, so
                // the recorded amount keeps the direction of the incoming offset.
                val scrollOffset = logic.toOffset(logic.reverseIfNeeded(delta))
                val sessionLogic = session.logic
                val consumed = logic.reverseIfNeeded(logic.offsetToFloat(ScrollLogic.dispatchScroll(sessionLogic, sessionLogic.source, scrollOffset, 1)))
                consumedRef.k += consumed
                return unit
            }
        }
    }
}
