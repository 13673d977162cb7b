/*
 * Maps an index fixed at construction to one of thirty keyed string entries and hands them out
 * through the Kotlin Function0 interface. invoke switches on the index and builds a StringEntry
 * from the key and from the result of StringUtils.itemsAt on the two numbers bound to that key.
 * StringResources creates one instance per index it needs and passes it to Lazies.create.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import resources.StringUtils;
import text.StringEntry;

public final class StringKeysB implements Function0<Object> {
    /**
     * Read only by invoke, and immutable after construction, so the branch chosen never changes
     * for an instance.
     */
    public final int index;

    /**
     * No range check is made, and anything other than 0 to 28 behaves as the default branch.
     */
    public StringKeysB(int index) {
        this.index = index;
    }

    /**
     * Each call allocates a new StringEntry. The declared Object type means StringResources must
     * cast the result, as getClasses and getDone do with indices 1 and 26.
     */
    @Override
    public final Object invoke() {
        // Index 10 gives active and index 22 gives active_days_per_user, keys that sort before
        // most others here, so case numbers are identifiers and not alphabetical positions.
        switch (this.index) {
            case 0:
                return new StringEntry("string:class_name_label", StringUtils.itemsAt(2089L, 40L));
            case 1:
                return new StringEntry("string:classes", StringUtils.itemsAt(2165L, 27L));
            case 2:
                return new StringEntry("string:clazz", StringUtils.itemsAt(2193L, 21L));
            case 3:
                return new StringEntry("string:add_clazz", StringUtils.itemsAt(428L, 29L));
            case 4:
                return new StringEntry("string:close", StringUtils.itemsAt(2215L, 21L));
            case 5:
                return new StringEntry("string:collapse_pending_invites", StringUtils.itemsAt(2237L, 72L));
            case 6:
                return new StringEntry("string:collapse_students", StringUtils.itemsAt(2310L, 57L));
            case 7:
                return new StringEntry("string:collapse_teachers", StringUtils.itemsAt(2368L, 57L));
            case 8:
                return new StringEntry("string:completion_rate", StringUtils.itemsAt(2426L, 43L));
            case 9:
                return new StringEntry("string:condition", StringUtils.itemsAt(2470L, 29L));
            case 10:
                return new StringEntry("string:active", StringUtils.itemsAt(250L, 22L));
            case 11:
                return new StringEntry("string:copy_invite_code", StringUtils.itemsAt(2500L, 52L));
            case 12:
                return new StringEntry("string:count", StringUtils.itemsAt(2553L, 21L));
            case 13:
                return new StringEntry("string:create_account", StringUtils.itemsAt(2575L, 42L));
            case 14:
                return new StringEntry("string:add_filter", StringUtils.itemsAt(458L, 34L));
            case 15:
                return new StringEntry("string:custom_date_range", StringUtils.itemsAt(2618L, 49L));
            case 16:
                return new StringEntry("string:custom_period", StringUtils.itemsAt(2668L, 73L));
            case 17:
                return new StringEntry("string:daily", StringUtils.itemsAt(2742L, 37L));
            case 18:
                return new StringEntry("string:day", StringUtils.itemsAt(2780L, 15L));
            case 19:
                return new StringEntry("string:delete", StringUtils.itemsAt(2796L, 22L));
            case 20:
                return new StringEntry("string:descending", StringUtils.itemsAt(2819L, 34L));
            case 21:
                return new StringEntry("string:description", StringUtils.itemsAt(2854L, 35L));
            case 22:
                return new StringEntry("string:active_days_per_user", StringUtils.itemsAt(193L, 56L));
            case 23:
                return new StringEntry("string:device_type", StringUtils.itemsAt(2890L, 35L));
            case 24:
                return new StringEntry("string:dismiss_invite", StringUtils.itemsAt(2926L, 42L));
            case 25:
                return new StringEntry("string:add_from_link", StringUtils.itemsAt(493L, 41L));
            case 26:
                return new StringEntry("string:done", StringUtils.itemsAt(2969L, 20L));
            case 27:
                return new StringEntry("string:download", StringUtils.itemsAt(2990L, 28L));
            case 28:
                return new StringEntry("string:duration", StringUtils.itemsAt(3019L, 28L));
            // StringResources binds edit to index 29, and getEdit reaches this branch because 29
            // matches no case, so it returns the edit entry. Any other unmatched index, negative
            // or past 28, returns the same entry, and adding a case 29 would silently change what
            // getEdit yields.
            default:
                return new StringEntry("string:edit", StringUtils.itemsAt(3192L, 20L));
        }
    }
}
