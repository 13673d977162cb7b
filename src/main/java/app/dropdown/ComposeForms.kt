/*
 * Builds form widgets on an explicit Composer: an icon wrapper, two date text fields with a picker
 * branch, an option dropdown, an image picker with a source-choice branch, a bottom-sheet trigger,
 * a name-initial avatar and an options dialog. It also holds padding, paged-list, pager and text
 * helpers. Each function that takes a changed mask opens with composer.Z and a fixed key, then
 * folds its arguments into a dirty bit set. Its body runs only when composer.P returns true, and
 * composer.S is called otherwise; the function then stores a restart object holding its inputs in
 * the d field of composer.r() when that result is non-null. Inside the bodies, Boolean and String
 * MutableState objects are cached through composer.M and composer.i0, and they are rebuilt only
 * when a tracked input's bit is set or the cached slot equals V.i.a. The Suppress line turns off
 * Kotlin's invisible-member and invisible-reference errors for the whole file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dropdown

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.paging.ItemSnapshotList
import androidx.paging.Pager
import app.di.modules.IconAndLabelContent
import coil3.compose.AsyncImageModelEqualityDelegate
import components.StateInitializer
import drawing.ColorFill
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import lambdas.ComposeLambda
import lists.OptionListContent
import lists.PagedItemKey
import pagers.PagingSourceSupplier
import paging.IPagingSourceFactory
import runtime.Composer
import screens.ShowIconRestart
import sheets.SheetSource
import uitext.DynamicText
import uitext.ResourceText
import widgets.DateTextChangeHandler
import widgets.ImagePickerRestart
import widgets.OptionsDialogRestart
import widgets.StateAction
import widgets.StateComposable
import widgets.StateUpdater
import H.f0_2
import H.g0_2
import R.F1_2
import R.J3
import R.K2_2
import R.L0
import R.M0_2
import R.M3_2
import R.N3_2
import R.T2_2
import R.f1_2
import R.l2_2
import U0.O
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import m2.Q_2
import q0.G_2
import z6.E_2

/**
 * Top-level vals like this one are built once, when the file's class is initialised, so every
 * reference shares one ComposeLambda instance with a fixed Int key and false as its last argument.
 */
val calendarIconLambda: ComposeLambda = ComposeLambda(-850689955, IconAndLabelContent(29, 0.toByte()), false)

/**
 * Across lambdaSlotB to lambdaSlotM, OptionItemFactory is built with 0 to 3 and ItemKeyProvider
 * with 0 to 7, and each combination appears exactly once with its own key.
 */
val lambdaSlotB: ComposeLambda = ComposeLambda(-29843827, OptionItemFactory(0), false)

val lambdaSlotC: ComposeLambda = ComposeLambda(-429350257, OptionItemFactory(1), false)

val lambdaSlotD: ComposeLambda = ComposeLambda(1325146899, ItemKeyProvider(0), false)

/**
 * ImagePicker passes this value as the content argument of T2_2.f in the branch where imageUri is
 * non-null.
 */
val lambdaSlotE: ComposeLambda = ComposeLambda(-1999590336, ItemKeyProvider(1), false)

val lambdaSlotF: ComposeLambda = ComposeLambda(806922235, ItemKeyProvider(2), false)

val lambdaSlotG: ComposeLambda = ComposeLambda(916863794, ItemKeyProvider(3), false)

val lambdaSlotH: ComposeLambda = ComposeLambda(358879731, ItemKeyProvider(4), false)

val lambdaSlotI: ComposeLambda = ComposeLambda(-750417066, ItemKeyProvider(5), false)

val lambdaSlotJ: ComposeLambda = ComposeLambda(607857045, ItemKeyProvider(6), false)

val lambdaSlotK: ComposeLambda = ComposeLambda(-1108927131, OptionItemFactory(2), false)

val lambdaSlotL: ComposeLambda = ComposeLambda(-1450606045, OptionItemFactory(3), false)

val lambdaSlotM: ComposeLambda = ComposeLambda(1317143327, ItemKeyProvider(7), false)

fun ShowIcon(changed: Int, composer: Composer, icon: ComposeLambda, modifier: Modifier) {
    composer.Z(-1290634121)
    // Only the modifier is probed here. The constant 0x1b0 sets bits 4, 5, 7 and 8 outright, so
    // the icon never adds a changed bit. Worked example: changed 0 with composer.f false gives
    // 1456, and 1456 and 0x493 is 1168, which is not 1170, so composer.P gets true. With changed 2
    // the result is 1170, so composer.P gets false.
    val dirty = changed or 0x1b0 or (if (composer.f(modifier)) 2048 else 1024)
    if (composer.P(dirty and 1, (dirty and 0x493) != 1170)) {
        // The flag argument moves the modifier's bits 10–12 down to bits 4–6. For example, 2048
        // shr 6 is 32, giving 0x6c26, while 1024 gives 16 and so 0x6c16.
        F1_2.a(icon, modifier, null, null, null, null, 0.0f, 0.0f, composer, ((dirty shr 6) and 0x70) or 0x6c06, 484)
    } else {
        composer.S()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ShowIconRestart(changed, 3, icon, modifier)
    }
}

