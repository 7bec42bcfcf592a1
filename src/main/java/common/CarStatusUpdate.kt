package common

/** A round hole's centre and radius, in pixels (RoundArcOverlay's hole position). */
data class CarStatusUpdate(val x: Float, val y: Float, val radius: Float)
