/*
 * Checks that reverseG turns dd/MM/yyyy into yyyy-MM-dd, and returns 00/00/0000 for dashes or for
 * an unpadded day and month.
 */
package wellator.soft.vcnew23;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UTTest {

    @Test
    public void reverseGTurnsADateRoundAndRejectsAMalformedOne() {
        assertEquals("2024-03-05", UT.reverseG("05/03/2024"));
        assertEquals("00/00/0000", UT.reverseG("05-03-2024"));
        assertEquals("00/00/0000", UT.reverseG("5/3/2024"));
    }
}
