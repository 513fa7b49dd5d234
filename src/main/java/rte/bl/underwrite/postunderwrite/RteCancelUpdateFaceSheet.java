package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteCancelUpdateFaceSheet extends Mrte{

public RteCancelUpdateFaceSheet(){

}

public boolean paramOK(Object param){
	return CheckParam.checkStringArray(param,2);
}

public Object result(Object param) throws Exception {
	String[] key = (String[])param;
	
	String policyNo = key[0];
	String requestNo = key[1];
	
	//1 Open Master File
	Mrecord post = CFile.opens("postunderwrt@cunderwrite");
	Mrecord job = CFile.opens("unwjobprocess@cunderwrite");
	
	//------------------------------------------------------------------
	//   set reject status on the matching post record
	//-------------------------------------------------------------------
	post.start(2);
	// The key searched is requestNo and the match is tested against policyNo, so the status
	// changes only when the found row's policyNo equals policyNo.
	boolean found = post.great(requestNo) && (M.cmps(post.get("policyNo"),policyNo) == 0);
	if (found){
			post.set("postStatus",StatusID.REJECT);
			
			//Flush
			Record tmpd = post.copy();
			// The row is deleted and reinserted from a copy to write the status change back.
			post.delete();
			post.insert(tmpd.copy());
	}
		if (!found)
			return(null);
		String seqNo = "00";
		// Runs only when a post row matched, using the record post is positioned on.
		if (job.great(post.get("policyNo")+" "+post.get("receiveDate")+post.get("jobNo"))){
				if (M.cmps(job.get("referenceNo"),post.get("policyNo")) == 0
						&& job.get("receiveDate").equals(post.get("receiveDate"))
						&& job.get("jobNo").equals(post.get("jobNo"))){
							
						// Keeps the seqNo of the last job row sharing policy, receive date and job
						// number, so the new row gets the next number; with no match it starts
						// from "00".
						boolean chk = true;
						while (chk){
							seqNo = job.get("seqNo");
							//next file
							chk = job.next();
							chk = chk && (M.cmps(job.get("referenceNo"),post.get("policyNo")) == 0);
							chk = chk && (job.get("receiveDate").equals(post.get("receiveDate")));
							chk = chk && (job.get("jobNo").equals(post.get("jobNo")));
						}
				}
		}
		
		// Clears the whole record first so fields left unset do not carry over from the row last
		// read.
		job.set(' ');
		job.set("referenceNo",post.get("policyNo"));
		job.set("receiveDate",post.get("receiveDate"));
		job.set("jobNo",post.get("jobNo"));
		job.set("seqNo",M.inc(seqNo));
		job.set("processNo",ProcessID.CANCEL_UPDATE_FACESHEET); //cancel faceSheet
		job.set("sendDate",DateInfo.sysDate());
		// Zero-filled eight-character dates mark "not yet happened".
		job.set("psReceiveDate",M.clears('0',8));
		job.set("returnDate",M.clears('0',8));
		job.set("remark",M.stou("\u00e4\u00c1\u00e8\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00ca\u00e8\u00c7\u00b9\u00b7\u00d5\u00e8\u00a2\u00d2\u00b4"));
	
		// A failed insert is raised as an exception carrying the file's last error number.
		if (!job.insert()){
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+job.lastError());
		}
		
	return(null);
}

}
