/*
 * Writes a tabular report as a PDF file in the app's external storage, under the "PerfectReports"
 * folder. createPdfPolicyReportsNew picks portrait A4 with 35 rows per page or rotated A4 with 20
 * rows per page, splits the rows into pages and draws each page through total_Data_display or its
 * landscape twin total_Data_displayR. Each page gets the header and column heads, its rows, then
 * either a closing rule with totals (last page) or a "To Be Continued" note, and a fixed footer
 * with the page number. Every drawing helper takes y measured down from the top of the page and
 * converts it to iText's bottom-origin coordinates by subtracting it from the page height, 842 or
 * 595 points. Totals are picked from the shared static Common.RType and formatted by IC with comma
 * grouping.
 */
package wellator.soft.vcnew23.A_Whatsapp;

import android.content.Context;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import wellator.soft.vcnew23.A_A.Common;
import wellator.soft.vcnew23.X;

public class PdfPages {


    /**
     * Builds the whole PDF and returns fileName unchanged, whether or not writing succeeded. data
     * holds one String[] per row; display_columns[i] picks the source index for output column i,
     * adjs[i] gives its x position and heads[i] its heading. tSA and tPrm are only printed in the
     * totals block. title "Portrait" selects portrait layout and any other value selects
     * landscape.
     */
    public static String createPdfPolicyReportsNew(Context context, int tSA, int tPrm, String fileName, String Empname, String from_To, String Mobile, ArrayList<String[]> data, String[] heads, int[] display_columns, int[] adjs, String type, String title) {
        Log.d("DDDSSS", fileName);
        Document document = new Document();
        try {
            // The file ends up at <external path>/PerfectReports/<fileName>.pdf, and the folder is
            // created on first use.
            String pdfPath = X.getExternalPath(context) + "/" + "PerfectReports";
            File pdfFolder = new File(pdfPath);
            if (!pdfFolder.exists()) {
                pdfFolder.mkdirs();
            }
            Log.d("PDFCreator", "PDF Path: " + pdfPath);
            File file = new File(pdfFolder, fileName + ".pdf");
            // The writer is tied to the document here, so all later drawing goes through its
            // direct content and reaches the file only when the document is closed.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
            // The portrait branch keeps Document's default page size, which is A4 (595 by 842
            // points), matching the 842 used by drawLine, drawRectangleFILL and AddText.
            if (title.equals("Portrait")) {
                document.setMargins(10.0f, 10.0f, 10.0f, 10.0f);
                document.open();
                document.newPage();
                PdfContentByte cb = writer.getDirectContent();

                // records per page; the entry after the full pages holds the remainder
                String reccount[] = new String[10000];
                // The integer division already rounds down. With 80 rows this gives 2 full pages
                // and a remainder of 10, so the pages hold 35, 35 and 10 rows. With 70 rows the
                // remainder is 0, last_page drops to 1 and the remainder entry is never read. With
                // no rows last_page stays 0, so one page with the header and the totals is drawn.
                int tot_pages = (int) Math.floor(data.size() / 35);
                int remain_recs = data.size() % 35;
                int last_page = tot_pages;
                if (remain_recs == 0 && tot_pages > 0) {
                    last_page = tot_pages - 1;
                }
                for (int y = 0; y <= tot_pages; y++) {
                    reccount[y] = "35";
                }

                reccount[tot_pages] = new Integer(remain_recs).toString();
                int page = 0;
                // Each pass starts a new page and draws header, rows and footer for page index
                // page, running from 0 to last_page inclusive.
                while (page <= last_page) {
                    int pageNumber = (page + 1);
                    // Progress is published in the shared Common.PageCount string, with <br>
                    // breaks, as page number over page count, for example 2/3 on the second of
                    // three pages.
                    Common.PageCount = "Please Wait....<br>PDF Page Creating..<br>" + String.valueOf(pageNumber) + "/" + String.valueOf(last_page + 1);
                    document.newPage();
                    total_Data_display(tSA, tPrm, fileName, Empname, from_To, Mobile, type, data, heads, display_columns, adjs, reccount, page, last_page, cb);
                    page++;
                }
            } else {
                // A4 rotated is 842 wide and 595 high, which is why the landscape helpers subtract
                // coordinates from 595.
                document.setPageSize(PageSize.A4.rotate());
                document.setMargins(10.0f, 10.0f, 10.0f, 10.0f);
                document.open();
                document.newPage();
                PdfContentByte cb = writer.getDirectContent();

                // records per page; the entry after the full pages holds the remainder
                String reccount[] = new String[10000];
                // With 20 rows per page, 45 rows give 2 full pages and a remainder of 5, so pages
                // of 20, 20 and 5; 40 rows give last_page 1 and the remainder entry is never read.
                int tot_pages = (int) Math.floor(data.size() / 20);
                int remain_recs = data.size() % 20;
                int last_page = tot_pages;
                if (remain_recs == 0 && tot_pages > 0) {
                    last_page = tot_pages - 1;
                }
                for (int y = 0; y <= tot_pages; y++) {
                    reccount[y] = "20";
                }

                reccount[tot_pages] = new Integer(remain_recs).toString();
                int page = 0;
                while (page <= last_page) {
                    int pageNumber = (page + 1);
                    Common.PageCount = "Please Wait....<br>PDF Page Creating..<br>" + String.valueOf(pageNumber) + "/" + String.valueOf(last_page + 1);
                    document.newPage();
                    total_Data_displayR(tSA, tPrm, fileName, Empname, from_To, Mobile, type, data, heads, display_columns, adjs, reccount, page, last_page, cb);
                    page++;
                }
            }

        } catch (DocumentException e) {
            Log.e("PDFCreator", "DocumentException:" + e);
        } catch (IOException e) {
            Log.e("PDFCreator", "ioException:" + e);
        } finally {
            document.close();
        }
        // The caller gets back the bare name without folder or ".pdf" extension, and has to
        // rebuild the path itself.
        return fileName;
    }

