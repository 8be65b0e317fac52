/*
 * Holds integer attribute-id tables and the fixed positions used to read them. Each STYLEABLE_n
 * array lists ids in a fixed order. Each STYLEABLE_n_INDEX_k constant equals k and selects slot k
 * of the array with the same n, so STYLEABLE_19[STYLEABLE_19_INDEX_4] is 2130903610. The class
 * declares no methods and cannot be instantiated with new because it is abstract; callers read its
 * static fields directly. An index constant is only correct while its array keeps its order, so
 * any edit to an array and to its index group must be made together.
 */
package app.resources;

/**
 * Styleable attribute id arrays, each followed in the index section by the
 * positions of its attributes within that array.
 */
public abstract class ResourceIds {
    /**
     * Positions into STYLEABLE_19, which has seven entries, so values 0 through 6 reach every
     * slot. All the index fields here are static final ints set from literals, which makes them
     * compile-time constants: javac copies the value into each calling class. If a value here
     * changes, those callers must be recompiled before they see it. The arrays below are not
     * constants in that sense and are read at run time.
     */
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_19_INDEX_6 = 6;

    /**
     * Positions into STYLEABLE_23. Slot 0 holds 16843840 and slot 11 holds 2130903729. The same id
     * 2130903729 is slot 0 of STYLEABLE_75, where STYLEABLE_75_INDEX_0 selects it. A position
     * therefore only means something when paired with the array whose number it carries, never on
     * its own.
     */
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_23_INDEX_11 = 11;

    /**
     * Positions into STYLEABLE_26, a 42-entry array, so the highest constant, 41, selects its last
     * entry, 2130903850. The values skip 2 and 38, but each constant still equals the number after
     * INDEX_ in its name, so a skipped value shifts nothing else. Tracing one case,
     * STYLEABLE_26_INDEX_37 gives STYLEABLE_26[37], which is 2130903729.
     */
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    public static final int STYLEABLE_26_INDEX_41 = 41;

    /**
     * Positions into the seven-entry STYLEABLE_27; index 6 selects 2130903746. That id is also
     * slot 2 of STYLEABLE_69, and 2130903727 is slot 4 here but slot 1 there, so the two index
     * groups cannot be swapped for one another.
     */
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;

    /**
     * Positions into STYLEABLE_29, whose two entries are 2130903202 and 2130903205; index 1
     * selects the second.
     */
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;

    /**
     * Positions into the three-entry STYLEABLE_30. Slot 1, 2130903602, is also the only entry of
     * STYLEABLE_95, where STYLEABLE_95_INDEX_0 reaches it.
     */
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;

    /**
     * Positions into STYLEABLE_44. Its slot 0, 2130903116, is also the only entry of STYLEABLE_46,
     * so STYLEABLE_44_INDEX_0 and STYLEABLE_46_INDEX_0 read the same id from different arrays.
     */
    public static final int STYLEABLE_44_INDEX_0 = 0;
    public static final int STYLEABLE_44_INDEX_1 = 1;

    /**
     * Only position of the one-entry STYLEABLE_46; any other index into that array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_46_INDEX_0 = 0;

    /**
     * Positions into STYLEABLE_47: 0 selects 2130903476 and 1 selects 2130903560.
     */
    public static final int STYLEABLE_47_INDEX_0 = 0;
    public static final int STYLEABLE_47_INDEX_1 = 1;

    /**
     * Positions into STYLEABLE_50, where index 2 selects 2130903411, the entry after the two
     * smaller ids 16843017 and 16843264.
     */
    public static final int STYLEABLE_50_INDEX_0 = 0;
    public static final int STYLEABLE_50_INDEX_1 = 1;
    public static final int STYLEABLE_50_INDEX_2 = 2;

    /**
     * Only position of the one-entry STYLEABLE_67, whose id 16843296 also sits at slot 2 of
     * STYLEABLE_101, an array with no index group.
     */
    public static final int STYLEABLE_67_INDEX_0 = 0;

    /**
     * Positions into the 21-entry STYLEABLE_68. The values run 0 to 16, then continue at 19 and
     * 20. STYLEABLE_68_INDEX_19 selects 2130903774 and STYLEABLE_68_INDEX_20 selects the last
     * entry, 2130903775. Slot 8 of this array holds 2130903273, an id that STYLEABLE_102 leaves
     * out.
     */
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_2 = 2;
    public static final int STYLEABLE_68_INDEX_3 = 3;
    public static final int STYLEABLE_68_INDEX_4 = 4;
    public static final int STYLEABLE_68_INDEX_5 = 5;
    public static final int STYLEABLE_68_INDEX_6 = 6;
    public static final int STYLEABLE_68_INDEX_7 = 7;
    public static final int STYLEABLE_68_INDEX_8 = 8;
    public static final int STYLEABLE_68_INDEX_9 = 9;
    public static final int STYLEABLE_68_INDEX_10 = 10;
    public static final int STYLEABLE_68_INDEX_11 = 11;
    public static final int STYLEABLE_68_INDEX_12 = 12;
    public static final int STYLEABLE_68_INDEX_13 = 13;
    public static final int STYLEABLE_68_INDEX_14 = 14;
    public static final int STYLEABLE_68_INDEX_15 = 15;
    public static final int STYLEABLE_68_INDEX_16 = 16;
    public static final int STYLEABLE_68_INDEX_19 = 19;
    public static final int STYLEABLE_68_INDEX_20 = 20;

