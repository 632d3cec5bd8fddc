package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application

class InputTextParamsMapper(
    private val application: Application,
)
