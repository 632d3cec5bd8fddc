package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application

class DateParamsMapper(
    private val application: Application,
)
