/*
 * Binds each string resource key to a static final holder, made by passing a key-supplying
 * Function0 (a StringKeys or ExtraStringKeys instance with a fixed index) to Lazies.create. The
 * static initializer wires each field to the supplier class and index that yields its key, and
 * three accessors read a holder's value and cast it to StringEntry. Correctness rests on each
 * index matching the intended case in its supplier's switch, so the field list and those switch
 * statements must change together.
 */
package app.di;

import extras.ExtraStringKeys;
import lazy.Lazies;
import lazy.LazyValue;
import text.StringEntry;

/** Lazily created string entries, one per resource key. */
public abstract class StringResources {
    /**
     * Initialized in its own declaration, which Java runs before the static block because static
     * initializers execute in textual order. Index 0 of StringKeysA yields the No_data_available
     * key.
     */
    public static final LazyValue noDataAvailable = Lazies.create(new StringKeysA(0));
    public static final LazyValue accept;
    public static final LazyValue acceptInvite;
    public static final LazyValue accounts;
    public static final LazyValue active;
    public static final LazyValue activityVerb;
    public static final LazyValue add;
    /**
     * The extraStringNN fields come from ExtraStringKeys, and the number in each name equals the
     * index passed to its constructor; for example, extraString19 uses index 19.
     */
    public static final LazyValue extraString19;
    public static final LazyValue addAccount;
    public static final LazyValue addApp;
    public static final LazyValue addClazz;
    public static final LazyValue addFilter;
    public static final LazyValue addFromLink;
    public static final LazyValue addPerson;
    public static final LazyValue extraString20;
    public static final LazyValue extraString21;
    public static final LazyValue extraString23;
    public static final LazyValue extraString24;
    public static final LazyValue extraString25;
    public static final LazyValue extraString27;
    public static final LazyValue extraString28;
    public static final LazyValue extraString29;
    public static final LazyValue application;
    public static final LazyValue apps;
    public static final LazyValue appsDetail;
    public static final LazyValue ascending;
    public static final LazyValue assessmentType;
    public static final LazyValue assign;
    public static final LazyValue assignments;
    public static final LazyValue back;
    public static final LazyValue barChart;
    public static final LazyValue blankTemplate;
    public static final LazyValue cancel;
    public static final LazyValue chartType;
    public static final LazyValue childDobLabel;
    public static final LazyValue childGenderLabel;
    public static final LazyValue childNameLabel;
    public static final LazyValue childProfileTitle;
    public static final LazyValue className;
    public static final LazyValue classNameLabel;
    public static final LazyValue classes;
    public static final LazyValue clazz;
    public static final LazyValue collapsePendingInvites;
    public static final LazyValue collapseStudents;
    public static final LazyValue collapseTeachers;
    public static final LazyValue condition;
    public static final LazyValue copyInviteCode;
    public static final LazyValue count;
    public static final LazyValue createAccount;
    public static final LazyValue customDateRange;
    public static final LazyValue customPeriod;
    public static final LazyValue day;
    public static final LazyValue delete;
    public static final LazyValue descending;
    public static final LazyValue description;
    public static final LazyValue deviceType;
    public static final LazyValue dismissInvite;
    public static final LazyValue done;
    public static final LazyValue download;
    public static final LazyValue duration;
    public static final LazyValue edit;
    public static final LazyValue editClazz;
    public static final LazyValue editFilters;
    public static final LazyValue editPerson;
    public static final LazyValue editReport;
    public static final LazyValue emptyData;
    public static final LazyValue emptyList;
    public static final LazyValue emptyListDescription;
    public static final LazyValue enterCodeLabel;
    public static final LazyValue enterInviteCodeMessage;
    public static final LazyValue enterLink;
    public static final LazyValue enterSchoolLink;
    public static final LazyValue enterSchoolName;
    public static final LazyValue equalsLabel;
    public static final LazyValue exampleUrlPlaceholder;
    public static final LazyValue expandPendingInvites;
    public static final LazyValue expandStudents;
    public static final LazyValue expandTeachers;
    public static final LazyValue female;
    public static final LazyValue field;
    public static final LazyValue fieldRequiredPrompt;
    public static final LazyValue filters;

