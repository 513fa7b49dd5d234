/*
 * Handles a consult reply for one application: given yymm and a reference number, it opens
 * consult, job<yymm> and several other underwriting files. If consult holds a row for the
 * reference, that row's values are captured. The reference's consult rows are deleted only when
 * the job file holds the reference plus the consult seqNo. For the listed proposal process
 * numbers, unset psReceiveDate fields on the application's job rows then get the system date. One
 * fixed message is returned when a consult row existed and another when it did not.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class ApproveAtFaxDay extends Mrte {
	String yymm ;
	String application ;
	String consultDate ;
	String processNo ;
	String approveType ;
	String seqNo ;
	String employeeID ;
	String empFullName ;
	Vector comment ;
	Mrecord funw ;
	Mrecord con ;

public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2); //2 param
	}

public Object result(Object obj) throws Exception {
		String[] parameter = (String[]) obj;
		
	// parameter[0] is the yymm suffix of the job file and parameter[1] is the reference number.
	return updateConsult(parameter[0],parameter[1]) ;
	}
public String updateConsult(String yymm, String referenceNo) throws Exception{
		String processNo ;
		System.out.println("yymm - "+yymm+" "+referenceNo);	
		con = CFile.opens("consult@cunderwrite") ;
		funw = CFile.opens("job"+yymm+"@cunderwrite") ;
		CFile.opens("employee@cunderwrite");	
		Mrecord inn = CFile.opens("preunderwrt@cunderwrite");
		CFile.opens("approveconsult@cunderwrite");
 		CFile.opens("lastdecision@cunderwrite");
		inn.start(1);
		String message="";

		String receiveDate;
		
		// The consult row must carry exactly this reference number; a following key for another
		// reference falls to the else branch.
		boolean ok=con.equalGreat(referenceNo);
		if (ok&&con.get("referenceNo").compareTo(referenceNo)==0)  {
 			   //Yes rcor have to delete
			   receiveDate=con.get("receiveDate");
			   processNo= con.get("processNo");
			   System.out.println("delete consult="+ok);
			   String jobNo=con.get("jobNo") ;
			   
			   // The job key is the reference number followed by the consult row's seqNo; without
			   // that job row, the consult rows are kept, but the stamping below still runs.
			   boolean uok = funw.equal(referenceNo+con.get("seqNo")) ;		   
			   System.out.println("updateConsult: uok="+uok);
			 if (uok) { //data wrote in job
	      // Deletes every consecutive consult row of the reference, advancing with next after each
	      // delete.
	      for (;ok&&con.get("referenceNo").compareTo(referenceNo)==0;ok = con.next())
	          con.delete() ;
			 }

			 // stamp the receive date on the matching proposal jobs of this application
			 if (M.cmps(processNo,ProcessID.PROPOSE_SUPERVISOR)==0 ||
			            M.cmps(processNo,ProcessID.PROPOSE_INVESTIGATION)==0 ||
			            M.cmps(processNo,ProcessID.PROPOSE_REQUEST_HISTORY)==0 ||
			            M.cmps(processNo,ProcessID.PROPOSE_CONCLUDE)==0 ||
			            M.cmps(processNo,ProcessID.PROPOSE_DIRECTOR)==0 ||
			            M.cmps(processNo,ProcessID.CONSULT_PROPOSE_PHYSICIAN)==0 ||
			            M.cmps(processNo,ProcessID.PROPOSE_RE)==0) {
				System.out.println("******Update psReceiveDate ***********");
				System.out.println("application ="+referenceNo);
				System.out.println("receiveDate="+receiveDate);
				System.out.println("JobNo="+jobNo);
				// Each job row of the application, walked from the first key after the reference
				// while applicationNo matches, is checked on its own, so several rows can be
				// stamped in one call.
				for (boolean jobOk = funw.great(referenceNo);jobOk&&M.cmps(funw.get("applicationNo"),referenceNo)==0;jobOk = funw.next()) {
					// A PROPOSE_CONCLUDE consult stamps SUPERVISOR and CONCLUDE job rows whose
					// psReceiveDate passes the M.itis '0' test. The other listed consult processes
					// pass the outer check but match neither branch, so they change no row.
					if (M.cmps(processNo,ProcessID.PROPOSE_CONCLUDE)==0
							&&(M.cmps(funw.get("processNo"),ProcessID.PROPOSE_SUPERVISOR)==0
							||M.cmps(funw.get("processNo"),ProcessID.PROPOSE_CONCLUDE)==0)
							&&M.itis(funw.get("psReceiveDate"),'0')) {
						funw.set("psReceiveDate",DateInfo.sysDate());
						funw.update();
					}
					// A PROPOSE_SUPERVISOR consult stamps the same two kinds of job rows as the
					// branch above.
					if (M.cmps(processNo,ProcessID.PROPOSE_SUPERVISOR)==0
							&&(M.cmps(funw.get("processNo"),ProcessID.PROPOSE_CONCLUDE)==0
							||M.cmps(funw.get("processNo"),ProcessID.PROPOSE_SUPERVISOR)==0)
							&&M.itis(funw.get("psReceiveDate"),'0')) {
						funw.set("psReceiveDate",DateInfo.sysDate());
						funw.update();
					}
				}
			 }
          
	      message = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
		} else  {
          message = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
     }
     return message ; 
  	   }

	/**
	 * Returns true for seven process IDs, including the physician, director, reinsurance and
	 * advice processes.
	 */
	boolean notDeleteThisProcess(String processNo) {
		return (M.cmps(processNo,ProcessID.PROPOSE_PHYSICIAN)==0) ||
		            (M.cmps(processNo,ProcessID.PROPOSE_DIRECTOR)==0) || 
		            (M.cmps(processNo,ProcessID.CONSULT_PROPOSE_PHYSICIAN)==0) ||
		            (M.cmps(processNo,ProcessID.PROPOSE_RE)==0) ||
					(M.cmps(processNo,ProcessID.CLAIM_ADVICE)==0) ||
		            (M.cmps(processNo,ProcessID.LEGAL_ADVICE)==0) ||					
                    (M.cmps(processNo,ProcessID.INVESTMENT_ADVICE)==0) ;               					
	  }
  }
