/*
 * Copies one month and type of rows from a yearly summary file into a temporary report file, then
 * records the report status. makeReport reads the server, report file name, a yyyymm string and a
 * type, and opens "sumapp"+yyyy. startSearch must run next, because it creates temp keyed by
 * month, type and branch and fills it. Only after that are the size checks, RteRpt.recToTemp and
 * the status updates done.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteSearchSumAppYYYY implements UnwRpt
{
	Mrecord sapp;
	TempMasicFile temp;


	public RteSearchSumAppYYYY()
	{
	}

	public void makeReport(String[] arg) throws Exception
	{
		System.out.println("== RteSearch Summary application ==");
		System.out.println("args length = "+arg.length);
		String appserv	= arg[0];
		String filename	= arg[1];
		System.out.println("appserv  = "+appserv);
		System.out.println("filename = "+filename);
		// arg[2] needs at least six characters: the first four choose the yearly file and the next
		// two the month searched.
		String year		= arg[2].substring(0, 4);
		String month	= arg[2].substring(4, 6);
		String type		= arg[3];

		sapp = (Mrecord)CFile.opens("sumapp"+year+"@cunderwrite");
		System.out.println("open file = sumapp"+year+"@cunderwrite");
		startSearch(month, type);

		// An empty result sets status 2; status 1 is written after the copy only when rows were found.
		if (temp.fileSize() == 0)
			RteRpt.insertReportStatus(appserv, filename, 2);
		System.out.println("size -->"+temp.fileSize());
		RteRpt.recToTemp(temp, filename);
		System.out.println("write record -------complete--------");
		if (temp.fileSize() != 0)
			RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println("write report status --------complete---------");
	}

	private void startSearch(String month, String type) throws Exception
	{
		this.temp = new TempMasicFile("rptcunw", this.sapp.layout());
		System.out.println("build temp file -----------");
		this.temp.keyField(true,true, new String[]{"month", "type", "branch"});
		this.temp.buildTemp();

		System.out.println("start search to temp");
		// The search starts at key month+type. Copying stops at the first row that fails the month
		// or type check, so only one contiguous key run is copied.
		boolean ok = sapp.great(month+type);
		System.out.println("ok = "+ok);
		while(ok && M.cmps(sapp.get("month"), month)==0 && M.cmps(sapp.get("type"), type)==0)
		{
			this.temp.insert(sapp.copy());
			ok = sapp.next();
		}
	}
}
