package bralevo

/** The scan screen's host (BraleVoActivity): it takes the scanned receipt back to the form. */
interface BraleVoCallback
