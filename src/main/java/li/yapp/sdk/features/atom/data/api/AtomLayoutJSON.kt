package li.yapp.sdk.features.atom.data.api

/**
 * The atom layout response: pages, their spaces, groups, blocks and items.
 */
class AtomLayoutJSON {
    class Layout {
        class Page {
            class Space {
                class Group {
                    class Block {
                        /** One item of a block: its id and its type, such as "card_a" or "vertical_b". */
                        data class Item(
                            val id: String,
                            val type: String,
                        )

                        /**
                         * Where a block's item data comes from. A non-empty url is loaded from the
                         * server; otherwise embeddedRecords, or else the single embedded row, is used.
                         *
                         * @property cacheExpireAt when a loaded response stops being reused, in epoch
                         * seconds; 0 or a past time keeps nothing
                         * @property asset sent with the request as the "asset" query parameter when
                         * not empty
                         * @property loadTimeoutMillis how long a load may take before it fails
                         * @property useGeolocation whether requests carry the current location
                         */
                        data class DataSource(
                            val url: String,
                            val cacheExpireAt: Long,
                            val asset: String,
                            val loadTimeoutMillis: Long,
                            val embeddedRecords: List<Record>,
                            val embedded: Map<String, String>,
                            val useGeolocation: Boolean,
                        ) {
                            /** One data row: keys such as "mainText", "mainImage" or "action.url". */
                            data class Record(
                                val item: Map<String, String>,
                            )
                        }
                    }
                }
            }
        }
    }
}
