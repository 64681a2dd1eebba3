// Stands in for the host program's API.
package at.tuwien.hoppla.client.api.migration;

import java.util.HashMap;
import java.util.Map;

public class MigrationToolInformation
{
    private final Map<String, Object> parameters = new HashMap<String, Object>();

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
