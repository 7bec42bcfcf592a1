package points

/** The host of the points registration's pages (PointsRegistrationActivity), as the pages check it on attach. */
interface PointsRegistrationCallback
