/*
 * Checks X.GetJsonVal on a single JSON string. A quoted value comes back without quotes, and a
 * number comes back as its digits even after a space. A key inside a nested array object is found,
 * and a missing key gives ERROR.
 */
package wellator.soft.vcnew23;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XTest {

    @Test
    public void getJsonValReadsQuotedAndBareValuesAndSaysErrorForAMissingKey() {
        String json = "{\"status\":\"OK\",\"count\": 12,\"list\":[{\"name\":\"Arjun\"}],\"ver\":9}";
        assertEquals("OK", X.GetJsonVal(json, "status"));
        assertEquals("12", X.GetJsonVal(json, "count"));
        assertEquals("Arjun", X.GetJsonVal(json, "name"));
        assertEquals("9", X.GetJsonVal(json, "ver"));
        assertEquals("ERROR", X.GetJsonVal(json, "missing"));
    }
}
