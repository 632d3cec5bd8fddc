/*
 * Pairs a raw name string with an id. The Name enum holds the known names' wire strings, so
 * callers compare getName with a constant's getValue, such as "karte" for KARTE.
 */
package li.yapp.sdk.model.gson.fragmented;

/** An id that a partner service gave this device, under the partner's name. */
public class YLFederation {

    public enum Name {
        KARTE("karte");

        private final String value;

        Name(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
