/*
 * Lists pre-underwriting applications queued on one date for branches that are not consumer
 * finance, filtered by second-policy mark, application number prefix and reserve code. makeReport
 * picks the second-policy mode from the argument count, runs startSearch, then copies the temp
 * file to the report with RteRpt.recToTemp. startSearch walks the queue records and joins each one
 * to its monthly application file and to the employee table. The temp field is created inside
 * startSearch, so startSearch must run before recToTemp or fileSize. An empty temp file gives
 * status 2, otherwise 1.
 */
package rte.bl.underwrite.contentreport;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;

/************************************************
 *			Report for Tabian
 * 
 ************************************************/
public class ReportTabianDistributePreJobByFile implements UnwRpt
{
	TempMasicFile temp ;
	Mrecord trec ;
	Mrecord bank ;
	Mrecord employee;
	Mrecord hpol;
	
	public ReportTabianDistributePreJobByFile() throws Exception
	{
		System.out.println("ReportTabianDistributePreJobByFile called!!!!!");
		// All three files are opened once per instance and reused by every search.
		trec = CFile.opens("preunderwrt@unwpreunderwrite") ; 
		bank = CFile.opens("bankunderwrt@adc");
		System.out.println("can open preunderwrt@unwpreunderwrite");
		employee = CFile.opens("employee@unwtable");
		System.out.println("can open employee@unwtable");
	}

	@Override
	public void makeReport(String[] args) throws Exception
	{
		String reportId = args[0];
        String reportType = args[1];
        
    	System.out.println("BeFore In StartSearch "+args.length);
		// Exactly five arguments select applications whose isSecondPolicy starts with 'E'; any
		// other count selects the rest.
		if (args.length == 5)
        	startSearch(args[2],args[3],true);
        else
        	startSearch(args[2],args[3],false);
		System.out.println("After  In StartSearch");
		RteRpt.recToTemp(temp, reportType);
		
		System.out.println("write status report --> complete");
		if (temp.fileSize() == 0)
		{
			RteRpt.insertReportStatus(reportId, reportType, 2);
		}
		else 
		{
			RteRpt.insertReportStatus(reportId, reportType, 1);
		} 
		System.out.println("write status report --> complete");	
	}
	
	
	private void startSearch(String queueDate,String reserveCode,boolean secondPolicy) throws Exception
	{
		System.out.println("ind StartSearch building temp file..................");
		System.out.println("tre.get (queueDate) "+trec.get("queueDate"));
		temp = new TempMasicFile(
			"rptcunw",new String[]{
				"section",          //4
				"sdate",     //8
				"jobNo",
				"underwriter", //7
				"underwrtName",// 60
				"referenceNo",//9
				"policyName", //80
				"xpolicy",   //8
				"flagreview", // 1 
				"eApp",             // 1
				"branch"
		},new int[]{4,8,2,7,60,9,80,8,1,1,3});

			// Rows are keyed by section and application number; section is filled only when the
			// underwriter is found in the employee file.
			temp.keyField(false, false, new String[] { "section", "referenceNo" });
			temp.buildTemp();
				
			String startKey="000000";		
			 
			boolean rr;
			
			// Key 2 is used so that equalGreat can position on queueDate; the loop ends at the
			// first record with another queueDate.
			trec.start(2);
	
			System.out.println("tre.get (queueDate) "+trec.get("queueDate"));
			rr = trec.equalGreat(queueDate);
			while (rr) {
				
				System.out.println("tre.get (queueDate) "+trec.get("queueDate"));
				
				if (queueDate.compareTo(trec.get("queueDate"))!=0) break;
					System.out.println("inYYMM.substring(2) = " + trec.get("inYYMM").substring(2));
				// The application file is chosen per record from inYYMM after its first two
				// characters, so records from different months are read from different files.
				hpol = CFile.opens("appln" + trec.get("inYYMM").substring(2)+  "@unwmainapplication");
				trec.get("inYYMM");
				
				if (hpol.equal(trec.get("applicationNo")))   
				{  // check by branch
					 if (! Branch.isConsumerFinance(hpol.get("branch")))
					 {  
					 
						 System.out.println("rr = " + hpol.get("applicationNo") +" " + hpol.get("isSecondPolicy"));
	
						if (secondPolicy ? hpol.get("isSecondPolicy").charAt(0) =='E' :
							hpol.get("isSecondPolicy").charAt(0) !='E' )
						{
						
						System.out.println("application No " + trec.get("applicationNo"));
						// Application numbers starting with "PHO", "804" or "805" are left out.
						if ("PHO".compareTo(trec.get("applicationNo").substring(0,3)) != 0 &&
							"804".compareTo(trec.get("applicationNo").substring(0,3)) != 0 &&
							"805".compareTo(trec.get("applicationNo").substring(0,3)) != 0 
						  )
						{
							
							// Reserve code 0 keeps every record; otherwise the reserve's first
							// character must equal the code's first digit or the matching letter,
							// e.g. code "3" accepts '3' or 'C' ('A' + 3 - 1).
							if (M.ctoi(reserveCode) == 0   ||
								  trec.get("reserve").charAt(0) == reserveCode.charAt(0) ||
								  trec.get("reserve").charAt(0) == (char)('A' + M.ctoi(reserveCode) - 1)
							   )
							{
								System.out.println("Bang Bang");   
								//---------------------------------------------
								temp.set("sdate", queueDate);
								temp.set("underwriter", trec.get("employeeID"));
								if (employee.equal(temp.get("underwriter"))) {
									temp.set("underwrtName", employee.get("firstName") + " "
									+ employee.get("lastName"));
									temp.set("section",   employee.get("section"));  
								}								
								else
									temp.set("underwrtName", " ");
								
								// Repeats the lookup so hpol is positioned on this application
								// again before its fields are copied.
								if (hpol.equal(trec.get("applicationNo"))) {
									System.out.println("in hpol applNo");
									temp.set("referenceNo", trec.get("applicationNo"));
									temp.set("xpolicy", hpol.get("tempPolicyNo"));
									temp.set("policyName",
									Prename.getAbb(hpol.get("preName"))+ "  "+
									hpol.get("firstName") + "  " + hpol.get("lastName"));
									
									
									// eApp is "Y" when tempRpNo starts with "858", else "N".
									temp.set("eApp",(hpol.get("tempRpNo").substring(0,3).compareTo("858") == 0) ? "Y" : "N");
								}
								
								temp.set("flagreview", trec.get("reserve")); 
								
								temp.set("branch", hpol.get("branch"));
							
								temp.insert();
							}
							
					 	}
				   }  // secondPolicy test
				 } //branch
				}
				rr = trec.next();
			}
		// Resets trec to key 0 after the scan.
		trec.start(0);
	}//Search
}
