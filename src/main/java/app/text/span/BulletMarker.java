package app.text.span;

/** Marks where a bullet list item starts. */
public final class BulletMarker extends SpanMarker {}