    /**
     * Positions into STYLEABLE_69, three entries; index 1 gives 2130903727 and index 2 gives
     * 2130903746.
     */
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_2 = 2;

    /**
     * Positions into STYLEABLE_73. Its contents match STYLEABLE_74 entry for entry: 2130903157
     * then 2130903911. So index 0 of either array gives 2130903157.
     */
    public static final int STYLEABLE_73_INDEX_0 = 0;
    public static final int STYLEABLE_73_INDEX_1 = 1;

    /**
     * Positions into STYLEABLE_74. The values are the same as those of STYLEABLE_73, but they
     * belong to a separate array that can be edited independently.
     */
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_1 = 1;

    /**
     * Positions into STYLEABLE_75: 0 selects 2130903729 and 1 selects 2130903732, the same pair
     * that sits at slots 37 and 38 of STYLEABLE_26.
     */
    public static final int STYLEABLE_75_INDEX_0 = 0;
    public static final int STYLEABLE_75_INDEX_1 = 1;

    /**
     * Positions into STYLEABLE_76. Its slots 1 and 2 hold the same ids as slots 1 and 2 of
     * STYLEABLE_77, so only index 0 distinguishes the two arrays: 16843958 here, 16842804 there.
     */
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_76_INDEX_2 = 2;

    /**
     * Positions into STYLEABLE_77, whose slot 0, 16842804, is also slot 0 of STYLEABLE_17,
     * STYLEABLE_26 and STYLEABLE_119.
     */
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    public static final int STYLEABLE_77_INDEX_2 = 2;

    /**
     * Only position of the one-entry STYLEABLE_79, which holds 2130903641.
     */
    public static final int STYLEABLE_79_INDEX_0 = 0;

    /**
     * Only position of the one-entry STYLEABLE_95.
     */
    public static final int STYLEABLE_95_INDEX_0 = 0;

    /**
     * Only position of the one-entry STYLEABLE_100, which holds 2130903123.
     */
    public static final int STYLEABLE_100_INDEX_0 = 0;

    /**
     * Positions into STYLEABLE_102. Its ids rise from 2130903268 to 2130903278 but leave out
     * 2130903273. Slots 0 to 4 hold 2130903268 through 2130903272, and slot 5 holds 2130903274. A
     * slot therefore cannot be computed as id minus 2130903268; the constant is the only reliable
     * route.
     */
    public static final int STYLEABLE_102_INDEX_0 = 0;
    public static final int STYLEABLE_102_INDEX_1 = 1;
    public static final int STYLEABLE_102_INDEX_2 = 2;
    public static final int STYLEABLE_102_INDEX_3 = 3;
    public static final int STYLEABLE_102_INDEX_4 = 4;
    public static final int STYLEABLE_102_INDEX_5 = 5;
    public static final int STYLEABLE_102_INDEX_6 = 6;
    public static final int STYLEABLE_102_INDEX_7 = 7;
    public static final int STYLEABLE_102_INDEX_8 = 8;
    public static final int STYLEABLE_102_INDEX_9 = 9;

    /**
     * Positions into the eight-entry STYLEABLE_106. For example, index 0 gives 16843039, index 6
     * gives 2130903335 and index 7 gives 2130903608.
     */
    public static final int STYLEABLE_106_INDEX_0 = 0;
    public static final int STYLEABLE_106_INDEX_1 = 1;
    public static final int STYLEABLE_106_INDEX_2 = 2;
    public static final int STYLEABLE_106_INDEX_3 = 3;
    public static final int STYLEABLE_106_INDEX_4 = 4;
    public static final int STYLEABLE_106_INDEX_5 = 5;
    public static final int STYLEABLE_106_INDEX_6 = 6;
    public static final int STYLEABLE_106_INDEX_7 = 7;

    /**
     * Positions into the 26-entry STYLEABLE_115. Its ids climb one at a time from 2130903790 to
     * 2130903812 at slot 22. The run then goes on with 2130903814 at slot 23, so
     * STYLEABLE_115_INDEX_25 selects 2130903816 rather than an id found by adding 25 to the first.
     */
    public static final int STYLEABLE_115_INDEX_0 = 0;
    public static final int STYLEABLE_115_INDEX_1 = 1;
    public static final int STYLEABLE_115_INDEX_2 = 2;
    public static final int STYLEABLE_115_INDEX_3 = 3;
    public static final int STYLEABLE_115_INDEX_4 = 4;
    public static final int STYLEABLE_115_INDEX_5 = 5;
    public static final int STYLEABLE_115_INDEX_6 = 6;
    public static final int STYLEABLE_115_INDEX_7 = 7;
    public static final int STYLEABLE_115_INDEX_8 = 8;
    public static final int STYLEABLE_115_INDEX_9 = 9;
    public static final int STYLEABLE_115_INDEX_10 = 10;
    public static final int STYLEABLE_115_INDEX_11 = 11;
    public static final int STYLEABLE_115_INDEX_12 = 12;
    public static final int STYLEABLE_115_INDEX_13 = 13;
    public static final int STYLEABLE_115_INDEX_14 = 14;
    public static final int STYLEABLE_115_INDEX_15 = 15;
    public static final int STYLEABLE_115_INDEX_16 = 16;
    public static final int STYLEABLE_115_INDEX_17 = 17;
    public static final int STYLEABLE_115_INDEX_18 = 18;
    public static final int STYLEABLE_115_INDEX_19 = 19;
    public static final int STYLEABLE_115_INDEX_20 = 20;
    public static final int STYLEABLE_115_INDEX_21 = 21;
    public static final int STYLEABLE_115_INDEX_22 = 22;
    public static final int STYLEABLE_115_INDEX_23 = 23;
    public static final int STYLEABLE_115_INDEX_24 = 24;
    public static final int STYLEABLE_115_INDEX_25 = 25;

