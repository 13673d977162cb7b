/*
 * Turns the constructor's index into one r_2 per call, pairing a "string:" resource key with the
 * result of B0.a_2.q on two long constants that differ per case. It implements d6.a_2, so code
 * holding it as that interface gets the resource through invoke(). The case numbers are not in key
 * order, so the index-to-key mapping has to be read from the switch rather than inferred
 * alphabetically.
 */
package app.di;

import i7.r_2;

// Lazily builds the string resource selected by index.
public final class StringResourceLoaderC implements d6.a_2 {

    /**
     * Final selector for the switch below, so an instance cannot be pointed at another string
     * later.
     */
    public final int index;

    public StringResourceLoaderC(final int index) {
        this.index = index;
    }

    /**
     * The result depends only on index; nothing is stored, so each call constructs a new r_2.
     * Example: index 15 returns the r_2 keyed "string:to_", built with B0.a_2.q(10869L, 15L).
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return new r_2("string:start_date_label", B0.a_2.q(10345L, 40L));
            case 1: return new r_2("string:school_name_placeholder", B0.a_2.q(9091L, 63L));
            case 2: return new r_2("string:students", B0.a_2.q(10386L, 28L));
            case 3: return new r_2("string:subgroup_by", B0.a_2.q(10415L, 35L));
            case 4: return new r_2("string:subject", B0.a_2.q(10451L, 27L));
            case 5: return new r_2("string:remove_picture", B0.a_2.q(8838L, 42L));
            case 6: return new r_2("string:supported_by", B0.a_2.q(10479L, 40L));
            case 7: return new r_2("string:take_new_photo_from_camera", B0.a_2.q(10520L, 70L));
            case 8: return new r_2("string:task_completion_percentage", B0.a_2.q(10591L, 74L));
            case 9: return new r_2("string:teachers", B0.a_2.q(10666L, 28L));
            case 10: return new r_2("string:terms_and_conditions", B0.a_2.q(10695L, 56L));
            case 11: return new r_2("string:time_of_day", B0.a_2.q(10752L, 59L));
            case 12: return new r_2("string:school_not_found", B0.a_2.q(9155L, 48L));
            case 13: return new r_2("string:time_range", B0.a_2.q(10812L, 34L));
            case 14: return new r_2("string:title", B0.a_2.q(10847L, 21L));
            case 15: return new r_2("string:to_", B0.a_2.q(10869L, 15L));
            case 16: return new r_2("string:top_5_apps", B0.a_2.q(10885L, 34L));
            case 17: return new r_2("string:report", B0.a_2.q(8932L, 22L));
            case 18: return new r_2("string:top_5_languages", B0.a_2.q(10920L, 43L));
            case 19: return new r_2("string:top_5_lessons", B0.a_2.q(10964L, 41L));
            case 20: return new r_2("string:top_5_schools", B0.a_2.q(11006L, 41L));
            case 21: return new r_2("string:top_5_students", B0.a_2.q(11048L, 42L));
            case 22: return new r_2("string:total_content_usage_duration", B0.a_2.q(11091L, 76L));
            case 23: return new r_2("string:score_or_progress", B0.a_2.q(9227L, 49L));
            case 24: return new r_2("string:total_duration", B0.a_2.q(11168L, 42L));
            case 25: return new r_2("string:total_score", B0.a_2.q(11211L, 35L));
            case 26: return new r_2("string:try_it", B0.a_2.q(11247L, 22L));
            case 27: return new r_2("string:unit", B0.a_2.q(11270L, 20L));
            case 28: return new r_2("string:unknown_error", B0.a_2.q(11291L, 41L));
            // Reached for index 29 and for any value outside 0 to 28, all mapping to
            // "string:reports"; a new case numbered 29 would take that index away from this key.
            default: return new r_2("string:reports", B0.a_2.q(8904L, 27L));
        }
    }
}
