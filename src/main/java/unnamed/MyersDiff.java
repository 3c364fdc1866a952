/*
 * Computes the changes between an old and a new list with the divide-and-conquer Myers method and
 * reports them through a ListChangeCallback. computeDiff pops a sub-range from a stack, finds its
 * middle snake by alternating forwardSnake and backwardSnake rounds over shared forward and
 * backward arrays indexed by diagonal, keeps the matched diagonal and pushes the ranges before and
 * after it. The diagonals are then sorted, closed with a zero-length diagonal at the end and
 * replayed by emitChanges. Items are compared only through canMoveItems, and the same arrays are
 * reused for every sub-range.
 */
package unnamed;

public abstract class MyersDiff {
    public static final void swapAt(int[] a, int i, int j) {
        swap(a, i, j);
    }

    public static final void swap(int[] a, int i, int j) {
        int tmp = a[i];
        a[i] = a[j];
        a[j] = tmp;
    }

    /**
     * One reverse round at distance d: for each diagonal k from -d to d in steps of 2 it extends
     * the furthest reverse path from the range's end corner. When delta is even and this path
     * meets or passes the forward path on diagonal delta - k, the two searches overlap and the
     * snake is stored with the reverse flag set.
     */
    public static final boolean backwardSnake(int startX, int endX, int startY, int endY, ListChangeCallback listUpdateCallback, int[] forward, int[] backward, int d, int[] out) {
        int delta = endX - startX - (endY - startY);
        boolean checkForSnake = delta % 2 == 0;
        int backLimit = -d;

        for (int backK = backLimit; backK <= d; backK += 2) {
            int previousX;
            int x;
            // At k = -d only k + 1 exists and at k = d only k - 1; otherwise the path steps from k
            // - 1 (x drops by one) when that gives the smaller x, else from k + 1 with x
            // unchanged.
            if (backK != backLimit && (backK == d || CenteredIntArray.get(backward, backK + 1) >= CenteredIntArray.get(backward, backK - 1))) {
                previousX = CenteredIntArray.get(backward, backK - 1);
                x = previousX - 1;
            } else {
                previousX = CenteredIntArray.get(backward, backK + 1);
                x = previousX;
            }

            int y = endY - (endX - x - backK);
            // An unchanged x means a vertical step, so the snake ends one row further down; at d =
            // 0 there was no step.
            int snakeEndY = d != 0 && x == previousX ? y + 1 : y;

            // Slide back along the diagonal while the items match.
            while (x > startX && y > startY && listUpdateCallback.canMoveItems(x - 1, y - 1)) {
                x--;
                y--;
            }

            CenteredIntArray.set(backward, backK, x);
            if (checkForSnake) {
                int checkK = delta - backK;
                if (checkK >= backLimit && checkK <= d && CenteredIntArray.get(forward, checkK) >= x) {
                    storeSnake(x, y, previousX, snakeEndY, true, out);
                    return true;
                }
            }
        }

        return false;
    }

    public static final IntArrayStack computeDiff(int oldSize, int newSize, ListChangeCallback listUpdateCallback) {
        // Half the total size rounded up bounds d, e.g. sizes 3 and 4 give 4, so each array gets 2
        // * 4 + 1 = 9 values for diagonals -4 through 4.
        int diagonalShift = (oldSize + newSize + 1) / 2;
        IntArrayStack snakes = new IntArrayStack(diagonalShift * 3);
        IntArrayStack queue = new IntArrayStack(diagonalShift * 4);
        // The whole problem is the first range on the stack.
        queue.pushRange(0, oldSize, 0, newSize);
        int matrixSize = diagonalShift * 2 + 1;
        int[] forward = CenteredIntArray.of(new int[matrixSize]);
        int[] backward = CenteredIntArray.of(new int[matrixSize]);
        int[] snakePaths = IntRectUtils.asArray(new int[5]);

        while (queue.isNotEmpty()) {
            // Ranges are pushed as (startX, endX, startY, endY), so they pop in reverse.
            int endY = queue.pop();
            int startY = queue.pop();
            int endX = queue.pop();
            int startX = queue.pop();
            // A range with an empty side finds no snake and is dropped; its items surface later as
            // inserts or removals in emitChanges.
            if (findMiddleSnake(startX, endX, startY, endY, listUpdateCallback, forward, backward, snakePaths)) {
                // A zero-length snake adds no diagonal but still splits the range.
                if (IntRectUtils.minSide(snakePaths) > 0) {
                    IntRectUtils.drawSegment(snakePaths, snakes);
                }

                // The part before the snake's first corner and the part after its far corner are
                // solved separately.
                queue.pushRange(startX, IntRectUtils.left(snakePaths), startY, IntRectUtils.top(snakePaths));
                queue.pushRange(IntRectUtils.right(snakePaths), endX, IntRectUtils.bottom(snakePaths), endY);
            }
        }

        snakes.sortDiagonals();
        // The zero-length diagonal at (oldSize, newSize) makes emitChanges report the items left
        // after the last match.
        snakes.pushDiagonal(oldSize, newSize, 0);
        return snakes;
    }

