package li.yapp.sdk

import android.app.Application

/**
 * Placeholder for the lead's application base class: only what the helper's classes name (the type).
 */
open class BaseApplication : Application()
