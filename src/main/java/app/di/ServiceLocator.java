/*
 * Declares a fixed table of values as public static final fields. Each field is a kotlin Lazy that
 * LazyFactory.create builds around a loader object of type B, C or D, given an int argument. Field
 * initializers and the static blocks run once, in their order in the source, when the class is
 * first initialized. Every create call therefore happens at that point, including the calls whose
 * results are thrown away. The two getters each read one entry and cast its value to r_2.
 */
package app.di;

import kotlin.Lazy;

import factory.LazyFactory;

import i7.r_2;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly. Every caller
 * shares the same fields.
 */
public abstract class ServiceLocator {
    /**
     * An entry is identified by its loader type and number together, not by the number alone. The
     * same int appears with different types, for example B(11) in the block below and D(11) as
     * dependency6.
     */
    public static final Lazy dependency1 = LazyFactory.create(new StringResourceLoaderB(9));

    // Entries created in these blocks are not kept.
    static {
        // This create call runs between dependency1 and dependency2 because static blocks execute
        // in source position. Moving the block changes when any work done inside create happens
        // relative to the neighbouring fields.
        LazyFactory.create(new StringResourceLoaderB(11));
    }

    public static final Lazy dependency2 = LazyFactory.create(new StringResourceLoaderB(23));
    public static final Lazy dependency3 = LazyFactory.create(new StringResourceLoaderC(5));
    public static final Lazy dependency4 = LazyFactory.create(new StringResourceLoaderC(17));
    public static final Lazy dependency5 = LazyFactory.create(new StringResourceLoaderC(29));
    /**
     * getRequiredString reads this field, so renaming or retyping it means updating that getter as
     * well.
     */
    public static final Lazy dependency6 = LazyFactory.create(new StringResourceLoaderD(11));
    public static final Lazy dependency7 = LazyFactory.create(new StringResourceLoaderD(23));

    static {
        LazyFactory.create(new StringResourceLoaderD(25));
    }

    public static final Lazy dependency8 = LazyFactory.create(new StringResourceLoaderD(27));
    public static final Lazy dependency9 = LazyFactory.create(new StringResourceLoaderB(20));
    public static final Lazy dependency10 = LazyFactory.create(new StringResourceLoaderC(1));

    static {
        LazyFactory.create(new StringResourceLoaderC(12));
    }

    public static final Lazy dependency11 = LazyFactory.create(new StringResourceLoaderC(23));
    public static final Lazy dependency12 = LazyFactory.create(new StringResourceLoaderD(4));

    static {
        LazyFactory.create(new StringResourceLoaderD(15));
    }

    public static final Lazy dependency13 = LazyFactory.create(new StringResourceLoaderD(26));
    public static final Lazy dependency14 = LazyFactory.create(new StringResourceLoaderD(28));
    public static final Lazy dependency15 = LazyFactory.create(new StringResourceLoaderD(29));
    public static final Lazy dependency16 = LazyFactory.create(new StringResourceLoaderB(10));
    public static final Lazy dependency17 = LazyFactory.create(new StringResourceLoaderB(12));
    public static final Lazy dependency18 = LazyFactory.create(new StringResourceLoaderB(13));
    public static final Lazy dependency19 = LazyFactory.create(new StringResourceLoaderB(14));
    public static final Lazy dependency20 = LazyFactory.create(new StringResourceLoaderB(15));

    static {
        // Two discarded entries, B(16) and B(17), are created back to back. This is why the
        // numbering of the kept B fields skips from 15 to 18.
        LazyFactory.create(new StringResourceLoaderB(16));
        LazyFactory.create(new StringResourceLoaderB(17));
    }

    public static final Lazy dependency21 = LazyFactory.create(new StringResourceLoaderB(18));
    public static final Lazy dependency22 = LazyFactory.create(new StringResourceLoaderB(19));
    public static final Lazy dependency23 = LazyFactory.create(new StringResourceLoaderB(21));
    public static final Lazy dependency24 = LazyFactory.create(new StringResourceLoaderB(22));
    public static final Lazy dependency25 = LazyFactory.create(new StringResourceLoaderB(24));
    public static final Lazy dependency26 = LazyFactory.create(new StringResourceLoaderB(25));

    static {
        LazyFactory.create(new StringResourceLoaderB(26));
    }

    /**
     * This field backs getSomethingWentWrongString. Changing its loader changes what that getter
     * returns.
     */
    public static final Lazy dependency27 = LazyFactory.create(new StringResourceLoaderB(27));
    public static final Lazy dependency28 = LazyFactory.create(new StringResourceLoaderB(28));
    public static final Lazy dependency29 = LazyFactory.create(new StringResourceLoaderB(29));

    static {
        LazyFactory.create(new StringResourceLoaderC(0));
    }