/**
 * Shows a text field for an epoch-millisecond date, formatted as dd/MM/yyyy in the zone named by
 * timeZoneId. A flag toggled from the trailing icon adds a second call, R.g0_2.a, whose confirm
 * content receives onDateSelected.
 */
fun DateField(
    date: Long,
    label: ComposeLambda,
    timeZoneId: String,
    modifier: Modifier,
    enabled: Boolean,
    onDateSelected: (Long) -> Unit,
    supportingText: (Composer, Int) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: f0_2,
    composer: Composer,
    changed: Int,
) {
    composer.Z(-1975328797)
    var dirty: Int
    // Every parameter owns a bit slot in dirty: date uses bits 1–2, label 4–5, timeZoneId 7–8,
    // modifier 10–11, onDateSelected 19–20 and supportingText 25–26. A slot is probed only when
    // the caller's changed left it zero; otherwise the caller's bits are kept.
    if ((changed and 6) == 0) {
        dirty = (if (composer.e(date)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(timeZoneId)) 256 else 128)
    }
    // The constants 0x36000, 0xc00000 and 0x30000000 set bits 13–14, 16–17, 22–23 and 28–29
    // without any composer probe.
    val dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composer.f(modifier)) 2048 else 1024) else dirty) or 0x36000
    val dirty3 = (if ((changed and 0x180000) == 0) dirty2 or (if (composer.h(onDateSelected)) 1048576 else 524288) else dirty2) or 0xc00000
    val dirty4 = (if ((0x6000000 and changed) == 0) dirty3 or (if (composer.h(supportingText)) 67108864 else 33554432) else dirty3) or 0x30000000
    var resolvedEnabled = enabled
    val resolvedKeyboardOptions: KeyboardOptions
    val resolvedKeyboardActions: f0_2
    // composer.P gets bit 0 and a comparison of the masked bits with the mask minus bit 0. The
    // comparison is false only when bit 0 is clear and all ten bits 1, 4, 7 and so on up to 28 are
    // set, which means every slot holds its probe-returned-false value.
    if (composer.P(dirty4 and 1, (dirty4 and 0x12492493) != 306783378)) {
        // In the running branch the keyboardOptions and keyboardActions arguments are replaced by
        // g0_2(3, 123) and f0_2.a. These replacements, not the arguments, reach DateFieldRestart,
        // while the skipped branch forwards the arguments unchanged.
        resolvedKeyboardOptions = g0_2(3, 123)
        // The value equals 256 when bit 8 is set, either from composer.f(timeZoneId) returning
        // true or from the caller passing 256. The zone and the format are both rebuilt under this
        // same test, so the format's zone always comes from the cached zone's id.
        val timeZoneChanged = dirty4 and 0x380
        var rememberedZone = composer.M()
        val empty = V.i.a
        if (timeZoneChanged == 256 || rememberedZone == empty) {
            rememberedZone = E_2.b(timeZoneId)
            composer.i0(rememberedZone)
        }
        val timeZone = rememberedZone as kotlinx.datetime.TimeZone
        var rememberedFormat = composer.M()
        if (timeZoneChanged == 256 || rememberedFormat == empty) {
            // Locale.getDefault() is read only when the format is rebuilt, so a change of locale
            // alone leaves the cached format as it was.
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            rememberedFormat = format
            val id = timeZone.id
            // java.util.TimeZone.getTimeZone returns GMT for an id it cannot understand, so any
            // such id formats in GMT.
            val javaTimeZone = TimeZone.getTimeZone(id)
            format.timeZone = javaTimeZone
            composer.i0(rememberedFormat)
        }
        val dateFormat: DateFormat = rememberedFormat as SimpleDateFormat
        // This is true only when the date slot holds 4, meaning its high bit is set and its low
        // bit clear. A rebuild replaces the current text in dateText with the formatted date.
        val dateChanged = (dirty4 and 0xe) == 4
        var rememberedText = composer.M()
        if (dateChanged || rememberedText == empty) {
            val text: String
            // A zero timestamp means no date has been picked yet
            if (date != 0L) {
                text = dateFormat.format(Date(date))
            } else {
                text = ""
            }
            rememberedText = V.p_2.v(text)
            composer.i0(rememberedText)
        }
        val dateText: MutableState<String> = rememberedText as MutableState<String>
        // The same datePickerState object is passed to both DatePickerConfirmButton and
        // DatePickerContent.
        val datePickerState: M0_2 = L0.o(composer)
        var rememberedShow = composer.M()
        // This flag starts false and has no key, so it survives changes of date, zone and
        // callback.
        if (rememberedShow == empty) {
            rememberedShow = V.p_2.v(false)
            composer.i0(rememberedShow)
        }
        val showPicker = rememberedShow as MutableState<Boolean>
        val value = dateText.value
        // The text-change handler captures dateFormat, onDateSelected and dateText together. It is
        // rebuilt when dateText or dateFormat is reported changed or when the onDateSelected slot
        // holds 1048576.
        val invalid = composer.f(dateText) or composer.h(dateFormat) or ((dirty4 and 0x380000) == 1048576) or
            ((0x1c00000 and dirty4) == 8388608)
        var rememberedChange = composer.M()
        if (invalid || rememberedChange == empty) {
            rememberedChange = DateTextChangeHandler(dateFormat, onDateSelected, dateText, 1)
            composer.i0(rememberedChange)
        }
        val onValueChange = rememberedChange as (String) -> Unit
        val trailingIcon = f0.g_2.d(561909018, StateComposable(showPicker, 3), composer)
        val shifted = dirty4 shr 3
        resolvedKeyboardActions = f0_2.a
        // The flag words shift dirty4's slots into K2_2.b's layout. The label slot is shifted left
        // by 15, so 32 becomes 1048576. The modifier slot is shifted right by 3 into 0x380, and
        // the supportingText slot is shifted right by 18, so 67108864 becomes 256.
        K2_2.b(
            value, onValueChange, modifier, true, false, null, label, null, null, trailingIcon, supportingText, false, null,
            resolvedKeyboardOptions, resolvedKeyboardActions, true, 0, 0, null, null, composer,
            (shifted and 0x1c00) or ((shifted and 0x380) or 0x30000000) or ((dirty4 shl 15) and 0x380000),
            ((dirty4 shr 12) and 0x70000) or (((dirty4 shr 18) and 0x380) or 0xc00000 or ((dirty4 shr 6) and 0x1c00)) or 0x180000,
            8146352,
        )
        // The running branch records true for the restart object, so the caller's enabled is
        // forwarded only when the body is skipped.
        resolvedEnabled = true
        // Each branch calls composer.X with its own constant, and the single composer.p(false)
        // after the if/else follows either one.
        if (showPicker.value) {
            composer.X(-1670842094)
            var rememberedDismiss = composer.M()
            if (rememberedDismiss == empty) {
                rememberedDismiss = StateAction(showPicker, 1)
                composer.i0(rememberedDismiss)
            }
            R.g0_2.a(
                rememberedDismiss as () -> Unit,
                f0.g_2.d(-491712240, DatePickerConfirmButton(datePickerState, onDateSelected, showPicker, 0), composer),
                null,
                f0.g_2.d(-891218670, StateComposable(showPicker, 4), composer),
                null, 0.0f, null, null,
                f0.g_2.d(1216126631, DatePickerContent(datePickerState, 0), composer),
                composer, 100666422,
            )
        } else {
            composer.X(-1674120065)
        }
        composer.p(false)
    } else {
        composer.S()
        resolvedKeyboardOptions = keyboardOptions
        resolvedKeyboardActions = keyboardActions
    }
    // The restart object receives the caller's original changed value rather than dirty4, so the
    // slot probes run again on a rerun.
    val scope = composer.r()
    if (scope != null) {
        scope.d = DateFieldRestart(
            date, label, timeZoneId, modifier, resolvedEnabled, onDateSelected, supportingText,
            resolvedKeyboardOptions, resolvedKeyboardActions, changed,
        )
    }
}

