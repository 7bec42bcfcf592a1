package callback

/**
 * The host of the profile editors: EditProfileActivity implements it and each editor takes its
 * context as one when attached.
 */
interface EditProfileCallback