    /**
     * Positions into the 16-entry STYLEABLE_116. The values run 0 to 10, then 12 and 14.
     * STYLEABLE_116_INDEX_12 gives 2130903400 and STYLEABLE_116_INDEX_14 gives 2130903821. The
     * same 2130903821 sits at slot 19 of STYLEABLE_17.
     */
    public static final int STYLEABLE_116_INDEX_0 = 0;
    public static final int STYLEABLE_116_INDEX_1 = 1;
    public static final int STYLEABLE_116_INDEX_2 = 2;
    public static final int STYLEABLE_116_INDEX_3 = 3;
    public static final int STYLEABLE_116_INDEX_4 = 4;
    public static final int STYLEABLE_116_INDEX_5 = 5;
    public static final int STYLEABLE_116_INDEX_6 = 6;
    public static final int STYLEABLE_116_INDEX_7 = 7;
    public static final int STYLEABLE_116_INDEX_8 = 8;
    public static final int STYLEABLE_116_INDEX_9 = 9;
    public static final int STYLEABLE_116_INDEX_10 = 10;
    public static final int STYLEABLE_116_INDEX_12 = 12;
    public static final int STYLEABLE_116_INDEX_14 = 14;

    /**
     * Only position of the one-entry STYLEABLE_117, which holds 2130903847.
     */
    public static final int STYLEABLE_117_INDEX_0 = 0;

    /**
     * Positions into STYLEABLE_118, which has 63 entries. The values run 0 to 52, then resume at
     * 55 and end at 62. Index 52 gives 2130903690, index 55 gives 2130903760 and index 62 gives
     * the last entry, 2130903784.
     */
    public static final int STYLEABLE_118_INDEX_0 = 0;
    public static final int STYLEABLE_118_INDEX_1 = 1;
    public static final int STYLEABLE_118_INDEX_2 = 2;
    public static final int STYLEABLE_118_INDEX_3 = 3;
    public static final int STYLEABLE_118_INDEX_4 = 4;
    public static final int STYLEABLE_118_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_6 = 6;
    public static final int STYLEABLE_118_INDEX_7 = 7;
    public static final int STYLEABLE_118_INDEX_8 = 8;
    public static final int STYLEABLE_118_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_10 = 10;
    public static final int STYLEABLE_118_INDEX_11 = 11;
    public static final int STYLEABLE_118_INDEX_12 = 12;
    public static final int STYLEABLE_118_INDEX_13 = 13;
    public static final int STYLEABLE_118_INDEX_14 = 14;
    public static final int STYLEABLE_118_INDEX_15 = 15;
    public static final int STYLEABLE_118_INDEX_16 = 16;
    public static final int STYLEABLE_118_INDEX_17 = 17;
    public static final int STYLEABLE_118_INDEX_18 = 18;
    public static final int STYLEABLE_118_INDEX_19 = 19;
    public static final int STYLEABLE_118_INDEX_20 = 20;
    public static final int STYLEABLE_118_INDEX_21 = 21;
    public static final int STYLEABLE_118_INDEX_22 = 22;
    public static final int STYLEABLE_118_INDEX_23 = 23;
    public static final int STYLEABLE_118_INDEX_24 = 24;
    public static final int STYLEABLE_118_INDEX_25 = 25;
    public static final int STYLEABLE_118_INDEX_26 = 26;
    public static final int STYLEABLE_118_INDEX_27 = 27;
    public static final int STYLEABLE_118_INDEX_28 = 28;
    public static final int STYLEABLE_118_INDEX_29 = 29;
    public static final int STYLEABLE_118_INDEX_30 = 30;
    public static final int STYLEABLE_118_INDEX_31 = 31;
    public static final int STYLEABLE_118_INDEX_32 = 32;
    public static final int STYLEABLE_118_INDEX_33 = 33;
    public static final int STYLEABLE_118_INDEX_34 = 34;
    public static final int STYLEABLE_118_INDEX_35 = 35;
    public static final int STYLEABLE_118_INDEX_36 = 36;
    public static final int STYLEABLE_118_INDEX_37 = 37;
    public static final int STYLEABLE_118_INDEX_38 = 38;
    public static final int STYLEABLE_118_INDEX_39 = 39;
    public static final int STYLEABLE_118_INDEX_40 = 40;
    public static final int STYLEABLE_118_INDEX_41 = 41;
    public static final int STYLEABLE_118_INDEX_42 = 42;
    public static final int STYLEABLE_118_INDEX_43 = 43;
    public static final int STYLEABLE_118_INDEX_44 = 44;
    public static final int STYLEABLE_118_INDEX_45 = 45;
    public static final int STYLEABLE_118_INDEX_46 = 46;
    public static final int STYLEABLE_118_INDEX_47 = 47;
    public static final int STYLEABLE_118_INDEX_48 = 48;
    public static final int STYLEABLE_118_INDEX_49 = 49;
    public static final int STYLEABLE_118_INDEX_50 = 50;
    public static final int STYLEABLE_118_INDEX_51 = 51;
    public static final int STYLEABLE_118_INDEX_52 = 52;
    public static final int STYLEABLE_118_INDEX_55 = 55;
    public static final int STYLEABLE_118_INDEX_56 = 56;
    public static final int STYLEABLE_118_INDEX_57 = 57;
    public static final int STYLEABLE_118_INDEX_58 = 58;
    public static final int STYLEABLE_118_INDEX_59 = 59;
    public static final int STYLEABLE_118_INDEX_60 = 60;
    public static final int STYLEABLE_118_INDEX_61 = 61;
    public static final int STYLEABLE_118_INDEX_62 = 62;

