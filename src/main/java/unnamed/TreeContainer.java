/*
 * Node of a typed box tree that keeps leaf boxes and nested containers in separate lists. It
 * offers lookups by type over each list and a readable dump of both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TreeContainer extends BoxNode {
    public final ArrayList containers;
    public final ArrayList leaves;
    public final long weight;

    public TreeContainer(int i, long j) {
        super(i);
        this.weight = j;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    @Override
    public final String toString() {
        String typeName = BoxNode.typeToString(this.type);
        String arrays = Arrays.toString(this.leaves.toArray());
        String arrays2 = Arrays.toString(this.containers.toArray());
        int length = typeName.length();
        // Capacity is precomputed: 9 and 13 are the lengths of the " leaves: " and " containers: "
        // labels appended next.
        StringBuilder builder = new StringBuilder(arrays.length() + length + 9 + 13 + arrays2.length());
        StringBuilders.appendAll(builder, typeName, " leaves: ", arrays, " containers: ");
        return builder.append(arrays2).toString();
    }

    public final LeafBox findLeaf(int i) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            LeafBox leaf = (LeafBox) arrayList.get(i2);
            // A linear scan returns the first child of the given type, so later duplicates are
            // never found; no match gives null.
            if (leaf.type == i) {
                return leaf;
            }
        }
        return null;
    }

    public final TreeContainer findContainer(int i) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            TreeContainer treeContainer = (TreeContainer) arrayList.get(i2);
            if (treeContainer.type == i) {
                return treeContainer;
            }
        }
        return null;
    }
}
