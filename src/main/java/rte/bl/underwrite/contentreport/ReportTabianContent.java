/*
 * Collects the not yet printed tabian records of one flag, prints them and marks them printed.
 * startSearch copies each unprinted tabianicsv record into the tabian temp file with a claim code
 * from a remote task. It also stamps the record's printDate and sets returnDate on matching
 * innerconsult records. makeReport then records status 2 for an empty result, or builds a TabianTo
 * view from tabian, writes it and records status 1.
 */
package rte.bl.underwrite.contentreport;

import manit.M;
import manit.Mrecord;
import manit.Mview;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ReportTabianContent implements UnwRpt{
  Mrecord tabianicsv  = CFile.opens("tabianicsv@unwpost");
  Mrecord inconsult   = CFile.opens("innerconsult@cunderwrite");
  TempMasicFile tabian;

  /* **************** constructor ***************************** */
  public ReportTabianContent() throws Exception{
	  // startSearch relies on innerconsult being searched by policy number on index 1.
	  inconsult.start(1);
  }

  /* ********************* makeReport ************************* */
  public void makeReport(String[] paran)throws Exception{
    String reportID = paran[0];
    String asDate    = paran[1];
	  startSearch(paran[2]);

    if(tabian.fileSize()==0L){
      RteRpt.insertReportStatus(reportID,asDate, 2);
      return ;
    }

    Mview mview = startPrint(paran[2]);
    System.out.println("view page -"+mview.getPageCount());
    RteRpt.viewToTemp(mview,asDate);
    System.out.println("write view - complete");
    RteRpt.insertReportStatus(reportID,asDate,1);
    System.out.println("write status report - complete");
  }

	private void startSearch(String flag) throws Exception{

	  System.out.println("--> Bulid temp file ...........");

	  tabian = new TempMasicFile("rptcunw",
				     new String[]{"claim","policyNo","name","underwritor"},
				     new int[]		 {2,8,80,30});
	  tabian.keyField(false,false,new String[]{"claim","policyNo"});
	  tabian.buildTemp();

  
	  boolean next=false;

	  System.out.println("start search to temp...");

	  int i=0;
 	  // Reading starts at the first key above flag and stops once flagicsv's first character
 	  // differs from flag's.
 	  next = tabianicsv.great(flag);
 	  while(next){
 	    if(tabianicsv.get("flagicsv").charAt(0)!=flag.charAt(0)){
 	       break;
 	    }
 		  // Only records with printDate 000000 are taken; printDate is stamped and updated at
 		  // once, so a later run skips them even if printing fails afterwards.
 		  if(tabianicsv.get("printDate").compareTo("000000")==0){
 	      tabian.set("claim",getICNO(tabianicsv.get("policyNo")));
	 	    tabian.set("policyNo"  ,tabianicsv.get("policyNo"));
	 	    tabian.set("name",tabianicsv.get("preName")+tabianicsv.get("firstName")+" "+tabianicsv.get("lastName"));
	 	    tabian.set("underwritor",tabianicsv.get("employeeName"));
	 	    tabian.insert();
	 	    tabianicsv.set("printDate",DateInfo.sysDate().substring(2)); //drop the first two year digits
	 	    tabianicsv.update();
	 	    boolean ok=inconsult.equal(tabianicsv.get("policyNo"));
	 	    // Each innerconsult record of the same policy whose returnDate M.itis finds to be all
	 	    // zeros gets DateInfo.sysDate(); the loop ends at the first record of another policy.
	 	    while(ok){
	 		    if(inconsult.get("policyNo").compareTo(tabianicsv.get("policyNo"))==0){
              String retdate=inconsult.get("returnDate");
          		if(M.itis(retdate,'0')){
          		  inconsult.set("returnDate",DateInfo.sysDate());
	                inconsult.update();
          		}
	 		
	 		}
	 		else{
	 		  break;
	 		}
	 		ok=inconsult.next();
	 	    }
	 	} //print date
	   next=tabianicsv.next();
	  }//while
	  
 } // end

//  ======================= getICNO =======================

  public String getICNO(String policyNo){
    // The remote task receives the policy number; its value is returned on status 0, otherwise
    // "00".
    Result res=new RemoteTask("blcunderwrite").exec("rte.bl.underwrite.content.RteGetICNO", policyNo);
    if (res.status()==0){
      return (String)res.value();
    }
    else return "00";
  }

// ================= print =======================
  private Mview startPrint(String flag) {

	  // The one-character flag is passed to TabianTo as a number through M.ctoi.
	  TabianTo tabianto = new TabianTo(tabian,M.ctoi(flag));
	  return tabianto;
 }
 
}
