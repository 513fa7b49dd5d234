/*
 * Produces a report of documents received on a given date, with the handling employee and
 * department added. makeReport takes the date from param[2]. startSearch builds the keyed temp
 * file and fills it through search_Data. The rows are then copied to the session's report area,
 * and status 1 is recorded when rows were written or 2 when none were. The document and employee
 * files opened in the constructor are shared by the search.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteSearchForReceiveBook implements UnwRpt
{
Mrecord docFile, empFile;
TempMasicFile temp;
/**
 * Temp field names and their widths are matched by position.
 */
String[] tfd = {"documentNo", "preName", "firstName", "lastName", "depart", "emPreName", "emFirstName", "emLastName", "status", "remark"};
int[] tln = {15, 20, 30, 30, 10, 20, 30, 30, 1, 50};
public RteSearchForReceiveBook()
    throws Exception
	{
	docFile = CFile.opens("document@cunderwrite");
	empFile = CFile.opens("employee@cunderwrite");
	}
public void makeReport(String[] param)
    throws Exception
	{
	String rpt = param[0];
	String userSession = param[1];
	System.out.println("Hello arg");
	System.out.println(param[2]);
	System.out.println("args");

	startSearch(param[2]);
    System.out.println("End startSearch process! ");
    // Rows are copied only when the search found at least one.
    if (temp.fileSize() != 0)
        {
        RteRpt.recToTemp(temp, userSession);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(rpt, userSession, 1);
        }
	else
    	RteRpt.insertReportStatus(rpt, userSession, 2);

    System.out.println("write status report --> complete");
	temp.close();
	}
private void startSearch(String datestr)
        throws Exception
	{
	System.out.println("before bulid Temp");
	temp = new TempMasicFile("rptcunw", tfd, tln);
	// Rows are keyed on document number plus department.
	temp.keyField(false, false, new String[] {"documentNo", "depart" });
	temp.buildTemp();
    System.out.println(" can build Temp in startSearch");
	search_Data(datestr);
	System.out.println(" temp size = "+temp.fileSize());
	}
public void  search_Data(String datestr)
	{
	// Switches to index 3 so equal can position on the receive date; index 0 is restored after the
	// loop.
	docFile.start(3);
	boolean st = docFile.equal(datestr);
	// search data by Date
	while (st && docFile.get("docReceiveDate").equals(datestr))
		{
		System.out.println(new StringBuffer().append("------DocReceiveDate------    ").append(docFile.get("docReceiveDate")).toString());
		System.out.println(new StringBuffer().append("------DocReceiveDate------    ").append(docFile.get("documentNo")).toString());
		temp.set("documentNo", docFile.get("documentNo"));
		temp.set("preName", docFile.get("preName").trim());
		temp.set("firstName", docFile.get("firstName").trim());
		temp.set("lastName", docFile.get("lastName").trim());
		// Only status R rows are written and other rows are skipped. Both branches advance, so the
		// loop stops at the first row with another date or at the end of the file.
		if (docFile.get("status").equals("R")) //receive
			{
			if (empFile.equal(docFile.get("employeeID")))
				{
				// Job 21 is labelled DUP whatever the employee's section.
				if (docFile.get("jobNo").equals("21"))
					temp.set("depart", new StringBuffer().append("DUP").toString());
				else
					temp.set("depart", getDepart(empFile.get("section")));

				temp.set("emPreName", empFile.get("preName").trim());
				temp.set("emFirstName", empFile.get("firstName").trim());
				temp.set("emLastName", empFile.get("lastName").trim());
				}
			else
				{
				// An unknown employee still produces a row: DUP for job 21, otherwise a fixed
				// department label, with empty employee names.
				if (docFile.get("jobNo").equals("21"))
					temp.set("depart", new StringBuffer().append("DUP").toString());
				else
					temp.set("depart", M.stou("\u00c3\u00bb\u00a1."));

				temp.set("emPreName", "");
				temp.set("emFirstName", "");
				temp.set("emLastName", "");
				}
			temp.set("status",docFile.get("status"));
			temp.set("remark",docFile.get("remark").trim());
			temp.insert();
			st = docFile.next();
			}
		else //return
			{
			st = docFile.next();
			}
		}
	docFile.start(0);
	}
/**
 * Section codes 1110 to 1140 and 1160 each map to their own label; any other code returns an empty
 * department.
 */
private String getDepart(String code)
	{
	String depart = "";
	if (code.equals("1110"))
		depart = M.stou("\u00c3\u00bb\u00a1. 1");
	else if (code.equals("1120"))
		depart = M.stou("\u00c3\u00bb\u00a1. 2");
	else if (code.equals("1130"))
		depart = M.stou("\u00c3\u00bb\u00a1. 3");
	else if (code.equals("1140"))
		depart = M.stou("\u00c3\u00bb\u00a1. 4");
	else if (code.equals("1160"))
		depart = M.stou("\u00c3\u00bb\u00a1. 5");
	return depart;
	}
}