    /**
     * Positions into STYLEABLE_119: 0 gives 16842804, 1 gives 2130903344 and 2 gives 2130903345.
     */
    public static final int STYLEABLE_119_INDEX_0 = 0;
    public static final int STYLEABLE_119_INDEX_1 = 1;
    public static final int STYLEABLE_119_INDEX_2 = 2;

    /**
     * Twenty-nine ids in ascending order, with no index group of its own. The run 2130903251 to
     * 2130903256 at slots 3 to 8 also appears in STYLEABLE_120 at slots 5 to 10, so the same id
     * has a different slot in each array.
     */
    public static final int[] STYLEABLE_1 = {
        2130903098, 2130903105, 2130903106, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255,
        2130903256, 2130903294, 2130903310, 2130903311, 2130903335, 2130903419, 2130903426, 2130903432,
        2130903433, 2130903436, 2130903449, 2130903467, 2130903577, 2130903642, 2130903686, 2130903693,
        2130903694, 2130903778, 2130903781, 2130903871, 2130903881
    };

    /**
     * One-entry array whose id, 16842931, is also slot 0 of STYLEABLE_40 and STYLEABLE_62.
     */
    public static final int[] STYLEABLE_2 = {
        16842931
    };

    /**
     * One-entry array holding 16843071, an id that also appears in STYLEABLE_25, STYLEABLE_35 and
     * STYLEABLE_121.
     */
    public static final int[] STYLEABLE_3 = {
        16843071
    };

    /**
     * Empty array: its length is 0, a loop over it runs no times, and any index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_4 = { };

    public static final int[] STYLEABLE_5 = {
        2130903098, 2130903105, 2130903213, 2130903419, 2130903781, 2130903881
    };

    public static final int[] STYLEABLE_6 = {
        2130903354, 2130903455
    };

    /**
     * Eight entries; one smaller id leads, followed by seven larger ones in ascending order.
     */
    public static final int[] STYLEABLE_7 = {
        16842994, 2130903152, 2130903153, 2130903566, 2130903567, 2130903638, 2130903742, 2130903744
    };

    /**
     * Same six ids in the same order as STYLEABLE_109. Each initializer creates its own array, so
     * the two compare unequal with == but equal under Arrays.equals.
     */
    public static final int[] STYLEABLE_8 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Both ids also appear elsewhere: 16842960 in several arrays, and 16843161 as slot 0 of
     * STYLEABLE_10 and the only entry of STYLEABLE_110.
     */
    public static final int[] STYLEABLE_9 = {
        16842960, 16843161
    };

    public static final int[] STYLEABLE_10 = {
        16843161, 16843849, 16843850, 16843851
    };

    public static final int[] STYLEABLE_11 = {
        16842964, 16843919, 16844096, 2130903335, 2130903355, 2130903556, 2130903557, 2130903772
    };

    public static final int[] STYLEABLE_12 = {
        2130903766, 2130903767, 2130903769, 2130903770
    };

    public static final int[] STYLEABLE_13 = {
        2130903554, 2130903555
    };

    public static final int[] STYLEABLE_14 = {
        16843033, 2130903757, 2130903869, 2130903870
    };

    public static final int[] STYLEABLE_15 = {
        16843074, 2130903865, 2130903866, 2130903867
    };

    public static final int[] STYLEABLE_16 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-one entries. The ids 2130903400, 2130903409, 2130903821 and 2130903849 sit at slots
     * 15, 16, 19 and 20 here but at slots 12 to 15 of STYLEABLE_116.
     */
    public static final int[] STYLEABLE_17 = {
        16842804, 2130903092, 2130903093, 2130903094, 2130903095, 2130903096, 2130903319, 2130903320,
        2130903321, 2130903322, 2130903324, 2130903325, 2130903326, 2130903327, 2130903378, 2130903400,
        2130903409, 2130903490, 2130903559, 2130903821, 2130903849
    };

