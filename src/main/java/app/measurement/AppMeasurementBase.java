package app.measurement;

import O5.y0_2;

/** Base class for the measurement implementations. */
public abstract class AppMeasurementBase implements y0_2 {}
