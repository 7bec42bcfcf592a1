package app.text.span;

import android.text.Editable;

/** Tag applier interface. */
public interface SpanApplier {

  /* Applies the stylistic element to the text added since the marker */
  void apply(Editable ed, int level);

  /* Adds a marker at the end for the styling to know where to start */
  void insert(Editable ed);
}
