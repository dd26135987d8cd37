package com.torrerio.services.util;

class Quantize$Cube$Node {
    int weight;   // number of pixels that passed through this node
    int pixelCount;
    int midR, midG, midB, midA;
    int sumR, sumG, sumB, sumA;  // sums of rgb values, for calculating the average
    Quantize$Cube cube;
    Quantize$Cube$Node parent;
    Quantize$Cube$Node[] children;
    int paletteIndex;
    int childCount;
    int childIndex;
    int level;

    /**
     * Links the child into the parent and counts it in the cube. A node at cube.depth counts as
     * one color.
     */
    Quantize$Cube$Node(Quantize$Cube$Node parent, int childIndex, int level) {
        this.cube = parent.cube;
        this.parent = parent;
        this.children = new Quantize$Cube$Node[Quantize.CHILD_COUNT];
        this.childIndex = childIndex;
        this.level = level;

        cube.nodeCount++;
        if (level == cube.depth) cube.colorCount++;

        parent.childCount++;
        parent.children[childIndex] = this;

        // Calculate the midpoint.
        int mid = 1 << (Quantize.MAX_DEPTH - level) >> 1;
        // Each bit of childIndex picks the upper or lower half of one channel: bit 0 red, bit 1
        // green, bit 2 blue, bit 3 alpha. At level 1, mid = 1<<7>>1 = 64, giving midpoints of 64
        // or 192.
        this.midR = ((childIndex & 1) != 0 ? mid : -mid) + parent.midR;
        this.midG = ((childIndex & 2) != 0 ? mid : -mid) + parent.midG;
        this.midB = ((childIndex & 4) != 0 ? mid : -mid) + parent.midB;
        this.midA = ((childIndex & 8) == 0 ? -mid : mid) + parent.midA;
    }

    /**
     * The root is its own parent, which toString uses to tell it apart. Its midpoint is 128 on
     * every channel.
     */
    Quantize$Cube$Node(Quantize$Cube cube) {
        this.cube = cube;
        this.parent = this;
        this.children = new Quantize$Cube$Node[Quantize.CHILD_COUNT];
        this.childIndex = 0;
        this.level = 0;
        weight = Integer.MAX_VALUE;

        // Calculate the midpoint.
        midR = midG = midB = midA = 128;
    }

    /**
     * Squared distance over four channels. The maximum is 4*255*255 = 260100, which fits in an
     * int.
     */
    static final int colorDistance (int r1, int g1, int b1, int a1, int r2, int g2, int b2, int a2) {

        final int a = a1 - a2;
        final int r = r1 - r2;
        final int g = g1 - g2;
        final int b = b1 - b2;

        return a*a+r*r+g*g+b*b;
    }

    // Reduce the node if more than maxColorCount.
    int reduce(int maxTotalColors, int minWeight) {
        // If there are children, then find the child with the smallest weight.
        if (childCount != 0) {
            for (int i = 0; i < Quantize.CHILD_COUNT; i++) {
                if (children[i] == null) continue;
                minWeight = children[i].reduce(maxTotalColors, minWeight);
            }
        }

        // Children are visited first, so pruning runs bottom-up. Nodes at or below the threshold
        // fold into their parent. Survivors holding pixels are recounted, and the smallest
        // surviving weight becomes the next threshold.
        if (weight <= maxTotalColors)
            // This node is used or is the lightest.
            removeNode();
        else {
            // Find a representative color.
            if (pixelCount != 0) cube.colorCount++;

            if (weight < minWeight) minWeight = weight;
        }
        return minWeight;
    }

    /**
     * Moves the pixel sums to the parent, which then stands for them; the parent's weight is
     * unchanged. cube and parent are cleared, so any later use throws.
     */
    void removeNode() {
        // Migrate color from this node to parent.
        parent.childCount--;
        parent.pixelCount += pixelCount;
        parent.sumR += sumR;
        parent.sumG += sumG;
        parent.sumB += sumB;
        parent.sumA += sumA;
        parent.children[childIndex] = null;
        cube.nodeCount--;
        cube = null;
        parent = null; // Prevents accidental use.
    }

    /**
     * search.minDistance must start above any real distance. The whole subtree is visited, not
     * only the nearest branch.
     */
    void findNearest (int r, int g, int b, int a, Quantize$Cube$Search search) {
        // Follow all nodes that have children.
        if (childCount != 0) {
            for (int i = 0; i < Quantize.CHILD_COUNT; i++) {
                if (children[i] == null) continue;
                children[i].findNearest(r, g, b, a, search);
            }
        }

        // If using this node, then find how far away its color is.
        if (pixelCount != 0) {
            // Find the square of the distance.
            int distance =
                    colorDistance(cube.palette[0][paletteIndex] & 255,
                                  cube.palette[1][paletteIndex] & 255,
                                  cube.palette[2][paletteIndex] & 255,
                                  cube.palette[3][paletteIndex] & 255, r, g, b, a);
            // If the distance is less than the shortest distance, remember this node and the shortest distance.
            if (distance < search.minDistance) {
                search.minDistance = distance;
                search.bestIndex = paletteIndex;
            }
        }
    }

    /**
     * Folds every node at the current depth into its parent. The caller lowers depth afterwards.
     */
    void removeDeepLeaves() {
        if (childCount != 0) {
            for (int i = 0; i < Quantize.CHILD_COUNT; i++) {
                if (children[i] == null) continue;
                children[i].removeDeepLeaves();
            }
        }
        if (level == cube.depth) removeNode();
    }

    void assignIndices() {
        // Assign palette index to children first.
        if (childCount != 0) {
            for (int i = 0; i < Quantize.CHILD_COUNT; i++) {
                if (children[i] == null) continue;
                children[i].assignIndices();
            }
        }

        // Assign the representative color's palette index.
        if (pixelCount != 0) {
            // Rounded mean; for example, sumR 1000 with pixelCount 3 gives (1000+1)/3 = 333.
            // Values 0-255 are stored as bytes and read back with &255.
            final int half = pixelCount >> 1;

            cube.palette[0][cube.colorCount] = (byte)((sumR + half) / pixelCount);
            cube.palette[1][cube.colorCount] = (byte)((sumG + half) / pixelCount);
            cube.palette[2][cube.colorCount] = (byte)((sumB + half) / pixelCount);
            cube.palette[3][cube.colorCount] = (byte)((half + sumA) / pixelCount);

            // Indices are assigned children-first, continuing from cube.colorCount, which starts
            // at paletteStart.
            paletteIndex = cube.colorCount++;
        }
    }

    @Override
    public String toString () {
        StringBuffer buffer = new StringBuffer();
        if (parent == this)
            buffer.append("root");
        else
            buffer.append("node");
        buffer.append(' ').append(level) //
        .append(" [").append(midR) //
        .append(',').append(midG) //
        .append(',').append(midB) //
        .append(',').append(midA) //
        .append(']');
        return new String(buffer);
    }
}
