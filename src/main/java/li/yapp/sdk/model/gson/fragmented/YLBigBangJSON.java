/*
 * Holds the adid given at construction, which getAdid returns and toString prints; a null adid
 * prints as "null".
 */
package li.yapp.sdk.model.gson.fragmented;

/** The backend's answer to the device id request: the device's ADID. */
public class YLBigBangJSON {
    private String adid;

    public YLBigBangJSON(String adid) {
        this.adid = adid;
    }

    public String getAdid() {
        return adid;
    }

    @Override
    public String toString() {
        return "YLBigBangJSON(adid=" + adid + ")";
    }
}
