/*
 * Turns a construction-time index into one of thirty keyed string entries and serves them through
 * Kotlin's Function0. On each call, invoke picks a key and a pair of numbers, passes the numbers
 * to StringUtils.itemsAt, and wraps the key and that result in a new StringEntry. The class keeps
 * no state beyond the index, so two instances with equal indices produce entries with equal keys.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import resources.StringUtils;
import text.StringEntry;

public final class StringKeysF implements Function0<Object> {
    /**
     * Chooses the branch in invoke; because the field is final, it cannot be redirected after
     * construction.
     */
    public final int index;

    /**
     * Stores the index as given. A negative or too-large value is not an error and simply selects
     * the default branch.
     */
    public StringKeysF(int index) {
        this.index = index;
    }

    /**
     * No result is kept between calls: each invocation constructs another StringEntry and calls
     * itemsAt again. The Object return type forces callers to cast.
     */
    @Override
    public final Object invoke() {
        // Interleaved keys, such as i_am_student at 2, gender_literal at 7, grade_level at 19 and
        // in_list at 24, show that the cases are numbered independently of key order. Changing an
        // existing number moves its key to whatever code holds that index.
        switch (this.index) {
            case 0:
                return new StringEntry("string:line_chart", StringUtils.itemsAt(6085L, 34L));
            case 1:
                return new StringEntry("string:link_label", StringUtils.itemsAt(6120L, 26L));
            case 2:
                return new StringEntry("string:i_am_student", StringUtils.itemsAt(4705L, 40L));
            case 3:
                return new StringEntry("string:loading", StringUtils.itemsAt(6147L, 27L));
            case 4:
                return new StringEntry("string:login", StringUtils.itemsAt(6175L, 21L));
            case 5:
                return new StringEntry("string:logout", StringUtils.itemsAt(6197L, 22L));
            case 6:
                return new StringEntry("string:male", StringUtils.itemsAt(6220L, 20L));
            case 7:
                return new StringEntry("string:gender_literal", StringUtils.itemsAt(4379L, 30L));
            case 8:
                return new StringEntry("string:manage_indicators", StringUtils.itemsAt(6241L, 49L));
            case 9:
                return new StringEntry("string:memory_card", StringUtils.itemsAt(6291L, 35L));
            case 10:
                return new StringEntry("string:minute_unit", StringUtils.itemsAt(6327L, 23L));
            case 11:
                return new StringEntry("string:monthly", StringUtils.itemsAt(6351L, 27L));
            case 12:
                return new StringEntry("string:months", StringUtils.itemsAt(6379L, 22L));
            case 13:
                return new StringEntry("string:i_have_an_invite_code", StringUtils.itemsAt(4746L, 57L));
            case 14:
                return new StringEntry("string:more_info", StringUtils.itemsAt(6402L, 29L));
            case 15:
                return new StringEntry("string:network_powered_by", StringUtils.itemsAt(6432L, 54L));
            case 16:
                return new StringEntry("string:next", StringUtils.itemsAt(6487L, 20L));
            case 17:
                return new StringEntry("string:none", StringUtils.itemsAt(6508L, 20L));
            case 18:
                return new StringEntry("string:not_equals", StringUtils.itemsAt(6529L, 38L));
            case 19:
                return new StringEntry("string:grade_level", StringUtils.itemsAt(4433L, 35L));
            case 20:
                return new StringEntry("string:not_in_list", StringUtils.itemsAt(6568L, 35L));
            case 21:
                return new StringEntry("string:number_active_users", StringUtils.itemsAt(6604L, 59L));
            case 22:
                return new StringEntry("string:number_of_activities", StringUtils.itemsAt(6664L, 56L));
            case 23:
                return new StringEntry("string:number_sessions", StringUtils.itemsAt(6721L, 47L));
            case 24:
                return new StringEntry("string:in_list", StringUtils.itemsAt(4804L, 27L));
            case 25:
                return new StringEntry("string:offline_usage_percentage", StringUtils.itemsAt(6769L, 52L));
            case 26:
                return new StringEntry("string:ok", StringUtils.itemsAt(6822L, 14L));
            case 27:
                return new StringEntry("string:open", StringUtils.itemsAt(6837L, 20L));
            case 28:
                return new StringEntry("string:other", StringUtils.itemsAt(6957L, 21L));
            // Index 29 and every other unmatched value return other_options, while case 28 returns
            // the separate other key, so the two are easy to swap by mistake.
            default:
                return new StringEntry("string:other_options", StringUtils.itemsAt(6858L, 41L));
        }
    }
}
