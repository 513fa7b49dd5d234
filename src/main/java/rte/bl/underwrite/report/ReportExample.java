/*
 * Smallest ReportInterface implementation: it makes one empty sheet named ReportExample and saves
 * the book to the given file name.
 */
package rte.bl.underwrite.report;

import utility.export.StdWorkbook;

public class ReportExample extends StdWorkbook implements ReportInterface {

public ReportExample() throws Exception {}

public void defineStyle()
{
}
public void doReport(String fileName, String[] param) throws Exception
{
	newSheet("ReportExample");

	saveBook( fileName );
}

}
