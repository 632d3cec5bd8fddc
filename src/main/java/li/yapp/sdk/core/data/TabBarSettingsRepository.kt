package li.yapp.sdk.core.data

class TabBarSettingsRepository
