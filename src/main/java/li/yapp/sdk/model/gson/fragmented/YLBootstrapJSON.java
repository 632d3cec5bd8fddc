/*
 * getFederations returns the stored list itself, not a copy, so a caller that changes it changes
 * this object; the list starts empty.
 */
package li.yapp.sdk.model.gson.fragmented;

import java.util.ArrayList;
import java.util.List;

/** The backend's bootstrap answer: the partner ids of this device. */
public class YLBootstrapJSON {
    private List<YLFederation> federations = new ArrayList<>();

    public List<YLFederation> getFederations() {
        return federations;
    }
}
