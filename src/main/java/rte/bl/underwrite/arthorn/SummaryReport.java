/*
 * Remote entry point that runs RptSummary for the ymt string it receives and returns the summary
 * rows as byte arrays.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import rte.Mrte;

import utility.cfile.TempFile;

public class SummaryReport extends Mrte {
	/**
	 * @see rte.Mrte#paramOK(Object)
	 */
	public boolean paramOK(Object param) {
		// Only a String parameter is accepted, because it is passed straight to RptSummary as the
		// period.
		return(param instanceof String);
	}

	/**
	 * @see rte.Mrte#result(Object)
	 */
	public Object result(Object param) throws Exception  {
		RptSummary rpt = new RptSummary(param.toString());
		TempFile file = rpt.getFile();
		Vector v = new Vector();
		// Rows are copied in the temp file's own order, which is one row per branch.
		for (boolean flag=file.first();flag;flag=file.next())
			v.addElement(file.tempRecord().getBytes());
		return(v);
	}
}
