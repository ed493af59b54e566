/*
 * Holder storing two int arrays, an ur5 array and a single ur5 passed to its constructor.
 */
package unnamed;

public final class PackedTables {
    public final int[] intArrayA;
    public final ur5[] tableB;
    public final int[] intArrayC;
    public final ur5 tableD;

    public PackedTables(int[] intArrayA, ur5[] tableB, int[] intArrayC, int[][][] intCube, ur5 tableD) {
        this.intArrayA = intArrayA;
        this.tableB = tableB;
        this.intArrayC = intArrayC;
        this.tableD = tableD;
    }
}
