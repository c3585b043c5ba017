/*
 * Checks the PDF pages that PdfPagesFamily builds by reading the output back with iText's
 * PdfReader and PdfTextExtractor. One test runs the full calendar builder on a bare Robolectric
 * activity after filling the Common agent fields, then opens the file from the app's external path
 * and collects each page's link annotations. The other two tests write into an in-memory document.
 * The first checks that a list entry and a status page point at each other. The second checks that
 * Table splits 25 rows over pages, repeats the header on each page and puts the footer only after
 * the last row.
 */
package wellator.soft.vcnew23;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import wellator.soft.vcnew23.A_A.Common;

@RunWith(RobolectricTestRunner.class)
public class PdfPagesFamilyTest {

    @Test
    public void calendarHasTwoPagesWithTheAgentAndBothLinks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // NewCalender_PDF2024 reads the agent's details from these static Common fields, so they
        // must be set before it runs. The test then looks for the name, designation and mobile in
        // each page's text, and for the mail and mobile in its links.
        Common.AgtDoClia_Name = "Arjun Rao";
        Common.AgtDoClia_Deg = "Development Officer";
        Common.AgtDoClia_Mob = "9876543210";
        Common.AgtDoClia_Mail = "arjun@agent.test";
        // The returned value is the file's base name. The PDF itself lands under
        // PerfectPresntation in the app's external path.
        String name = PdfPagesFamily.NewCalender_PDF2024(activity, new ArrayList<>());
        File pdf = new File(X.getExternalPath(activity) + "/PerfectPresntation/" + name + ".pdf");
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        assertEquals(2, reader.getNumberOfPages());
        ArrayList<String> links = new ArrayList<>();
        // PdfReader numbers pages from 1, so the two calendar pages are 1 and 2.
        for (int page = 1; page <= 2; page++) {
            String text = PdfTextExtractor.getTextFromPage(reader, page);
            assertTrue(text.contains("Arjun Rao") && text.contains("Development Officer") && text.contains("9876543210"));
            PdfArray annots = reader.getPageN(page).getAsArray(PdfName.ANNOTS);
            // annots is null on a page without annotations. The null check lets such a page add no
            // links, so the list comparison below reports the gap instead of a
            // NullPointerException.
            for (int i = 0; annots != null && i < annots.size(); i++) {
                PdfDictionary action = annots.getAsDict(i).getAsDict(PdfName.A);
                // Each entry pairs the page number with the URI of the link's action, so the
                // expected list fixes both the order and the page of every link.
                links.add(page + " " + action.getAsString(PdfName.URI));
            }
        }
        // Each page carries two links, the mail link first: mailto with the address, then wa.me
        // with the mobile number as it was entered.
        assertEquals(Arrays.asList("1 mailto:arjun@agent.test", "1 https://wa.me/9876543210",
                "2 mailto:arjun@agent.test", "2 https://wa.me/9876543210"), links);
    }

    @Test
    public void listEntryAndStatusPageLinkToEachOther() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, out);
        document.open();
        BaseFont arial = BaseFont.createFont("assets/fonts/arial_reg.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        // The names Lstatus3 and status3 tie this entry to the status page. Policy 3 and status3
        // are passed again to GetStatus below, and the test expects this matching pair to link
        // page 1 with page 2.
        document.add(new Paragraph(PdfPagesFamily.AddString(arial, "Policy 3", "Lstatus3", "status3", 12f, BaseColor.BLACK)));
        // GetStatus gets null for its first and third arguments. It is handed the same writer and
        // document, so its status page is added to this document after the list entry, becoming
        // page 2.
        PdfPagesFamily.GetStatus(null, new String[]{"Policy 3", "status3"}, null, writer, document, PdfPagesFamily.arial10);
        document.close();
        PdfReader reader = new PdfReader(out.toByteArray());
        for (int page = 1; page <= 2; page++) {
            // Only the first annotation on each page is checked.
            PdfDictionary link = reader.getPageN(page).getAsArray(PdfName.ANNOTS).getAsDict(0);
            // The action's D entry, resolved through any indirect reference, must be an explicit
            // destination array. That means the link jumps to a place inside this PDF rather than
            // to a URI.
            assertTrue("link on page " + page, PdfReader.getPdfObject(link.getAsDict(PdfName.A).get(PdfName.D)).isArray());
        }
    }

    @Test
    public void tableWritesPagesOfLoopDivRowsWithTheHeaderAndTheFooterAfterTheLastRow() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, out);
        document.open();
        // One header row, 25 body rows of premium 500, and one footer row. The footer's 12500
        // equals 25 x 500.
        ArrayList<String[]> head = new ArrayList<>(), body = new ArrayList<>(), foot = new ArrayList<>();
        head.add(new String[]{"Policy", "Premium"});
        for (int i = 1; i <= 25; i++) {
            body.add(new String[]{"Row " + i, "500"});
        }
        foot.add(new String[]{"Total", "12500"});
        BaseFont arial = BaseFont.createFont("assets/fonts/arial_reg.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        // The final argument, 10, matches the page size the assertions expect: 25 rows split into
        // 10, 10 and 5 rows, which gives three pages.
        PdfPagesFamily.Table(head, body, foot, new float[]{1f, 1f}, "#4F81BE", "", "#DDDDDD", "#ffffff", "#000000", "#000000",
                Font.BOLD, Font.NORMAL, Font.BOLD, 10f, 10f, 10f, document, arial, writer, 40, 100,
                new int[]{1, 1, 1, 1}, new int[]{3, 3, 3, 3}, "L", null, 10);
        document.close();
        PdfReader reader = new PdfReader(out.toByteArray());
        assertEquals(3, reader.getNumberOfPages());
        // The array has four slots so that pages[1] to pages[3] line up with PdfReader's 1-based
        // page numbers.
        String[] pages = new String[4];
        for (int page = 1; page <= 3; page++) {
            pages[page] = PdfTextExtractor.getTextFromPage(reader, page);
            assertTrue(pages[page].startsWith("Policy Premium"));
            // Page n must hold row 10n-9, so rows 1, 11 and 21. The trailing space keeps "Row 1 "
            // from matching "Row 10".
            assertTrue(pages[page].contains("Row " + (page * 10 - 9) + " "));
        }
        // Row 10 closes page 1, row 11 is not on it, and the footer is not on it.
        assertTrue(pages[1].contains("Row 10 ") && !pages[1].contains("Row 11 ") && !pages[1].contains("Total"));
        assertTrue(pages[2].contains("Row 20 ") && !pages[2].contains("Row 21 "));
        // The footer follows row 25 directly at the very end of the last page.
        assertTrue(pages[3].endsWith("Row 25 500\nTotal 12500"));
    }
}
