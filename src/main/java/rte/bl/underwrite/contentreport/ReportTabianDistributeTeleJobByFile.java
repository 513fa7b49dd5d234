/*
 * Builds the same queue-date report as the pre-job file but keeps only applications whose branch
 * is a consumer finance branch. makeReport reads the mode from the argument count, fills the temp
 * file through startSearch, and passes it to RteRpt.recToTemp. startSearch scans queue records for
 * one date on key 2 and looks each up in the application file for its month and in the employee
 * table. Only matching rows are inserted, and the report status is 2 when none were and 1
 * otherwise.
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
 *			Report for Tabian (consumer finance branches)
 * 
 ************************************************/
public class ReportTabianDistributeTeleJobByFile implements UnwRpt
{
	/**
	 * Assigned only in startSearch, so recToTemp and fileSize in makeReport depend on startSearch
	 * having run.
	 */
	TempMasicFile    temp ;
	Mrecord			 trec ;
	Mrecord			 bank ;
	Mrecord          employee;
	Mrecord          hpol;
	
	public ReportTabianDistributeTeleJobByFile() throws Exception
	{
		System.out.println("ReportTabianDistributePreJobByFile called!!!!!");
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
		// With five arguments only 'E'-marked second policies are reported; with any other count
		// they are excluded.
		if (args.length == 5)
        	startSearch(args[2],args[3],true);
        else
        	startSearch(args[2],args[3],false);
		System.out.println("After  In StartSearch");
		RteRpt.recToTemp(temp, reportType);
		
		System.out.println("write status report --> complete");
		if (temp.fileSize() == 0)
			RteRpt.insertReportStatus(reportId, reportType, 2);
		else 
			RteRpt.insertReportStatus(reportId, reportType, 1);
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

		// Keying by section and application number sorts rows by section, then application.
		temp.keyField(false, false, new String[] { "section", "referenceNo" });
		temp.buildTemp();
				
		String startKey="000000";	
		boolean rr;
		trec.start(2);
	
		System.out.println("tre.get (queueDate) "+trec.get("queueDate"));
		// The scan starts at the first record at or after queueDate on key 2 and breaks at the
		// first one with a different queueDate.
		rr = trec.equalGreat(queueDate);
		
		while (rr) {
			
			
			System.out.println("tre.get (queueDate) "+trec.get("queueDate"));
			
			if (queueDate.compareTo(trec.get("queueDate"))!=0) break;
				System.out.println("inYYMM.substring(2) = " + trec.get("inYYMM").substring(2));
			// inYYMM minus its first two characters names the monthly application file, which is
			// reopened for each record.
			hpol = CFile.opens("appln" + trec.get("inYYMM").substring(2)+  "@unwmainapplication");
			trec.get("inYYMM");
			if (hpol.equal(trec.get("applicationNo")))   
			{  // check by branch
				// The branch test is the reverse of the pre-job report, so the two reports split
				// applications between them.
				if (Branch.isConsumerFinance(hpol.get("branch")))
				{  				 
					 System.out.println("rr = " + hpol.get("applicationNo") +" " + hpol.get("isSecondPolicy"));
					 if (secondPolicy ? hpol.get("isSecondPolicy").charAt(0) =='E' :
							hpol.get("isSecondPolicy").charAt(0) !='E' )
					 {	 
							System.out.println("application No " + trec.get("applicationNo"));
							// Applications whose number begins with "PHO", "804" or "805" never
							// reach the report.
							if ("PHO".compareTo(trec.get("applicationNo").substring(0,3)) != 0 &&
							"804".compareTo(trec.get("applicationNo").substring(0,3)) != 0 &&
							"805".compareTo(trec.get("applicationNo").substring(0,3)) != 0 
						    )
							{
									// A reserveCode whose M.ctoi is 0 accepts all; otherwise, e.g.
									// "2", it accepts reserve '2' or 'B'.
									if (M.ctoi(reserveCode) == 0   ||
									trec.get("reserve").charAt(0) == reserveCode.charAt(0) ||
									trec.get("reserve").charAt(0) ==(char)('A' + M.ctoi(reserveCode) - 1)
								    )
									{
										System.out.println("Bang Bang");   
										//---------------------------------------------
										temp.set("sdate", queueDate);
										temp.set("underwriter", trec.get("employeeID"));
										// Without a matching employee the name is blank and
										// section is not set.
										if (employee.equal(temp.get("underwriter"))) {
											temp.set("underwrtName", employee.get("firstName") + " "
												+ employee.get("lastName"));
											temp.set("section",   employee.get("section"));  
										}								
										else
											temp.set("underwrtName", " ");
								
										if (hpol.equal(trec.get("applicationNo"))) {
											System.out.println("in hpol applNo");
											temp.set("referenceNo", trec.get("applicationNo"));
											temp.set("xpolicy", hpol.get("tempPolicyNo"));
											temp.set("policyName",
											Prename.getAbb(hpol.get("preName"))+ "  "+
											hpol.get("firstName") + "  " + hpol.get("lastName"));
											// Applications whose tempRpNo begins "858" are marked
											// eApp "Y".
											temp.set("eApp",(hpol.get("tempRpNo").substring(0,3).compareTo("858") == 0) ? "Y" : "N");
										}
										temp.set("flagreview", trec.get("reserve")); 
										//---------------------------------------------
										temp.set("branch", hpol.get("branch"));
										temp.insert();
									}
							}
					} // secondPolicy test
				}
			 } //branch
			rr = trec.next();
		}
		// The cursor goes back to key 0 when the scan ends.
		trec.start(0);
	}//Search
}
