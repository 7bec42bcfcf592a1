/*
 * Draws a painter scaled by a ScaleRule and positioned by an AlignmentRule, and adjusts layout
 * constraints to match the painter's intrinsic size. Both measure and the four intrinsic queries
 * go through D0, which calls B0 to scale a candidate size. draw calls B0 on the current draw size,
 * aligns the result inside that size, and then draws the painter. C0 and E0 read and replace the
 * painter that all of these read. Sizes travel as packed Longs: width as Float bits in the high 32
 * bits and height in the low 32 bits.
 */
package coil3.compose.internal

import androidx.compose.ui.semantics.SemanticsConfiguration

import coil3.compose.AsyncImagePainter

import collections.EmptyMapHolder

import constraints.ConstraintsFactory
import constraints.ConstraintsOps

import drawing.CanvasTransform

import flow.ObservableValue

import geometry.SizeOps

import graphics.DrawScopeContext

import imagestate.ImageState

import lambdas.PlacementLambda

import layout.MeasurableItem
import layout.MeasureResultValue
import layout.MeasureScopeHost
import layout.ScaleOps
import layout.ScaleRule

import nodes.DrawingNode
import nodes.IntrinsicScope
import nodes.LayoutingNode
import nodes.NodeDrawScope
import nodes.SemanticsNodeSpec

import numbers.Rounding

import painting.PainterBase

import sizes.SizeConversions

import ui.AlignmentRule
import ui.NodeBase

import util.RangeUtil

/**
 * The fields o, p, q and r are read on every draw and measure: o gives the alignment offset, p the
 * scale factor, q is passed to the painter's draw, and r turns clipping on.
 */
