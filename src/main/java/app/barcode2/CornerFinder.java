/*
 * Finds four corner points of a blob of set cells in a b_2 image, where a cell counts as set when
 * image.b returns true for it. The constructor places a small box around a start point.
 * findCornerPoints then grows that box outward until no side touches a set cell. It next walks
 * short diagonals inward from each corner of the grown box through findBlackPointOnSegment. If a
 * side reaches the image edge, or a corner has no set cell, the search ends by throwing i_2.c.
 */
package app.barcode2;

import app.dialog.CashierStatisticStore;

import k8.i_2;
import k8.o_2;

import s8.b_2;

public final class CornerFinder {
    public final int bottom;
    public final int height;
    public final b_2 image;
    public final int left;
    public final int right;
    public final int top;
    public final int width;

    public CornerFinder(b_2 matrix) throws i_2 {
        this(matrix, 10, matrix.a / 2, matrix.b / 2);
    }

    public CornerFinder(b_2 matrix, int initSize, int x, int y) throws i_2 {
        this.image = matrix;
        // width comes from matrix.b and height from matrix.a. Every bounds check in this class
        // tests left and right against height, and top and bottom against width.
        this.width = matrix.b;
        this.height = matrix.a;
        // Integer division means an odd initSize such as 11 also gives halfSize 5, so the box is
        // 10 cells across.
        int halfSize = initSize / 2;
        this.left = x - halfSize;
        this.right = x + halfSize;
        this.top = y - halfSize;
        this.bottom = y + halfSize;
        int top = this.top;
        // Example: with the default constructor and a matrix.a of 8, x is 4 and left is -1, so
        // this throws before any scanning.
        if (top < 0 || this.left < 0 || this.bottom >= this.width || this.right >= this.height) {
            throw i_2.c;
        }
    }

