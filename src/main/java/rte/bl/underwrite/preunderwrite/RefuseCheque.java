/*
 * Cancels a pre-underwriting application after a cheque cancellation. result checks the
 * application and its status, then updates the status and date and flags any temporary policy. It
 * then allocates a refuse number, inserts the refuse record built by RefuseRecord, inserts a
 * CANCEL_PRE job, removes the pending entry keyed by branch followed by refNo, and returns the
 * refuse number.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.book.RefuseNumber;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.ProgramText;

//	cancel a pre-underwriting application with a cheque cancel job
public class RefuseCheque extends Mrte  {
	public boolean paramOK(Object obj) {
		// The parameter must pass the string-array check with 3: application number, reference
		// number and branch, in that order.
		return CheckParam.checkStringArray(obj,3);
	}

	public Object result(Object obj) throws Exception {
		String[] prm =(String[])obj;
		String applNo = prm[0];
		String refNo  = prm[1];
		String branch = prm[2];
		String today = DateInfo.sysDate();
		String refuseId = "";
		Mrecord refuse = CFile.opens("cunderwrite","refuse");
		Mrecord appln = CFile.opens("cunderwrite","appln"+applNo);
		Mrecord preurw = CFile.opens("cunderwrite","preunderwrt");
		Mrecord TempPolicy = CFile.opens("cunderwrite","");
		Record rec = new RefuseRecord(applNo,refNo).getRecord();
		if(!appln.equal(refNo)){
			exit(M.stou(""),9);
		}
		// Stops with code 9 unless the application is in the expected status, before any record is
		// changed.
		if(appln.get("status").compareTo("")!=0){
			exit(M.stou(""),9);
		}
		appln.set("status","");
		appln.set("",today);
		appln.update();
		// The temporary policy key is the application's branch followed by its temporary policy
		// number; when no row matches, the flag is skipped.
		if(TempPolicy.equal(new StringBuffer().append(appln.get("branch")).append(appln.get("tempPolicyNo")).toString())){
			TempPolicy.set("rejectFlag","");
			TempPolicy.update();
		}
		refuseId = RefuseNumber.getRefuseNumberForPre();
System.out.println(""+refuseId);
		rec.set ("refuseId",refuseId);
		// Year and book number are zeroed because no book is issued for a cheque cancellation.
		rec.set ("yyyy","0000");
		rec.set ("bookNo","000000");
		rec.set ("",today);
		rec.set ("cancelDate",today);
		rec.set ("status","");
System.out.println(""+today);
		refuse.insert(rec);
//        insert job <CAN>
		InsertJob.insertJob(applNo,refNo,ProcessID.CANCEL_PRE,today,today,M.clears('0',8),refuseId+"/"+ProgramText.CHEQUE_CANCEL);
		if (preurw.equal(new StringBuffer().append(branch).append(refNo).toString())) {
			preurw.delete();
		}		
		return refuseId;
	}
}
