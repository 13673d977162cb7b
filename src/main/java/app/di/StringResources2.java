/*
 * Holds a set of o_2 values, each made by passing an object built with a fixed index, such as a
 * StringResourceLoaderA, to M3.a_2.B, and exposes three of them through getters that call
 * getValue() and cast the result to r_2. All fields are assigned during class initialization: the
 * four field initializers run first, then the static block in written order. Every final field
 * declared without an initializer must be assigned exactly once in that block, or the class does
 * not compile.
 */
package app.di;

import O5.o_2;

import i7.r_2;

/**
 * Abstract with only static members, so it is used without instances; the first access to any
 * field or getter initializes the class and runs every M3.a_2.B call below at once.
 */
public abstract class StringResources2 {

    /**
     * Initialized inline, so these four M3.a_2.B calls run before any in the static block.
     */
    public static final o_2 stringKeysC29 = M3.a_2.B(new StringKeysC(29));
    public static final o_2 stringKeysE1 = M3.a_2.B(new StringKeysE(1));
    public static final o_2 stringKeysE13 = M3.a_2.B(new StringKeysE(13));
    public static final o_2 stringKeysE25 = M3.a_2.B(new StringKeysE(25));
    /**
     * Assigned in the static block; a static final field read before that assignment, for example
     * from another class's initializer during a circular load, is seen as null.
     */
    public static final o_2 stringKeysF19;
    /**
     * greater, greaterOrEqual, indicator and indicatorDetail wrap StringResourceLoaderA indices
     * 13, 25, 5 and 16, whose invoke() gives the keys "string:greater", "string:greater_or_equal",
     * "string:indicator" and "string:indicator_detail".
     */
    public static final o_2 greater;
    public static final o_2 greaterOrEqual;
    /**
     * hourUnit and indicators wrap StringResourceLoaderB indices 7 and 8, whose invoke() gives
     * "string:hour_unit" and "string:indicators".
     */
    public static final o_2 hourUnit;
    public static final o_2 stringKeysE10;
    public static final o_2 stringKeysE21;
    public static final o_2 stringKeysF2;
    public static final o_2 stringKeysF13;
    public static final o_2 indicator;
    public static final o_2 indicatorDetail;
    public static final o_2 indicators;
    public static final o_2 stringKeysE3;
    public static final o_2 stringKeysE4;
    public static final o_2 stringKeysE8;
    public static final o_2 stringKeysE9;
    public static final o_2 stringKeysE11;
    public static final o_2 stringKeysE12;
    public static final o_2 stringKeysE14;
    public static final o_2 stringKeysE15;
    public static final o_2 stringKeysE16;
    public static final o_2 stringKeysE18;
    public static final o_2 stringKeysE22;
    public static final o_2 stringKeysE24;
    public static final o_2 stringKeysE26;
    public static final o_2 stringKeysE28;
    public static final o_2 stringKeysE29;
    public static final o_2 stringKeysF0;
    public static final o_2 stringKeysF1;
    public static final o_2 stringKeysF4;
    public static final o_2 stringKeysF5;
    public static final o_2 stringKeysF6;
    public static final o_2 stringKeysF8;
    public static final o_2 stringKeysF9;
    public static final o_2 stringKeysF10;
    public static final o_2 stringKeysF11;
    public static final o_2 stringKeysF12;
    public static final o_2 stringKeysF14;
    public static final o_2 stringKeysF15;
    public static final o_2 stringKeysF16;
    public static final o_2 stringKeysF18;
    public static final o_2 stringKeysF26;
    public static final o_2 stringKeysF27;
    public static final o_2 stringKeysF28;
    public static final o_2 stringKeysF29;
    /**
     * From here through phoneMemory each field wraps StringResourceLoaderA at the index of its
     * key: 0 for other_way_to_sign_in, 2 to 4 for passkey_a1 to passkey_a3, 6 to 11 for the other
     * passkey strings, 12 for password_label, then 15, 17, 18, 22, 23, 24 and 26 for the rest.
     */
    public static final o_2 otherWayToSignIn;
    public static final o_2 passkeyA1;
    public static final o_2 passkeyA2;
    public static final o_2 passkeyA3;
    public static final o_2 passkeyDescription;
    public static final o_2 passkeyNotSupported;
    public static final o_2 passkeyQ1;
    public static final o_2 passkeyQ2;
    public static final o_2 passkeyQ3;
    public static final o_2 passkeyTitle;
    public static final o_2 passwordLabel;
    public static final o_2 pasteLinkHere;
    public static final o_2 pendingRequests;
    public static final o_2 people;
    public static final o_2 person;
    public static final o_2 personAge;
    public static final o_2 personGender;
    public static final o_2 phoneMemory;
    /**
     * pleaseWait, profile, quantity, quarterly and refresh wrap StringResourceLoaderB indices 0,
     * 1, 2, 4 and 6.
     */
    public static final o_2 pleaseWait;
    public static final o_2 profile;
    public static final o_2 quantity;
    public static final o_2 quarterly;
    public static final o_2 refresh;

