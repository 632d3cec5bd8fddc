package li.yapp.sdk.features.atom.data.api

/**
 * The response of a block data url: its data rows.
 */
data class AtomDataJSON(
    val records: List<AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.Record>,
)
