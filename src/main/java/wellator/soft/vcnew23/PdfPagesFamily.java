/*
 * Builds PDF pages with iText on Android. The one complete generator, NewCalender_PDF2024, writes
 * a two-page A4 file under external storage: frame and tile drawables placed at fixed spots, a
 * logo, contact text, and mail and chat icon links. The other methods are helpers it and other
 * callers share: styled table cells, chunks that act as named destinations and internal or
 * external links, drawables or bitmaps turned into positioned images, and row-batched tables drawn
 * at fixed heights. Some helpers take Y from the page top and turn it into iText's bottom-up Y by
 * subtracting it from 842, the A4 height in points. The date helpers return dd/MM/yyyy strings for
 * ranges ending today.
 */
package wellator.soft.vcnew23;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateFormat;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chapter;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import wellator.soft.vcnew23.A_A.Common;

/**
 * Holds only static members, so no instance is ever needed and the font and color fields below are
 * shared by every caller.
 */
public class PdfPagesFamily {

	/**
	 * Each array is an RGB triple of 0-255 components; AddOutNew turns such a triple into a
	 * "#rrggbb" string for table header backgrounds.
	 */
	public static int[] MainColor1 		= new int[] {78,129,189};
	public static int[] Mainlightcolor1 = new int[] {153, 204, 255};
	public static int[] ComColor		= new int[] {11,99,102};
	
	/**
	 * The numbered A/B pairs go together: each A is a strong color and the B after it a lighter
	 * tint of similar hue, for headers and backgrounds.
	 */
	public static int[] MainColor1A 	= new int[] {1,18,91};
	public static int[] Mainlightcolor1B = new int[] {153, 204, 255};

	public static int[] MainColor2A 	= new int[] {192,80,77};
	public static int[] Mainlightcolor2B = new int[] {255, 213, 213};

	public static int[] MainColor3A 	= new int[] {155,187,89};
	public static int[] Mainlightcolor3B = new int[] {238, 254, 215};

	public static int[] MainColor4A 	= new int[] {128,100,162};
	public static int[] Mainlightcolor4B = new int[] {235,227,247};

	public static int[] MainColor5A 	= new int[] {75,172,198};
	public static int[] Mainlightcolor5B = new int[] {222,247,255};


	private static final String AUTHORITY = "com.perfectandroidappforagents";

	/**
	 * All six fonts load the same arial_reg.ttf asset with Identity-H encoding and embedding,
	 * whatever the field name says; only size, style and color differ.
	 */
	protected static final Font arial10 = FontFactory.getFont("assets/fonts/arial_reg.ttf",
			BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 10f, Font.NORMAL,BaseColor.BLACK);
	protected static final Font arial6 = FontFactory.getFont("assets/fonts/arial_reg.ttf",
			BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 6f, Font.NORMAL,BaseColor.BLACK);
	protected static final Font garamond = FontFactory.getFont("assets/fonts/arial_reg.ttf",
			BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 15f, Font.BOLD,BaseColor.BLACK);
	protected static final Font garamond1 = FontFactory.getFont("assets/fonts/arial_reg.ttf",
			BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 12f, Font.BOLD,BaseColor.BLACK);
	protected static final Font garamond2 = FontFactory.getFont("assets/fonts/arial_reg.ttf",
			BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 12f, Font.NORMAL,BaseColor.BLACK);
	protected static final Font garamond3 = FontFactory.getFont("assets/fonts/arial_reg.ttf",
			BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 10f, Font.NORMAL,BaseColor.WHITE);
	/**
	 * Parsed once from a hex string by WebColors, so callers share a single BaseColor.
	 */
	public static BaseColor xSkyBlue = WebColors.getRGBColor("#4F81BE");