/**
 * Shows f1_2.a bound to a cached expanded flag. Its content is an OptionDropdownContent that
 * receives the options, the selection, the filter and the callbacks.
 */
fun OptionDropdown(
    selectedOption: Any?,
    label: b7.l_2,
    options: ArrayList<*>,
    onOptionSelected: (Any?) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    optionContent: OptionItemFactory,
    closeOnSelect: Boolean,
    optionFilter: (Any?, String) -> Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.Z(-404393726)
    // Every probe runs whatever changed holds. selectedOption and label go through composer.f;
    // options, onOptionSelected and optionContent through composer.h; and enabled through
    // composer.g. modifier, closeOnSelect and optionFilter get no probed bits, and 0xc00000 fixes
    // bits 22–23.
    val dirty = changed or (if (composer.f(selectedOption)) 4 else 2) or (if (composer.f(label)) 32 else 16) or
        (if (composer.h(options)) 256 else 128) or (if (composer.h(onOptionSelected)) 2048 else 1024) or
        (if (composer.g(enabled)) 131072 else 65536) or (if (composer.h(optionContent)) 1048576 else 524288) or
        0xc00000
    var resolvedCloseOnSelect = closeOnSelect
    if (composer.P(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        // The expanded flag and its StateUpdater are each created once with no key, so the updater
        // stays bound to the same MutableState on every composition.
        var rememberedExpanded = composer.M()
        val empty = V.i.a
        if (rememberedExpanded == empty) {
            rememberedExpanded = V.p_2.v(false)
            composer.i0(rememberedExpanded)
        }
        val expanded = rememberedExpanded as MutableState<Boolean>
        val booleanValue = expanded.value
        var rememberedToggle = composer.M()
        if (rememberedToggle == empty) {
            rememberedToggle = StateUpdater(expanded, 2)
            composer.i0(rememberedToggle)
        }
        // The content object receives the whole dirty value and the expanded state, together with
        // every parameter except modifier and closeOnSelect.
        f1_2.a(
            booleanValue, rememberedToggle as (Boolean) -> Unit, modifier,
            f0.g_2.d(
                -50538708,
                OptionDropdownContent(selectedOption, optionContent, dirty, optionFilter, enabled, label, expanded, options, onOptionSelected),
                composer,
            ),
            composer, 3504,
        )
        // After the body runs, the restart object gets true; the caller's closeOnSelect is kept
        // only when the body is skipped.
        resolvedCloseOnSelect = true
    } else {
        composer.S()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = OptionDropdownRestart(
            selectedOption, label, options, onOptionSelected, modifier, enabled, optionContent, resolvedCloseOnSelect,
            optionFilter, changed,
        )
    }
}

/**
 * Wires three launchers from S8.e_2.D, built from X1.I_2 with 2, 1 and 5, to onImageUriChanged. It
 * shows d3.k_2.a for imageUri and one of two T2_2 calls chosen by whether imageUri is null. A
 * cached flag adds a B0.d_2.b call that receives all three launchers.
 */
fun ImagePicker(imageUri: String?, onImageUriChanged: (String) -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    composer.Z(424327161)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.f(imageUri)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onImageUriChanged)) 32 else 16)
    }
    // Only bits 0, 1 and 4 are compared. Worked example: changed 0 with both probes false gives 2
    // or 16, which is 18, and 18 and 0x13 is 18, so composer.P gets false. The modifier parameter
    // is never probed.
    if (composer.P(dirty and 1, (dirty and 0x13) != 18)) {
        val mediaContract = X1.I_2(2)
        // This equals 32 when the callback slot's high bit is set. All three result callbacks are
        // keyed on it, so each one is rebuilt with the latest onImageUriChanged.
        val callbackChanged = dirty and 0x70
        var rememberedMediaResult = composer.M()
        val empty = V.i.a
        if (callbackChanged == 32 || rememberedMediaResult == empty) {
            rememberedMediaResult = ImageResultCallback(0, onImageUriChanged)
            composer.i0(rememberedMediaResult)
        }
        val mediaLauncher = S8.e_2.D(mediaContract, rememberedMediaResult as (Any?) -> Unit, composer)
        val contentContract = X1.I_2(1)
        var rememberedContentResult = composer.M()
        if (callbackChanged == 32 || rememberedContentResult == empty) {
            rememberedContentResult = ImageResultCallback(1, onImageUriChanged)
            composer.i0(rememberedContentResult)
        }
        val contentLauncher = S8.e_2.D(contentContract, rememberedContentResult as (Any?) -> Unit, composer)
        val localContext = AndroidCompositionLocals_androidKt.b
        // The context read here is the same Context that ImageSourceDialogContent later receives;
        // it is read again through composer.j for c3.t_2.a.
        val context = composer.j(localContext) as Context
        var rememberedScope = composer.M()
        if (rememberedScope == empty) {
            // The coroutine scope is created once with no key and then handed to
            // ImageSourceDialogContent.
            rememberedScope = V.p_2.o(composer)
            composer.i0(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val inputs = arrayOfNulls<Any>(0)
        var rememberedInit = composer.M()
        if (rememberedInit == empty) {
            rememberedInit = StateInitializer(10)
            composer.i0(rememberedInit)
        }
        // With an empty inputs array, g0.l_2.c gets no key that could trigger a new
        // StateInitializer(10) value from this code.
        val cameraImageUri = g0.l_2.c(inputs, rememberedInit as () -> Any?, composer) as MutableState<Any?>
        val cameraContract = X1.I_2(5)
        // The camera callback captures both onImageUriChanged and cameraImageUri. It is rebuilt
        // when either is reported changed.
        val cameraInvalid = (callbackChanged == 32) or composer.f(cameraImageUri)
        var rememberedCameraResult = composer.M()
        if (cameraInvalid || rememberedCameraResult == empty) {
            rememberedCameraResult = StateCallback(onImageUriChanged, cameraImageUri, 0)
            composer.i0(rememberedCameraResult)
        }
        val cameraLauncher = S8.e_2.D(cameraContract, rememberedCameraResult as (Any?) -> Unit, composer)
        var rememberedShowDialog = composer.M()
        if (rememberedShowDialog == empty) {
            rememberedShowDialog = V.p_2.v(false)
            composer.i0(rememberedShowDialog)
        }
        val showSourceDialog = rememberedShowDialog as MutableState<Boolean>
        val measurePolicy: MeasurePolicy = z.o_2.d(j0.c_2.k, false)
        // The block from here to composer.p(true) builds one node: it reads the key hash and the
        // local map, gets a node through composer.k or composer.l0 depending on composer.F, and
        // then writes the measure policy, the locals and the materialised modifier through
        // V.p_2.B.
        val compositeKeyHash = composer.C.hashCode()
        val localMap = composer.l()
        val baseModifier = j0.o_2.b
        val materialized = j0.a_2.c(composer, baseModifier)
        val nodeFactory = J0.i.b
        composer.b0()
        if (composer.F) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        V.p_2.B(composer, J0.i.f, measurePolicy)
        V.p_2.B(composer, J0.i.e, localMap)
        val setCompositeKeyHash = J0.i.g
        // The key hash is passed to h2.c_2.p only when composer.F is true or the cached slot
        // differs from it, so an unchanged hash is not written again.
        if (composer.F || composer.M() != compositeKeyHash) {
            h2.c_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        V.p_2.B(composer, J0.i.d, materialized)
        // The image size of 48f is applied to the base modifier j0.o_2.b, not to the modifier
        // parameter.
        val imageModifier = B0.d_2.v(androidx.compose.foundation.layout.c_2.k(baseModifier, 48f), G.e_2.a)
        val alignment = j0.c_2.o
        val imageLoader = c3.t_2.a(composer.j(localContext) as Context)
        d3.k_2.a(
            e3.a_2(imageUri, composer.j(d3.s_2.a) as AsyncImageModelEqualityDelegate, imageLoader), null, imageModifier, d3.i.F, null, alignment,
            H0.i.a, composer, 1572912, 0,
        )
        // Both branches pass showSourceDialog to a StateAction, with ids 4 and 5. Each one is
        // cached inside its own composer.X group.
        if (imageUri == null) {
            composer.X(-406162799)
            var rememberedOpen = composer.M()
            if (rememberedOpen == empty) {
                rememberedOpen = StateAction(showSourceDialog, 4)
                composer.i0(rememberedOpen)
            }
            T2_2.d(rememberedOpen as () -> Unit, null, false, null, null, composer, 1572870)
            composer.p(false)
        } else {
            composer.X(-406013379)
            var rememberedOpen = composer.M()
            if (rememberedOpen == empty) {
                rememberedOpen = StateAction(showSourceDialog, 5)
                composer.i0(rememberedOpen)
            }
            T2_2.f(rememberedOpen as () -> Unit, null, false, null, lambdaSlotE, composer, 196614, 30)
            composer.p(false)
        }
        composer.p(true)
        // The dialog content receives every launcher, the scope, the context, the camera uri
        // state, the current imageUri, the callback and showSourceDialog itself.
        if (showSourceDialog.value) {
            composer.X(1043598890)
            var rememberedDismiss = composer.M()
            if (rememberedDismiss == empty) {
                rememberedDismiss = StateAction(showSourceDialog, 6)
                composer.i0(rememberedDismiss)
            }
            B0.d_2.b(
                rememberedDismiss as () -> Unit, null,
                f0.g_2.d(
                    -220004053,
                    ImageSourceDialogContent(
                        mediaLauncher, contentLauncher, coroutineScope, context, cameraImageUri, cameraLauncher, imageUri,
                        onImageUriChanged, showSourceDialog,
                    ),
                    composer,
                ),
                composer, 390, 2,
            )
        } else {
            composer.X(1039527753)
        }
        composer.p(false)
    } else {
        composer.S()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ImagePickerRestart(changed, 1, imageUri, onImageUriChanged, modifier)
    }
}

/**
 * Writes straight to the state, so any reader of state.value sees the new flag on its next read.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shows T2_2.j, whose click action is a StateAction on a cached flag, inside a single node. Its
 * content is a BottomSheetContent that receives source, the resolved mode, the flag, items and
 * onItemSelected.
 */
fun BottomSheet(
    source: SheetSource,
    modifier: Modifier?,
    mode: DisplayMode?,
    items: List<*>,
    onItemSelected: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.Z(914979839)
    var dirty: Int
    if ((changed and 6) == 0) {
        // Bit 3 of changed (value 8) selects composer.h instead of composer.f for probing source.
        dirty = (if (if ((changed and 8) == 0) composer.f(source) else composer.h(source)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // defaults bit 1 (value 2) marks modifier as defaulted. Its slot is then filled with 0x30
    // without any probe.
    val modifierDefault = defaults and 2
    var resolvedModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        resolvedModifier = modifier
    } else if ((changed and 0x30) == 0) {
        resolvedModifier = modifier
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    } else {
        resolvedModifier = modifier
    }
    if ((changed and 0x180) == 0) {
        // This probe uses the literal true, not a parameter, so the slot depends only on
        // composer.g's answer for true.
        dirty = dirty or (if (composer.g(true)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // A null mode is probed as -1, so it differs from the constant with ordinal 0. When
        // defaults bit 3 (value 8) is set, the slot gets 1024 and composer.d is not called.
        dirty = dirty or (if ((defaults and 8) == 0 && composer.d(if (mode == null) -1 else mode.ordinal)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(items)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onItemSelected)) 131072 else 65536)
    }
    val resolvedMode: DisplayMode?
    if (composer.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.U()
        // When changed bit 0 is set and composer.y() is false, the caller's values are kept.
        // Otherwise the defaults apply: with defaults 10 (bits 2 and 8), the modifier becomes
        // j0.o_2.b and the mode becomes BOTTOM_SHEET.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.S()
            resolvedMode = mode
            // Clearing 0x1c00 removes the mode slot's bits 10–12 whenever mode was defaulted, so
            // the later flag words carry no mode bits.
            dirty = if ((defaults and 8) != 0) dirty and 0x1c00.inv() else dirty
        } else {
            resolvedModifier = if (modifierDefault != 0) j0.o_2.b else resolvedModifier
            if ((defaults and 8) != 0) {
                resolvedMode = DisplayMode.BOTTOM_SHEET
                dirty = dirty and 0x1c00.inv()
            } else {
                resolvedMode = mode
            }
        }
        composer.q()
        var rememberedShow = composer.M()
        val empty = V.i.a
        if (rememberedShow == empty) {
            rememberedShow = V.p_2.v(false)
            composer.i0(rememberedShow)
        }
        val showSheet = rememberedShow as MutableState<Boolean>
        val measurePolicy: MeasurePolicy = z.o_2.d(j0.c_2.k, false)
        val compositeKeyHash = composer.C.hashCode()
        val localMap = composer.l()
        val materialized = j0.a_2.c(composer, resolvedModifier)
        val nodeFactory = J0.i.b
        composer.b0()
        if (composer.F) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        V.p_2.B(composer, J0.i.f, measurePolicy)
        V.p_2.B(composer, J0.i.e, localMap)
        val setCompositeKeyHash = J0.i.g
        if (composer.F || composer.M() != compositeKeyHash) {
            h2.c_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        V.p_2.B(composer, J0.i.d, materialized)
        var rememberedOpen = composer.M()
        if (rememberedOpen == empty) {
            rememberedOpen = StateAction(showSheet, 10)
            composer.i0(rememberedOpen)
        }
        T2_2.j(
            rememberedOpen as () -> Unit, null, true, null, null, null,
            f0.g_2.d(91310556, BottomSheetContent(source, resolvedMode, showSheet, items, onItemSelected), composer),
            composer, (dirty and 0x380) or 0x30000006, 506,
        )
        composer.p(true)
    } else {
        composer.S()
        resolvedMode = mode
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart object gets the resolved modifier and mode together with the original
        // changed and defaults values. A defaulted null modifier is only replaced in the running
        // branch.
        scope.d = BottomSheetRestart(source, resolvedModifier, resolvedMode, items, onItemSelected, changed, defaults)
    }
}

/**
 * Shows a LocalDate as an eight-digit ddMMyyyy string shaped by DateVisualTransformation. Edits go
 * through a StateCallback over onDateSelected and the text state, and a picker branch is shown
 * alongside.
 */
fun DatePickerField(
    date: LocalDate?,
    label: ComposeLambda,
    modifier: Modifier,
    enabled: Boolean,
    onDateSelected: (LocalDate) -> Unit,
    supportingText: (Composer, Int) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: f0_2,
    composer: Composer,
    changed: Int,
) {
    composer.Z(1531991119)
    // Only date, onDateSelected and supportingText are probed. The constants 0x6c00 and 0x6c00000
    // fill the remaining slots, so label, modifier, enabled and the keyboard parameters never add
    // changed bits.
    val dirty = changed or (if (composer.h(date)) 4 else 2) or 0x6c00 or (if (composer.h(onDateSelected)) 131072 else 65536) or
        (if (composer.h(supportingText)) 1048576 else 524288) or 0x6c00000
    var resolvedEnabled = enabled
    val resolvedKeyboardOptions: KeyboardOptions
    val resolvedKeyboardActions: f0_2
    if (composer.P(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        resolvedKeyboardOptions = g0_2(3, 123)
        // This test reads composer.f(date) directly instead of a dirty slot, so the text is
        // rebuilt whenever that probe returns true.
        val dateChanged = composer.f(date)
        var rememberedText = composer.M()
        val empty = V.i.a
        if (dateChanged || rememberedText == empty) {
            val text: String
            if (date != null) {
                // Digits only as ddMMyyyy; the visual transformation adds the separators
                val dayOfMonth = date.dayOfMonth
                // A one-digit day such as 9 goes through h2.c_2.i with "0", while 10 to 31 use
                // toString. The year is appended with no padding, so it adds as many digits as it
                // has.
                val day = if (dayOfMonth < 10) h2.c_2.i("0", dayOfMonth) else dayOfMonth.toString()
                val month: Month = date.month
                // Month ordinals start at 0 for JANUARY, so adding 1 gives 1 to 12.
                val monthNumber = month.ordinal + 1
                text = day + (if (monthNumber < 10) h2.c_2.i("0", monthNumber) else monthNumber.toString()) + date.year
            } else {
                text = ""
            }
            rememberedText = V.p_2.v(text)
            composer.i0(rememberedText)
        }
        val dateText = rememberedText as MutableState<String>
        val datePickerState: M0_2 = L0.o(composer)
        var rememberedShow = composer.M()
        if (rememberedShow == empty) {
            rememberedShow = V.p_2.v(false)
            composer.i0(rememberedShow)
        }
        val showPicker = rememberedShow as MutableState<Boolean>
        val value = dateText.value
        // A new DateVisualTransformation is created on every run of the body; it is not cached.
        val visualTransformation = DateVisualTransformation()
        // The callback is rebuilt when dateText is reported changed or the onDateSelected slot
        // holds 131072.
        val invalid = composer.f(dateText) or ((0x70000 and dirty) == 131072)
        var rememberedChange = composer.M()
        if (invalid || rememberedChange == empty) {
            rememberedChange = StateCallback(onDateSelected, dateText, 1)
            composer.i0(rememberedChange)
        }
        val onValueChange = rememberedChange as (String) -> Unit
        val trailingIcon = f0.g_2.d(1254295480, StateComposable(showPicker, 5), composer)
        resolvedKeyboardActions = f0_2.a
        K2_2.b(
            value, onValueChange, modifier, true, false, null, label, null, null, trailingIcon, supportingText, false,
            visualTransformation, resolvedKeyboardOptions, resolvedKeyboardActions, true, 0, 0, null, null, composer,
            806882688, ((dirty shr 12) and 0x380) or 0xdb0c00, 8129968,
        )
        if (showPicker.value) {
            composer.X(1227356866)
            var rememberedDismiss = composer.M()
            if (rememberedDismiss == empty) {
                rememberedDismiss = StateAction(showPicker, 7)
                composer.i0(rememberedDismiss)
            }
            R.g0_2.a(
                rememberedDismiss as () -> Unit,
                f0.g_2.d(444397570, DatePickerConfirmButton(datePickerState, onDateSelected, showPicker, 1), composer),
                null,
                f0.g_2.d(102718656, StateComposable(showPicker, 6), composer),
                null, 0.0f, null, null,
                f0.g_2.d(489615115, DatePickerContent(datePickerState, 1), composer),
                composer, 100666422,
            )
        } else {
            composer.X(1221172211)
        }
        composer.p(false)
        // The running branch records true for enabled, and the caller's value is forwarded only
        // when the body is skipped.
        resolvedEnabled = true
    } else {
        composer.S()
        resolvedKeyboardOptions = keyboardOptions
        resolvedKeyboardActions = keyboardActions
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = DatePickerFieldRestart(
            date, label, modifier, resolvedEnabled, onDateSelected, supportingText, resolvedKeyboardOptions,
            resolvedKeyboardActions, changed,
        )
    }
}

/**
 * Draws a ColorFill in a colour taken from the name's hash, and over it the first non-whitespace
 * character, upper-cased, in the typography's h style scaled by fontScale.
 */
fun NameAvatar(name: String, modifier: Modifier?, fontScale: Float, composer: Composer, changed: Int) {
    composer.Z(1711521423)
    // Only name is probed. 0x190 sets bits 4, 7 and 8 for the other slots outright.
    val dirty = changed or (if (composer.f(name)) 4 else 2) or 0x190
    var index = 0
    var resolvedScale = fontScale
    val resolvedModifier: Modifier?
    if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
        composer.U()
        // Unless changed bit 0 is set and composer.y() is false, the modifier is replaced by a 40f
        // size on j0.o_2.b and the scale by 1.0f. The caller's modifier and scale are therefore
        // used only in the first branch.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.S()
            resolvedModifier = modifier
        } else {
            val size = 40f
            resolvedModifier = androidx.compose.foundation.layout.c_2.k(j0.o_2.b, size)
            resolvedScale = 1.0f
        }
        composer.q()
        val measurePolicy: MeasurePolicy = z.o_2.d(j0.c_2.o, false)
        val compositeKeyHash = composer.C.hashCode()
        val localMap = composer.l()
        val materialized = j0.a_2.c(composer, resolvedModifier)
        val nodeFactory = J0.i.b
        composer.b0()
        if (composer.F) {
            composer.k(nodeFactory)
        } else {
            composer.l0()
        }
        V.p_2.B(composer, J0.i.f, measurePolicy)
        V.p_2.B(composer, J0.i.e, localMap)
        val setCompositeKeyHash = J0.i.g
        if (composer.F || composer.M() != compositeKeyHash) {
            h2.c_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        V.p_2.B(composer, J0.i.d, materialized)
        // Background colour derived from a string hash of the name
        var hash = 0
        for (charIndex in 0 until name.length) {
            // (hash shl 5) minus hash is 31 times hash, so this is the String.hashCode recurrence
            // with Int wraparound. For "Bo" the result is 66 times 31 plus 111, which is 2157 or
            // 0x86D.
            hash = (hash shl 5) - hash + name[charIndex].code
        }
        // The OR touches only bits 0–7, and the channels come from bits 8–31. Each channel is
        // masked with 0xff, so it stays within 0–255 even for negative hashes. For 0x86D the
        // values passed to G_2.e are 0, 0 and 8.
        val colorBits = hash or 0xff
        val color = G_2.e((colorBits shr 24) and 0xff, (colorBits shr 16) and 0xff, (colorBits shr 8) and 0xff)
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        // The ColorFill draw object is rebuilt only when composer.e reports the colour changed.
        val colorChanged = composer.e(color)
        var rememberedDraw = composer.M()
        if (colorChanged || rememberedDraw == V.i.a) {
            rememberedDraw = ColorFill(color, 5)
            composer.i0(rememberedDraw)
        }
        q5.e_2.a(fillModifier, rememberedDraw as (Any?) -> Unit, composer, 6)
        val typographyLocal = N3_2.a
        val baseStyle: O = (composer.j(typographyLocal) as M3_2).h
        val textColor = q0.r_2.d
        val fontSize = (composer.j(typographyLocal) as M3_2).h.a.b
        b7.l_2.p(fontSize)
        // The size passed to b7.l_2.G is g1.o_2.c(fontSize) times resolvedScale, with bits 32–39
        // of the original fontSize Long kept as its second argument.
        val textStyle: O = O.a(
            baseStyle, textColor, b7.l_2.G(g1.o_2.c(fontSize) * resolvedScale, 0xff00000000L and fontSize), null, null,
            0L, 0L, null, 16777212,
        )
        // First non-whitespace character of the name, or -1 if there is none
        val length = name.length
        while (true) {
            // An empty name has length 0, so index becomes -1 at once. A name made only of
            // whitespace reaches -1 after the loop has passed over every character.
            if (index >= length) {
                index = -1
                break
            }
            if (!Y2.f_2.B(name[index])) {
                break
            }
            index++
        }
        val character: Char?
        if (index != -1) {
            character = name[index]
        } else {
            character = null
        }
        val initial: String
        if (character != null) {
            // Locale.ROOT keeps the result independent of the device locale. Uppercasing can
            // lengthen a character, for example "ß" becomes "SS", so the initial may be two
            // characters.
            initial = character.toString().uppercase(Locale.ROOT)
        } else {
            initial = ""
        }
        J3.b(initial, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65534)
        composer.p(true)
    } else {
        composer.S()
        resolvedModifier = modifier
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = NameAvatarRestart(name, resolvedModifier, resolvedScale, changed)
    }
}

fun OptionsDialog(options: List<*>, onOptionClick: (Any?) -> Unit, onDismissRequest: () -> Unit, composer: Composer, changed: Int) {
    composer.Z(-689574852)
    // Only options and onOptionClick are probed. onDismissRequest is passed to both l2_2.a and
    // OptionListContent but adds no bits to dirty.
    val dirty = changed or (if (composer.h(options)) 4 else 2) or (if (composer.h(onOptionClick)) 32 else 16)
    if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
        l2_2.a(
            onDismissRequest, null, null, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
            f0.g_2.d(-1272752385, OptionListContent(options, onDismissRequest, onOptionClick, 1), composer),
            composer, 6,
        )
    } else {
        composer.S()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = OptionsDialogRestart(changed, 2, options, onOptionClick, onDismissRequest)
    }
}

fun Modifier.defaultItemPadding(top: Float, defaults: Int): Modifier {
    val start = 16f
    // defaults bit 1 (value 2) forces top to 8f. With defaults 0 and top 4f, the values passed to
    // a_2.m are 16f, 4f, 16f and 8f, in start, top, end, bottom order.
    val resolvedTop = if ((defaults and 2) != 0) 8f else top
    val end = 16f
    val bottom = 8f
    return androidx.compose.foundation.layout.a_2.m(this, start, resolvedTop, end, bottom)
}

fun Modifier.addSmallPadding(): Modifier {
    // The arguments passed are 0f and 8f.
    return androidx.compose.foundation.layout.a_2.k(this, 0f, 8f)
}

fun B.j.PagedItems(items: n2.b_2<*>, key: (Int, Any?) -> Any, contentType: ((Int) -> Any?)?, itemContent: ComposeLambda) {
    // The count is the snapshot size at the moment of the call, read from items.c.value. Items
    // loaded later reach this.o only through another call.
    val size = (items.c.value as ItemSnapshotList<*>).size
    val itemKey = PagedItemKey(8, key, items)
    val itemContentType = PagedItemContentType(contentType, items)
    val content = PagedItemContent(0, itemContent, items)
    // Unlike the top-level lambdas, this ComposeLambda is built with true as its last argument. It
    // wraps a PagedItemContent that holds itemContent and items.
    this.o(size, itemKey, itemContentType, ComposeLambda(1079421107, content, true))
}

fun createPager(iPagingSourceFactory: IPagingSourceFactory<*, *>, composer: Composer): Pager<*, *> {
    val factoryChanged = composer.f(iPagingSourceFactory)
    var rememberedFactory = composer.M()
    val empty = V.i.a
    // The supplier is rebuilt when composer.f reports the factory changed, and the pager below is
    // keyed on the supplier's identity. So a new factory gives a new Q_2 pager, while the same
    // factory returns the cached pager.
    if (factoryChanged || rememberedFactory == empty) {
        rememberedFactory = PagingSourceSupplier(12, iPagingSourceFactory)
        composer.i0(rememberedFactory)
    }
    val pagingSourceFactory = rememberedFactory as () -> Any
    val sourceFactoryChanged = composer.f(pagingSourceFactory)
    var rememberedPager = composer.M()
    if (sourceFactoryChanged || rememberedPager == empty) {
        // E6.f_2() is evaluated only when the pager is rebuilt.
        rememberedPager = Q_2(E6.f_2(), pagingSourceFactory)
        composer.i0(rememberedPager)
    }
    return rememberedPager as Pager<*, *>
}

fun resolveUiText(uiText: b7.l_2, composer: Composer): String {
    // A ResourceText is resolved through i7.j.P0 using its d field, while a DynamicText returns d
    // as it is. Each branch calls composer.X with its own key followed by composer.p(false).
    if (uiText is ResourceText) {
        composer.X(-1472139570)
        val text = i7.j.P0(uiText.d, composer)
        composer.p(false)
        return text
    }
    if (uiText !is DynamicText) {
        composer.X(1337983443)
        composer.p(false)
        // Any other b7.l_2 subtype throws NoWhenBranchMatchedException after its composer.X and
        // composer.p(false) pair.
        throw NoWhenBranchMatchedException()
    }
    composer.X(1337987777)
    composer.p(false)
    return uiText.d
}