    public static final int[] STYLEABLE_18 = {
        16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
        2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
        2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
        2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
        2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903091, 2130903128, 2130903145,
        2130903146, 2130903147, 2130903148, 2130903149, 2130903155, 2130903156, 2130903168, 2130903177,
        2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903234,
        2130903235, 2130903242, 2130903266, 2130903307, 2130903308, 2130903309, 2130903312, 2130903314,
        2130903329, 2130903330, 2130903332, 2130903333, 2130903334, 2130903432, 2130903447, 2130903562,
        2130903563, 2130903564, 2130903565, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572,
        2130903573, 2130903574, 2130903575, 2130903576, 2130903664, 2130903665, 2130903666, 2130903685,
        2130903687, 2130903698, 2130903700, 2130903701, 2130903702, 2130903723, 2130903724, 2130903725,
        2130903726, 2130903754, 2130903755, 2130903788, 2130903832, 2130903834, 2130903835, 2130903836,
        2130903838, 2130903839, 2130903840, 2130903841, 2130903844, 2130903845, 2130903883, 2130903884,
        2130903885, 2130903886, 2130903914, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927,
        2130903928, 2130903929, 2130903930, 2130903931, 2130903932
    };

    /**
     * The seven-entry array that STYLEABLE_19_INDEX_0 through STYLEABLE_19_INDEX_6 read.
     */
    public static final int[] STYLEABLE_19 = {
        2130903099, 2130903109, 2130903111, 2130903434, 2130903610, 2130903647, 2130903913
    };

    public static final int[] STYLEABLE_20 = {
        16843065, 2130903424, 2130903450, 2130903619, 2130903735, 2130903737, 2130903893, 2130903896,
        2130903898
    };

    public static final int[] STYLEABLE_21 = {
        2130903107, 2130903335, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903427,
        2130903658, 2130903660, 2130903661
    };

    public static final int[] STYLEABLE_22 = {
        2130903107, 2130903335, 2130903459, 2130903462, 2130903464, 2130903465, 2130903468, 2130903480,
        2130903481, 2130903482, 2130903489, 2130903617
    };

    /**
     * The 13-entry array read by the STYLEABLE_23 index group, from 16843840 at slot 0 to
     * 2130903732 at slot 12.
     */
    public static final int[] STYLEABLE_23 = {
        16843840, 2130903107, 2130903118, 2130903119, 2130903120, 2130903121, 2130903122, 2130903124,
        2130903125, 2130903126, 2130903414, 2130903729, 2130903732
    };

    public static final int[] STYLEABLE_24 = {
        2130903079
    };

    public static final int[] STYLEABLE_25 = {
        16843071, 16843072, 2130903159, 2130903160, 2130903161, 2130903163, 2130903164, 2130903165,
        2130903257, 2130903258, 2130903260, 2130903261, 2130903263
    };