    public static final Lazy dependency30 = LazyFactory.create(new StringResourceLoaderC(2));
    public static final Lazy dependency31 = LazyFactory.create(new StringResourceLoaderC(3));
    public static final Lazy dependency32 = LazyFactory.create(new StringResourceLoaderC(4));
    public static final Lazy dependency33 = LazyFactory.create(new StringResourceLoaderC(6));
    public static final Lazy dependency34 = LazyFactory.create(new StringResourceLoaderC(7));

    static {
        LazyFactory.create(new StringResourceLoaderC(8));
    }

    public static final Lazy dependency35 = LazyFactory.create(new StringResourceLoaderC(9));
    public static final Lazy dependency36 = LazyFactory.create(new StringResourceLoaderC(10));
    public static final Lazy dependency37 = LazyFactory.create(new StringResourceLoaderC(11));
    public static final Lazy dependency38 = LazyFactory.create(new StringResourceLoaderC(13));
    public static final Lazy dependency39 = LazyFactory.create(new StringResourceLoaderC(14));
    public static final Lazy dependency40 = LazyFactory.create(new StringResourceLoaderC(15));

    static {
        // This is the largest discarded group: eight C entries are created in sequence and
        // dropped. The kept C fields after dependency40 resume at C(26).
        LazyFactory.create(new StringResourceLoaderC(16));
        LazyFactory.create(new StringResourceLoaderC(18));
        LazyFactory.create(new StringResourceLoaderC(19));
        LazyFactory.create(new StringResourceLoaderC(20));
        LazyFactory.create(new StringResourceLoaderC(21));
        LazyFactory.create(new StringResourceLoaderC(22));
        LazyFactory.create(new StringResourceLoaderC(24));
        LazyFactory.create(new StringResourceLoaderC(25));
    }

    public static final Lazy dependency41 = LazyFactory.create(new StringResourceLoaderC(26));
    public static final Lazy dependency42 = LazyFactory.create(new StringResourceLoaderC(27));

    static {
        LazyFactory.create(new StringResourceLoaderC(28));
    }

    public static final Lazy dependency43 = LazyFactory.create(new StringResourceLoaderD(0));

    static {
        LazyFactory.create(new StringResourceLoaderD(1));
    }

    public static final Lazy dependency44 = LazyFactory.create(new StringResourceLoaderD(2));

    static {
        LazyFactory.create(new StringResourceLoaderD(3));
    }

    public static final Lazy dependency45 = LazyFactory.create(new StringResourceLoaderD(5));
    public static final Lazy dependency46 = LazyFactory.create(new StringResourceLoaderD(6));
    public static final Lazy dependency47 = LazyFactory.create(new StringResourceLoaderD(7));
    public static final Lazy dependency48 = LazyFactory.create(new StringResourceLoaderD(8));
    public static final Lazy dependency49 = LazyFactory.create(new StringResourceLoaderD(9));
    public static final Lazy dependency50 = LazyFactory.create(new StringResourceLoaderD(10));
    public static final Lazy dependency51 = LazyFactory.create(new StringResourceLoaderD(12));
    public static final Lazy dependency52 = LazyFactory.create(new StringResourceLoaderD(13));
    public static final Lazy dependency53 = LazyFactory.create(new StringResourceLoaderD(14));
    public static final Lazy dependency54 = LazyFactory.create(new StringResourceLoaderD(16));
    public static final Lazy dependency55 = LazyFactory.create(new StringResourceLoaderD(17));

    static {
        LazyFactory.create(new StringResourceLoaderD(18));
    }

    public static final Lazy dependency56 = LazyFactory.create(new StringResourceLoaderD(19));
    public static final Lazy dependency57 = LazyFactory.create(new StringResourceLoaderD(20));
    public static final Lazy dependency58 = LazyFactory.create(new StringResourceLoaderD(21));

    static {
        LazyFactory.create(new StringResourceLoaderD(22));
    }

    public static final Lazy dependency59 = LazyFactory.create(new StringResourceLoaderD(24));


    /**
     * The value is obtained through the Lazy's getValue. The cast throws ClassCastException if
     * that value is not an r_2. A null value passes the cast and is returned as null.
     */
    public static final r_2 getRequiredString() {
        // Reads dependency6, which is created from StringResourceLoaderD(11), a string resource
        // handle.
        return (r_2) dependency6.getValue();
    }

    /**
     * Follows the same pattern as getRequiredString. It applies an unchecked cast to the Lazy's
     * value, so a type mismatch in the entry surfaces only here, at call time.
     */
    public static final r_2 getSomethingWentWrongString() {
        // Reads dependency27, which is created from StringResourceLoaderB(27), likewise a string
        // resource handle.
        return (r_2) dependency27.getValue();
    }
}
