// Stand-in for the framework's PDF output (manit.pdf.Mpdf): writes pages of a view as a PDF to a
// stream through Apache PDFBox, each page drawn at 144 dpi in the renderer's page size.
package manit.pdf;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.OutputStream;

import manit.Mrender;
import manit.Mview;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class Mpdf extends Mrender
{
	private OutputStream out;

	public Mpdf(OutputStream out)
	{
		super("pdf");
		this.out = out;
	}

	/** Writes pages from..to (0-based, both included), then closes the stream. */
	public void render(Mview view, int from, int to)
	{
		PageFormat pf = pageFormat();
		float w = (float) pf.getWidth(), h = (float) pf.getHeight();
		PDDocument doc = new PDDocument();
		try {
			for (int i = Math.max(from, 0); i <= to && i < view.getPageCount(); i++) {
				BufferedImage img = new BufferedImage((int) w * 2, (int) h * 2, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = img.createGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, img.getWidth(), img.getHeight());
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.scale(2, 2);
				view.print(g, pf, i);
				g.dispose();
				PDPage page = new PDPage(new PDRectangle(w, h));
				doc.addPage(page);
				PDImageXObject x = LosslessFactory.createFromImage(doc, img);
				PDPageContentStream cs = new PDPageContentStream(doc, page);
				cs.drawImage(x, 0, 0, w, h);
				cs.close();
			}
			if (doc.getNumberOfPages() == 0)
				doc.addPage(new PDPage(new PDRectangle(w, h)));
			doc.save(out);
		}
		catch (java.io.IOException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		finally {
			try {
				doc.close();
				out.close();
			}
			catch (java.io.IOException e) {
			}
		}
	}
}