    static {
        // Each statement here only constructs a supplier, whose constructor stores an index, and
        // hands it to Lazies.create. Within these classes a StringEntry is built only inside
        // invoke.
        Lazies.create(new ExtraStringKeys(22));
        // Because the fields are static final, each must be assigned exactly once in this block or
        // compilation fails. These early assignments use out-of-order indices, such as StringKeysA
        // 4 for accept and 16 for acceptInvite, matching where those keys sit in the switch.
        accept = Lazies.create(new StringKeysA(4));
        acceptInvite = Lazies.create(new StringKeysA(16));
        accounts = Lazies.create(new StringKeysA(28));
        active = Lazies.create(new StringKeysB(10));
        Lazies.create(new StringKeysB(22));
        activityVerb = Lazies.create(new StringKeysC(4));
        add = Lazies.create(new StringKeysC(16));
        extraString19 = Lazies.create(new ExtraStringKeys(19));
        addAccount = Lazies.create(new StringKeysA(11));
        addApp = Lazies.create(new StringKeysA(22));
        addClazz = Lazies.create(new StringKeysB(3));
        addFilter = Lazies.create(new StringKeysB(14));
        addFromLink = Lazies.create(new StringKeysB(25));
        Lazies.create(new StringKeysC(6));
        Lazies.create(new StringKeysC(17));
        addPerson = Lazies.create(new StringKeysC(28));
        extraString20 = Lazies.create(new ExtraStringKeys(20));
        extraString21 = Lazies.create(new ExtraStringKeys(21));
        extraString23 = Lazies.create(new ExtraStringKeys(23));
        extraString24 = Lazies.create(new ExtraStringKeys(24));
        extraString25 = Lazies.create(new ExtraStringKeys(25));
        Lazies.create(new ExtraStringKeys(26));
        extraString27 = Lazies.create(new ExtraStringKeys(27));
        extraString28 = Lazies.create(new ExtraStringKeys(28));
        extraString29 = Lazies.create(new ExtraStringKeys(29));
        // From here the assignments follow the case numbers of StringKeysA upward, then those of
        // StringKeysB and StringKeysC. They skip indices already created above, and StringKeysA 0
        // used by the declaration, so a gap in the sequence points to an earlier statement in the
        // block.
        application = Lazies.create(new StringKeysA(1));
        apps = Lazies.create(new StringKeysA(2));
        appsDetail = Lazies.create(new StringKeysA(3));
        ascending = Lazies.create(new StringKeysA(5));
        assessmentType = Lazies.create(new StringKeysA(6));
        assign = Lazies.create(new StringKeysA(7));
        assignments = Lazies.create(new StringKeysA(8));
        Lazies.create(new StringKeysA(9));
        Lazies.create(new StringKeysA(10));
        Lazies.create(new StringKeysA(12));
        Lazies.create(new StringKeysA(13));
        Lazies.create(new StringKeysA(14));
        Lazies.create(new StringKeysA(15));
        back = Lazies.create(new StringKeysA(17));
        barChart = Lazies.create(new StringKeysA(18));
        blankTemplate = Lazies.create(new StringKeysA(19));
        cancel = Lazies.create(new StringKeysA(20));
        chartType = Lazies.create(new StringKeysA(21));
        childDobLabel = Lazies.create(new StringKeysA(23));
        childGenderLabel = Lazies.create(new StringKeysA(24));
        childNameLabel = Lazies.create(new StringKeysA(25));
        Lazies.create(new StringKeysA(26));
        childProfileTitle = Lazies.create(new StringKeysA(27));
        // StringKeysA has no case 29, so this reaches its default branch, which returns the
        // class_name key. className therefore depends on that branch staying the default.
        className = Lazies.create(new StringKeysA(29));
        // Keys continue in StringKeysB, where index 0 gives class_name_label, so alphabetically
        // adjacent keys can live in different supplier classes.
        classNameLabel = Lazies.create(new StringKeysB(0));
        classes = Lazies.create(new StringKeysB(1));
        clazz = Lazies.create(new StringKeysB(2));
        Lazies.create(new StringKeysB(4));
        collapsePendingInvites = Lazies.create(new StringKeysB(5));
        collapseStudents = Lazies.create(new StringKeysB(6));
        collapseTeachers = Lazies.create(new StringKeysB(7));
        Lazies.create(new StringKeysB(8));
        condition = Lazies.create(new StringKeysB(9));
        copyInviteCode = Lazies.create(new StringKeysB(11));
        count = Lazies.create(new StringKeysB(12));
        createAccount = Lazies.create(new StringKeysB(13));
        customDateRange = Lazies.create(new StringKeysB(15));
        customPeriod = Lazies.create(new StringKeysB(16));
        Lazies.create(new StringKeysB(17));
        day = Lazies.create(new StringKeysB(18));
        delete = Lazies.create(new StringKeysB(19));
        descending = Lazies.create(new StringKeysB(20));
        description = Lazies.create(new StringKeysB(21));
        deviceType = Lazies.create(new StringKeysB(23));
        dismissInvite = Lazies.create(new StringKeysB(24));
        done = Lazies.create(new StringKeysB(26));
        download = Lazies.create(new StringKeysB(27));
        duration = Lazies.create(new StringKeysB(28));
        // Like className, edit uses index 29, which StringKeysB handles only in its default
        // branch, returning the edit key.
        edit = Lazies.create(new StringKeysB(29));
        // StringKeysC begins with edit_clazz at index 0, continuing from the keys above.
        editClazz = Lazies.create(new StringKeysC(0));
        editFilters = Lazies.create(new StringKeysC(1));
        editPerson = Lazies.create(new StringKeysC(2));
        editReport = Lazies.create(new StringKeysC(3));
        emptyData = Lazies.create(new StringKeysC(5));
        emptyList = Lazies.create(new StringKeysC(7));
        emptyListDescription = Lazies.create(new StringKeysC(8));
        Lazies.create(new StringKeysC(9));
        enterCodeLabel = Lazies.create(new StringKeysC(10));
        enterInviteCodeMessage = Lazies.create(new StringKeysC(11));
        enterLink = Lazies.create(new StringKeysC(12));
        enterSchoolLink = Lazies.create(new StringKeysC(13));
        enterSchoolName = Lazies.create(new StringKeysC(14));
        // equalsLabel receives the equals key from StringKeysC index 15.
        equalsLabel = Lazies.create(new StringKeysC(15));
        Lazies.create(new StringKeysC(18));
        exampleUrlPlaceholder = Lazies.create(new StringKeysC(19));
        expandPendingInvites = Lazies.create(new StringKeysC(20));
        expandStudents = Lazies.create(new StringKeysC(21));
        expandTeachers = Lazies.create(new StringKeysC(22));
        Lazies.create(new StringKeysC(23));
        female = Lazies.create(new StringKeysC(24));
        field = Lazies.create(new StringKeysC(25));
        fieldRequiredPrompt = Lazies.create(new StringKeysC(26));
        // This is the last assignment. StringKeysC's default key, first_name, is bound to no field
        // here, and no field in this class uses StringKeysE or StringKeysF.
        filters = Lazies.create(new StringKeysC(27));
    }

    /**
     * Reads the holder for classes, built from StringKeysB index 1, and casts its value. The cast
     * expects a StringEntry, which is what that branch constructs, and a value of another type
     * would throw ClassCastException.
     */
    public static final StringEntry getClasses() {
        return (StringEntry) classes.getValue();
    }

    /**
     * done was set from StringKeysB index 26, whose case returns the done key, so this returns
     * that entry cast from the holder's value.
     */
    public static final StringEntry getDone() {
        return (StringEntry) done.getValue();
    }

    /**
     * edit comes from StringKeysB index 29, and since no case matches, the default branch supplies
     * the edit key. Adding a case 29 to StringKeysB would change what this returns without any
     * change to this class.
     */
    public static final StringEntry getEdit() {
        return (StringEntry) edit.getValue();
    }
}
