/*
 * Decodes a Data Matrix symbol from the bit matrix of barcodeView and wraps the text, raw bytes,
 * corner points and metadata in a ScanResult. With the PURE_BARCODE hint it assumes an upright
 * symbol and samples module centres straight from its bounding box; otherwise it finds four
 * corners with RectangleDetector, orders them by counting black/white transitions along edges,
 * estimates the fourth corner, and samples a perspective-corrected grid. Both paths hand a
 * one-bit-per-module BitGrid to the shared BitMatrixDecoder. Failing to locate the symbol throws
 * Section.INSTANCE.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import barcode.BarcodePoint;
import barcode.BarcodeReader;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import barcode.LoginViewModel;
import barcode.ScanResult;
import barcode.Section;

import common.BitGrid;
import common.PerspectiveMapping;

import decoding.BitMatrixDecoder;

import detection.RectangleDetector;

import app.feature.receipts.MultiTypeHolder;
import imaging.PaymentWebViewClient;

import java.util.List;
import java.util.Map;

import results.DecodedData;

import sampling.GridSampling;

public final class DataMatrixReader implements BarcodeReader {
    /**
     * Used as the points of results from the pure-barcode path, which locates no corners.
     */
    public static final BarcodePoint[] EMPTY_POINTS = new BarcodePoint[0];
    /**
     * One decoder is created per reader and reused by every decode call.
     */
    public final BitMatrixDecoder decoder = new BitMatrixDecoder(1);

    @Override
    public final ScanResult decode(PaymentWebViewClient barcodeView) throws ChecksumException, FormatException, Section {
        // Passing null hints always takes the corner-detection path.
        return decode(barcodeView, null);
    }

    @Override
    public final ScanResult decode(PaymentWebViewClient barcodeView, Map hints)
            throws ChecksumException, FormatException, Section {
        DecodedData decoderResult;
        BarcodePoint[] points;
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitGrid bits = barcodeView.getBitMatrix();
            int[] leftTopOnly = bits.getTopLeftOnBit();
            int[] rightBottomOnly = bits.getBottomRightOnBit();
            // Without both a top-left and a bottom-right set bit the symbol can't be bounded.
            if (leftTopOnly == null || rightBottomOnly == null) {
                throw Section.INSTANCE;
            }

            int width = bits.width;
            int xStart = leftTopOnly[0];
            int yStart = leftTopOnly[1];
            // Walking right from the top-left set bit measures the first dark run along the top
            // row, which is taken as one module's width.
            while (xStart < width && bits.get(xStart, yStart)) {
                xStart++;
            }
            // A run that reaches the image edge has no light module ending it, so no module size
            // can be taken.
            if (xStart == width) {
                throw Section.INSTANCE;
            }

            int moduleSize = xStart - leftTopOnly[0];
            if (moduleSize == 0) {
                throw Section.INSTANCE;
            }

            // Worked example: top-left at (10,10) with the run ending at x=14 gives moduleSize 4;
            // bottom-right at (49,49) then gives (49-10+1)/4 = 10 modules each way.
            int matrixWidth = (rightBottomOnly[0] - leftTopOnly[0] + 1) / moduleSize;
            int matrixHeight = (rightBottomOnly[1] - leftTopOnly[1] + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw Section.INSTANCE;
            }

            // Half a module offsets each sample to a module centre; continuing the example,
            // samples fall at x = 12, 16, 20 and so on up to 48.
            int offsetX = moduleSize / 2;
            int offsetY = moduleSize / 2;
            int rowStart = leftTopOnly[1] + offsetY;
            int sampleX = leftTopOnly[0] + offsetX;

            BitGrid bits12 = new BitGrid(matrixWidth, matrixHeight);
            for (int i = 0; i < matrixHeight; ++i) {
                int y = rowStart + i * moduleSize;
                for (int j = 0; j < matrixWidth; ++j) {
                    int x = sampleX + j * moduleSize;
                    if (bits.get(x, y)) {
                        bits12.set(j, i);
                    }
                }
            }
            // The sampled grid holds exactly one bit per module, the form the decoder reads.
            decoderResult = decoder.decode(bits12);
            points = EMPTY_POINTS;
        } else {
            BitGrid image = barcodeView.getBitMatrix();
            MultiTypeHolder detector = new MultiTypeHolder(image);
            // The detector's four corners are bound to these names in array order 0 to 3.
            BarcodePoint[] cornerPoints = ((RectangleDetector) detector.rectangleDetector).detect();

            BarcodePoint topRight = cornerPoints[0];
            BarcodePoint bottomRight = cornerPoints[1];
            BarcodePoint bottomLeft = cornerPoints[2];
            BarcodePoint topLeft = cornerPoints[3];

            // Solid finder edges cross few black/white transitions and alternating timing edges
            // cross many, so these counts tell the sides apart.
            int dimensionTop = detector.countLineTransitions(topRight, bottomRight);
            int dimensionRight = detector.countLineTransitions(bottomRight, topLeft);
            int dimensionBottom = detector.countLineTransitions(topLeft, bottomLeft);
            int dimensionLeft = detector.countLineTransitions(bottomLeft, topRight);

            // Rotate the corners so that the side with the fewest transitions comes first
            BarcodePoint[] orderedCorners = {bottomLeft, topRight, bottomRight, topLeft};

            // A later side replaces the choice only when strictly smaller, so on ties the earlier
            // ordering is kept.
            int best = dimensionTop;
            if (best > dimensionRight) {
                best = dimensionRight;
                orderedCorners[0] = topRight;
                orderedCorners[1] = bottomRight;
                orderedCorners[2] = topLeft;
                orderedCorners[3] = bottomLeft;
            }
            if (best > dimensionBottom) {
                best = dimensionBottom;
                orderedCorners[0] = bottomRight;
                orderedCorners[1] = topLeft;
                orderedCorners[2] = bottomLeft;
                orderedCorners[3] = topRight;
            }
            if (best > dimensionLeft) {
                orderedCorners[0] = topLeft;
                orderedCorners[1] = bottomLeft;
                orderedCorners[2] = topRight;
                orderedCorners[3] = bottomRight;
            }

            BarcodePoint p0 = orderedCorners[0];
            BarcodePoint p1 = orderedCorners[1];
            BarcodePoint p2 = orderedCorners[2];
            BarcodePoint p3 = orderedCorners[3];

            // Choose the orientation in which the solid edges come first
            int shift = (detector.countLineTransitions(p0, p3) + 1) * 4;
            // Both candidates lie between p1 and p2, taken from opposite ends with the same
            // divisor; whichever end gives fewer transitions toward its neighbouring corner
            // decides whether the order is kept or rotated by one.
            BarcodePoint candidate1 = MultiTypeHolder.interpolatePoint(p1, p2, shift);
            BarcodePoint candidate2 = MultiTypeHolder.interpolatePoint(p2, p1, shift);
            if (detector.countLineTransitions(candidate1, p0) < detector.countLineTransitions(candidate2, p3)) {
                orderedCorners[0] = p0;
                orderedCorners[1] = p1;
                orderedCorners[2] = p2;
                orderedCorners[3] = p3;
            } else {
                orderedCorners[0] = p1;
                orderedCorners[1] = p2;
                orderedCorners[2] = p3;
                orderedCorners[3] = p0;
            }

            p0 = orderedCorners[0];
            p1 = orderedCorners[1];
            p2 = orderedCorners[2];
            p3 = orderedCorners[3];

            // Estimate the fourth corner from the two sides next to it
            dimensionTop = detector.countLineTransitions(p0, p3);
            candidate1 = MultiTypeHolder.interpolatePoint(p0, p1, (detector.countLineTransitions(p1, p3) + 1) * 4);
            candidate2 = MultiTypeHolder.interpolatePoint(p2, p1, (dimensionTop + 1) * 4);
            dimensionLeft = detector.countLineTransitions(candidate1, p3);
            dimensionRight = detector.countLineTransitions(candidate2, p3);

            float divisor1 = dimensionLeft + 1;
            // Each estimate adds to p3 one module-sized step along a side; for example p1=(0,100),
            // p2=(100,100) and dimensionLeft=9 give a step of (10,0).
            BarcodePoint topRight1 = new BarcodePoint((p2.x - p1.x) / divisor1 + p3.x, (p2.y - p1.y) / divisor1 + p3.y);
            float divisor2 = dimensionRight + 1;
            BarcodePoint topRight2 = new BarcodePoint((p0.x - p1.x) / divisor2 + p3.x, (p0.y - p1.y) / divisor2 + p3.y);
            BarcodePoint fourthCorner = topRight1;
            // An estimate outside the image is dropped and two outside leave no fourth corner,
            // failing the scan; when both lie inside, topRight2 wins ties of the summed transition
            // counts.
            if (!detector.isInsideBounds(topRight1)) {
                if (!detector.isInsideBounds(topRight2)) {
                    fourthCorner = null;
                } else {
                    fourthCorner = topRight2;
                }
            } else if (detector.isInsideBounds(topRight2)) {
                int sum1 = detector.countLineTransitions(candidate1, topRight1) + detector.countLineTransitions(candidate2, topRight1);
                int sum2 = detector.countLineTransitions(candidate1, topRight2) + detector.countLineTransitions(candidate2, topRight2);
                if (sum1 <= sum2) {
                    fourthCorner = topRight2;
                }
            }

            orderedCorners[3] = fourthCorner;
            if (fourthCorner == null) {
                throw Section.INSTANCE;
            }

            p0 = orderedCorners[0];
            p1 = orderedCorners[1];
            p2 = orderedCorners[2];
            p3 = orderedCorners[3];

            // Move the corners onto the centres of the outer modules
            int bitChannelCount = detector.countLineTransitions(p0, p3) + 1;
            int rowCount = detector.countLineTransitions(p2, p3) + 1;
            candidate1 = MultiTypeHolder.interpolatePoint(p0, p1, rowCount * 4);
            candidate2 = MultiTypeHolder.interpolatePoint(p2, p1, bitChannelCount * 4);
            int initDimensionX = detector.countLineTransitions(candidate1, p3);
            int initDimensionY = detector.countLineTransitions(candidate2, p3);

            // Both counts become even, for example 9 becomes 10 and 10 becomes 12, matching Data
            // Matrix, whose symbol sizes are all even.
            int dimX = ((initDimensionX + 1) & 0x01) == 1 ? initDimensionX + 2 : initDimensionX + 1;
            int dimY = ((initDimensionY + 1) & 0x01) == 1 ? initDimensionY + 2 : initDimensionY + 1;

            BarcodePoint[] pointsUpdatedAndSorted = new BarcodePoint[4];
            // Corners are shifted relative to the centroid of all four before each is moved toward
            // its two neighbours by steps based on dimX and dimY.
            float centerX = (p0.x + p1.x + p2.x + p3.x) / 4f;
            float centerY = (p0.y + p1.y + p2.y + p3.y) / 4f;
            BarcodePoint moved0 = MultiTypeHolder.offsetPointAwayFrom(p0, centerX, centerY);
            BarcodePoint moved1 = MultiTypeHolder.offsetPointAwayFrom(p1, centerX, centerY);
            BarcodePoint moved2 = MultiTypeHolder.offsetPointAwayFrom(p2, centerX, centerY);
            BarcodePoint moved3 = MultiTypeHolder.offsetPointAwayFrom(p3, centerX, centerY);

            pointsUpdatedAndSorted[0] = MultiTypeHolder.interpolatePoint(moved0, moved1, dimY * 4);
            pointsUpdatedAndSorted[0] = MultiTypeHolder.interpolatePoint(pointsUpdatedAndSorted[0], moved3, dimX * 4);
            pointsUpdatedAndSorted[1] = MultiTypeHolder.interpolatePoint(moved1, moved0, dimY * 4);
            pointsUpdatedAndSorted[1] = MultiTypeHolder.interpolatePoint(pointsUpdatedAndSorted[1], moved2, dimX * 4);
            pointsUpdatedAndSorted[2] = MultiTypeHolder.interpolatePoint(moved2, moved3, dimY * 4);
            pointsUpdatedAndSorted[2] = MultiTypeHolder.interpolatePoint(pointsUpdatedAndSorted[2], moved1, dimX * 4);
            pointsUpdatedAndSorted[3] = MultiTypeHolder.interpolatePoint(moved3, moved2, dimY * 4);
            pointsUpdatedAndSorted[3] = MultiTypeHolder.interpolatePoint(pointsUpdatedAndSorted[3], moved0, dimX * 4);

            p0 = pointsUpdatedAndSorted[0];
            p1 = pointsUpdatedAndSorted[1];
            p2 = pointsUpdatedAndSorted[2];
            p3 = pointsUpdatedAndSorted[3];

            // Transitions are recounted on the adjusted corners and again forced even.
            initDimensionX = detector.countLineTransitions(p0, p3) + 1;
            initDimensionY = detector.countLineTransitions(p2, p3) + 1;

            if ((initDimensionX & 0x01) == 1) {
                initDimensionX += 1;
            }
            if ((initDimensionY & 0x01) == 1) {
                initDimensionY += 1;
            }

            // Treat a nearly square symbol as square
            if (initDimensionX * 4 < initDimensionY * 7 && initDimensionY * 4 < initDimensionX * 7) {
                // For example 12 by 14 passes (48 < 98 and 56 < 84) and becomes 14 by 14, while 12
                // by 26 fails (104 is not below 84) and stays rectangular.
                initDimensionX = Math.max(initDimensionX, initDimensionY);
                initDimensionY = initDimensionX;
            }

            // Module centres at half-unit coordinates map onto the corners in the order p0, p3,
            // p2, p1, so the p0-p3 side spans the width and the p3-p2 side the height.
            BitGrid bits = GridSampling.sampleGrid(image,
                    initDimensionX,
                    initDimensionY,
                    PerspectiveMapping.fromQuadrilaterals(0.5f,
                            0.5f,
                            initDimensionX - 0.5f,
                            0.5f,
                            initDimensionX - 0.5f,
                            initDimensionY - 0.5f,
                            0.5f,
                            initDimensionY - 0.5f,
                            p0.x,
                            p0.y,
                            p3.x,
                            p3.y,
                            p2.x,
                            p2.y,
                            p1.x,
                            p1.y));

            // Results from this path carry the four refined corners in p0 to p3 order.
            points = new BarcodePoint[]{p0, p1, p2, p3};
            decoderResult = decoder.decode(bits);
        }
        ScanResult result = new ScanResult(decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);

        List byteSegments = (List) decoderResult.byteSegments;
        // Byte segments and the error-correction level are added as metadata only when the decoder
        // supplied them.
        if (byteSegments != null) {
            result.putMetadata(LoginViewModel.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(LoginViewModel.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * No per-scan state is kept between calls, so there is nothing to clear.
     */
    @Override
    public final void reset() {
        // do nothing
    }
}