class SubcomposeContentPainterNode(
    private var painter: PainterBase,
    @JvmField var o: AlignmentRule,
    @JvmField var p: ScaleRule,
    @JvmField var q: Float,
    @JvmField var r: Boolean,
) : NodeBase(), DrawingNode, LayoutingNode, SemanticsNodeSpec {

    override fun autoInvalidates(): Boolean = false

    fun C0(): PainterBase = painter

    /**
     * Only swaps the field. Nothing here requests a new draw or measure, so callers must do that
     * if the painter's size or content changed.
     */
    fun E0(painter: PainterBase) {
        this.painter = painter
    }

    override fun applySemantics(configuration: SemanticsConfiguration) {
    }

    /**
     * Computes the scaled content size and its aligned offset in the drawing area, then draws the
     * painter translated by that offset. The clip and translation are bracketed by canvas save and
     * restore, and the draw size is restored even if the painter throws.
     */
    override fun draw(scope: NodeDrawScope) {
        val drawScope = scope.drawScope
        val size = B0(drawScope.size())
        val offset = o.align(
            SizeConversions.toIntSize(size),
            SizeConversions.toIntSize(drawScope.size()),
            scope.layoutDirection
        )
        // The aligned offset packs integer x in the high 32 bits and y in the low 32 bits.
        val dx = (offset shr 32).toInt()
        val dy = (offset and 0xffffffffL).toInt()

        val drawContext = drawScope.drawContext
        // The painter may change the draw context's size, so the size is saved here and put back
        // in the finally block.
        val previousSize = drawContext.size()
        drawContext.canvas().save()
        try {
            val transform = drawContext.transform as CanvasTransform
            val transformContext = transform.context as DrawScopeContext
            // When r is set, clipping to the transform context's own size keeps a scaled-up
            // painter from drawing outside the node.
            if (r) {
                val width = Float.fromBits((transformContext.size() shr 32).toInt())
                val height = Float.fromBits((transformContext.size() and 0xffffffffL).toInt())
                transformContext.canvas().clipRect(0.0f, 0.0f, width, height, 1)
            }
            transform.translate(dx, dy)
            C0().draw(scope, size, q, null)
        } finally {
            drawContext.canvas().restore()
            drawContext.setSize(previousSize)
        }
        // Runs after restore, so child content draws on top of the painter without the clip or
        // translation.
        scope.drawContent()
    }

    /**
     * With an intrinsic size, the child's answer is raised to at least the minimum height that D0
     * derives for this width. Without one, the child's answer passes through unchanged. The other
     * three intrinsic methods follow the same pattern.
     */
    override fun minIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, extent: Int): Int {
        val baseConstraints = ConstraintsFactory.create(extent, 0, 13)
        return if (C0().intrinsicSize() != 9205357640488583168L) {
            val constraints = D0(baseConstraints)
            measurable.minIntrinsicHeight(extent).coerceAtLeast(ConstraintsOps.minHeight(constraints))
        } else {
            measurable.minIntrinsicHeight(extent)
        }
    }

    override fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, extent: Int): Int {
        val baseConstraints = ConstraintsFactory.create(extent, 0, 13)
        return if (C0().intrinsicSize() != 9205357640488583168L) {
            val constraints = D0(baseConstraints)
            measurable.maxIntrinsicHeight(extent).coerceAtLeast(ConstraintsOps.minHeight(constraints))
        } else {
            measurable.maxIntrinsicHeight(extent)
        }
    }

    override fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, extent: Int): Int {
        val baseConstraints = ConstraintsFactory.create(0, extent, 7)
        return if (C0().intrinsicSize() != 9205357640488583168L) {
            val constraints = D0(baseConstraints)
            measurable.maxIntrinsicWidth(extent).coerceAtLeast(ConstraintsOps.minWidth(constraints))
        } else {
            measurable.maxIntrinsicWidth(extent)
        }
    }

    override fun minIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, extent: Int): Int {
        val baseConstraints = ConstraintsFactory.create(0, extent, 7)
        return if (C0().intrinsicSize() != 9205357640488583168L) {
            val constraints = D0(baseConstraints)
            measurable.minIntrinsicWidth(extent).coerceAtLeast(ConstraintsOps.minWidth(constraints))
        } else {
            measurable.minIntrinsicWidth(extent)
        }
    }

    override fun measure(measureScope: MeasureScopeHost, measurable: MeasurableItem, constraints: Long): MeasureResultValue {
        // The child is measured under the adjusted constraints, and its own width and height
        // become this node's size.
        val placeable = measurable.measure(D0(constraints))
        return measureScope.layout(placeable.width, placeable.height, EmptyMapHolder.INSTANCE, PlacementLambda(placeable, 3))
    }

    /**
     * Returns the painter's size after scaling into the given size. For example, an intrinsic size
     * of 200x100 into 400x400, with p returning a factor of 2 on both axes, yields 400x200. An
     * empty size gives 0; no intrinsic size, or a non-finite scale, gives the input size back.
     */
    fun B0(size: Long): Long {
        if (SizeOps.isEmpty(size)) {
            // Zero size cannot be scaled
            return 0L
        }

        // 9205357640488583168L marks an unspecified intrinsic size
        val intrinsicSize = C0().intrinsicSize()
        if (intrinsicSize != 9205357640488583168L) {
            val intrinsicWidth = Float.fromBits((intrinsicSize shr 32).toInt())
            // Use the layout's width if intrinsic width is not well-defined
            val srcWidth = if (Math.abs(intrinsicWidth) <= Float.MAX_VALUE) {
                intrinsicWidth
            } else {
                Float.fromBits((size shr 32).toInt())
            }
            val intrinsicHeight = Float.fromBits((intrinsicSize and 0xffffffffL).toInt())
            // Use the layout's height if intrinsic height is not well-defined
            val srcHeight = if (Math.abs(intrinsicHeight) <= Float.MAX_VALUE) {
                intrinsicHeight
            } else {
                Float.fromBits((size and 0xffffffffL).toInt())
            }
            val srcSize = (srcWidth.toRawBits().toLong() shl 32) or (srcHeight.toRawBits().toLong() and 0xffffffffL)

            // Compute the scale factor for the destination size
            val scale = p.computeScaleFactor(srcSize, size)
            // Both factors must be finite, or the product would not be a usable size.
            if (Math.abs(Float.fromBits((scale shr 32).toInt())) <= Float.MAX_VALUE &&
                Math.abs(Float.fromBits((scale and 0xffffffffL).toInt())) <= Float.MAX_VALUE
            ) {
                return ScaleOps.times(srcSize, scale)
            }
        }
        // No intrinsic size or no usable scale: fill the layout space
        return size
    }

    /**
     * Modify the incoming constraints to scale by the content scale and
     * make sure the bounds are respected.
     */
    fun D0(constraints: Long): Long {
        // When both width and height are fixed, there is nothing to adjust, and the constraints
        // are returned as they are at the end.
        val hasFixedWidth = ConstraintsOps.hasFixedWidth(constraints)
        val hasFixedHeight = ConstraintsOps.hasFixedHeight(constraints)
        if (!hasFixedWidth || !hasFixedHeight) {
            val painter = C0()
            val hasBoundedConstraints =
                ConstraintsOps.hasBoundedWidth(constraints) && ConstraintsOps.hasBoundedHeight(constraints)
            val intrinsicSize = painter.intrinsicSize()
            if (intrinsicSize != 9205357640488583168L) {
                val minWidth: Float
                val minHeight: Float
                // With bounded constraints and one axis fixed, scaling starts from the full
                // maximum box, so the fixed axis drives the result.
                if (hasBoundedConstraints && (hasFixedWidth || hasFixedHeight)) {
                    minWidth = ConstraintsOps.maxWidth(constraints).toFloat()
                    minHeight = ConstraintsOps.maxHeight(constraints).toFloat()
                } else {
                    val srcWidth = Float.fromBits((intrinsicSize shr 32).toInt())
                    val srcHeight = Float.fromBits((intrinsicSize and 0xffffffffL).toInt())

                    // For example, an intrinsic 100x50 under 0..300 on both axes clamps to 100x50.
                    // That is then scaled by B0 and becomes the new minimums, rounded and kept
                    // within the original bounds.
                    minWidth = if (Math.abs(srcWidth) <= Float.MAX_VALUE) {
                        RangeUtil.coerceIn(srcWidth, ConstraintsOps.minWidth(constraints), ConstraintsOps.maxWidth(constraints))
                    } else {
                        ConstraintsOps.minWidth(constraints).toFloat()
                    }

                    minHeight = if (Math.abs(srcHeight) <= Float.MAX_VALUE) {
                        RangeUtil.coerceIn(srcHeight, ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints))
                    } else {
                        ConstraintsOps.minHeight(constraints).toFloat()
                    }
                }
                val scaledSize = B0((minWidth.toRawBits().toLong() shl 32) or (minHeight.toRawBits().toLong() and 0xffffffffL))
                val scaledWidth = Float.fromBits((scaledSize shr 32).toInt())
                val scaledHeight = Float.fromBits((scaledSize and 0xffffffffL).toInt())
                return ConstraintsOps.copy(
                    constraints,
                    ConstraintsFactory.constrainWidth(Rounding.roundToInt(scaledWidth), constraints),
                    0,
                    ConstraintsFactory.constrainHeight(Rounding.roundToInt(scaledHeight), constraints),
                    0,
                    10
                )
            }
            // Without an intrinsic size, fill the bounded space unless the image has nothing loaded yet
            if (hasBoundedConstraints && (painter !is AsyncImagePainter ||
                    ((painter.u.a as ObservableValue).value as ImageState).content() != null)
            ) {
                // Without an intrinsic size, the minimums are pushed to the maximums so the
                // content fills the bounds. For an AsyncImagePainter, this happens only once its
                // current state has content.
                return ConstraintsOps.copy(
                    constraints,
                    ConstraintsOps.maxWidth(constraints),
                    0,
                    ConstraintsOps.maxHeight(constraints),
                    0,
                    10
                )
            }
        }
        // Constraints that are fully fixed, or unbounded and without an intrinsic size, come
        // through untouched.
        return constraints
    }
}
