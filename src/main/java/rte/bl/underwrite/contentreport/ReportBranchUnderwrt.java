/*
 * Prints the policies waiting for check on one queue date as report pages, grouped by underwriter,
 * office letter, policy month and branch. makeReport runs startSearch first, which fills the
 * shared temp file from postunderwrt records. It then runs startPrint, which reads temp in key
 * order and draws each group into a TabianPolicyView. The view is written through RteRpt and
 * status 1 is recorded. temp exists only after startSearch, so startPrint cannot run on its own.
 */
package rte.bl.underwrite.contentreport;

import manit.Mrecord;
import manit.Mview;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class ReportBranchUnderwrt implements UnwRpt{
  Mrecord trec=CFile.opens("postunderwrt@unwpostunderwrite");
  Mrecord depart =CFile.opens("portbook@unwtable");
  Mrecord employee =CFile.opens("employee@unwtable");
  TempMasicFile temp ;
  
  /* **************** constructor ***************************** */
  public ReportBranchUnderwrt() throws Exception{
    new EmployeePosition();
  }
  
  /**
   * Returns the employee's first name when id is found, otherwise the id itself, so an unknown
   * underwriter still prints as its code.
   */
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
    Mview mview = startPrint(paran[2],paran[3]);
    System.out.println("view  page -----"+mview.getPageCount());
    RteRpt.viewToTemp(mview,asDate);
    System.out.println("write  view  -----complete");
    RteRpt.insertReportStatus(reportID,asDate,1);
    System.out.println("write  status report  -----complete");
  }
  
  private void startSearch(String applicationType, String queueDate) throws Exception{
    System.out.println("build temp file..............................."); 
    temp = new TempMasicFile("rptcunw", 
	  new String[]{"underwrt", "whereUnderwrt", "polmonth", "branch", "policy", "name", "oldunderwrt", "sender"}, 
	  new int[]{7, 1, 6, 4, 8, 80, 7, 3});
	  temp.keyField(false, false, new String[]{"underwrt", "whereUnderwrt", "polmonth", "branch", "policy"});
    temp.buildTemp();

	boolean next=false;
	// Index 1 is searched by date, and the loop stops at the first record with another
	// postStatusDate, so only that date is read; index 0 is restored at the end.
	trec.start(1);

  System.out.println("start search  to temp...........................");
	int i=0;
	next=trec.equalGreat(queueDate);
	while(next){
	  if(queueDate.compareTo(trec.get("postStatusDate"))!=0) break;
		// Keeps only job 11 records in WAIT_FOR_CHECK status whose typeOfPolicy occurs inside
		// applicationType, so "OI" accepts types O and I.
		if(("11".compareTo(trec.get("jobNo"))==0 ) &&(StatusID.WAIT_FOR_CHECK.compareTo(trec.get("postStatus"))==0)
       &&applicationType.indexOf(trec.get("typeOfPolicy"))>=0){
			temp.set("underwrt", trec.get("employeeID"));
			temp.set("branch",   trec.get("sender"));
			temp.set("policy",   trec.get("policyNo"));
			// letterNo supplies three fields: character 0 is the office letter, characters 1 to 3
			// are the sender code, and everything from 17 on is the earlier underwriter id.
			temp.set("whereUnderwrt",trec.get("letterNo").substring(0,1));
			temp.set("polmonth", trec.get("policyPeriod"));
			temp.set("name", trec.get("preName")+trec.get("firstName")+" "+trec.get("lastName"));
			temp.set("oldunderwrt", trec.get("letterNo").substring(17));
			temp.set("sender", trec.get("letterNo").substring(1,4));
			temp.insert();
			i++;
			if((i%1000)==0) System.out.println("count ==== "+i);
		} // if
		next=trec.next();
	}
	trec.start(0);
  System.out.println("build temp success............................");
}


 // ================= print =======================
  private Mview startPrint(String applicationType, String queueDate) throws Exception{
    // With no collected records an empty Mview is returned and nothing is drawn.
    if(!temp.first()) return new Mview(); 
    System.out.println("start printing..............................");
	  TempFile print = new TempFile(
	  new String[]{"policy","name","underwrt"},
	  new int[]   {8,80,50});


    TabianPolicyView view =new TabianPolicyView();
	
	  String branch="";
	  String header25 =" ";
	  String sender="";
	  String polmonth="";

	  boolean more = temp.first();
	
	 while(more){
		  String underwrt      			= temp.get("underwrt");
		  polmonth      							= temp.get("polmonth");
		  String headOffice = temp.get("whereUnderwrt");
		  branch 									= temp.get("branch");
      System.out.println("start print  for branch........... "+branch);
		  // Records sharing these four values are adjacent because they lead temp's key, so the
		  // inner loop collects one group until the concatenated key changes.
		  String tempKey =  underwrt+headOffice+polmonth+branch;
		  
		  while(more){
			 if(tempKey.compareTo(temp.get("underwrt")+temp.get("whereUnderwrt")+temp.get("polmonth")+temp.get("branch"))!=0) break;
			 print.newRecord();
			 print.set("policy", temp.get("policy"));
			 print.set("name"  , temp.get("name"));
       print.set("underwrt",  EmployeePosition.getUnderwrt(temp.get("oldunderwrt"), true)+"("+temp.get("sender")+")");
			 print.add();
			 more = temp.next();
		  } // while :: tempkey
			
		if(print.fileSize()>0){
		  System.out.println("print for branch........... "+branch);
		  // Office letter B uses the branch layout and any other letter the head office layout;
		  // print is emptied afterwards so the next group starts fresh.
		  if(headOffice.charAt(0)=='B'){
		    view.drawTabianPolicyView(underwrtName(underwrt),polmonth,headOffice,branch,queueDate,applicationType,print);
		    print.removeAllData();
		  } else{
		    view.drawTabianHeadPolicyView(underwrtName(underwrt),polmonth,headOffice,branch,queueDate,applicationType,print);
		    print.removeAllData();
		  } //else
		} // if
    }	// while :: first
  return view;
  }
}