	/**
	 * Returns the base file name without ".pdf", read back from X.FileName. Document and I/O
	 * errors are logged and swallowed, so the same name comes back even when the file was not
	 * fully written.
	 */
	public static String NewCalender_PDF2024( Context MContext, ArrayList<Bitmap> bitmaps){

		BaseFont Arial = null;
		// GetIDtoImage yields null on any failure; AddGoTo swallows the resulting exception, so a
		// missing icon drops only that link and not the page.
		Image mailIcon = GetIDtoImage(MContext, R.drawable.fam_mail, 40, 40);
		Image whatsappIcon = GetIDtoImage(MContext, R.drawable.fam_whatsapp, 40, 40);
		try {
			Arial = BaseFont.createFont("assets/fonts/arial_reg.ttf",
					BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

		}catch (DocumentException e) {
			e.printStackTrace();
		}  catch (IOException e) {
			e.printStackTrace();
		}

		// The return statement reads this static field back, so other code writing it before the
		// return changes what this method returns.
		X.FileName="Cal456";
		String PDFPath = X.getExternalPath( MContext) + "/PerfectPresntation";
		File directory = new File(PDFPath );
		// mkdirs also creates missing parents; if the folder still can't be made, the
		// FileOutputStream below fails with an IOException, which the catch at the end logs.
		if (!directory.exists()) {
			directory.mkdirs();
		}
		Log.d("PDFCreator", "PDF Path: " + PDFPath);
		File file = new File(directory, X.FileName + ".pdf");
		// Removes the previous output of the same name so each run starts from an empty file.
		if (file.exists()) {
			file.delete();
		}
		Document document = new Document();
		try {
			// we create a writer that listens to the document
			// and directs a PDF-stream to a file
			PdfWriter pdfWriter = PdfWriter.getInstance(document,new FileOutputStream(file));
			document.open();
			// Strict image sequence keeps each image in the order it was added relative to text,
			// instead of letting iText hold back an image that does not fit.
			pdfWriter.setStrictImageSequence(true);

			PdfContentByte cb = pdfWriter.getDirectContent();  // Holds the PDF
			// data
			document.setPageSize(PageSize.A4);
			document.addCreationDate();
			document.addAuthor("BOOK");
			document.addCreator("ACME");


			// Two passes make two pages that differ only in the background frame: frame2024 on the
			// first pass and frame2024x on the second.
			for (int p=0; p<2; p++) {
				if(p==0) {
					// setImages uses iText's bottom-left origin directly, so a 595 by 841 image at
					// (0,0) covers the page up to one point below the top edge.
					document.add(setImages(MContext, R.drawable.frame2024, 595f, 841f, 0f, 0f));

				}else{
					document.add(setImages(MContext, R.drawable.frame2024x, 595f, 841f, 0f, 0f));

				}

				// The seven weekday labels sit at x=3 and step down 56 points each, from y=455 to
				// y=119; each y is the image's bottom edge.
				document.add(setImages(MContext, R.drawable.xx_sunday, 54f, 39f, 3, 455));
				document.add(setImages(MContext, R.drawable.xx_monday, 54f, 39f, 3, 399));
				document.add(setImages(MContext, R.drawable.xx_tuesday, 54f, 39f, 3, 343));
				document.add(setImages(MContext, R.drawable.xx_wednesday, 54f, 39f, 3, 287));
				document.add(setImages(MContext, R.drawable.xx_thursday, 54f, 39f, 3, 231));
				document.add(setImages(MContext, R.drawable.xx_friday, 54f, 39f, 3, 175));
				document.add(setImages(MContext, R.drawable.xx_saturday, 54f, 39f, 3, 119));
				// Tiles are 106 wide on a 103-point step (58, 161, 264, 367, 470), so neighbours
				// overlap by 3 points; the sixth starts a second row 60 points lower at y=383.
				document.add(setImages(MContext, R.drawable.d_h_1, 106f, 64f, 58f, 443));
				document.add(setImages(MContext, R.drawable.d_h_1, 106f, 64f, 161f, 443));
				document.add(setImages(MContext, R.drawable.d_h_1, 106f, 64f, 264f, 443));
				document.add(setImages(MContext, R.drawable.d_h_1, 106f, 64f, 367f, 443));
				document.add(setImages(MContext, R.drawable.d_h_1, 106f, 64f, 470f, 443));
				document.add(setImages(MContext, R.drawable.d_h_1, 106f, 64f, 58f, 383));


				// Reads MyLogo.jpg from app-private storage, with the comlogo drawable as
				// fallback. Here 830 is measured from the top, so the 85-point logo's bottom edge
				// lands at 842-830 = 12.
				setImagesNewBitMap(cb, MContext, getImageBitmap(MContext.getApplicationContext(), "MyLogo", "jpg"), "", 85f, 85f, 30f, 830f );

				// AddText also flips Y: 842-85 = 757 is passed, and AddText draws at 842-757 = 85
				// points from the bottom. The name, degree and mobile lines then land at 62, 42
				// and 17 from the bottom.
				AddText("Presented by:", 15, BaseColor.BLACK, "", "BOLD", cb, 135, 842 - 85, 0);

				AddText(Common.AgtDoClia_Name, 18, BaseColor.BLACK, "", "BOLD", cb, 141, 780, 0);
				AddText(Common.AgtDoClia_Deg, 16, BaseColor.BLACK, "", "NORMAL", cb, 141, 800, 0);
				AddText(Common.AgtDoClia_Mob, 18, BaseColor.BLACK, "", "NORMAL", cb, 141, 825, 0);

				// Unlike the images above, these links flow with the text: the mail icon comes
				// after 42 blank paragraphs and 95 leading spaces, and the second icon follows
				// directly with 7 spaces, so their spot depends on the font and margins.
				AddGoTo(document, mailIcon, "mailto:"+ Common.AgtDoClia_Mail, "", "", 42, 95);
				AddGoTo(document, whatsappIcon, "https://wa.me/"+ Common.AgtDoClia_Mob, "", "", 0, 7);
				// Ends the current page so the next pass starts on a fresh one; after the second
				// pass this leaves an empty page pending, which close() drops.
				document.newPage();
				}

			// close() writes the PDF trailer and closes the file stream; it is only reached when
			// no exception occurred above.
			document.close();
		} catch (DocumentException de) {
			Log.d("XXXXXXX1", de.getMessage());
		} catch (IOException ioe) {
			ioe.printStackTrace();
			Log.d("XXXXXXX2", ioe.getMessage());
		}
		return X.FileName;
	}

	/**
	 * Bold text in a color parsed from a hex string, spanning ColSpan columns, with no border and
	 * 9 points of top and bottom padding; the text sits at the bottom of the cell.
	 */
	public static void AddCellNoBorder(String Str, PdfPTable table, BaseFont garamond, float FontSize,int ColSpan, String TextColor) {
		BaseColor colorb = WebColors.getRGBColor(TextColor);
		Font font = new Font(garamond, FontSize,Font.BOLD, colorb);
		Phrase phrase = new Phrase(Str, font);
		PdfPCell cell = new PdfPCell(phrase);
		cell.setColspan(ColSpan);
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
		cell.setPaddingBottom(9f);
		cell.setPaddingTop(9f);

		table.addCell(cell);
	}

	/**
	 * Normal-weight text with all four borders at zero width and 3 points of padding on each side.
	 * The chunk always declares a destination "#list" + Goto with "status" removed: Goto "status3"
	 * gives "#list3" and an empty Goto gives "#list". A link to "#" + Goto is added only when Goto
	 * is non-empty.
	 */
	public static void AddCellN(String Str, PdfPTable table, BaseFont garamond, float FontSize, String Bg,String FontColor, String Goto) {
		BaseColor colorb = WebColors.getRGBColor(FontColor);
		Font font = new Font(garamond, FontSize,Font.NORMAL, colorb);

		Phrase phrase = new Phrase("",font);

		Chunk chunk = new Chunk(Str,font);
		chunk.setLocalDestination("#list"+Goto.replace("status", ""));
		if (!Goto.equals("")) {
			chunk.setLocalGoto("#" + Goto);
		}
		phrase.add(chunk);

		PdfPCell cell = new PdfPCell(phrase);
		cell.setBorderWidthLeft(0f);
		cell.setBorderWidthRight(0f);
		cell.setBorderWidthTop(0f);
		cell.setBorderWidthBottom(0f);
		cell.setPaddingBottom(3f);
		cell.setPaddingTop(3f);
		cell.setPaddingLeft(3f);
		cell.setPaddingRight(3f);
		// A background is set only when Bg contains '#', so an empty string or any value without
		// it leaves the cell unfilled.
		if(Bg.contains("#")){
			BaseColor colorc = WebColors.getRGBColor(Bg);
			cell.setBackgroundColor(colorc);
		}
		table.addCell(cell);
	}

	/**
	 * Like AddCellN, but underlined whenever Goto makes the text a link. It is centered both ways
	 * and has zero left and right borders, so only the top and bottom borders keep their default
	 * width and draw lines between rows.
	 */
	public static void AddCell(String Str, PdfPTable table, BaseFont garamond, float FontSize, String Bg,String FontColor, String Goto) {
		BaseColor colorb = WebColors.getRGBColor(FontColor);
		Font font	 	= new Font(garamond, FontSize,Font.NORMAL, colorb);
		if (!Goto.equals("")) {
			font		= new Font(garamond, FontSize,Font.UNDERLINE, colorb);
		}

		Phrase phrase	= new Phrase("",font);
		Chunk chunk		= new Chunk(Str,font);

		// Destination naming matches AddCellN: Goto is stripped of "status" and prefixed with
		// "#list".
		chunk.setLocalDestination("#list"+Goto.replace("status", ""));
		if (!Goto.equals("")) {
			chunk.setLocalGoto("#" + Goto);
		}
		phrase.add(chunk);

		PdfPCell cell = new PdfPCell(phrase);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setBorderWidthLeft(0f);
		cell.setBorderWidthRight(0f);
		cell.setPaddingBottom(9f);	cell.setPaddingTop(9f);
		cell.setPaddingLeft(3f);	cell.setPaddingRight(3f);
		if(Bg.contains("#")){
			BaseColor colorc = WebColors.getRGBColor(Bg);
			cell.setBackgroundColor(colorc);
		}

		table.addCell(cell);
	}

	/**
	 * items needs at least two entries because items[1] is the heading text, which names this
	 * page's destination; its go-back link jumps to "L" plus the same text. This starts a new
	 * page before adding anything.
	 */
	public static void GetStatus(Image image,String[] items, Context context, PdfWriter writer, Document document,Font garamond4) throws DocumentException, IOException  {

		BaseColor MyColor1 	= new BaseColor(173, 216, 230);

		String Phrase1 = "";
		String Phrase2 = "";
		String GoToB   = "";
		Font font = garamond4;

		PdfWriter pdfWriter = writer;

		// This placeholder paragraph goes in right after the chapter heading, as spacing before
		// the table.
		Chunk mChunk 		= new Chunk("Test Message", font);
		Paragraph paragraph = new Paragraph(mChunk);

		document.newPage();
		Phrase1 =    "      << GO BACK ";
		Phrase2     = items[1];
		GoToB       = "L"+items[1];

		int RepeatX = 1;

		// Chapter number depth 0 hides the "1." prefix, so only the go-back link text shows; the
		// chunk from addJump is both this page's destination and the link back.
		Chapter chapter = new Chapter(new Paragraph(addJump(Phrase1, Phrase2, GoToB,
				20F, "B", BaseColor.BLACK)), RepeatX);
		chapter.setNumberDepth(0);
		document.add(chapter);
		document.add(paragraph);

		// Two equal columns. The first row of two blank cells becomes the header, which iText
		// repeats when the table breaks across pages, tinted light blue (173,216,230).
		PdfPTable DataTable 		= new PdfPTable(new float[] { 5F, 5F });
		DataTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
		DataTable.addCell(" ");
		DataTable.addCell(" ");
		DataTable.setHeaderRows(1);
		PdfPCell[] cells = DataTable.getRow(0).getCells();
		for (int jj=0;jj<cells.length;jj++){
			cells[jj].setBackgroundColor(MyColor1);
		}

		// Items containing '|' are skipped, but the label keeps the array index. For
		// {"a","b|c","d"} the rows are Val0/a and Val2/d. items[0] and items[1] are listed as
		// well.
		for (int i=0;i<items.length;i++){
			if(!items[i].contains("|")) {
				DataTable.addCell("Val" + i);
				DataTable.addCell(items[i]);
			}
		}
		document.add(DataTable);
	}

	/**
	 * The chunk is both a destination named "#" + ref and an internal link to "#" + back.
	 * GetStatus passes ref = items[1] and back = "L" + items[1].
	 */
	public static Phrase addJump(String data, String ref, String back, Float size, String Style, BaseColor fontColor )
	{
		final Font mainHeading;
		// Only one code can match. An unknown code leaves Font.NORMAL.
		int fStyle = Font.NORMAL;
		fStyle = Style.equals("B") ? Font.BOLD : fStyle;
		fStyle = Style.equals("BI") ? Font.BOLDITALIC : fStyle;
		fStyle = Style.equals("I") ? Font.ITALIC : fStyle;
		fStyle = Style.equals("N") ? Font.NORMAL : fStyle;
		fStyle = Style.equals("S") ? Font.STRIKETHRU : fStyle;
		fStyle = Style.equals("U") ? Font.UNDERLINE : fStyle;
		fStyle = Style.equals("UF") ? Font.UNDEFINED : fStyle;

		// Loads the font asset on every call. size is a boxed Float, so a null size fails with a
		// NullPointerException when it is unboxed.
		mainHeading = FontFactory.getFont("assets/fonts/arial_reg.ttf",
				BaseFont.IDENTITY_H, BaseFont.EMBEDDED, size, fStyle, fontColor);
		Phrase myText = new Phrase("", mainHeading);
		Chunk chunk = new Chunk(data, mainHeading);
		chunk.setLocalDestination("#" + ref);
		chunk.setLocalGoto("#" + back);
		myText.add(chunk);
		return myText;
	}

	/**
	 * X and Y are measured from the page top and drawn at 842-Y, which matches only A4 height. A
	 * non-empty BCHex overrides FontColor. Only the exact style "BOLD" selects bold; anything else
	 * is normal. SXx is the rotation in degrees. showTextAligned treats any alignment other than
	 * center or right as left, so justified text starts at X.
	 */
	private static void AddText(String FOI, int fontSize,BaseColor FontColor, String BCHex, String Style,
								PdfContentByte cb, int X, int Y, int SXx)
			throws DocumentException, IOException {


		BaseColor colorb = FontColor;
		if (!BCHex.equals("")) {
			colorb = WebColors.getRGBColor(BCHex);
		}

		Font font = new Font(BaseFont.createFont("assets/fonts/arial_reg.ttf",BaseFont.IDENTITY_H, BaseFont.EMBEDDED),
				fontSize, Font.NORMAL, colorb);
		if (Style.equals("BOLD")){
			font = new Font(BaseFont.createFont("assets/fonts/arial_reg.ttf",
					BaseFont.IDENTITY_H, BaseFont.EMBEDDED),
					fontSize, Font.BOLD, colorb);
		}

		Paragraph paragraph = new Paragraph();
		ColumnText.showTextAligned(cb, Element.ALIGN_JUSTIFIED, new Phrase(FOI, font),
				X, 842-Y, SXx);
	}

	/**
	 * The drawable must be a BitmapDrawable, or the cast throws and the exception reaches the
	 * caller. It is re-encoded as lossless PNG, which keeps transparency. xx and yy are
	 * bottom-left page coordinates used without flipping, and the absolute position makes
	 * document.add draw the image there instead of in the text flow.
	 */
	public static Image setImages(Context mContex, int resourceID,
								  float fitWidth, float fitHeight, float xx, float yy)
			throws DocumentException, IOException {
		Image sacardImage = null;
		ByteArrayOutputStream cardIS = new ByteArrayOutputStream();
		Bitmap cardIcon = ((BitmapDrawable) mContex.getResources().getDrawable(resourceID)).getBitmap();
		cardIcon.compress(Bitmap.CompressFormat.PNG, 100, cardIS);
		sacardImage = Image.getInstance(cardIS.toByteArray());
		sacardImage.setAbsolutePosition(xx, yy);
		sacardImage.scaleAbsolute(fitWidth, fitHeight); // resize image

		return sacardImage;
	}

	/**
	 * Draws src onto a new ARGB_8888 bitmap of the same size through a paint with alpha value (0
	 * fully transparent, 255 opaque; 128 gives about half opacity). src itself is left unchanged.
	 */
	public static Bitmap makeTransparentBitmap(Bitmap src, int value) {
		Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dest);

		Paint paint = new Paint();
		paint.setAlpha(value);

		canvas.drawBitmap(src, 0, 0, paint);

		return dest;
	}

