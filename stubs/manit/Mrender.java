// Stand-in for the framework's page renderer (manit.Mrender): sends pages of a view to a printer
// through the Java print service. The printer is the one named (the system's default printer when
// the name is empty or "default"); the paper is A4 unless setPageSize (inches) or landscape says otherwise.
package manit;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class Mrender
{
	protected String printer;
	protected double width = 8.27, height = 11.69;	// inches
	protected boolean landscape = false;

	public Mrender()
	{
		this("default");
	}

	public Mrender(String printer)
	{
		this.printer = printer == null ? "" : printer.trim();
	}

	public void setPageSize(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public void landscape()
	{
		landscape = true;
	}

	/** The page: the size set, whole sheet printable, turned when landscape. */
	public PageFormat pageFormat()
	{
		Paper paper = new Paper();
		paper.setSize(width * 72, height * 72);
		paper.setImageableArea(0, 0, width * 72, height * 72);
		PageFormat pf = new PageFormat();
		pf.setPaper(paper);
		if (landscape)
			pf.setOrientation(PageFormat.LANDSCAPE);
		return pf;
	}

	/** Prints pages from..to (0-based, both included) of the view; a failure is reported on stderr. */
	public void render(Mview view, int from, int to)
	{
		try {
			PrintService ps = service();
			if (ps == null)
				throw new PrinterException("no printer \"" + printer + "\"");
			PrinterJob job = PrinterJob.getPrinterJob();
			job.setPrintService(ps);
			job.setPageable(pages(view, from, to));
			job.print();
		}
		catch (PrinterException e) {
			System.err.println("print: " + e.getMessage());
		}
	}

	PrintService service()
	{
		if (printer.length() == 0 || printer.equals("default"))
			return PrintServiceLookup.lookupDefaultPrintService();
		PrintService[] all = PrintServiceLookup.lookupPrintServices(null, null);
		for (int i = 0; i < all.length; i++)
			if (all[i].getName().equalsIgnoreCase(printer))
				return all[i];
		return null;
	}

	/** Pages from..to of the view as a Pageable in this page format. */
	public Pageable pages(final Mview view, int from, int to)
	{
		final int first = Math.max(from, 0);
		final int last = Math.min(to, view.getPageCount() - 1);
		final PageFormat pf = pageFormat();
		return new Pageable() {
			public int getNumberOfPages()
			{
				return Math.max(last - first + 1, 0);
			}
			public PageFormat getPageFormat(int i)
			{
				return pf;
			}
			public Printable getPrintable(int i)
			{
				final int n = first + i;
				return new Printable() {
					public int print(java.awt.Graphics g, PageFormat f, int k)
					{
						return view.print(g, f, n);
					}
				};
			}
		};
	}
}