    /**
     * Returns true at the first set cell on the inclusive span start..end, and false when start >
     * end. When horizontal is true, the first image.b coordinate varies and the second is fixed;
     * otherwise the reverse.
     */
    public final boolean hasBlackRun(int start, int end, int fixed, boolean horizontal) {
        b_2 matrix = this.image;
        if (horizontal) {
            for (; start <= end; start++) {
                if (matrix.b(start, fixed)) {
                    return true;
                }
            }
        } else {
            for (; start <= end; start++) {
                if (matrix.b(fixed, start)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final o_2[] findCornerPoints() throws i_2 {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean outOfBounds = false;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        boolean expanded = true;
        // Push every edge outward while it still crosses black pixels
        while (expanded) {
            // The outer pass repeats only while some side moved over a set line in the last pass,
            // because growing one side lengthens the lines the other sides scan.
            expanded = false;
            boolean rightHasBlack = true;
            // A side first skips empty lines until it meets a set one, then advances while lines
            // stay set, and stops at the first empty line. On later passes foundOnRight is already
            // true, so an empty current column stops it at once.
            while ((rightHasBlack || !foundOnRight) && right < this.height) {
                rightHasBlack = hasBlackRun(top, bottom, right, false);
                if (rightHasBlack) {
                    right++;
                    foundOnRight = true;
                    expanded = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            if (right >= this.height) {
                outOfBounds = true;
                break;
            }
            boolean bottomHasBlack = true;
            while ((bottomHasBlack || !foundOnBottom) && bottom < this.width) {
                bottomHasBlack = hasBlackRun(left, right, bottom, true);
                if (bottomHasBlack) {
                    bottom++;
                    foundOnBottom = true;
                    expanded = true;
                } else if (!foundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= this.width) {
                outOfBounds = true;
                break;
            }
            boolean leftHasBlack = true;
            while ((leftHasBlack || !foundOnLeft) && left >= 0) {
                leftHasBlack = hasBlackRun(top, bottom, left, false);
                if (leftHasBlack) {
                    left--;
                    foundOnLeft = true;
                    expanded = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                outOfBounds = true;
                break;
            }
            boolean topHasBlack = true;
            while ((topHasBlack || !foundOnTop) && top >= 0) {
                topHasBlack = hasBlackRun(left, right, top, true);
                if (topHasBlack) {
                    top--;
                    expanded = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                outOfBounds = true;
                break;
            }
        }
        if (outOfBounds) {
            throw i_2.c;
        }
        // Each corner tries diagonals of size 1 to maxSize - 1; with right - left = 3, only sizes
        // 1 and 2 are tried.
        int maxSize = right - left;
        o_2 bottomLeft = null;
        for (int i = 1; bottomLeft == null && i < maxSize; i++) {
            // Each try is a diagonal that cuts off the corner, here from (left, bottom - i) to
            // (left + i, bottom). Growing i moves it inward until it crosses a set cell.
            bottomLeft = findBlackPointOnSegment((float) left, (float) (bottom - i), (float) (left + i), (float) bottom);
        }
        if (bottomLeft == null) {
            throw i_2.c;
        }
        o_2 topLeft = null;
        for (int i = 1; topLeft == null && i < maxSize; i++) {
            topLeft = findBlackPointOnSegment((float) left, (float) (top + i), (float) (left + i), (float) top);
        }
        if (topLeft == null) {
            throw i_2.c;
        }
        o_2 topRight = null;
        for (int i = 1; topRight == null && i < maxSize; i++) {
            topRight = findBlackPointOnSegment((float) right, (float) (top + i), (float) (right - i), (float) top);
        }
        if (topRight == null) {
            throw i_2.c;
        }
        o_2 bottomRight = null;
        for (int i = 1; bottomRight == null && i < maxSize; i++) {
            bottomRight = findBlackPointOnSegment((float) right, (float) (bottom - i), (float) (right - i), (float) bottom);
        }
        if (bottomRight == null) {
            throw i_2.c;
        }
        float bottomRightX = bottomRight.a;
        float bottomLeftX = bottomLeft.a;
        float topRightX = topRight.a;
        float topLeftX = topLeft.a;
        float bottomRightY = bottomRight.b;
        float bottomLeftY = bottomLeft.b;
        float topRightY = topRight.b;
        float topLeftY = topLeft.b;
        // Results are ordered top-left, bottom-left, top-right, bottom-right, each nudged one
        // cell. With height 200, a bottom-right x of 90 takes this pattern and 120 takes the one
        // below, which moves every point one cell toward the middle of the box.
        if (bottomRightX < this.height / 2.0f) {
            return new o_2[]{new o_2(topLeftX - 1.0f, topLeftY + 1.0f), new o_2(bottomLeftX + 1.0f, bottomLeftY + 1.0f), new o_2(topRightX - 1.0f, topRightY - 1.0f), new o_2(bottomRightX + 1.0f, bottomRightY - 1.0f)};
        }
        return new o_2[]{new o_2(topLeftX + 1.0f, topLeftY + 1.0f), new o_2(bottomLeftX + 1.0f, bottomLeftY - 1.0f), new o_2(topRightX - 1.0f, topRightY + 1.0f), new o_2(bottomRightX - 1.0f, bottomRightY - 1.0f)};
    }

    /**
     * Takes steps samples from the start toward the end, rounding each through roundToInt, and
     * returns the first set cell as an o_2; steps is the floatDistance length passed through
     * roundToInt. With n steps the samples sit at 0, 1/n, ..., (n-1)/n of the way, so the end
     * point is never tested.
     */
    public final o_2 findBlackPointOnSegment(float startX, float startY, float endX, float endY) {
        int steps = CashierStatisticStore.roundToInt(CashierStatisticStore.floatDistance(startX, startY, endX, endY));
        float stepCount = steps;
        float stepX = (endX - startX) / stepCount;
        float stepY = (endY - startY) / stepCount;
        int i = 0;
        // When steps is 0, the divisions above yield NaN or infinity without throwing, the loop
        // does not run, and null is returned.
        while (i < steps) {
            float offset = (float) i;
            int x = CashierStatisticStore.roundToInt((offset * stepX) + startX);
            int y = CashierStatisticStore.roundToInt((offset * stepY) + startY);
            if (this.image.b(x, y)) {
                return new o_2(x, y);
            }
            i++;
        }
        return null;
    }
}
