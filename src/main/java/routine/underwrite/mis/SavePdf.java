package routine.underwrite.mis;

import java.io.FileOutputStream;

import manit.Mview;
import manit.pdf.Mpdf;

/** Writes every page of a report view to a PDF file on A4 paper, turned when landscape. */
public class SavePdf
{
	public static void savePdf(boolean landscape, Mview view, String fileName) throws Exception
	{
		Mpdf pdf = new Mpdf(new FileOutputStream(fileName));
		// Landscape is set before render so that every page is turned.
		if (landscape)
			pdf.landscape();
		// Pages 0 to getPageCount() - 1 cover every page the view kept.
		pdf.render(view, 0, view.getPageCount() - 1);
	}
}
