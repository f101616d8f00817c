/*
 * Holds constant int arrays as public static final fields, and every non-empty array keeps its
 * values in ascending order.
 */
package f;

public abstract class a_2 {
    /**
     * Twelve fields, a, e, i, j, n, o, r, s, v, x, y and z, are empty arrays, each a separate
     * instance, so any code reading them must handle a length of zero.
     */
    public static final int[] a = {};
    /**
     * final fixes only the reference: the array elements can still be written, and such a write
     * would be seen by every user of the field.
     */
    public static final int[] b = {16842931};
    public static final int[] c = {16843071};
    public static final int[] d = {2130968664, 2130968671, 2130968836, 2130969176, 2130969761, 2130969918};
    public static final int[] e = {};
    public static final int[] f = {16843033, 2130969725, 2130969901, 2130969902};
    public static final int[] g = {16843074, 2130969894, 2130969895, 2130969896};
    public static final int[] h = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] i = {};
    public static final int[] j = {};
    public static final int[] k = {2130968631};
    public static final int[] l = {16843016, 2130968779, 2130968780, 2130968781};
    public static final int[] m = {16843015, 2130968739, 2130968749, 2130968750};
    public static final int[] n = {};
    public static final int[] o = {};
    public static final int[] p = {16843436, 16843437};
    public static final int[] q = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] r = {};
    public static final int[] s = {};
    public static final int[] t = {16843126, 16843465, 2130969540};
    public static final int[] u = {2130969542, 2130969549};
    public static final int[] v = {};
    /**
     * Some values appear in more than one array, such as 16843126 in both t and w, and 16842960 in
     * both q and C, so changing one array leaves the other as it is.
     */
    public static final int[] w = {16842930, 16843126, 16843131, 16843362, 2130969586};
    public static final int[] x = {};
    public static final int[] y = {};
    public static final int[] z = {};
    public static final int[] A = {16842752, 16842970, 2130969544, 2130969547, 2130969874};
    public static final int[] B = {16842964, 2130968673, 2130968674};
    public static final int[] C = {16842960, 16842994, 16842995};
}
