package li.yapp.sdk

import android.app.Application

open class BaseApplication : Application()