    /**
     * The 42-entry array read by the STYLEABLE_26 index group. Seven smaller ids come first, at
     * slots 0 to 6, followed by the larger ones.
     */
    public static final int[] STYLEABLE_26 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903171, 2130903172,
        2130903175, 2130903176, 2130903178, 2130903179, 2130903180, 2130903182, 2130903183, 2130903184,
        2130903185, 2130903186, 2130903187, 2130903188, 2130903193, 2130903194, 2130903195, 2130903197,
        2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903346,
        2130903425, 2130903437, 2130903441, 2130903709, 2130903729, 2130903732, 2130903739, 2130903846,
        2130903850
    };

    /**
     * The seven-entry array read by the STYLEABLE_27 index group.
     */
    public static final int[] STYLEABLE_27 = {
        2130903170, 2130903189, 2130903190, 2130903191, 2130903727, 2130903745, 2130903746
    };

    public static final int[] STYLEABLE_28 = {
        2130903451, 2130903453, 2130903454
    };

    public static final int[] STYLEABLE_29 = {
        2130903202, 2130903205
    };

    public static final int[] STYLEABLE_30 = {
        2130903203, 2130903602, 2130903728
    };

    public static final int[] STYLEABLE_31 = {
        2130903217, 2130903218, 2130903264, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361,
        2130903362, 2130903363, 2130903613, 2130903718, 2130903720, 2130903773, 2130903871, 2130903872,
        2130903882
    };

    public static final int[] STYLEABLE_32 = {
        2130903498, 2130903499
    };

    public static final int[] STYLEABLE_33 = {
        16843173, 16843551, 16844359, 2130903080, 2130903486
    };

    public static final int[] STYLEABLE_34 = {
        16843015, 2130903150, 2130903157, 2130903158
    };

    /**
     * Long array sharing most of its ids with STYLEABLE_36 and STYLEABLE_38. All three contain the
     * run 2130903500 to 2130903550 without 2130903542, but each places that run at a different
     * offset, so a position in one is wrong in another.
     */
    public static final int[] STYLEABLE_35 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903083, 2130903113,
        2130903114, 2130903115, 2130903167, 2130903247, 2130903318, 2130903380, 2130903381, 2130903382,
        2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390,
        2130903391, 2130903392, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903500,
        2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508,
        2130903509, 2130903510, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516,
        2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524,
        2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532,
        2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540,
        2130903541, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549,
        2130903550, 2130903632, 2130903633, 2130903672, 2130903679, 2130903902, 2130903904, 2130903915
    };

    public static final int[] STYLEABLE_36 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843840, 2130903113, 2130903114, 2130903115, 2130903167,
        2130903244, 2130903247, 2130903380, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385,
        2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903394,
        2130903395, 2130903396, 2130903397, 2130903398, 2130903492, 2130903500, 2130903501, 2130903502,
        2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510,
        2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518,
        2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526,
        2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534,
        2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903543,
        2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903553
    };

    public static final int[] STYLEABLE_37 = {
        2130903249, 2130903683
    };

    /**
     * Overlaps STYLEABLE_35 but is not a copy. It adds 16843189, 16843190 and 2130903306, and
     * lacks 2130903915, so every id after the first insertion sits at a higher slot than in
     * STYLEABLE_35.
     */
    public static final int[] STYLEABLE_38 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903083, 2130903113, 2130903114, 2130903115, 2130903167, 2130903247, 2130903306, 2130903318,
        2130903380, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387,
        2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903394, 2130903395, 2130903396,
        2130903397, 2130903398, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505,
        2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903512, 2130903513,
        2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521,
        2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529,
        2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537,
        2130903538, 2130903539, 2130903540, 2130903541, 2130903543, 2130903544, 2130903545, 2130903546,
        2130903547, 2130903548, 2130903549, 2130903550, 2130903632, 2130903633, 2130903672, 2130903679,
        2130903902, 2130903904
    };

    public static final int[] STYLEABLE_39 = {
        2130903485, 2130903771
    };

    public static final int[] STYLEABLE_40 = {
        16842931, 2130903495, 2130903496, 2130903497, 2130903542, 2130903551, 2130903552
    };

    public static final int[] STYLEABLE_41 = {
        2130903090, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903293, 2130903295,
        2130903296
    };

    public static final int[] STYLEABLE_42 = {
        2130903088, 2130903089, 2130903112, 2130903220, 2130903323, 2130903413, 2130903753, 2130903853
    };

    public static final int[] STYLEABLE_43 = {
        2130903216, 2130903335, 2130903364, 2130903425, 2130903739, 2130903743
    };

    public static final int[] STYLEABLE_44 = {
        2130903116, 2130903117
    };

    public static final int[] STYLEABLE_45 = {
        16842766, 2130903107, 2130903108, 2130903127, 2130903335, 2130903346, 2130903371, 2130903372,
        2130903425, 2130903435, 2130903612, 2130903692, 2130903709, 2130903729, 2130903732, 2130903739,
        2130903910
    };

    public static final int[] STYLEABLE_46 = {
        2130903116
    };

    public static final int[] STYLEABLE_47 = {
        2130903476, 2130903560
    };

    public static final int[] STYLEABLE_48 = {
        2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407
    };

    public static final int[] STYLEABLE_49 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903399, 2130903408, 2130903409, 2130903410,
        2130903909
    };

    /**
     * The three-entry array read by the STYLEABLE_50 index group.
     */
    public static final int[] STYLEABLE_50 = {
        16843017, 16843264, 2130903411
    };

    public static final int[] STYLEABLE_51 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };

    public static final int[] STYLEABLE_52 = {
        16843173, 16844052
    };

    public static final int[] STYLEABLE_53 = {
        2130903082, 2130903144, 2130903265, 2130903285, 2130903656, 2130903710, 2130903711, 2130903712,
        2130903917
    };

    public static final int[] STYLEABLE_54 = {
        2130903658, 2130903660, 2130903661
    };

    /**
     * Its slots 1 to 11 hold exactly the eleven ids of STYLEABLE_122, so STYLEABLE_122[k] equals
     * STYLEABLE_55[k + 1] for k from 0 to 10.
     */
    public static final int[] STYLEABLE_55 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130903287, 2130903412, 2130903632, 2130903634, 2130903902, 2130903904
    };

    public static final int[] STYLEABLE_56 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903287, 2130903412, 2130903632, 2130903634, 2130903902, 2130903904, 2130903919,
        2130903920, 2130903921, 2130903922
    };

    public static final int[] STYLEABLE_57 = {
        2130903287, 2130903318, 2130903412, 2130903483, 2130903634, 2130903672, 2130903674, 2130903675,
        2130903676, 2130903677, 2130903747, 2130903902
    };

    public static final int[] STYLEABLE_58 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903287, 2130903412, 2130903632, 2130903634, 2130903902, 2130903904, 2130903918,
        2130903919, 2130903920, 2130903921
    };

    public static final int[] STYLEABLE_59 = {
        2130903412, 2130903634, 2130903635, 2130903636, 2130903649, 2130903651, 2130903652, 2130903906,
        2130903907, 2130903908
    };

    public static final int[] STYLEABLE_60 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903113, 2130903114, 2130903115, 2130903167, 2130903247, 2130903500, 2130903501, 2130903502,
        2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510,
        2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518,
        2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526,
        2130903527, 2130903528, 2130903529, 2130903530, 2130903532, 2130903533, 2130903534, 2130903535,
        2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903543, 2130903544,
        2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903611, 2130903615,
        2130903618, 2130903622
    };

    public static final int[] STYLEABLE_61 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903311, 2130903313, 2130903616, 2130903738
    };

    public static final int[] STYLEABLE_62 = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] STYLEABLE_63 = {
        2130903448, 2130903452
    };

    public static final int[] STYLEABLE_64 = {
        16843436, 16843437
    };

    public static final int[] STYLEABLE_65 = {
        2130903100, 2130903101, 2130903102, 2130903103
    };

    public static final int[] STYLEABLE_66 = {
        2130903579, 2130903580, 2130903581, 2130903582, 2130903583
    };

    public static final int[] STYLEABLE_67 = {
        16843296
    };

    /**
     * The 21-entry array read by the STYLEABLE_68 index group, ending with 2130903774 and
     * 2130903775 at slots 19 and 20.
     */
    public static final int[] STYLEABLE_68 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903107, 2130903108, 2130903273,
        2130903335, 2130903436, 2130903438, 2130903439, 2130903440, 2130903442, 2130903443, 2130903709,
        2130903729, 2130903732, 2130903774, 2130903775
    };

    public static final int[] STYLEABLE_69 = {
        2130903169, 2130903727, 2130903746
    };

    public static final int[] STYLEABLE_70 = {
        16843277, 2130903297, 2130903298, 2130903299, 2130903300, 2130903646, 2130903699, 2130903933,
        2130903934, 2130903935
    };

    public static final int[] STYLEABLE_71 = {
        16843191, 16843192, 16843193, 16843194, 2130903460, 2130903469, 2130903470, 2130903477,
        2130903478, 2130903482
    };

    public static final int[] STYLEABLE_72 = {
        16843237, 2130903162, 2130903171, 2130903173, 2130903174, 2130903175, 2130903709, 2130903729,
        2130903732, 2130903768, 2130903774, 2130903775
    };

    /**
     * Same two ids as STYLEABLE_74, held in a separate array object.
     */
    public static final int[] STYLEABLE_73 = {
        2130903157, 2130903911
    };

    public static final int[] STYLEABLE_74 = {
        2130903157, 2130903911
    };

    /**
     * The two-entry array read by STYLEABLE_75_INDEX_0 and STYLEABLE_75_INDEX_1.
     */
    public static final int[] STYLEABLE_75 = {
        2130903729, 2130903732
    };

    public static final int[] STYLEABLE_76 = {
        16843958, 16844159, 2130903559
    };

    public static final int[] STYLEABLE_77 = {
        16842804, 16844159, 2130903559
    };

    public static final int[] STYLEABLE_78 = {
        2130903204, 2130903484
    };

    public static final int[] STYLEABLE_79 = {
        2130903641
    };

    public static final int[] STYLEABLE_80 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    public static final int[] STYLEABLE_81 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903081, 2130903250,
        2130903442, 2130903443, 2130903648, 2130903736, 2130903888
    };

    public static final int[] STYLEABLE_82 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903691, 2130903776
    };

    public static final int[] STYLEABLE_83 = {
        2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628
    };

    public static final int[] STYLEABLE_84 = {
        2130903083, 2130903318, 2130903631, 2130903633, 2130903672, 2130903902
    };

    public static final int[] STYLEABLE_85 = {
        2130903650, 2130903653
    };

    public static final int[] STYLEABLE_86 = {
        2130903086, 2130903286, 2130903492, 2130903629, 2130903632, 2130903740
    };

    public static final int[] STYLEABLE_87 = {
        2130903301, 2130903493
    };

    public static final int[] STYLEABLE_88 = {
        2130903818, 2130903819, 2130903820
    };

    public static final int[] STYLEABLE_89 = {
        16842964, 16842973, 16843039, 2130903335, 2130903418, 2130903459, 2130903461, 2130903463,
        2130903464, 2130903465, 2130903466, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473,
        2130903474, 2130903475, 2130903479, 2130903482, 2130903617, 2130903729, 2130903732
    };

    public static final int[] STYLEABLE_90 = {
        2130903201, 2130903817
    };

    public static final int[] STYLEABLE_91 = {
        2130903315, 2130903316, 2130903317, 2130903558, 2130903607, 2130903614, 2130903637, 2130903644,
        2130903654, 2130903889, 2130903890, 2130903891
    };

    public static final int[] STYLEABLE_92 = {
        16843126, 16843465, 2130903655
    };

    public static final int[] STYLEABLE_93 = {
        2130903765
    };

    public static final int[] STYLEABLE_94 = {
        16842972, 16843551, 2130903531, 2130903632, 2130903915
    };

    public static final int[] STYLEABLE_95 = {
        2130903602
    };

    public static final int[] STYLEABLE_96 = {
        2130903620, 2130903912
    };

    public static final int[] STYLEABLE_97 = {
        2130903657, 2130903663
    };

    public static final int[] STYLEABLE_98 = {
        16842948, 16842987, 16842993, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377,
        2130903494, 2130903708, 2130903752, 2130903758
    };

    public static final int[] STYLEABLE_99 = {
        2130903456
    };

    public static final int[] STYLEABLE_100 = {
        2130903123
    };

    public static final int[] STYLEABLE_101 = {
        16842970, 16843039, 16843296, 16843364, 2130903206, 2130903243, 2130903302, 2130903415,
        2130903444, 2130903491, 2130903695, 2130903696, 2130903721, 2130903722, 2130903777, 2130903785,
        2130903916
    };

    /**
     * The ten-entry array read by the STYLEABLE_102 index group, with 2130903273 left out of its
     * rising run.
     */
    public static final int[] STYLEABLE_102 = {
        2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903274, 2130903275, 2130903276,
        2130903277, 2130903278
    };

    public static final int[] STYLEABLE_103 = {
        2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903729,
        2130903732, 2130903774, 2130903775
    };

    public static final int[] STYLEABLE_104 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903416, 2130903417, 2130903487, 2130903488,
        2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903862, 2130903863, 2130903864,
        2130903868, 2130903893, 2130903894, 2130903895, 2130903897
    };

    public static final int[] STYLEABLE_105 = {
        2130903749, 2130903750, 2130903751
    };

    public static final int[] STYLEABLE_106 = {
        16843039, 2130903072, 2130903084, 2130903104, 2130903107, 2130903108, 2130903335, 2130903608
    };

    public static final int[] STYLEABLE_107 = {
        16842930, 16843126, 16843131, 16843362, 2130903686
    };

    public static final int[] STYLEABLE_108 = {
        16842960, 2130903248
    };

    /**
     * Same six ids as STYLEABLE_8, in its own array, so an edit to one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_109 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] STYLEABLE_110 = {
        16843161
    };

    public static final int[] STYLEABLE_111 = {
        2130903303
    };

    public static final int[] STYLEABLE_112 = {
        16843044, 16843045, 16843074, 2130903741, 2130903756, 2130903786, 2130903787, 2130903789,
        2130903859, 2130903860, 2130903861, 2130903892, 2130903899, 2130903900
    };

    public static final int[] STYLEABLE_113 = {
        2130903911
    };

    public static final int[] STYLEABLE_114 = {
        16842754, 16842994, 16843087
    };

    /**
     * The 26-entry array read by the STYLEABLE_115 index group.
     */
    public static final int[] STYLEABLE_115 = {
        2130903790, 2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797,
        2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805,
        2130903806, 2130903807, 2130903808, 2130903809, 2130903810, 2130903811, 2130903812, 2130903814,
        2130903815, 2130903816
    };

    /**
     * The 16-entry array read by the STYLEABLE_116 index group. Twelve smaller ids fill slots 0 to
     * 11, ahead of four larger ones.
     */
    public static final int[] STYLEABLE_116 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903400, 2130903409, 2130903821, 2130903849
    };

    public static final int[] STYLEABLE_117 = {
        2130903847
    };

    /**
     * The 63-entry array read by the STYLEABLE_118 index group. Slots 53 and 54 hold 2130903729
     * and 2130903732.
     */
    public static final int[] STYLEABLE_118 = {
        16842766, 16842906, 16843088, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137,
        2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903279, 2130903280,
        2130903281, 2130903282, 2130903283, 2130903284, 2130903338, 2130903339, 2130903340, 2130903341,
        2130903342, 2130903343, 2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903352,
        2130903353, 2130903356, 2130903420, 2130903421, 2130903422, 2130903423, 2130903428, 2130903429,
        2130903430, 2130903431, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903680,
        2130903681, 2130903682, 2130903688, 2130903689, 2130903690, 2130903729, 2130903732, 2130903760,
        2130903761, 2130903762, 2130903763, 2130903764, 2130903782, 2130903783, 2130903784
    };

    /**
     * The three-entry array read by the STYLEABLE_119 index group.
     */
    public static final int[] STYLEABLE_119 = {
        16842804, 2130903344, 2130903345
    };

    /**
     * Thirty entries, with no index group. Slots 5 to 10 repeat the run 2130903251 to 2130903256
     * found at slots 3 to 8 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_120 = {
        16842927, 16843072, 2130903151, 2130903214, 2130903215, 2130903251, 2130903252, 2130903253,
        2130903254, 2130903255, 2130903256, 2130903577, 2130903578, 2130903609, 2130903617, 2130903639,
        2130903640, 2130903686, 2130903778, 2130903779, 2130903780, 2130903871, 2130903873, 2130903874,
        2130903875, 2130903876, 2130903877, 2130903878, 2130903879, 2130903880
    };

    public static final int[] STYLEABLE_121 = {
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903107
    };

    /**
     * Eleven entries, the same as slots 1 to 11 of STYLEABLE_55, so STYLEABLE_122[0] is 16843552.
     */
    public static final int[] STYLEABLE_122 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840
    };

    public static final int[] STYLEABLE_123 = {
        16842960, 2130903097, 2130903245, 2130903246, 2130903331, 2130903493, 2130903630, 2130903672,
        2130903759, 2130903901, 2130903903
    };

    public static final int[] STYLEABLE_124 = {
        2130903248, 2130903704, 2130903705, 2130903706, 2130903707
    };

    public static final int[] STYLEABLE_125 = {
        16842752, 16842970, 2130903659, 2130903662, 2130903851
    };

    public static final int[] STYLEABLE_126 = {
        16842964, 2130903107, 2130903108
    };

    /**
     * One-entry array holding 16842948, which is also slot 0 of STYLEABLE_35, STYLEABLE_36,
     * STYLEABLE_38 and STYLEABLE_60.
     */
    public static final int[] STYLEABLE_127 = {
        16842948
    };

    /**
     * Three ids in ascending order, the first of which, 16842960, is also slot 0 of STYLEABLE_108
     * and STYLEABLE_123.
     */
    public static final int[] STYLEABLE_128 = {
        16842960, 16842994, 16842995
    };
}
