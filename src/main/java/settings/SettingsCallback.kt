package settings

/**
 * Marks the host of SettingsFragment (SettingsActivity): the fragment casts its host to it on
 * attach, and its row actions cast it on to SettingsActivity to navigate.
 */
interface SettingsCallback
