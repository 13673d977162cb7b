/*
 * Selects one of thirty string resources by the index passed in at construction and returns it
 * from invoke() as an r_2 built from a "string:" key and a B0.a_2.q call on two long constants. It
 * uses the same switch layout as StringResourceLoaderA to C, differing only in which keys and
 * constants each case holds.
 */
package app.di;

import i7.r_2;

// Lazily builds the string resource selected by index.
public final class StringResourceLoaderD implements d6.a_2 {

    /**
     * Set once; together with the switch it alone decides the returned key, so equal indices give
     * equal keys.
     */
    public final int index;

    public StringResourceLoaderD(final int index) {
        this.index = index;
    }

    /**
     * Every call reruns the switch, allocates a new r_2 and calls B0.a_2.q anew; for index 4 it
     * returns r_2("string:search", B0.a_2.q(9277L, 22L)).
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0: return new r_2("string:unspecified", B0.a_2.q(11333L, 35L));
            case 1: return new r_2("string:untitled_report", B0.a_2.q(11369L, 43L));
            case 2: return new r_2("string:userId_label", B0.a_2.q(11413L, 28L));
            case 3: return new r_2("string:userId_placeholder", B0.a_2.q(11442L, 58L));
            case 4: return new r_2("string:search", B0.a_2.q(9277L, 22L));
            case 5: return new r_2("string:user_role", B0.a_2.q(11501L, 57L));
            case 6: return new r_2("string:username_label", B0.a_2.q(11559L, 34L));
            case 7: return new r_2("string:value", B0.a_2.q(11594L, 21L));
            case 8: return new r_2("string:waiting_for_approval_to_join", B0.a_2.q(11616L, 80L));
            case 9: return new r_2("string:waiting_title", B0.a_2.q(11697L, 49L));
            case 10: return new r_2("string:weekly", B0.a_2.q(11747L, 22L));
            case 11: return new r_2("string:required", B0.a_2.q(8998L, 28L));
            case 12: return new r_2("string:weeks", B0.a_2.q(11770L, 21L));
            case 13: return new r_2("string:x_axis", B0.a_2.q(11792L, 22L));
            case 14: return new r_2("string:y_axis", B0.a_2.q(11815L, 22L));
            case 15: return new r_2("string:second_unit", B0.a_2.q(9300L, 23L));
            case 16: return new r_2("string:year", B0.a_2.q(11883L, 20L));
            case 17: return new r_2("string:yearly", B0.a_2.q(11838L, 22L));
            case 18: return new r_2("string:years", B0.a_2.q(11861L, 21L));
            case 19: return new r_2("string:your_dob_label", B0.a_2.q(11904L, 50L));
            case 20: return new r_2("string:your_gender_label", B0.a_2.q(11955L, 41L));
            case 21: return new r_2("string:your_name_label", B0.a_2.q(11997L, 39L));
            case 22: return new r_2("string:your_note", B0.a_2.q(12037L, 69L));
            case 23: return new r_2("string:required_field", B0.a_2.q(8955L, 42L));
            case 24: return new r_2("string:your_profile_title", B0.a_2.q(12107L, 42L));
            case 25: return new r_2("string:retention_rate", B0.a_2.q(9027L, 42L));
            case 26: return new r_2("string:select_app", B0.a_2.q(9324L, 34L));
            case 27: return new r_2("string:save", B0.a_2.q(9070L, 20L));
            case 28: return new r_2("string:select_date", B0.a_2.q(9359L, 35L));
            // Catch-all: index 29 and any out-of-range value, such as -1 or 30, produce
            // "string:select_picture_from_files".
            default: return new r_2("string:select_picture_from_files", B0.a_2.q(9395L, 69L));
        }
    }
}