    public static final void diff(int oldSize, int newSize, ListChangeCallback listUpdateCallback) {
        IntArrayStack result = computeDiff(oldSize, newSize, listUpdateCallback);
        emitChanges(result, listUpdateCallback);
    }

    /**
     * Forward counterpart of backwardSnake: overlap is checked only when delta is odd, only on
     * diagonals strictly inside the previous backward round, and the stored snake has no reverse
     * flag.
     */
    public static final boolean forwardSnake(int startX, int endX, int startY, int endY, ListChangeCallback listUpdateCallback, int[] forward, int[] backward, int d, int[] out) {
        int delta = endX - startX - (endY - startY);
        boolean checkForSnake = Math.abs(delta) % 2 == 1;
        int backLimit = -d;

        for (int forwardK = backLimit; forwardK <= d; forwardK += 2) {
            int previousX;
            int x;
            // At k = -d only k + 1 exists and at k = d only k - 1; otherwise the path steps from k
            // - 1 (x grows by one) when that reaches further, else from k + 1 with x unchanged.
            if (forwardK != backLimit && (forwardK == d || CenteredIntArray.get(forward, forwardK + 1) <= CenteredIntArray.get(forward, forwardK - 1))) {
                previousX = CenteredIntArray.get(forward, forwardK - 1);
                x = previousX + 1;
            } else {
                previousX = CenteredIntArray.get(forward, forwardK + 1);
                x = previousX;
            }

            int y = startY + (x - startX) - forwardK;
            // An unchanged x means a vertical step, so the snake starts one row higher; at d = 0
            // there was no step.
            int snakeStartY = d != 0 && x == previousX ? y - 1 : y;

            // Slide forward along the diagonal while the items match.
            while (x < endX && y < endY && listUpdateCallback.canMoveItems(x, y)) {
                x++;
                y++;
            }

            CenteredIntArray.set(forward, forwardK, x);
            if (checkForSnake) {
                int checkK = delta - forwardK;
                if (checkK >= backLimit + 1 && checkK <= d - 1 && CenteredIntArray.get(backward, checkK) <= x) {
                    storeSnake(previousX, snakeStartY, x, y, false, out);
                    return true;
                }
            }
        }

        return false;
    }

    public static final boolean findMiddleSnake(int startX, int endX, int startY, int endY, ListChangeCallback listUpdateCallback, int[] forward, int[] backward, int[] out) {
        int sizeX = endX - startX;
        int sizeY = endY - startY;
        if (sizeX >= 1 && sizeY >= 1) {
            // Rounds run for d from 0 to maxD - 1, e.g. sizes 3 and 4 give maxD = 4; seeding slot
            // 1 gives the d = 0 rounds their start at the range corners.
            int maxD = (sizeX + sizeY + 1) / 2;
            CenteredIntArray.set(forward, 1, startX);
            CenteredIntArray.set(backward, 1, endX);

            for (int d = 0; d < maxD; ++d) {
                if (forwardSnake(startX, endX, startY, endY, listUpdateCallback, forward, backward, d, out)) {
                    return true;
                }

                if (backwardSnake(startX, endX, startY, endY, listUpdateCallback, forward, backward, d, out)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Callers pass the start corner and then the end corner, so out holds x1, y1, x2, y2 and the
     * reverse flag in slot 4.
     */
    public static final void storeSnake(int x, int dx, int y, int dy, boolean isReverse, int[] out) {
        out[0] = x;
        out[1] = dx;
        out[2] = y;
        out[3] = dy;
        out[4] = isReverse ? 1 : 0;
    }

    public static final void emitChanges(IntArrayStack snakes, ListChangeCallback callback) {
        int snakeIndex = 0;
        int oldIndex = 0;
        int newIndex = 0;

        // Each diagonal is stored as three values: end x, end y and its length.
        while (snakeIndex < snakes.size()) {
            int snakeEndX = snakes.get(snakeIndex);
            int sizeIndex = snakeIndex + 2;
            // The start is the end minus the length, e.g. end (5, 7) with length 2 starts at (3,
            // 5).
            int diagonalStartX = snakeEndX - snakes.get(sizeIndex);
            int diagonalStartY = snakes.get(snakeIndex + 1) - snakes.get(sizeIndex);
            int diagonalSize = snakes.get(sizeIndex);
            snakeIndex += 3;

            // Old items before the diagonal go to onRangeInserted, new items before it to
            // onItemRemoved, and each matched pair to onItemMoved.
            for (; oldIndex < diagonalStartX; oldIndex++) {
                callback.onRangeInserted(newIndex, oldIndex);
            }

            for (; newIndex < diagonalStartY; newIndex++) {
                callback.onItemRemoved(newIndex);
            }

            while (diagonalSize-- > 0) {
                callback.onItemMoved(oldIndex, newIndex);
                oldIndex++;
                newIndex++;
            }
        }

    }
}
