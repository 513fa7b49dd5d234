// Stand-in for the PDF writer of the report library (thaipaiboon.pdf.Ppdf). It writes a real PDF
// through Apache PDFBox: each page of a view (a java.awt.print.Printable, as manit.Mview prints)
// is drawn at 144 dpi on an A4 page.
package thaipaiboon.pdf;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.IOException;
import java.io.OutputStream;

import manit.Mview;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class Ppdf
{
	private static final int SCALE = 2;	// 72 dpi points -> 144 dpi pixels

	private OutputStream out;

	public Ppdf(OutputStream out)
	{
		this.out = out;
	}

	/** Writes pages from..to (0-based, both included) of the view as a PDF to the stream, then closes it. */
	public void render(Mview view, int from, int to) throws Exception
	{
		if (!(view instanceof Printable))
			throw new IOException("view cannot be printed: " + view);
		PDRectangle a4 = PDRectangle.A4;
		Paper paper = new Paper();
		paper.setSize(a4.getWidth(), a4.getHeight());
		paper.setImageableArea(0, 0, a4.getWidth(), a4.getHeight());
		PageFormat pf = new PageFormat();
		pf.setPaper(paper);
		PDDocument doc = new PDDocument();
		try {
			for (int i = Math.max(from, 0); i <= to; i++)
			{
				BufferedImage img = new BufferedImage((int) a4.getWidth() * SCALE, (int) a4.getHeight() * SCALE, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, img.getWidth(), img.getHeight());
				g.setColor(Color.black);
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.scale(SCALE, SCALE);
				int st = view.print(g, pf, i);
				g.dispose();
				if (st != Printable.PAGE_EXISTS)
					break;
				PDPage page = new PDPage(a4);
				doc.addPage(page);
				PDImageXObject x = LosslessFactory.createFromImage(doc, img);
				PDPageContentStream cs = new PDPageContentStream(doc, page);
				cs.drawImage(x, 0, 0, a4.getWidth(), a4.getHeight());
				cs.close();
			}
			if (doc.getNumberOfPages() == 0)
				doc.addPage(new PDPage(a4));
			doc.save(out);
		}
		finally {
			doc.close();
			out.close();
		}
	}
}
