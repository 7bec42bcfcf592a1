package bralevo

/** The preview screen's host (BraleVoActivity): it takes the stitched receipt back to the form. */
interface BraleVoPreviewCallback
