/*
 * Produces one of thirty string resources as an r_2, chosen by the index given at construction;
 * each r_2 couples a "string:" key with what B0.a_2.q returns for that case's two long constants.
 * StringResources2 hands indices 0 to 8 of this class to M3.a_2.B and stores some of the resulting
 * o_2 wrappers, such as index 7 for hourUnit.
 */
package app.di;

import i7.r_2;

// Lazily builds the string resource selected by index.
public final class StringResourceLoaderB implements d6.a_2 {

    /**
     * Immutable selector read only by invoke(), so one instance always maps to the same case.
     */
    public final int index;

    public StringResourceLoaderB(final int index) {
        this.index = index;
    }

    /**
     * Each call allocates a fresh r_2 and calls B0.a_2.q again, so any reuse of the result has to
     * come from the caller. Trace: index 7 skips cases 0 to 6 and returns r_2("string:hour_unit",
     * B0.a_2.q(4593L, 21L)).
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return new r_2("string:please_wait", B0.a_2.q(8519L, 35L));
            case 1: return new r_2("string:profile", B0.a_2.q(8555L, 27L));
            case 2: return new r_2("string:quantity", B0.a_2.q(8655L, 28L));
            case 3: return new r_2("string:quantity_must_be_at_least_1", B0.a_2.q(8583L, 71L));
            case 4: return new r_2("string:quarterly", B0.a_2.q(8684L, 29L));
            case 5: return new r_2("string:raw_data", B0.a_2.q(8714L, 28L));
            case 6: return new r_2("string:refresh", B0.a_2.q(8743L, 27L));
            case 7: return new r_2("string:hour_unit", B0.a_2.q(4593L, 21L));
            case 8: return new r_2("string:indicators", B0.a_2.q(4924L, 34L));
            case 9: return new r_2("string:region", B0.a_2.q(8771L, 22L));
            case 10: return new r_2("string:select_picture_from_gallery", B0.a_2.q(9465L, 71L));
            case 11: return new r_2("string:related_lessons", B0.a_2.q(8794L, 43L));
            case 12: return new r_2("string:select_template", B0.a_2.q(9537L, 43L));
            case 13: return new r_2("string:series", B0.a_2.q(9618L, 22L));
            case 14: return new r_2("string:series_title", B0.a_2.q(9581L, 36L));
            case 15: return new r_2("string:share", B0.a_2.q(9754L, 21L));
            case 16: return new r_2("string:share_qr_code", B0.a_2.q(9641L, 41L));
            case 17: return new r_2("string:share_with_link_or_qr_code", B0.a_2.q(9683L, 70L));
            case 18: return new r_2("string:sign_in_faster", B0.a_2.q(9947L, 54L));
            case 19: return new r_2("string:sign_in_faster_description", B0.a_2.q(9776L, 170L));
            case 20: return new r_2("string:school", B0.a_2.q(9204L, 22L));
            case 21: return new r_2("string:sign_up", B0.a_2.q(10125L, 27L));
            case 22: return new r_2("string:sign_up_with_passkey", B0.a_2.q(10002L, 60L));
            case 23: return new r_2("string:remove", B0.a_2.q(8881L, 22L));
            case 24: return new r_2("string:sign_up_with_password", B0.a_2.q(10063L, 61L));
            case 25: return new r_2("string:signing_in", B0.a_2.q(10153L, 34L));
            case 26: return new r_2("string:signup_with_passkey", B0.a_2.q(10188L, 55L));
            case 27: return new r_2("string:something_went_wrong", B0.a_2.q(10244L, 56L));
            case 28: return new r_2("string:sort_by", B0.a_2.q(10301L, 27L));
            // Every index outside 0 to 28 lands here, so 29, and equally a negative or larger
            // value, yields "string:sql".
            default: return new r_2("string:sql", B0.a_2.q(10329L, 15L));
        }
    }
}
