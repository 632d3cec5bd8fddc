package li.yapp.sdk.core.presentation.util

/**
 * Starts an activity for its result from code that has no activity of its own.
 */
class AnywhereActivityResultLauncher
