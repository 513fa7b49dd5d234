/*
 * Builds a report of the advance-expense records for one order number. makeReport takes a report
 * ID, a user ID and the order number, and startSearch copies each matching advanceexpense record
 * into a temporary file with the same layout. The temp records are then passed to RteRpt under the
 * user, and the report status is set to 1. The constructor must open the file first, and
 * startSearch sets temp before makeReport reads it.
 */
package rte.bl.underwrite.investigation;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class GetAdvanceExpenseByFile implements UnwRpt
{
	Mrecord advance;
	TempMasicFile temp;

	public GetAdvanceExpenseByFile() throws Exception{ 
		System.out.println("# GetAdvanceExpenseByFile #");
		advance = CFile.opens("advanceexpense@unwinvestigation");
		System.out.println("Can opens advanceexpense@unwinvestigation");
		
		
	}
	public void makeReport(String[] params) throws Exception 
	{
		String reportId = params[0];
		String userId = params[1];
		String foundName = params[2];
		startSearch(foundName);
		RteRpt.recToTemp(temp,userId);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(reportId,userId,1);	
		System.out.println("write status report --> complete");
	}
	public void startSearch(String key) throws Exception
	{
		// Build Temp
		System.out.println("build temp file......");
	   temp =  new TempMasicFile("rptcunw",advance.layout());
	  	// Two key definitions are declared before buildTemp: orderNo with advanceDate, and
	  	// advanceDate alone.
	  	temp.keyField(false,false,new String[] {"orderNo","advanceDate"});
	   temp.keyField(true,false,new String[] {"advanceDate"});
	   temp.buildTemp();
	   
	   // Start Process Report
   	boolean hd  = advance.great(key);  
    	while (hd && key.compareTo(advance.get("orderNo"))==0)  {    
    	   temp.putBytes(advance.getBytes());
			temp.insert();
			hd = advance.next();
	   }
	  	System.out.println("Size of temp = "+temp.fileSize());
	  	System.out.println("build temp success ............");
 
	}
	
		
}
