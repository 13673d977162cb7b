/*
 * Maps a small integer index, fixed when the object is built, to one r_2 that pairs a "string:"
 * key with the result of B0.a_2.q on two long constants. StringResources2 passes instances of this
 * class to M3.a_2.B and keeps many of the returned o_2 values in static fields, so the getters
 * there read getValue() on those wrappers instead of calling invoke() themselves.
 */
package app.di;

import i7.r_2;

// Lazily builds the string resource selected by index.
public final class StringResourceLoaderA implements d6.a_2 {

    /**
     * Set once by the constructor and never changed, so an instance always yields the same key; 0
     * to 28 pick a named case, and every other int, negative or 29 and up, picks the default.
     */
    public final int index;

    public StringResourceLoaderA(final int index) {
        this.index = index;
    }

    /**
     * Builds a new r_2 on every call and caches nothing, so two calls give two objects made from
     * the same key and the same q arguments; index 12, for example, reaches the case pairing
     * "string:password_label" with B0.a_2.q(8017L, 34L).
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return new r_2("string:other_way_to_sign_in", B0.a_2.q(6900L, 56L));
            case 1: return new r_2("string:graph_data", B0.a_2.q(4469L, 34L));
            case 2: return new r_2("string:passkey_a1", B0.a_2.q(6979L, 158L));
            case 3: return new r_2("string:passkey_a2", B0.a_2.q(7138L, 122L));
            case 4: return new r_2("string:passkey_a3", B0.a_2.q(7261L, 258L));
            case 5: return new r_2("string:indicator", B0.a_2.q(4959L, 29L));
            case 6: return new r_2("string:passkey_description", B0.a_2.q(7520L, 199L));
            case 7: return new r_2("string:passkey_not_supported", B0.a_2.q(7720L, 65L));
            case 8: return new r_2("string:passkey_q1", B0.a_2.q(7786L, 42L));
            case 9: return new r_2("string:passkey_q2", B0.a_2.q(7829L, 54L));
            case 10: return new r_2("string:passkey_q3", B0.a_2.q(7884L, 62L));
            case 11: return new r_2("string:passkey_title", B0.a_2.q(7947L, 69L));
            case 12: return new r_2("string:password_label", B0.a_2.q(8017L, 34L));
            case 13: return new r_2("string:greater", B0.a_2.q(4565L, 27L));
            case 14: return new r_2("string:password_placeholder", B0.a_2.q(8052L, 56L));
            case 15: return new r_2("string:paste_link_here", B0.a_2.q(8109L, 51L));
            case 16: return new r_2("string:indicator_detail", B0.a_2.q(4832L, 48L));
            case 17: return new r_2("string:pending_requests", B0.a_2.q(8161L, 48L));
            case 18: return new r_2("string:people", B0.a_2.q(8210L, 22L));
            case 19: return new r_2("string:percentage", B0.a_2.q(8297L, 34L));
            case 20: return new r_2("string:percentage_fail", B0.a_2.q(8233L, 31L));
            case 21: return new r_2("string:percentage_pass", B0.a_2.q(8265L, 31L));
            case 22: return new r_2("string:person", B0.a_2.q(8409L, 22L));
            case 23: return new r_2("string:person_age", B0.a_2.q(8332L, 34L));
            case 24: return new r_2("string:person_gender", B0.a_2.q(8367L, 41L));
            case 25: return new r_2("string:greater_or_equal", B0.a_2.q(4504L, 60L));
            case 26: return new r_2("string:phone_memory", B0.a_2.q(8432L, 36L));
            case 27: return new r_2("string:indicator_name", B0.a_2.q(4881L, 42L));
            case 28: return new r_2("string:platform", B0.a_2.q(8469L, 28L));
            // StringResources2 reaches this branch with index 29, but it also absorbs any
            // out-of-range index, so a wrong index returns "string:play" instead of failing.
            default: return new r_2("string:play", B0.a_2.q(8498L, 20L));
        }
    }
}