    // Some lazies are created without being kept.
    static {
        // Statements with no assignment still construct their argument and call M3.a_2.B, so any
        // effect of that call happens here even though this class keeps no reference to the
        // returned o_2.
        M3.a_2.B(new StringKeysF(7));
        stringKeysF19 = M3.a_2.B(new StringKeysF(19));
        // StringResourceLoaderA index 1 is "string:graph_data"; its wrapper is built but not
        // stored.
        M3.a_2.B(new StringResourceLoaderA(1));
        greater = M3.a_2.B(new StringResourceLoaderA(13));
        greaterOrEqual = M3.a_2.B(new StringResourceLoaderA(25));
        hourUnit = M3.a_2.B(new StringResourceLoaderB(7));
        stringKeysE10 = M3.a_2.B(new StringKeysE(10));
        stringKeysE21 = M3.a_2.B(new StringKeysE(21));
        stringKeysF2 = M3.a_2.B(new StringKeysF(2));
        stringKeysF13 = M3.a_2.B(new StringKeysF(13));
        M3.a_2.B(new StringKeysF(24));
        indicator = M3.a_2.B(new StringResourceLoaderA(5));
        indicatorDetail = M3.a_2.B(new StringResourceLoaderA(16));
        M3.a_2.B(new StringResourceLoaderA(27));
        indicators = M3.a_2.B(new StringResourceLoaderB(8));
        M3.a_2.B(new StringKeysE(0));
        M3.a_2.B(new StringKeysE(2));
        stringKeysE3 = M3.a_2.B(new StringKeysE(3));
        stringKeysE4 = M3.a_2.B(new StringKeysE(4));
        M3.a_2.B(new StringKeysE(5));
        M3.a_2.B(new StringKeysE(6));
        M3.a_2.B(new StringKeysE(7));
        stringKeysE8 = M3.a_2.B(new StringKeysE(8));
        stringKeysE9 = M3.a_2.B(new StringKeysE(9));
        stringKeysE11 = M3.a_2.B(new StringKeysE(11));
        stringKeysE12 = M3.a_2.B(new StringKeysE(12));
        stringKeysE14 = M3.a_2.B(new StringKeysE(14));
        stringKeysE15 = M3.a_2.B(new StringKeysE(15));
        stringKeysE16 = M3.a_2.B(new StringKeysE(16));
        M3.a_2.B(new StringKeysE(17));
        stringKeysE18 = M3.a_2.B(new StringKeysE(18));
        M3.a_2.B(new StringKeysE(19));
        M3.a_2.B(new StringKeysE(20));
        stringKeysE22 = M3.a_2.B(new StringKeysE(22));
        M3.a_2.B(new StringKeysE(23));
        stringKeysE24 = M3.a_2.B(new StringKeysE(24));
        stringKeysE26 = M3.a_2.B(new StringKeysE(26));
        M3.a_2.B(new StringKeysE(27));
        stringKeysE28 = M3.a_2.B(new StringKeysE(28));
        stringKeysE29 = M3.a_2.B(new StringKeysE(29));
        stringKeysF0 = M3.a_2.B(new StringKeysF(0));
        stringKeysF1 = M3.a_2.B(new StringKeysF(1));
        M3.a_2.B(new StringKeysF(3));
        stringKeysF4 = M3.a_2.B(new StringKeysF(4));
        stringKeysF5 = M3.a_2.B(new StringKeysF(5));
        stringKeysF6 = M3.a_2.B(new StringKeysF(6));
        stringKeysF8 = M3.a_2.B(new StringKeysF(8));
        stringKeysF9 = M3.a_2.B(new StringKeysF(9));
        stringKeysF10 = M3.a_2.B(new StringKeysF(10));
        stringKeysF11 = M3.a_2.B(new StringKeysF(11));
        stringKeysF12 = M3.a_2.B(new StringKeysF(12));
        stringKeysF14 = M3.a_2.B(new StringKeysF(14));
        stringKeysF15 = M3.a_2.B(new StringKeysF(15));
        stringKeysF16 = M3.a_2.B(new StringKeysF(16));
        M3.a_2.B(new StringKeysF(17));
        stringKeysF18 = M3.a_2.B(new StringKeysF(18));
        M3.a_2.B(new StringKeysF(20));
        M3.a_2.B(new StringKeysF(21));
        M3.a_2.B(new StringKeysF(22));
        M3.a_2.B(new StringKeysF(23));
        M3.a_2.B(new StringKeysF(25));
        stringKeysF26 = M3.a_2.B(new StringKeysF(26));
        stringKeysF27 = M3.a_2.B(new StringKeysF(27));
        stringKeysF28 = M3.a_2.B(new StringKeysF(28));
        stringKeysF29 = M3.a_2.B(new StringKeysF(29));
        otherWayToSignIn = M3.a_2.B(new StringResourceLoaderA(0));
        passkeyA1 = M3.a_2.B(new StringResourceLoaderA(2));
        passkeyA2 = M3.a_2.B(new StringResourceLoaderA(3));
        passkeyA3 = M3.a_2.B(new StringResourceLoaderA(4));
        passkeyDescription = M3.a_2.B(new StringResourceLoaderA(6));
        passkeyNotSupported = M3.a_2.B(new StringResourceLoaderA(7));
        passkeyQ1 = M3.a_2.B(new StringResourceLoaderA(8));
        passkeyQ2 = M3.a_2.B(new StringResourceLoaderA(9));
        passkeyQ3 = M3.a_2.B(new StringResourceLoaderA(10));
        passkeyTitle = M3.a_2.B(new StringResourceLoaderA(11));
        passwordLabel = M3.a_2.B(new StringResourceLoaderA(12));
        M3.a_2.B(new StringResourceLoaderA(14));
        pasteLinkHere = M3.a_2.B(new StringResourceLoaderA(15));
        pendingRequests = M3.a_2.B(new StringResourceLoaderA(17));
        people = M3.a_2.B(new StringResourceLoaderA(18));
        // Indices 19 to 21 are the percentage, percentage_fail and percentage_pass keys, wrapped
        // without being stored.
        M3.a_2.B(new StringResourceLoaderA(19));
        M3.a_2.B(new StringResourceLoaderA(20));
        M3.a_2.B(new StringResourceLoaderA(21));
        person = M3.a_2.B(new StringResourceLoaderA(22));
        personAge = M3.a_2.B(new StringResourceLoaderA(23));
        personGender = M3.a_2.B(new StringResourceLoaderA(24));
        phoneMemory = M3.a_2.B(new StringResourceLoaderA(26));
        // Indices 28 and 29 select "string:platform" and, through the default branch,
        // "string:play"; neither wrapper is stored.
        M3.a_2.B(new StringResourceLoaderA(28));
        M3.a_2.B(new StringResourceLoaderA(29));
        pleaseWait = M3.a_2.B(new StringResourceLoaderB(0));
        profile = M3.a_2.B(new StringResourceLoaderB(1));
        quantity = M3.a_2.B(new StringResourceLoaderB(2));
        M3.a_2.B(new StringResourceLoaderB(3));
        quarterly = M3.a_2.B(new StringResourceLoaderB(4));
        M3.a_2.B(new StringResourceLoaderB(5));
        refresh = M3.a_2.B(new StringResourceLoaderB(6));
    }

    /**
     * The cast throws ClassCastException if the wrapped value is not an r_2, so whatever backs a
     * field read by a getter must produce an r_2.
     */
    public static final r_2 getStringKeysC29() {
        return ((r_2)StringResources2.stringKeysC29.getValue());
    }

    /**
     * Reads stringKeysF16, assigned in the static block from StringKeysF index 16.
     */
    public static final r_2 getStringKeysF16() {
        return ((r_2)StringResources2.stringKeysF16.getValue());
    }

    /**
     * passwordLabel wraps StringResourceLoaderA(12), whose invoke() returns
     * r_2("string:password_label", B0.a_2.q(8017L, 34L)), so the cast here matches that type.
     */
    public static final r_2 getPasswordLabel() {
        return ((r_2)StringResources2.passwordLabel.getValue());
    }
}
