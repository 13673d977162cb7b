/*
 * Produces keyed string entries on demand, one of thirty per index chosen at construction, through
 * Kotlin's Function0. The switch in invoke picks the key and the pair of numbers given to
 * StringUtils.itemsAt, then wraps both in a new StringEntry. StringResources binds fields such as
 * editClazz, add, emptyList and filters to instances of this class by index, so each index here
 * must keep meaning the same key.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import resources.StringUtils;
import text.StringEntry;

public final class StringKeysC implements Function0<Object> {
    /**
     * Fixed per instance; invoke reads it on every call to choose its branch.
     */
    public final int index;

    /**
     * Takes any int, and indices outside 0 to 28 are not rejected but reach the default branch
     * instead.
     */
    public StringKeysC(int index) {
        this.index = index;
    }

    /**
     * Builds a fresh entry each time instead of reusing one, and returns it as Object, which
     * leaves the cast to StringEntry to the caller.
     */
    @Override
    public final Object invoke() {
        // Field names in StringResources differ from keys in places: equalsLabel uses index 15,
        // which yields the equals key, and add uses index 16. Reordering these cases would
        // silently remap such fields to other text.
        switch (this.index) {
            case 0:
                return new StringEntry("string:edit_clazz", StringUtils.itemsAt(3048L, 34L));
            case 1:
                return new StringEntry("string:edit_filters", StringUtils.itemsAt(3083L, 36L));
            case 2:
                return new StringEntry("string:edit_person", StringUtils.itemsAt(3120L, 35L));
            case 3:
                return new StringEntry("string:edit_report", StringUtils.itemsAt(3156L, 35L));
            case 4:
                return new StringEntry("string:activity_verb", StringUtils.itemsAt(273L, 41L));
            case 5:
                return new StringEntry("string:empty_data", StringUtils.itemsAt(3213L, 34L));
            case 6:
                return new StringEntry("string:add_link", StringUtils.itemsAt(535L, 28L));
            case 7:
                return new StringEntry("string:empty_list", StringUtils.itemsAt(3355L, 34L));
            case 8:
                return new StringEntry("string:empty_list_description", StringUtils.itemsAt(3248L, 106L));
            case 9:
                return new StringEntry("string:end_date_label", StringUtils.itemsAt(3390L, 34L));
            case 10:
                return new StringEntry("string:enter_code_label", StringUtils.itemsAt(3425L, 48L));
            case 11:
                return new StringEntry("string:enter_invite_code_message", StringUtils.itemsAt(3474L, 109L));
            case 12:
                return new StringEntry("string:enter_link", StringUtils.itemsAt(3584L, 34L));
            case 13:
                return new StringEntry("string:enter_school_link", StringUtils.itemsAt(3619L, 101L));
            case 14:
                return new StringEntry("string:enter_school_name", StringUtils.itemsAt(3721L, 41L));
            case 15:
                return new StringEntry("string:equals", StringUtils.itemsAt(3763L, 26L));
            case 16:
                return new StringEntry("string:add", StringUtils.itemsAt(748L, 15L));
            case 17:
                return new StringEntry("string:add_my_school", StringUtils.itemsAt(564L, 41L));
            case 18:
                return new StringEntry("string:error_link_message", StringUtils.itemsAt(3790L, 106L));
            case 19:
                return new StringEntry("string:example_url_placeholder", StringUtils.itemsAt(3897L, 51L));
            case 20:
                return new StringEntry("string:expand_pending_invites", StringUtils.itemsAt(3949L, 66L));
            case 21:
                return new StringEntry("string:expand_students", StringUtils.itemsAt(4016L, 51L));
            case 22:
                return new StringEntry("string:expand_teachers", StringUtils.itemsAt(4068L, 51L));
            case 23:
                return new StringEntry("string:export_data", StringUtils.itemsAt(4120L, 35L));
            case 24:
                return new StringEntry("string:female", StringUtils.itemsAt(4156L, 22L));
            case 25:
                return new StringEntry("string:field", StringUtils.itemsAt(4237L, 21L));
            case 26:
                return new StringEntry("string:field_required_prompt", StringUtils.itemsAt(4179L, 57L));
            case 27:
                return new StringEntry("string:filters", StringUtils.itemsAt(4259L, 27L));
            case 28:
                return new StringEntry("string:add_person", StringUtils.itemsAt(606L, 34L));
            // Returns first_name for 29 and for any other unmatched value, negative ones included.
            // StringResources passes none of these indices to this class.
            default:
                return new StringEntry("string:first_name", StringUtils.itemsAt(4323L, 34L));
        }
    }
}
