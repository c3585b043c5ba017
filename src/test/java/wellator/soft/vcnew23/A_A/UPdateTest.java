package wellator.soft.vcnew23.A_A;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UPdateTest {

    private static double calc(String policyNo, String prod, long term) {
        return UPdate.maturitycalc(policyNo, prod, 100000, 0, term, "Yearly", 0, 0, 0, 0);
    }

    @Test
    public void product159WithSum100000AndTerm10Gives77000() {
        UPdate.Rate = 0;
        assertEquals(77000, calc("12052015", "159", 10), 0);
        assertEquals(0, UPdate.Amount, 0);
        assertEquals("Not Applicable", UPdate.LAStr);
    }

    @Test
    public void tableProductsCountBonusYearsToUpdaLastYearAndStartAtItsFirst() {
        UPdate.Rate = 0;
        // EN (product 14), started 2005, term 10: 5 bonus years up to 2010, UPDA's last EN year,
        // at 34 per thousand from nb0: 100000 + 5 x 34 x 100.
        assertEquals(117000, calc("12052005", "14", 10), 0);
        assertEquals(100000, UPdate.Amount, 0);
        // a non-WL row covers the terms from its column 4 to its column 5, so the estimate rises
        // with the term: 16 and 18 both find the 16-20 row
        assertEquals("134200.0 169300.0 178700.0", calc("12022005", "14", 10) + " " + calc("12022005", "14", 16)
                + " " + calc("12022005", "14", 18));
        // started before 1956, UPDA's first EN year: nothing
        assertEquals(0, calc("12051950", "14", 10), 0);
        assertEquals("Not Applicable", UPdate.LAStr);
    }

    @Test
    public void anEmptyRateCellReadsAsZeroAndProduct168PaysFortyPercentOfTheSum() {
        UPdate.Rate = 0;
        // EN started 2010, the last year, with series 04 whose column 6 is empty: 100000 + 10 x 34 x 100
        assertEquals(134000, calc("12042010", "14", 10), 0);
        // 168 (JANU): 40% of the sum plus 5 bonus years at 38 on the whole sum
        assertEquals(59000, calc("12042005", "168", 10), 0);
        assertEquals(40000, UPdate.Amount, 0);
        // started 2004, JANU's first year, whose column 7 is empty: 40000 + 3 x 38 x 100
        assertEquals(51400, calc("12022004", "168", 10), 0);
    }

    @Test
    public void fixedFormulaUsesRateAndAnUnknownProductIsNotDeclared() {
        UPdate.Rate = 45;
        assertEquals(170000, calc("12052015", "162", 15), 0);
        assertEquals(0, calc("12052015", "999", 10), 0);
        assertEquals("Not Declared", UPdate.LAStr);
        UPdate.Rate = 0;
    }
}