	/**
	 * JPEG at quality 100 has no alpha channel, so transparent areas of the bitmap do not survive.
	 * The position is bottom-left based, as in setImages.
	 */
	public static Image setImagesBitmap(Bitmap mBitmap, float fitWidth, float fitHeight, float xxx, float yyy)
			throws DocumentException, IOException {
		Image sacardImage = null;
		ByteArrayOutputStream cardIS = new ByteArrayOutputStream();
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, cardIS);

		sacardImage = Image.getInstance(cardIS.toByteArray());
		sacardImage.setAbsolutePosition(xxx, yyy);
		sacardImage.scaleAbsolute(fitWidth, fitHeight); // resize image
		return sacardImage;
	}

	/**
	 * The parameters come as height then width, but scaleAbsolute takes width first. No position
	 * is set, so the image fits inline use such as the Chunk in AddGoTo. Any exception gives null.
	 */
	public static Image GetIDtoImage(Context mContex, int resourceID, int height, int width){
		Image image = null;
		try {
			ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
			Bitmap bitmap = ((BitmapDrawable) mContex.getResources().getDrawable(resourceID)).getBitmap();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
			image = Image.getInstance(pngStream.toByteArray());
			image.scaleAbsolute(width, height);
		}catch (Exception e){
			return null;
		}
		return image;
	}

	/**
	 * Bold chunk. The destination and the link are each added only when their argument is
	 * non-empty, so empty strings give plain text.
	 */
	public static Phrase AddString(BaseFont garamond, String str, String Refr, String BackL, float FontSize,BaseColor colorb) {
		Font f = new Font(garamond, FontSize,Font.BOLD	, colorb);
		Phrase phrase = new Phrase("",f);
		Chunk chunk = new Chunk(str,f);

		if (!Refr.equals("")) {
			chunk.setLocalDestination("#" + Refr);
		}
		if (!BackL.equals("")) {
			chunk.setLocalGoto("#" + BackL);
		}
		phrase.add(chunk);
		return phrase;
	}

	/**
	 * Adds one cell per string, all with the same styling and the same Goto, so every cell
	 * declares the same "#list" destination name; an empty array adds nothing.
	 */
	public static void AddCellN_Multi(String[] Str, PdfPTable table, BaseFont garamond, float FontSize, String Bg,String FontColor, String Goto) {
		for (int k=0;k< Str.length;k++) {
			AddCellN(Str[k], table, garamond, FontSize, Bg, FontColor, Goto);
		}
	}

	/**
	 * The image chunk uses offsets 0,0 and changeLeading true, so the line height grows to fit the
	 * image. mailID becomes an external anchor such as a mailto: URI. Dest and Loca add an
	 * internal link and a destination only when non-empty. Any exception is swallowed, so a
	 * failure silently omits the element.
	 */
	public static void AddGoTo(Document document, Image img, String mailID, String Dest, String Loca, int Newrow, int space) {
		try {
			String spaces = "";
			Chunk itextChunk 	= new Chunk(img, 0, 0, true);

			if(!Dest.equals("")) {itextChunk.setLocalGoto("#" + Dest);}
			if(!Loca.equals("")) {itextChunk.setLocalDestination("#" + Loca);}

			if(!mailID.equals("")) {itextChunk.setAnchor(mailID);   }

			Phrase myPhrase 	= new Phrase();

			// Builds a string of `space` spaces (7 gives seven), used to push the icon right on
			// its line.
			for (int kl=0;kl<space;kl++){
				spaces = spaces+" ";
			}
			if(space!=0){
				myPhrase.add(new Chunk(spaces));
			}
			// Newrow blank paragraphs go into the document before the phrase, moving the icon down
			// by that many lines.
			for (int k=0;k< Newrow;k++) {
				if(Newrow!=0) {
					document.add(new Paragraph("\n"));
				}
			}

			myPhrase.add(itextChunk);

			document.add(myPhrase);
		} catch (Exception err) { }
	}

	/**
	 * Reads SavePath + "." + extns (for example "MyLogo.jpg") from the app's private files. If
	 * opening or reading fails, the comlogo drawable is used instead. If the file opens but can't
	 * be decoded, decodeStream returns null and that null is returned.
	 */
	public static Bitmap getImageBitmap(Context mContext, String SavePath, String extns) {
		Bitmap bitmap1=null;
		String path=SavePath+"."+extns;

		FileInputStream fis;
		try {
			fis = mContext.openFileInput(path);
			Bitmap bitmap = BitmapFactory.decodeStream(fis);
			fis.close();
			bitmap1 = bitmap;

		} catch (Exception e) {
			bitmap1 = ((BitmapFactory.decodeResource(mContext.getResources(), R.drawable.comlogo)));
		}
		return bitmap1;
	}
	/**
	 * Turns day/month/year text, with '/' or '-', into the digits year+month+day, so later dates
	 * compare larger: day 05, month 03 and year YYYY give YYYY0305. The parts are not padded, so
	 * single-digit fields produce shorter numbers. Fewer than three parts or non-digit text
	 * returns 0.
	 */
	public static int DateToInt(String date){
		int result=0;
		try {
			date=date.replace("-", "/");
			String[] parts = date.split("[/]", -1);
			result = Integer.valueOf((parts[2] + parts[1] + parts[0]));
		}catch (Exception e){}
		return result;
	}

	/**
	 * Returns {five years ago, six months ago, today} as dd/MM/yyyy. Each offset starts from a
	 * fresh Calendar, so the offsets do not stack. Calendar.add clamps the day, so stepping back
	 * from the 31st lands on the last day of a shorter month.
	 */
	public static String[] Lapsed(){
		Calendar myCal = Calendar.getInstance();  // creates calendar
		myCal.add(Calendar.YEAR, -5);
		String from_Date = DateFormat.format("dd/MM/yyyy", myCal.getTimeInMillis()).toString();

		myCal = Calendar.getInstance();  // creates calendar
		myCal.add(Calendar.MONTH, -6);
		String To_Date = DateFormat.format("dd/MM/yyyy", myCal.getTimeInMillis()).toString();

		String CurDate = DateFormat.format("dd/MM/yyyy", new Date().getTime()).toString();

		return new String[] {from_Date,To_Date, CurDate};
	}

	/**
	 * Returns {six months ago, one month ago, today} as dd/MM/yyyy, each worked out separately
	 * from the current time.
	 */
	public static String[] OutStanding(){
		Calendar myCal = Calendar.getInstance();  // creates calendar
		myCal.add(Calendar.MONTH, -6);
		String from_Date = DateFormat.format("dd/MM/yyyy", myCal.getTimeInMillis()).toString();

		myCal = Calendar.getInstance();  // creates calendar
		myCal.add(Calendar.MONTH, -1);
		String To_Date = DateFormat.format("dd/MM/yyyy", myCal.getTimeInMillis()).toString();

		String CurDate = DateFormat.format("dd/MM/yyyy", new Date().getTime()).toString();

		return new String[] {from_Date,To_Date, CurDate};
	}

	/**
	 * Returns the first and last day of the current month as dd/MM/yyyy. substring(2, 10) keeps
	 * "/MM/yyyy" and swaps only the day. Index 0 of the table is a placeholder, so month "02" maps
	 * to MonthDays[2]. Every year divisible by 4 counts as a leap year and gets 29 days in
	 * February.
	 */
	public static String[] MonthDate(){
		int MonthX0=0;
		String CurDate = DateFormat.format("dd/MM/yyyy", new Date().getTime()).toString();
		String MonthTD = "01"+CurDate.substring(2, 10);

		String dd = CurDate.substring(0, 2);
		String MM = CurDate.substring(3, 5);
		String y = CurDate.substring(6, 10);
		int yearMod4 = Integer.parseInt(y) % 4;

		String[] MonthDays;
		if (yearMod4>0){
			MonthDays = new String[] {"0", "31", "28", "31", "30",
					"31", "30", "31", "31", "30", "31", "30", "31"};
		}else{
			MonthDays = new String[] {"0", "31", "29", "31", "30",
					"31", "30", "31", "31", "30", "31", "30", "31"};
		}
		MonthX0 = Integer.parseInt(MM);
		String ToDate	= MonthDays[MonthX0]+""+CurDate.substring(2, 10);
		return new String[]{MonthTD, ToDate};
	}

	/**
	 * Draws 24-point bold black text at x = Hx, 780 points from the bottom with no flip, and makes
	 * it a destination named "#" + trgt with no outgoing link.
	 */
	public static void AddHeader(PdfContentByte cb, BaseFont garamond, int Hx, String stg, String trgt ){
		ColumnText.showTextAligned(cb, Element.ALIGN_JUSTIFIED,
				AddString(garamond, stg,
						trgt, "", 24f, BaseColor.BLACK),
				Hx, 780, 0);
	}

	/**
	 * The 250-point image is placed with its bottom-left at (180, 450), and the message is drawn
	 * on the direct content at (200, 450), the same height as the image's bottom edge.
	 */
	public static void DataNotFound(Context MContext,  Document document, PdfContentByte cb, BaseFont garamond, int DImage,String ShowMG) throws IOException,DocumentException {
		Image DImgx = setImages(MContext, DImage, 250, 250, 180, 450);
		document.add(DImgx);

		ColumnText.showTextAligned(cb, Element.ALIGN_JUSTIFIED,
				AddString(garamond, ShowMG,
						"", "", 20f, BaseColor.BLACK),
				200, 450, 0);

	}

	/**
	 * Them is an RGB triple turned into a hex string: {78,129,189} gives "#4e81bd". The page
	 * starts fresh, then the header and three tables are drawn at fixed depths of 90, 290 and 490
	 * points below the top margin. Because they are placed absolutely rather than flowed, each
	 * table must fit its 200-point gap.
	 */
	public static void AddOutNew(Document document, BaseFont garamond, PdfWriter writer,PdfContentByte cb, int[] Them) throws IOException, DocumentException {
		String ThemColor= String.format("#%02x%02x%02x", Them[0], Them[1], Them[2]);
		// Five equal columns match the five headings and five bodies of the first table; the
		// single-column widths serve the two one-cell tables.
		float[] DPoint 		= new float[] {5f, 5f, 5f, 5f, 5f};
		float[] DPoint22 	= new float[] {10f};
		document.newPage();
		AddHeader(cb, garamond, 140, "Point to Remember", "OUssTLIST");

		AddTable(new String[] {"Age Proof (any one)","Address Proof (any one)","Photo ID (any one)", "Income Proof (any one)","For Child Policy (any one)"}, new String[] {
				"Passport Pan Card Driving License School Certificate Birth Certificate",
				"Voter's Card Passport Electric/Phone Bill Ration Card Rent Agreement Bank Passbook Driving License",
				"Voter's Card Passport Pan Card Driving License",
				"Salary Slip Form 16 Income Tax Return (If total premium exceed Rupees One Lakh)",
				"School Id Card Fee Receipt Progress Card"}, DPoint, ThemColor, document, garamond, writer, 14f, 90);

		AddTable(new String[] {"Please be ready with below documents"}, new String[] {"One Passport size photograph " +
				"For ECS Mode fill NACH FORM, For SB & Maturity fill NEFT FORM For Monthly ECS mode required 2 monthly premium cheques" +
				" \n\n Account payee cheque towards the premium in favour of \"LIFE INSURANCE CORPORATION OF INDIA\"" +
				" \n\n *If the SUC is more than 50 Lakh. Don't forget to fill FORM 3251(A & B) PAN Card is mandatory if total premium payable during the " +
				"year under all policies is more than INR 50000. Nominee ID Proof is Compulsory"},
				DPoint22, ThemColor, document, garamond, writer, 14f, 290);

		AddTable(new String[] {"Disclaimer"}, new String[] {"This personalized illustration contains guaranteed and non-guaranteed " +
				"benefits. The purpose of this illustration is solely to help you understand the projected benefits that may be possible in future. " +
				"The presenter in no manner is promising or giving a guarantee about such projected benefits. The actual non-guaranteed " +
				"benefits will depend upon the future performance of L.I.C. of India with respect to this product."},
				DPoint22, ThemColor, document, garamond, writer, 14f, 490);

	}

	/**
	 * HStr should fill exactly one row (as many entries as DPoint has columns), because
	 * setHeaderRows(1) makes the first row the themed header with white text; body cells get black
	 * text and no background. The table is drawn at the left margin, v_pos points below
	 * document.top(), on the direct content rather than in the flow.
	 */
	public  static void  AddTable(String[] HStr, String[] BStr, float[] DPoint, String Bgcol, Document document, BaseFont garamond, PdfWriter writer, float BFosize, int v_pos)throws IOException, DocumentException {
		int MaxRow=20000;

		PdfPTable mTable 		= new PdfPTable(DPoint);
		mTable.setWidthPercentage(100);
		mTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
		for (int HC=0;HC<HStr.length;HC++) {
			AddCell(HStr[HC], mTable, garamond, BFosize, Bgcol, "#ffffff", "");
		}
		mTable.setHeaderRows(1);

		for (int TR=0;TR<BStr.length;TR++) {
			AddCell(BStr[TR], mTable, garamond, BFosize, "", "#000000", "");
		}
		// writeSelectedRows needs a total width. Page width minus margins gives, with 36-point
		// margins on A4, 595 - 72 = 523 points.
		mTable.setTotalWidth(document.getPageSize().getWidth() -
				document.leftMargin() - document.rightMargin());
		// 20000 is simply an end row past any real table, so all rows are written. The body rows
		// are then deleted so the table object does not keep them.
		mTable.writeSelectedRows(0, MaxRow,
				document.leftMargin(), document.top() - v_pos, writer.getDirectContent());
		mTable.deleteBodyRows();
	}

	/**
	 * yyy is measured from the top, and 842 - yyy becomes the image's bottom edge, so the image
	 * extends upward: 85 high at yyy = 830 spans 12 to 97 from the bottom. A non-empty iconorg
	 * loads that source instead, but cardIcon is still compressed first and must not be null.
	 */
	public static void setImagesNewBitMap(PdfContentByte cb, Context mContex, Bitmap cardIcon, String iconorg, float fitWidth, float fitHeight,
										  float xxx, float yyy) throws DocumentException, IOException {
		Image sacardImage = null;
		ByteArrayOutputStream cardIS = new ByteArrayOutputStream();
		cardIcon.compress(Bitmap.CompressFormat.JPEG, 100, cardIS);
		sacardImage = Image.getInstance(cardIS.toByteArray());
		if (!iconorg.equals("")) {
			sacardImage = Image.getInstance(iconorg); }

		sacardImage.setAbsolutePosition(xxx, 842 - yyy);
		sacardImage.scaleAbsolute(fitWidth, fitHeight); // resize image
		cb.addImage(sacardImage);
	}

	/**
	 * Writes rows in batches of LoopDiv per page, each batch drawn absolutely at v_pos below the
	 * top. Mainbmp, when given, is drawn as a 578 by 795 backdrop at (10, 20) on the first page
	 * and on each new page.
	 */
	public static void Table(ArrayList<String[]> HStr, ArrayList<String[]> BStr, ArrayList<String[]> FStr, float[] DPoint, String HBgcol, String BBgcol, String FBgcol,
							 String FColorH, String FColorB, String FColorF,
							 int FFtypH, int FFtypB, int FFtypF,
							 float BFoFontH,float BFoFontB,float BFoFontF,
							 Document document,BaseFont garamond, PdfWriter writer,
							 int v_pos, int WdtPer, int[] ETL, int[] DATL, String Align, Bitmap Mainbmp, int LoopDiv)throws IOException, DocumentException {

		if(Mainbmp!=null) {
			document.add(setImagesBitmap(Mainbmp, 578f, 795f, 10f, 20f));
		}

		// Counts list entries, not cells; as an end row index it only needs to reach past the rows
		// present in one batch.
		int MaxRow = (HStr.size()+BStr.size()+FStr.size());
		int rowsLeft=BStr.size();

		PdfPTable mTable = new PdfPTable(DPoint);
		mTable.setWidthPercentage(WdtPer);
		// Total width is the usable width divided by 100/WdtPer. With 523 usable points and WdtPer
		// 80, PWidth is 1.25 and the table is 418.4 points wide.
		double PWidth = 100.0/WdtPer;
		mTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);

		if(HStr.size()>0) {   // Main Header
			for (int HStrC = 0; HStrC < HStr.size(); HStrC++) {
				String[] LstData = HStr.get(HStrC);
				for (int i = 0; i < LstData.length; i++) {
					Cell(LstData[i], mTable, garamond, BFoFontH, HBgcol, FColorH, FFtypH, "", "", "", ETL, DATL, Align);
				}
			}
			// deleteBodyRows keeps header rows, so this first row is written again at the top of
			// every batch.
			mTable.setHeaderRows(1);
		}

		if(BStr.size()>0) {   // Main Data
			int LCount=0;

			for (int Brow = 0; Brow < BStr.size(); Brow++) {
				String[] CellData = BStr.get(Brow);
				for (int Bcell= 0; Bcell < CellData.length; Bcell++) {
					Cell(CellData[Bcell], mTable, garamond, BFoFontB, BBgcol, FColorB, FFtypB, "", "", "", ETL, DATL, Align);
				}
				LCount=LCount+1;

				// rows per page, limited to the rows still left
				int LDiv = rowsLeft >= LoopDiv ? LoopDiv : rowsLeft;
				// after the last data row append the footer rows
				if (Brow == (BStr.size()-1) && FStr.size()>0) {
					for (int FStrc = 0; FStrc < FStr.size(); FStrc++) {
						String[] FRowd = FStr.get(FStrc);
						for (int Fi = 0; Fi < FRowd.length; Fi++) {
							Cell(FRowd[Fi], mTable, garamond, BFoFontF, FBgcol, FColorF, FFtypF, "", "", "", ETL, DATL, Align);
						}
					}
				}
				// With 25 rows and LoopDiv 10, flushes come after 10, 10 and 5 rows; the footer
				// rows join the last batch because they are added before this check. A LoopDiv of
				// zero or less never equals LCount, so nothing is written.
				if (LCount == LDiv) {   // page full: write it out
					rowsLeft = rowsLeft-LDiv;
					mTable.setTotalWidth
							((float) ((document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin()) / PWidth));
					mTable.writeSelectedRows(0, MaxRow + 2,document.leftMargin(), document.top() - v_pos, writer.getDirectContent());
					// A new page (and backdrop) is started only when rows remain, so no blank page
					// follows the last batch.
					if (rowsLeft>0) {
						document.newPage();
						if(Mainbmp!=null) {
							document.add(setImagesBitmap(Mainbmp, 578f, 795f, 10f, 20f));
						}
					}
					mTable.deleteBodyRows();
					LCount = 0;
				}
			}
		}
	}
	/**
	 * Align is checked with contains in the order L, R, C, so the last match wins ("LC" centers).
	 * ETL holds border widths and DATL padding, both in left, top, right, bottom order, and each
	 * needs at least four entries. FontStyle is an iText Font style constant.
	 */
	public static void Cell(String Fstr, PdfPTable table, BaseFont garamond, float FontSize, String Bg, String FontColor, int FontStyle,String Goto, String loca, String mailID, int[] ETL, int[] DATL, String Align) {
		BaseColor colorb = WebColors.getRGBColor(FontColor);

		Font font = new Font(garamond, FontSize,FontStyle, colorb);
		Phrase phrase = new Phrase("", font);
		Chunk chunk = new Chunk(Fstr, font);

		if (!loca.equals("")) {	chunk.setLocalDestination("#" + loca);	}
		if(!Goto.equals("")) {	chunk.setLocalGoto("#" + Goto);			}
		if(!mailID.equals("")) {chunk.setAnchor(mailID);   }
		phrase.add(chunk);

		PdfPCell cell = new PdfPCell(phrase);
		if (Align.contains("L")) {cell.setHorizontalAlignment(Element.ALIGN_LEFT);}
		if (Align.contains("R")) {cell.setHorizontalAlignment(Element.ALIGN_RIGHT);}
		if (Align.contains("C")) {cell.setHorizontalAlignment(Element.ALIGN_CENTER);}

		cell.setBorderWidthLeft(ETL[0]);
		cell.setBorderWidthTop(ETL[1]);
		cell.setBorderWidthRight(ETL[2]);
		cell.setBorderWidthBottom(ETL[3]);

		cell.setPaddingLeft(DATL[0]);
		cell.setPaddingTop(DATL[1]);
		cell.setPaddingRight(DATL[2]);
		cell.setPaddingBottom(DATL[3]);

		if(Bg.contains("#")){
			BaseColor colorc = WebColors.getRGBColor(Bg);
			cell.setBackgroundColor(colorc);		}
		table.addCell(cell);
	}
}
