/*
 * Collects the same waiting-for-check postunderwrt records as the printed branch report. Instead
 * of drawing pages, it stores the underwriter names in temp and hands the records to
 * RteRpt.recToTemp. makeReport fills temp through startSearch, writes it out and records status 1
 * even when no record matched.
 */
package rte.bl.underwrite.contentreport;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class ReportBranchUnderwrtByFile implements UnwRpt{
  Mrecord trec=CFile.opens("postunderwrt@unwpostunderwrite");
  Mrecord depart =CFile.opens("portbook@unwtable");
  Mrecord employee =CFile.opens("employee@unwtable");
  TempMasicFile temp ;
  
  /* **************** constructor ***************************** */
  public ReportBranchUnderwrtByFile() throws Exception{
    new EmployeePosition();
  }
  
  private String underwrtName(String id){
    if(employee.equal(id))
      return employee.get("firstName");
    else
      return id;
  }
  
  /* ********************* makeReport ************************* */  
  public void makeReport(String[] paran)throws Exception{
    String reportID = paran[0];
    String asDate    = paran[1];
	  startSearch(paran[2],paran[3]);
    RteRpt.recToTemp(temp,asDate);
    System.out.println("write  record  -----complete");
    RteRpt.insertReportStatus(reportID,asDate,1);
    System.out.println("write  status report  -----complete");
  }
  
  private void startSearch(String applicationType, String queueDate) throws Exception{
    System.out.println("build temp file..............................."); 
    temp = new TempMasicFile("rptcunw", 
	new String[]{"underwrt", "whereUnderwrt", "polmonth", "branch", "policy", "name", "oldunderwrt", "sender", "oldunderwrtName","underwrtName"}, 
	new int[]{7, 1, 6, 4, 8, 80, 7, 3, 80, 30});
	  temp.keyField(false, false, new String[]{"underwrt", "whereUnderwrt", "polmonth", "branch", "policy"});
    temp.buildTemp();

		boolean next=false;
		trec.start(1);

    System.out.println("start search  to temp...........................");
	  int i=0;
		next=trec.equalGreat(queueDate);
		while(next){
		  // Index 1 is searched by date and reading stops at the first record of another
		  // postStatusDate; index 0 is restored afterwards.
		  if(queueDate.compareTo(trec.get("postStatusDate"))!=0) break;
			if(("11".compareTo(trec.get("jobNo"))==0 ) &&(StatusID.WAIT_FOR_CHECK.compareTo(trec.get("postStatus"))==0)
         &&applicationType.indexOf(trec.get("typeOfPolicy"))>=0){
				temp.set("underwrt", trec.get("employeeID"));
				temp.set("branch",   trec.get("sender"));
				temp.set("policy",   trec.get("policyNo"));
				// Character 0 of letterNo is the office letter, characters 1 to 3 go to sender
				// below, and the rest from 17 on go to oldunderwrt.
				temp.set("whereUnderwrt",trec.get("letterNo").substring(0,1));
        temp.set("polmonth", trec.get("policyPeriod"));
				temp.set("name", trec.get("preName")+trec.get("firstName")+" "+trec.get("lastName"));
				temp.set("oldunderwrt", trec.get("letterNo").substring(17));
				// Both name lookups read their ids back from temp, so these lines must stay after
				// the ones that set underwrt and oldunderwrt.
				temp.set("underwrtName", underwrtName(temp.get("underwrt")));
				temp.set("oldunderwrtName", EmployeePosition.getUnderwrt(temp.get("oldunderwrt"),true)); 
				temp.set("sender", trec.get("letterNo").substring(1,4));
				temp.insert();
			i++;
			if((i%1000)==0) System.out.println("count ==== "+i);
			} // if
			next=trec.next();
		}
		trec.start(0);
    System.out.println("build temp success............................"+i);
 }
} // class
