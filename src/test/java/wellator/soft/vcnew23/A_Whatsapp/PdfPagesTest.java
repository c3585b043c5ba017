/*
 * Robolectric tests generate policy report PDFs through PdfPages.createPdfPolicyReportsNew and
 * read them back with iText's text extractor. They check rows per page, the header repeated on
 * each page and the closing totals block. They also check the Indian digit grouping done by
 * PdfPages.IC. Common.RType and X.Com are static and change the output, so each test sets them,
 * and the test that sets X.Com puts it back.
 */
package wellator.soft.vcnew23.A_Whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.FilteredTextRenderListener;
import com.itextpdf.text.pdf.parser.LocationTextExtractionStrategy;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RegionTextRenderFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import wellator.soft.vcnew23.A_A.Common;
import wellator.soft.vcnew23.X;

@RunWith(RobolectricTestRunner.class)
public class PdfPagesTest {

    /**
     * Builds numbered rows with four columns, selected by the index array and drawn at x positions
     * 16, 150, 300 and 450. The two totals, 1234567 and 98765, appear on the page as 12,34,567 and
     * 98,765. The file is read back from the PerfectReports folder under the name the generator
     * returns.
     */
    private static PdfReader report(int rows, String title, int rType) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String[]> data = new ArrayList<>();
        for (int i = 1; i <= rows; i++) {
            data.add(new String[]{"Holder " + i, "50" + i, "100000", "5000"});
        }
        Common.RType = rType;
        String name = PdfPages.createPdfPolicyReportsNew(activity, 1234567, 98765, "Policy_Report", "Arjun Rao",
                "01/04/2024 To 31/03/2025", "9876543210", data, new String[]{"Name", "Policy", "SA", "Premium"},
                new int[]{0, 1, 2, 3}, new int[]{16, 150, 300, 450}, "", title);
        File pdf = new File(X.getExternalPath(activity) + "/PerfectReports/" + name + ".pdf");
        return new PdfReader(pdf.getAbsolutePath());
    }

    /**
     * Extracts one page's text, limited to the page's own area and ordered by position, so lines
     * come out top to bottom with newlines between them, as the commission check expects.
     */
    private static String onPage(PdfReader reader, int page) throws Exception {
        return PdfTextExtractor.getTextFromPage(reader, page, new FilteredTextRenderListener(
                new LocationTextExtractionStrategy(), new RegionTextRenderFilter(reader.getPageSize(page))));
    }

    @Test
    public void landscapeReportOf25RowsHasTwoPagesAndItsTotals() throws Exception {
        PdfReader reader = report(25, "Landscape", 1);
        assertEquals(2, reader.getNumberOfPages());
        String first = onPage(reader, 1), last = onPage(reader, 2);
        // Landscape pages hold 20 rows, so 25 rows give 20 rows and a continuation marker on page
        // 1, then the last 5 rows and the totals on page 2.
        assertTrue(first.contains("Holder 20") && !first.contains("Holder 21") && first.contains("To Be Continued"));
        assertTrue(last.contains("Holder 25") && last.contains("Total Sum Assured : 12,34,567")
                && last.contains("Total Premium : 98,765"));
    }

    @Test
    public void portraitReportOf70RowsHasTwoPagesWithTheWholeHeader() throws Exception {
        // Portrait pages hold 35 rows, so 70 rows fill exactly two pages, each repeating the
        // title, period, name, mobile and column headers.
        PdfReader reader = report(70, "Portrait", 1);
        assertEquals(2, reader.getNumberOfPages());
        for (int page = 1; page <= 2; page++) {
            String text = onPage(reader, page);
            for (String field : new String[]{"Policy Report", "01/04/2024 To 31/03/2025", "Arjun Rao", "9876543210", "Premium"}) {
                assertTrue(field + " on page " + page, text.contains(field));
            }
        }
        assertTrue(onPage(reader, 1).contains("Holder 35") && !onPage(reader, 1).contains("Holder 36"));
        assertTrue(onPage(reader, 2).contains("Holder 70") && onPage(reader, 2).contains("Total Premium : 98,765"));
    }

    @Test
    public void portraitReportOfType100DrawsTheCommissionJustUnderThePremium() throws Exception {
        // With X.Com set to "Y" and report type 100, the first total is labelled as premium and
        // the second as commission, on the very next line. This is checked at both 10 and 30 rows.
        X.Com = "Y";
        for (int rows : new int[]{10, 30}) {
            PdfReader reader = report(rows, "Portrait", 100);
            assertTrue(rows + " rows", onPage(reader, reader.getNumberOfPages())
                    .contains("Total Premium : 12,34,567\nTotal Commission : 98,765"));
        }
        X.Com = "N";
    }

    @Test
    public void reportWithNoRowsHasOnePageWithTheHeaderAndTheTotals() throws Exception {
        // Even with no rows, each orientation makes a single page carrying the column header and
        // the totals.
        for (String title : new String[]{"Portrait", "Landscape"}) {
            PdfReader reader = report(0, title, 1);
            assertEquals(title, 1, reader.getNumberOfPages());
            assertTrue(title, onPage(reader, 1).contains("Premium") && onPage(reader, 1).contains("Total Sum Assured : 12,34,567"));
        }
    }

    @Test
    public void icGroupsDigitsTheIndianWay() {
        // Grouping keeps the last three digits together and then groups pairs: 1234567 becomes
        // 12,34,567. The sign and the decimal part are kept, and null gives "0".
        assertEquals("123", PdfPages.IC("123"));
        assertEquals("1,234", PdfPages.IC("1234"));
        assertEquals("12,34,567", PdfPages.IC("1234567"));
        assertEquals("1,23,45,67,89,012", PdfPages.IC("123456789012"));
        assertEquals("-12,345.5", PdfPages.IC("-12345.5"));
        assertEquals("0", PdfPages.IC(null));
    }
}
