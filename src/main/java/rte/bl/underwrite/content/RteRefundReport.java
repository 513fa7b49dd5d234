/*
 * Builds a refund report for one period. It scans the ubook file for books of type PRE_RUSH_PCH
 * sent in that period and matches each book's reference number in refuse or cancelrefuse. For each
 * match it reads the return time from the job file remark and writes one row into a temp file
 * keyed on refuseId. makeReport then copies the rows out through RteRpt and records status 1, or
 * records status 2 when no row was written; arg holds the report id, tranCode and period.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.BookID;
import utility.underwrite.ProcessID;

public class RteRefundReport implements UnwRpt {
    Mrecord refuse;
    Mrecord crefuse;
    Mrecord ub;
    TempMasicFile temp;
    
    public void makeReport(String[] arg) throws Exception {
	refuse = CFile.opens("refuse@unwunderwrt");
	crefuse = CFile.opens("cancelrefuse@unwunderwrt");
	// Both refuse files are positioned on key 1 before startSearch, because its equal lookups on
	// the reference number depend on that key.
	refuse.start(1);
	crefuse.start(1);
	
    	String reportId = arg[0];
    	String tranCode = arg[1];
    	startSearch(arg[2]);
    	// An empty result records status 2 and ends the run.
    	if (temp.fileSize() == 0){
    		RteRpt.insertReportStatus(reportId,tranCode, 2);
    		return;
    	}
	    System.out.println("size -->"+temp.fileSize());
        RteRpt.recToTemp(temp,tranCode); 
        System.out.println("write record -------complete--------");
    	RteRpt.insertReportStatus(reportId,tranCode,1);
        System.out.println("write report status --------complete---------");
    }

    private void startSearch(String yymm) throws Exception {
      // The ubook file name uses the first four characters of the period; the loop below starts at
      // equalGreat(yymm) on key 5 and stops at the first book whose sendDate does not begin with
      // yymm.
      ub = CFile.opens("unwhbo","ubook"+yymm.substring(0,4)); 
      ub.start(5); 
      temp = new TempMasicFile("rptcunw",
      		new String[]{"refuseId","healthCode","referenceNo","branch",
      		             "insuredName","bookNo","cancelDate", 
      		             "rushBook","rushDate","time","premium","star"},
      		new int[]{7,14,9,3,100,6,8,6,8,2,9,1});
      temp.keyField(false,false,new String[]{"refuseId"});
      temp.buildTemp();
    	 
      for (boolean ok=ub.equalGreat(yymm);ok && ub.get("sendDate").startsWith(yymm);ok=ub.next()) {
	  if (ub.get("bookType").compareTo(BookID.PRE_RUSH_PCH)==0){
	     Record cr=null;
	     boolean iscancel=false ;
	     String refNo=ub.get("referenceNo");
	     // A reference found in refuse is used even if it also exists in cancelrefuse; only
	     // cancelrefuse matches get the "*" star, and a reference in neither file is skipped.
	     if (refuse.equal(refNo))
	     	cr=refuse.copy();
	     else if (crefuse.equal(refNo)) {
	        cr=crefuse.copy();
	        iscancel=true ;
	     }
	     else
	    	continue ; 
	     // A job file is opened for each matching book, using that book's own yymm, and is closed
	     // once its time has been read.
	     Mrecord job= CFile.opens("unwapplication","job"+ ub.get("yymm"));
		 String T="0";
	     for (boolean ok_=job.great(refNo);ok_ && job.get("applicationNo").compareTo(refNo)==0;ok_=job.next()){
		 if (job.get("processNo").compareTo(ProcessID.RUSH_PREMIUM_RETURN)==0 
						&& job.get("remark").startsWith(ub.get("bookNo"))){
		     // T is the trimmed text between the first "(" and the first ")" of the first
		     // RUSH_PREMIUM_RETURN remark that begins with this book's number; for example, a
		     // remark "B00123 (2)" gives "2". If no job step matches, T stays "0".
		     int ps=job.get("remark").indexOf("(");
		     int ps2=job.get("remark").indexOf(")");
		     T=job.get("remark").substring(ps+1,ps2).trim();
		     break;
		 }
	     }
	     job.close();
	     temp.set("refuseId",cr.get("refuseId"));
	     temp.set("healthCode",cr.get("icCard"));
	     temp.set("referenceNo",cr.get("referenceNo"));
	     temp.set("branch",cr.get("branchCode"));
	     temp.set("insuredName",cr.get("preName")+cr.get("firstName")+" "+cr.get("lastName"));
	     temp.set("bookNo",cr.get("bookNo"));
	     temp.set("cancelDate",cr.get("sysDate"));
	     temp.set("rushBook",ub.get("bookNo"));
	     temp.set("rushDate",ub.get("sendDate"));
	     temp.set("time",T);
	     temp.set("premium",M.addnum(cr.get("totalPremium"),cr.get("nextYearPrem")));
	     temp.set("star",(iscancel)?"*":" ");
	     temp.insert();
	     
	  }//end if pch
      }//end for
    }

}
