/*
 * Supplies one of thirty string entries through the Kotlin Function0 interface, with the entry
 * chosen by an index fixed at construction. Each call to invoke builds a new StringEntry that
 * pairs a resource key with what StringUtils.itemsAt returns for that key's two numbers.
 * StringResources wraps instances of this class in Lazies.create, so the index given there decides
 * which key a field holds.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import resources.StringUtils;
import text.StringEntry;

public final class StringKeysA implements Function0<Object> {
    /**
     * Selects the switch branch in invoke, and because it is final, one instance always yields the
     * same key.
     */
    public final int index;

    /**
     * Accepts any int without checking, and every value outside 0 to 28 falls to the default
     * branch.
     */
    public StringKeysA(int index) {
        this.index = index;
    }

    /**
     * Returns Object to satisfy Function0, so callers must cast the result to StringEntry. Nothing
     * is cached here: each call constructs a new entry and calls itemsAt again.
     */
    @Override
    public final Object invoke() {
        // Case numbers do not follow the keys' alphabetical order; for example, 4 is accept but 28
        // is accounts. Renumbering or reordering cases changes which entry each StringResources
        // field built from that index receives.
        switch (this.index) {
            case 0:
                return new StringEntry("string:No_data_available", StringUtils.itemsAt(10L, 49L));
            case 1:
                return new StringEntry("string:application", StringUtils.itemsAt(1022L, 35L));
            case 2:
                return new StringEntry("string:apps", StringUtils.itemsAt(1094L, 20L));
            case 3:
                return new StringEntry("string:apps_detail", StringUtils.itemsAt(1058L, 35L));
            case 4:
                return new StringEntry("string:accept", StringUtils.itemsAt(141L, 22L));
            case 5:
                return new StringEntry("string:ascending", StringUtils.itemsAt(1131L, 29L));
            case 6:
                return new StringEntry("string:assessment_type", StringUtils.itemsAt(1161L, 67L));
            case 7:
                return new StringEntry("string:assign", StringUtils.itemsAt(1265L, 22L));
            case 8:
                return new StringEntry("string:assignments", StringUtils.itemsAt(1229L, 35L));
            case 9:
                return new StringEntry("string:at_least_one_series_required", StringUtils.itemsAt(1288L, 76L));
            case 10:
                return new StringEntry("string:attendance_percentage", StringUtils.itemsAt(1365L, 45L));
            case 11:
                return new StringEntry("string:add_account", StringUtils.itemsAt(364L, 35L));
            case 12:
                return new StringEntry("string:average_content_usage_duration_per_user", StringUtils.itemsAt(1411L, 99L));
            case 13:
                return new StringEntry("string:average_duration", StringUtils.itemsAt(1511L, 48L));
            case 14:
                return new StringEntry("string:average_score", StringUtils.itemsAt(1560L, 41L));
            case 15:
                return new StringEntry("string:average_usage_time_per_user", StringUtils.itemsAt(1602L, 71L));
            case 16:
                return new StringEntry("string:accept_invite", StringUtils.itemsAt(99L, 41L));
            case 17:
                return new StringEntry("string:back", StringUtils.itemsAt(1674L, 20L));
            case 18:
                return new StringEntry("string:bar_chart", StringUtils.itemsAt(1695L, 29L));
            case 19:
                return new StringEntry("string:blank_template", StringUtils.itemsAt(1725L, 42L));
            case 20:
                return new StringEntry("string:cancel", StringUtils.itemsAt(1768L, 22L));
            case 21:
                return new StringEntry("string:chart_type", StringUtils.itemsAt(1791L, 34L));
            case 22:
                return new StringEntry("string:add_app", StringUtils.itemsAt(400L, 27L));
            case 23:
                return new StringEntry("string:child_dob_label", StringUtils.itemsAt(1826L, 55L));
            case 24:
                return new StringEntry("string:child_gender_label", StringUtils.itemsAt(1882L, 46L));
            case 25:
                return new StringEntry("string:child_name_label", StringUtils.itemsAt(1929L, 44L));
            case 26:
                return new StringEntry("string:child_note", StringUtils.itemsAt(1974L, 66L));
            case 27:
                return new StringEntry("string:child_profile_title", StringUtils.itemsAt(2041L, 47L));
            case 28:
                return new StringEntry("string:accounts", StringUtils.itemsAt(164L, 28L));
            // Catches index 29, which StringResources uses for className, and also any negative or
            // larger index, so an out-of-range index yields class_name rather than an error.
            // Adding a case 29 would change what className holds.
            default:
                return new StringEntry("string:class_name", StringUtils.itemsAt(2130L, 34L));
        }
    }
}