    /**
     * Draws one portrait page p: header via Start_Page_PDF, rows p*35 up to p*35 + reccount[p] -
     * 1, then totals or a continuation note, then the footer. from1 grows by 20 per row, so it
     * also tells the later steps where the last row ended.
     */
    private static void total_Data_display(int tSA, int tPrm, String fileName, String Empname, String from_To, String Mobile, String type, ArrayList<String[]> data, String[] heads, int[] display_columns, int[] adjs, String[] reccount, int p, int lastPage, PdfContentByte cb) throws DocumentException, IOException {
        int from1 = 0;
        Start_Page_PDF(fileName, Empname, from_To, Mobile, heads, display_columns, adjs, cb);
        // Page p starts at row p*35; for p = 2 that is row 70, and with reccount[2] = "10" the
        // loop covers rows 70 to 79.
        int y = (p * 35);
        int to1 = y + Integer.parseInt(reccount[p]);

        while (y <= to1 - 1) {
            String ss[] = data.get(y);
            // The column count comes from display_columns.length, so heads and adjs must hold at
            // least as many entries; only the first 16 columns are ever drawn.
            if (display_columns.length >= 1) {
                AddText(ss[display_columns[0]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[0], (100 + from1), 0);
            }
            if (display_columns.length >= 2) {
                AddText(ss[display_columns[1]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[1], (100 + from1), 0);
            }
            if (display_columns.length >= 3) {
                AddText(ss[display_columns[2]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[2], (100 + from1), 0);
            }
            if (display_columns.length >= 4) {
                AddText(ss[display_columns[3]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[3], (100 + from1), 0);
            }
            if (display_columns.length >= 5) {
                AddText(ss[display_columns[4]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[4], (100 + from1), 0);
            }
            if (display_columns.length >= 6) {
                AddText(ss[display_columns[5]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[5], (100 + from1), 0);
            }
            if (display_columns.length >= 7) {
                AddText(ss[display_columns[6]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[6], (100 + from1), 0);
            }
            if (display_columns.length >= 8) {
                AddText(ss[display_columns[7]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[7], (100 + from1), 0);
            }
            if (display_columns.length >= 9) {
                AddText(ss[display_columns[8]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[8], (100 + from1), 0);
            }
            if (display_columns.length >= 10) {
                AddText(ss[display_columns[9]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[9], (100 + from1), 0);
            }
            if (display_columns.length >= 11) {
                AddText(ss[display_columns[10]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[10], (100 + from1), 0);
            }
            if (display_columns.length >= 12) {
                AddText(ss[display_columns[11]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[11], (100 + from1), 0);
            }
            if (display_columns.length >= 13) {
                AddText(ss[display_columns[12]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[12], (100 + from1), 0);
            }
            if (display_columns.length >= 14) {
                AddText(ss[display_columns[13]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[13], (100 + from1), 0);
            }
            if (display_columns.length >= 15) {
                AddText(ss[display_columns[14]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[14], (100 + from1), 0);
            }
            if (display_columns.length >= 16) {
                AddText(ss[display_columns[15]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[15], (100 + from1), 0);
            }

            // Rows sit 20 points apart from y = 100, so a full page of 35 rows puts the last row
            // at 100 + 34*20 = 780, above the footer rule at 820.
            from1 = from1 + 20;
            y += 1;
        }

        String text = "";
        // lastPage is the index of the last page, so the totals appear once, after the final row.
        if (p == lastPage) {
            // The rule sits 8 points below the last row: after n rows from1 is 20n, the last row
            // is at 20n + 80 and the rule at 20n + 88. With 10 rows that is 288, and the two total
            // lines follow at 299 and 312.
            drawLine(cb, 15, 825, (100 + from1 - 18 + 6), new int[]{0, 0, 0});

            // Common.RType decides what tSA and tPrm mean: for types 1, 2, 3, 10 and 11 they are
            // sum assured and premium, for 4000 and 100 premium and commission, for 20000 paid and
            // pending commission.
            if (Common.RType == 1 || Common.RType == 3 || Common.RType == 2 || Common.RType == 10 || Common.RType == 11) {
                text = "Total Sum Assured : " + IC(String.valueOf(tSA));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                text = "Total Premium : " + IC(String.valueOf(tPrm));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
            }
            if (Common.RType == 20000) {
                text = "Total Paid/Created Commission : " + IC(String.valueOf(tSA));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                text = "Total Pending Commission : " + IC(String.valueOf(tPrm));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
                // The bonus totals sit beside the commission totals, so a full page keeps them
                // above the footer at 820.
                text = "Total Paid/Created Bonus Commission : " + IC(String.valueOf(X.BonusPaid));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 300, (100 + from1 - 18 + 6 + 11), 0);
                text = "Total Pending Bonus Commission : " + IC(String.valueOf(X.BonusPanding));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 300, (100 + from1 - 18 + 6 + 11 + 13), 0);
            }
            if (Common.RType == 4000) {
                text = "Total Premium : " + IC(String.valueOf(tSA));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                text = "Total  Commission : " + IC(String.valueOf(tPrm));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
            }
            // For type 100 the commission line is printed only when X.Com equals "Y"; otherwise
            // only the premium total appears.
            if (Common.RType == 100) {
                text = "Total Premium : " + IC(String.valueOf(tSA));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                if (X.Com.equals("Y")) {
                    text = "Total Commission : " + IC(String.valueOf(tPrm));
                    AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
                }
            }
            // This check on type is a separate if, not an else branch, so it is tested in addition
            // to the RType checks and writes at the same two y positions.
            if (type.equals("ABC_Agent_Online")) {
                text = "Total Premium : " + IC(String.valueOf(tSA));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                text = "Total  Commission : " + IC(String.valueOf(tPrm));
                AddText(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
            }
        } else {
            // Pages before the last end with the rule under their rows and a small note at x 500
            // instead of totals.
            drawLine(cb, 15, 825, (100 + from1 - 18 + 6), new int[]{0, 0, 0});
            AddText(" To Be Continued...", 7, BaseColor.BLACK, "", "NORMAL", cb, 500, (100 + from1 - 18 + 16), 0);

        }


        // The footer is drawn at fixed positions on every page, regardless of how many rows the
        // page held.
        drawLine(cb, 15, 825, 820, new int[]{0, 0, 0});
        AddText("i) This Report is based on the last fup updation.", 7, BaseColor.BLACK, "", "NORMAL", cb, 20, 827, 0);
        AddText("ii) The GST is included in few plans only.For more details please contact the lic branch.", 7, BaseColor.BLACK, "", "NORMAL", cb, 20, 836, 0);
        // The page number is p + 1 framed by "-:" and " :-", for example "-:3 :-" on the third
        // page.
        AddText("-:" + String.valueOf(p + 1) + " :-", 7, BaseColor.BLACK, "", "NORMAL", cb, 400, 840, 0);
    }

    /**
     * Draws the portrait page header: a white box, the report title, the from_To text, Empname and
     * Mobile, then one bold heading per displayed column at y 80 between rules at 70 and 90. Rows
     * start at 100, just under the lower rule.
     */
    private static void Start_Page_PDF(String fileName, String Empname, String from_To, String Mobile, String[] heads, int[] display_columns, int[] adjs, PdfContentByte cb) throws DocumentException, IOException {

        int x1 = 8, y1 = 16;
        // The rectangle is filled first so the header text drawn afterwards lies on top of it; it
        // starts 16 points from the top and is 45 high.
        drawRectangleFILL(cb, x1, y1, 825, 45, new int[]{255, 255, 255});
        // Underscores in fileName become spaces for the title, so "Policy_List" is shown as
        // "Policy List".
        AddText(fileName.replace("_", " "), 14, BaseColor.BLUE, "", "BOLD", cb, 300, 35, 0);
        AddText(from_To, 9, BaseColor.BLUE, "", "NORMAL", cb, 16, 35, 0);
        AddText(Empname, 9, BaseColor.BLUE, "", "NORMAL", cb, 16, 55, 0);
        AddText(Mobile, 9, BaseColor.BLUE, "", "NORMAL", cb, 500, 55, 0);

        // Heading i is drawn at adjs[i], the same x as column i's values, so headings line up with
        // the row text.
        if (display_columns.length >= 1) {
            AddText(heads[0], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[0], 80, 0);
        }
        if (display_columns.length >= 2) {
            AddText(heads[1], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[1], 80, 0);
        }
        if (display_columns.length >= 3) {
            AddText(heads[2], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[2], 80, 0);
        }
        if (display_columns.length >= 4) {
            AddText(heads[3], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[3], 80, 0);
        }
        if (display_columns.length >= 5) {
            AddText(heads[4], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[4], 80, 0);
        }
        if (display_columns.length >= 6) {
            AddText(heads[5], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[5], 80, 0);
        }
        if (display_columns.length >= 7) {
            AddText(heads[6], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[6], 80, 0);
        }
        if (display_columns.length >= 8) {
            AddText(heads[7], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[7], 80, 0);
        }
        if (display_columns.length >= 9) {
            AddText(heads[8], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[8], 80, 0);
        }
        if (display_columns.length >= 10) {
            AddText(heads[9], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[9], 80, 0);
        }
        if (display_columns.length >= 11) {
            AddText(heads[10], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[10], 80, 0);
        }
        if (display_columns.length >= 12) {
            AddText(heads[11], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[11], 80, 0);
        }
        if (display_columns.length >= 13) {
            AddText(heads[12], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[12], 80, 0);
        }
        if (display_columns.length >= 14) {
            AddText(heads[13], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[13], 80, 0);
        }
        if (display_columns.length >= 15) {
            AddText(heads[14], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[14], 80, 0);
        }
        if (display_columns.length >= 16) {
            AddText(heads[15], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[15], 80, 0);
        }

        drawLine(cb, 15, 825, 70, new int[]{0, 0, 0});
        drawLine(cb, 15, 825, 90, new int[]{0, 0, 0});

    }


    /**
     * Draws a horizontal 1.5-point line from x = f to x = g at distance i from the top of a
     * portrait page, in the stroke colour given by rgb as 0–255 components.
     */
    public static void drawLine(PdfContentByte cb, float f, float g, float i, int[] rgb) {
        int m;
        m = 842;
        // Turns the top-based y into PDF coordinates, whose origin is the bottom-left corner: y
        // 820 becomes 842 - 820 = 22 points above the bottom edge.
        i = m - i;
        cb.setLineWidth(1.5f);
        cb.setRGBColorStroke(rgb[0], rgb[1], rgb[2]);
        cb.moveTo(f, i);
        cb.lineTo(g, i);
        cb.stroke();
    }

    /**
     * Fills a rectangle on a portrait page with its left edge at x1 and its top y1 points below
     * the page top; x2 is a width and y2 a height, not a second corner.
     */
    public static void drawRectangleFILL(PdfContentByte cb, float x1, float y1, float x2, float y2, int[] rgb) {
        int m;
        m = 842;
        // Saving and restoring the graphics state keeps the fill colour, opacity and zero line
        // width from affecting later drawing on the same content byte.
        cb.saveState();

        PdfGState state = new PdfGState();
        state.setFillOpacity(1f);
        cb.setGState(state);

        cb.setRGBColorFill(rgb[0], rgb[1], rgb[2]);
        cb.setLineWidth(0f);
        // The PDF rectangle needs its lower-left corner, so the bottom is 842 minus (top +
        // height); the header box gives 842 - (16 + 45) = 781.
        cb.rectangle(x1, m - (y1 + y2), x2, y2);
        cb.fillStroke();
        cb.restoreState();
    }

    /**
     * Landscape counterpart of drawRectangleFILL, converting against the rotated page height of
     * 595.
     */
    public static void drawRectangleFILLR(PdfContentByte cb, float x1, float y1, float x2, float y2, int[] rgb) {
        int m;
        m = 595;
        cb.saveState();

        PdfGState state = new PdfGState();
        state.setFillOpacity(1f);
        cb.setGState(state);

        cb.setRGBColorFill(rgb[0], rgb[1], rgb[2]);
        cb.setLineWidth(0f);
        cb.rectangle(x1, m - (y1 + y2), x2, y2);
        cb.fillStroke();
        cb.restoreState();
    }

    /**
     * Draws one landscape page p exactly as total_Data_display does, but with 20 rows per page,
     * the 595-high coordinate helpers and a wider x position for notes.
     */
    private static void total_Data_displayR(int tSA, int tPrm, String fileName, String Empname, String from_To, String Mobile, String type, ArrayList<String[]> data, String[] heads, int[] display_columns, int[] adjs, String[] reccount, int p, int lastPage, PdfContentByte cb) throws DocumentException, IOException {
        int from1 = 0;
        Start_Page_PDFR(fileName, Empname, from_To, Mobile, heads, adjs, cb);
        // Page p starts at row p*20, so page index 2 begins at row 40.
        int y = (p * 20);
        int to1 = y + Integer.parseInt(reccount[p]);

        while (y <= to1 - 1) {
            String ss[] = data.get(y);
            // Here the column count comes from heads.length rather than display_columns.length, so
            // display_columns and adjs must hold at least as many entries as heads.
            if (heads.length >= 1) {
                AddTextR(ss[display_columns[0]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[0], (100 + from1), 0);
            }
            if (heads.length >= 2) {
                AddTextR(ss[display_columns[1]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[1], (100 + from1), 0);
            }
            if (heads.length >= 3) {
                AddTextR(ss[display_columns[2]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[2], (100 + from1), 0);
            }
            if (heads.length >= 4) {
                AddTextR(ss[display_columns[3]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[3], (100 + from1), 0);
            }
            if (heads.length >= 5) {
                AddTextR(ss[display_columns[4]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[4], (100 + from1), 0);
            }
            if (heads.length >= 6) {
                AddTextR(ss[display_columns[5]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[5], (100 + from1), 0);
            }
            if (heads.length >= 7) {
                AddTextR(ss[display_columns[6]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[6], (100 + from1), 0);
            }
            if (heads.length >= 8) {
                AddTextR(ss[display_columns[7]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[7], (100 + from1), 0);
            }
            if (heads.length >= 9) {
                AddTextR(ss[display_columns[8]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[8], (100 + from1), 0);
            }
            if (heads.length >= 10) {
                AddTextR(ss[display_columns[9]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[9], (100 + from1), 0);
            }
            if (heads.length >= 11) {
                AddTextR(ss[display_columns[10]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[10], (100 + from1), 0);
            }
            if (heads.length >= 12) {
                AddTextR(ss[display_columns[11]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[11], (100 + from1), 0);
            }
            if (heads.length >= 13) {
                AddTextR(ss[display_columns[12]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[12], (100 + from1), 0);
            }
            if (heads.length >= 14) {
                AddTextR(ss[display_columns[13]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[13], (100 + from1), 0);
            }
            if (heads.length >= 15) {
                AddTextR(ss[display_columns[14]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[14], (100 + from1), 0);
            }
            if (heads.length >= 16) {
                AddTextR(ss[display_columns[15]], 8, BaseColor.BLACK, "", "NORMAL", cb, adjs[15], (100 + from1), 0);
            }

            from1 = from1 + 20;
            y += 1;
        }

        String text = "";
        // A full landscape page ends at row y 480, so the closing rule falls at 488 and up to four
        // total lines fit above the footer rule at 567.
        if (p == lastPage) {
            drawLineR(cb, 15, 825, (100 + from1 - 18 + 6), new int[]{0, 0, 0});
            if (fileName.equals("Whats_LOG") || fileName.equals("Whats LOG")) { // no totals for the log report
            } else {
                if (Common.RType == 1 || Common.RType == 3 || Common.RType == 2 || Common.RType == 10 || Common.RType == 11) {
                    text = "Total Sum Assured : " + IC(String.valueOf(tSA));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                    text = "Total Premium : " + IC(String.valueOf(tPrm));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
                }
                // The commission and bonus totals are stacked 13 points apart in one column at x
                // 16, ending at 488 + 11 + 39 = 538 on a full page.
                if (Common.RType == 20000) {
                    text = "Total Paid/Created Commission : " + IC(String.valueOf(tSA));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                    text = "Total Pending Commission : " + IC(String.valueOf(tPrm));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
                    text = "Total Paid/Created Bonus Commission : " + IC(String.valueOf(X.BonusPaid));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13 + 13), 0);
                    text = "Total Pending Bonus Commission : " + IC(String.valueOf(X.BonusPanding));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13 + 13 + 13), 0);
                }
                if (Common.RType == 4000) {
                    text = "Total Premium : " + IC(String.valueOf(tSA));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                    text = "Total  Commission : " + IC(String.valueOf(tPrm));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
                }
                if (Common.RType == 100) {
                    text = "Total Premium : " + IC(String.valueOf(tSA));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                    if (X.Com.equals("Y")) {
                        text = "Total Commission : " + IC(String.valueOf(tPrm));
                        AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
                    }
                }
                // As in portrait, this check runs alongside the RType checks, not instead of them.
                if (type.equals("ABC_Agent_Online")) {
                    text = "Total Premium : " + IC(String.valueOf(tSA));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11), 0);
                    text = "Total  Commission : " + IC(String.valueOf(tPrm));
                    AddTextR(text, 9, BaseColor.BLACK, "", "NORMAL", cb, 16, (100 + from1 - 18 + 6 + 11 + 13), 0);
                }
            }
        } else {
            drawLineR(cb, 15, 825, (100 + from1 - 18 + 6), new int[]{0, 0, 0});
            // The note moves to x 720 to sit near the right side of the wider landscape page.
            AddTextR(" To Be Continued...", 7, BaseColor.BLACK, "", "NORMAL", cb, 720, (100 + from1 - 18 + 16), 0);
        }
        // The landscape footer rule is at 567, with the two notes and the page number below it at
        // 575, 585 and 595.
        drawLineR(cb, 15, 825, 567, new int[]{0, 0, 0});
        AddTextR("i) This Report is based on the last fup updation.", 7, BaseColor.BLACK, "", "NORMAL", cb, 20, 567 + 8, 0);
        AddTextR("ii) The GST is included in few plans only.For more details please contact the lic branch.", 7, BaseColor.BLACK, "", "NORMAL", cb, 20, 567 + 18, 0);

        AddTextR("-:" + String.valueOf(p + 1) + " :-", 7, BaseColor.BLACK, "", "NORMAL", cb, 400, 567 + 28, 0);
    }

    /**
     * Landscape header: the same layout as Start_Page_PDF, but the heading count follows
     * heads.length and positions are converted against 595.
     */
    private static void Start_Page_PDFR(String fileName, String Empname, String from_To, String Mobile, String[] heads, int[] adjs, PdfContentByte cb) throws DocumentException, IOException {

        int x1 = 8, y1 = 16;
        drawRectangleFILLR(cb, x1, y1, 825, 45, new int[]{255, 255, 255});

        AddTextR(fileName.replace("_", " "), 14, BaseColor.BLUE, "", "BOLD", cb, 300, 35, 0);
        AddTextR(from_To, 9, BaseColor.BLUE, "", "NORMAL", cb, 16, 35, 0);
        AddTextR(Empname, 9, BaseColor.BLUE, "", "NORMAL", cb, 16, 55, 0);
        // Mobile moves from x 500 to 720 to use the extra width of the rotated page.
        AddTextR(Mobile, 9, BaseColor.BLUE, "", "NORMAL", cb, 720, 55, 0);

        if (heads.length >= 1) {
            AddTextR(heads[0], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[0], 80, 0);
        }
        if (heads.length >= 2) {
            AddTextR(heads[1], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[1], 80, 0);
        }
        if (heads.length >= 3) {
            AddTextR(heads[2], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[2], 80, 0);
        }
        if (heads.length >= 4) {
            AddTextR(heads[3], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[3], 80, 0);
        }
        if (heads.length >= 5) {
            AddTextR(heads[4], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[4], 80, 0);
        }
        if (heads.length >= 6) {
            AddTextR(heads[5], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[5], 80, 0);
        }
        if (heads.length >= 7) {
            AddTextR(heads[6], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[6], 80, 0);
        }
        if (heads.length >= 8) {
            AddTextR(heads[7], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[7], 80, 0);
        }
        if (heads.length >= 9) {
            AddTextR(heads[8], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[8], 80, 0);
        }
        if (heads.length >= 10) {
            AddTextR(heads[9], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[9], 80, 0);
        }
        if (heads.length >= 11) {
            AddTextR(heads[10], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[10], 80, 0);
        }
        if (heads.length >= 12) {
            AddTextR(heads[11], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[11], 80, 0);
        }
        if (heads.length >= 13) {
            AddTextR(heads[12], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[12], 80, 0);
        }
        if (heads.length >= 14) {
            AddTextR(heads[13], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[13], 80, 0);
        }
        if (heads.length >= 15) {
            AddTextR(heads[14], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[14], 80, 0);
        }
        if (heads.length >= 16) {
            AddTextR(heads[15], 8, BaseColor.BLACK, "", "BOLD", cb, adjs[15], 80, 0);
        }

        drawLineR(cb, 15, 825, 70, new int[]{0, 0, 0});
        drawLineR(cb, 15, 825, 90, new int[]{0, 0, 0});

    }

    /**
     * Landscape counterpart of drawLine, turning the top-based y into PDF coordinates against the
     * page height 595.
     */
    public static void drawLineR(PdfContentByte cb, float f, float g, float i, int[] rgb) {
        int m;
        m = 595;
        i = m - i;
        cb.setLineWidth(1.5f);
        cb.setRGBColorStroke(rgb[0], rgb[1], rgb[2]);
        cb.moveTo(f, i);
        cb.lineTo(g, i);
        cb.stroke();
    }

    /**
     * Writes one line of text with its baseline fnty points below the top of a landscape page,
     * starting at x = fntx and rotated by flo degrees.
     */
    private static void AddTextR(String text, int fontsize, BaseColor cColor, String colorHex, String style, PdfContentByte cb, int fntx, int fnty, int flo) throws DocumentException, IOException {
        Font font = null;
        // 595 is the height of rotated A4, so fnty 80 becomes 515 points above the bottom edge.
        int m = 595;
        if (!(colorHex.equals(""))) {
            cColor = WebColors.getRGBColor(colorHex);
        }
        // The font file is loaded on every call, and a second time when "BOLD" is asked for. A
        // non-empty colorHex replaces cColor with a web colour parsed from it.
        font = new Font(BaseFont.createFont("assets/fonts/arial_reg.ttf", "Identity-H", true), fontsize, Font.NORMAL, cColor);
        if (style.equals("BOLD")) {
            font = new Font(BaseFont.createFont("assets/fonts/arial_reg.ttf", "Identity-H", true), fontsize, Font.BOLD, cColor);
        }

        new Paragraph();

        // showTextAligned handles left, centre and right; ALIGN_JUSTIFIED falls to the
        // left-aligned case, so the text starts at fntx.
        ColumnText.showTextAligned(cb, Element.ALIGN_JUSTIFIED, new Phrase(text, font), fntx, m - fnty, flo);

    }

    /**
     * Portrait counterpart of AddTextR: one line of text at x = fntx, with its baseline fnty
     * points below the top of the 842-high page. A non-empty colorHex overrides cColor, and "BOLD"
     * in style switches to a bold font.
     */
    private static void AddText(String text, int fontsize, BaseColor cColor, String colorHex, String style, PdfContentByte cb, int fntx, int fnty, int flo) throws DocumentException, IOException {
        Font font = null;
        int m = 842;
        if (!(colorHex.equals(""))) {
            cColor = WebColors.getRGBColor(colorHex);
        }
        // The font is embedded with the Identity-H encoding, so any glyph present in the font file
        // can be shown.
        font = new Font(BaseFont.createFont("assets/fonts/arial_reg.ttf", "Identity-H", true), fontsize, Font.NORMAL, cColor);
        if (style.equals("BOLD")) {
            font = new Font(BaseFont.createFont("assets/fonts/arial_reg.ttf", "Identity-H", true), fontsize, Font.BOLD, cColor);
        }

        new Paragraph();

        // flo is passed as the rotation angle; every call in this class uses 0, giving horizontal
        // text.
        ColumnText.showTextAligned(cb, Element.ALIGN_JUSTIFIED, new Phrase(text, font), fntx, m - fnty, flo);
    }

    /**
     * Formats a numeric string with Indian digit grouping: the last three digits form one group
     * and the digits before them are split into pairs, so "1234567" becomes "12,34,567". A sign
     * and a fractional part are split off first and put back around the result.
     */
    public static String IC(String str) {
        try {
            String c = "";
            String addcom = "";
            String res = "";
            // The limit -1 keeps an empty part after a trailing dot, so "12." gives "12" and ".",
            // while "1500.75" gives "1500" and ".75"; only the part after the first dot is kept.
            if (str.contains(".")) {
                String c1[] = str.split("[.]", -1);
                str = c1[0];
                addcom = "." + c1[1];
            }
            // Every minus sign is removed from the integer part and one is put back in front, so
            // "-1500.5" returns "-1,500.5".
            if (str.contains("-")) {
                c = "-";
                str = str.replace("-", "");
            }
            if (str.length() == 0)
                res = str;
            if (str.length() == 1)
                res = str;
            if (str.length() == 2)
                res = str;
            if (str.length() == 3)
                res = str;
            // The branches cover integer parts of 0 to 12 digits; 4 and 5 digits get one comma,
            // while 6 digits give "1,23,456" because pairs start before the last three.
            if (str.length() == 4)
                res = str.substring(0, 1) + "," + str.substring(1, 4);
            if (str.length() == 5)
                res = str.substring(0, 2) + "," + str.substring(2, 5);
            if (str.length() == 6)
                res = str.substring(0, 1) + "," + str.substring(1, 3) + "," + str.substring(3, 6);
            if (str.length() == 7)
                res = str.substring(0, 2) + "," + str.substring(2, 4) + "," + str.substring(4, 7);
            if (str.length() == 8)
                res = str.substring(0, 1) + "," + str.substring(1, 3) + "," + str.substring(3, 5) + "," + str.substring(5, 8);
            if (str.length() == 9)
                res = str.substring(0, 2) + "," + str.substring(2, 4) + "," + str.substring(4, 6) + "," + str.substring(6, 9);
            if (str.length() == 10)
                res = str.substring(0, 1) + "," + str.substring(1, 3) + "," + str.substring(3, 5) + "," + str.substring(5, 7) + "," + str.substring(7, 10);
            if (str.length() == 11)
                res = str.substring(0, 2) + "," + str.substring(2, 4) + "," + str.substring(4, 6) + "," + str.substring(6, 8) + "," + str.substring(8, 11);
            if (str.length() == 12)
                res = str.substring(0, 1) + "," + str.substring(1, 3) + "," + str.substring(3, 5) + "," + str.substring(5, 7) + "," + str.substring(7, 9) + "," + str.substring(9, 12);
            // The sign comes before the grouped digits and the fractional part after them, as in
            // "-" + "12,34,567" + ".50".
            return c + res + addcom;
        } catch (Exception ex) {
            return "0";
        }
    }
}
