/*
 * Resolves an index chosen at construction to one of thirty keyed string entries, exposed as a
 * Kotlin Function0 so it can be handed to a lazy holder. invoke selects a key and the two numbers
 * passed to StringUtils.itemsAt, then returns a newly built StringEntry made from them. The cases
 * mix keys from several letters, such as install at 0 and first_names at 1, so the index, not the
 * key's spelling, identifies an entry.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import resources.StringUtils;
import text.StringEntry;

public final class StringKeysE implements Function0<Object> {
    /**
     * Immutable selector for invoke, so the same instance returns entries with the same key on
     * every call.
     */
    public final int index;

    /**
     * Performs no validation, and out-of-range indices fall to the default branch.
     */
    public StringKeysE(int index) {
        this.index = index;
    }

    /**
     * Allocates a new StringEntry per call. Because the return type is Object, a caller must cast
     * the result to StringEntry before use.
     */
    @Override
    public final Object invoke() {
        // Case order is not alphabetical: how_passkey_works sits at 10, i_am_parent at 21, and
        // gender at 25, between lesser at 24 and lesser_or_equal at 26. Keep existing numbers
        // stable, since any code holding an index depends on the key it maps to.
        switch (this.index) {
            case 0:
                return new StringEntry("string:install", StringUtils.itemsAt(4989L, 27L));
            case 1:
                return new StringEntry("string:first_names", StringUtils.itemsAt(4287L, 35L));
            case 2:
                return new StringEntry("string:interactions_recorded", StringUtils.itemsAt(5017L, 57L));
            case 3:
                return new StringEntry("string:invalid_code", StringUtils.itemsAt(5075L, 52L));
            case 4:
                return new StringEntry("string:invalid_invite_code", StringUtils.itemsAt(5128L, 59L));
            case 5:
                return new StringEntry("string:invalid_report_config", StringUtils.itemsAt(5188L, 57L));
            case 6:
                return new StringEntry("string:invalid_report_format", StringUtils.itemsAt(5246L, 57L));
            case 7:
                return new StringEntry("string:invalid_school_name", StringUtils.itemsAt(5304L, 55L));
            case 8:
                return new StringEntry("string:invalid_url", StringUtils.itemsAt(5360L, 39L));
            case 9:
                return new StringEntry("string:invitation", StringUtils.itemsAt(5443L, 34L));
            case 10:
                return new StringEntry("string:how_passkey_works", StringUtils.itemsAt(4615L, 49L));
            case 11:
                return new StringEntry("string:invitation_for", StringUtils.itemsAt(5400L, 42L));
            case 12:
                return new StringEntry("string:invite_code_label", StringUtils.itemsAt(5478L, 41L));
            case 13:
                return new StringEntry("string:from", StringUtils.itemsAt(4358L, 20L));
            case 14:
                return new StringEntry("string:language", StringUtils.itemsAt(5520L, 28L));
            case 15:
                return new StringEntry("string:last_30_days", StringUtils.itemsAt(5549L, 36L));
            case 16:
                return new StringEntry("string:last_3_months", StringUtils.itemsAt(5586L, 41L));
            case 17:
                return new StringEntry("string:last_month_date_range", StringUtils.itemsAt(5628L, 45L));
            case 18:
                return new StringEntry("string:last_name", StringUtils.itemsAt(5674L, 29L));
            case 19:
                return new StringEntry("string:last_three_months_date_range", StringUtils.itemsAt(5704L, 60L));
            case 20:
                return new StringEntry("string:last_two_week_date_range", StringUtils.itemsAt(5765L, 52L));
            case 21:
                return new StringEntry("string:i_am_parent", StringUtils.itemsAt(4665L, 39L));
            case 22:
                return new StringEntry("string:last_week", StringUtils.itemsAt(5859L, 29L));
            case 23:
                return new StringEntry("string:last_week_date_range", StringUtils.itemsAt(5818L, 40L));
            case 24:
                return new StringEntry("string:lesser", StringUtils.itemsAt(5945L, 26L));
            case 25:
                return new StringEntry("string:gender", StringUtils.itemsAt(4410L, 22L));
            case 26:
                return new StringEntry("string:lesser_or_equal", StringUtils.itemsAt(5889L, 55L));
            case 27:
                return new StringEntry("string:lesson_list", StringUtils.itemsAt(5972L, 35L));
            case 28:
                return new StringEntry("string:lessons", StringUtils.itemsAt(6008L, 27L));
            // Covers 29 and every unmatched value, so a mistyped index returns lets_get_started
            // instead of failing. StringResources creates no instance of this class.
            default:
                return new StringEntry("string:lets_get_started", StringUtils.itemsAt(6036L, 48L));
        }
    }
}
