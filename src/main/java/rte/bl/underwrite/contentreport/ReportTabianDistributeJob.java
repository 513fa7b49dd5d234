/*
 * Collects post-underwriting records that reached the new-record status on one date into a keyed
 * temp file, then renders them through TabianJobView and copies the pages into the report output.
 * makeReport builds the temp file and calls startSearch once per underwriting unit code. It prints
 * only when at least one row was inserted. The temp field is shared: startSearch fills it and
 * startPrint hands it to the view, so it must be built first. Report status 2 marks an empty
 * result and 1 a printed one.
 */
package rte.bl.underwrite.contentreport;

import manit.M;
import manit.Mrecord;
import manit.Mview;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class ReportTabianDistributeJob implements UnwRpt
{
	/**
	 * Recreated by every makeReport call; startSearch and startPrint read it and work only after
	 * makeReport has built it.
	 */
	TempMasicFile temp;
	Mrecord trec = CFile.opens("postunderwrt@unwpostunderwrite");
	Mrecord employee = CFile.opens("employee@unwtable");
	
	public ReportTabianDistributeJob() throws Exception
	{
	}

	@Override
	public void makeReport(String[] args) throws Exception
	{
		String reportId = args[0];
		String reportType = args[1];
			
		// ======================
		// args[0] reportId
		// args[1] reportType
		// args[3] sdate
		// args[4] jobNo
		// args[5] flagPrint
		// ======================	
		
		//--- build temp file 
		temp = new TempMasicFile(
			"rptcunw",new String[]{
			"which", // 4
			"sdate", // 8
			"jobNo",
			"underwrtNo",   // 7
			"underwrtName", // 30
			"policy" ,      // 8
			"policyName"    // 30
		},new int[]{4,8,2,7,30,8,30});
		
		// Rows are keyed by unit, underwriter and policy, so one policy can appear once under each
		// unit it passes.
		temp.keyField(false, false, new String[] { "which","underwrtNo", "policy" });
		temp.buildTemp();
		
		//=== get result data to temp ========================================		  
			
		System.out.println("start search to temp ...");

		boolean flag = false;
		
		// flag is true only when args[6] is exactly "0"; it is passed to startSearch and on to
		// TabianJobView.
		if (args[6].compareTo("0") == 0) flag = true;
		
		
		System.out.println("flag = " + flag);
		
		// Each code is compared with the found employee's section in startSearch, so an
		// underwriter's rows land only under the unit equal to their section.
		String [] unit = new String [] {"1111","1112","1113","1114",
							            "1121","1122","1710"};
		for (int i=0; i<unit.length; i++)
		{
			startSearch(unit[i],args[3],args[4],args[5],flag);
		}
		
		// No record matched under any unit: record status 2 and skip building the view.
		if (temp.fileSize() == 0)
		{
			RteRpt.insertReportStatus(reportId, reportType, 2);
			return;
		}
	
		System.out.println("flag = " + flag);
		
		//== print report to temp ==================================
		Mview mview = startPrint(flag,args[5]);
		System.out.println("view page - "+mview.getPageCount());
 
		RteRpt.viewToTemp(mview, reportType);	
		System.out.println("write status report --> complete");
		RteRpt.insertReportStatus(reportId, reportType, 1);
		System.out.println("write status report --> complete");
		
	}
	
	private void startSearch(String unwDepart,String sdate,String jobNo,String flagPrint,boolean flag)
		throws Exception
	{		
		System.out.println("start search to temp ...");
		// The cursor is reset to key 1 and repositioned on every call, so each unit rescans the
		// same date's records from the start.
		trec.start(1);
		boolean eq = true;
		String state= "";
		String which = "";
		
			which = unwDepart;
			
			
			System.out.println("unwdepart = " + which);
			System.out.println("sdate = " + sdate);
			
			for (eq = trec.equalGreat(sdate); eq; eq = trec.next())
			{
				// equalGreat lands on the first record at or after sdate; the loop stops at the
				// first record with another postStatusDate, which relies on key 1 ordering by that
				// date.
				if (sdate.compareTo(trec.get("postStatusDate"))!=0) break;
				
				System.out.println("1 policy === " + trec.get("policyNo") + "   " + trec.get("postStatus") + "  " + StatusID.NEW_RECORD );
				
				if (trec.get("postStatus").compareTo(StatusID.NEW_RECORD) == 0) {
									
					System.out.println("2 policy === " + trec.get("policyNo") + "   " + trec.get("jobNo") );
					
					// "00" means all jobs
					if (jobNo.compareTo("00") != 0) 
					{
						System.out.println("3 policy === " + trec.get("policyNo") + "   " + trec.get("jobNo") );
						if (jobNo.compareTo(trec.get("jobNo")) != 0) continue;
					}
				
					System.out.println("4 policy === " + trec.get("policyNo") + "   " + flagPrint );
					// When M.ctoi of flagPrint is 0 every record passes; otherwise the record's
					// trimmed flagPrintTabian must equal flagPrint.
					if ( M.ctoi(flagPrint) == 0 || flagPrint.compareTo(trec.get("flagPrintTabian").trim()) == 0 ) 
					{
							System.out.println("5 policy === " + trec.get("policyNo") + "   insert"   );
							temp.set("which",        which);
							temp.set("sdate",        sdate);
							temp.set("jobNo",        jobNo);
							temp.set("underwrtNo",   trec.get("employeeID"));
							temp.set("policyName",   trec.get("firstName"));
						
							System.out.println("policy === " + trec.get("policyNo") + "  " + trec.get("firstName")  );
						
												
							// A found employee from another section is skipped by continue before
							// insert; an underwriter missing from the employee file gets a blank
							// name and is inserted under every unit.
							if (employee.equal(temp.get("underwrtNo")))
							{
								// -- check section -----------------------------------------
								if (which.compareTo(employee.get("section")) != 0)   continue;
								//----------------------------------------------------------
								temp.set("underwrtName", employee.get("firstName"));
							}
							else
								temp.set("underwrtName", " ");
									
							temp.set("policy",       trec.get("policyNo"));
						
							temp.insert();
					}
				}
			}//for
	
		System.out.println("temp size : " + temp.fileSize());
	}
	
		
	/**
	 * makeReport passes args[5] as reportDate here, together with the filled temp file.
	 */
	private Mview startPrint(boolean flag,String reportDate)
	{
		return new TabianJobView(temp,reportDate,flag);
	}
}
