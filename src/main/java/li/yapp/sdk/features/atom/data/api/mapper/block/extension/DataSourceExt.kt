/*
 * Works out which optional runtime parameters a block's data source asks for, based on its flags.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block.extension

import kotlin.reflect.KClass
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter

/**
 * Holds only CurrentLocation when useGeolocation is true and is empty otherwise, because
 * listOfNotNull drops the null branch.
 */
val AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.optionalParameters: List<KClass<out RuntimeParameter>>
    get() = listOfNotNull(
        if (useGeolocation) RuntimeParameter.CurrentLocation::class else null
    )
