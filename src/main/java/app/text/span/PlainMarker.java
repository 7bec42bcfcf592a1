package app.text.span;

/** Marks where a colored run of text starts. */
public final class PlainMarker extends SpanMarker {}
