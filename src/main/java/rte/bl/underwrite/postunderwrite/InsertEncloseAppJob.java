/*
 * Records an enclose-story step for a post-underwriting job. execute unpacks a three-element
 * argument (four key strings, a vector of scanned document names and a vector of unscanned ones)
 * and passes it to insertEncloseAppJob. That method opens the postunderwrt, unwjobprocess and
 * enclosestory files and finds the job row. It then appends one job-process row with the next
 * sequence number and writes one enclosestory row per document. Any failure is thrown and turned
 * by execute into a Result with code -1; rows inserted before the failure stay in place.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class InsertEncloseAppJob implements Task {
	public Result execute(Object argv){
		Result result = null;
		try {
			// Guards the casts below; values must also hold at least four strings, or values[3]
			// throws and comes back as a -1 Result.
			if (!CheckParam.checkObjectArray(argv, 3)) {
				return new Result("Invalid Parameter",-1);
			}

			Object[] objs = (Object[]) argv;
			String[] values = (String[]) objs[0];
			Vector doScanDocs = (Vector) objs[1];
			Vector noScanDocs = (Vector) objs[2];
			
			// The argument order is employee ID, policy number, receive date, then job ID.
			this.insertEncloseAppJob(values[0],values[1],values[2],values[3], doScanDocs, noScanDocs);

			return new Result("OK", 0);
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
	}

	public void insertEncloseAppJob(String employeeID,String policyNo,String receiveDate,String jobID, Vector doScanDocs, Vector noScanDocs)
		throws Exception{
		String sysdate = DateInfo.sysDate();
		Mrecord postunderwrt = CFile.opens("postunderwrt@unwpostunderwrite");

		if(postunderwrt==null || postunderwrt.lastError()!=0){
			throw new Exception("Open Fail Postunderwrt");
		}
		
		Mrecord unwjobprocess = CFile.opens("unwjobprocess@unwjobprocess");
		
		if(unwjobprocess==null || unwjobprocess.lastError()!=0){
			throw new Exception("Open Fail Unwjobprocess");
		}
		
		Mrecord enclosestory = CFile.opens("enclosestory@unwpost");
		
		if(enclosestory==null || enclosestory.lastError()!=0){
			throw new Exception("Open Fail Enclosestory");
		}
		
		// The key is the plain concatenation of the four strings, so each one must already have
		// its exact key width.
		if(!postunderwrt.equal(employeeID+policyNo+receiveDate+jobID)){
			throw new Exception("Get Fail Postunderwrt");
		}
		
		// "00" is kept when the job has no earlier process row, so the new row's seqNo then comes
		// from M.inc("00").
		String seqno = "00";
		// Positions past the key policyNo, space, receiveDate, jobNo; the loop then walks forward
		// while all three fields still match, so seqno ends as the last matching row's seqNo.
		if(unwjobprocess.great(postunderwrt.get("policyNo")+" "+postunderwrt.get("receiveDate")+postunderwrt.get("jobNo"))){
			if(	M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0 &&
				unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate")) &&
				unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo"))){
				do{
					seqno = unwjobprocess.get("seqNo");
				}while(	unwjobprocess.next() &&
						M.cmps(unwjobprocess.get("referenceNo"),postunderwrt.get("policyNo")) == 0 &&
					unwjobprocess.get("receiveDate").equals(postunderwrt.get("receiveDate")) &&
					unwjobprocess.get("jobNo").equals(postunderwrt.get("jobNo")));
			}
		}

		// Blanks the whole record buffer first, so fields not set below are stored as spaces
		// instead of leftovers from the scan above.
		unwjobprocess.set(' ');
		unwjobprocess.set("referenceNo",postunderwrt.get("policyNo"));
		unwjobprocess.set("receiveDate",postunderwrt.get("receiveDate"));
		unwjobprocess.set("jobNo",postunderwrt.get("jobNo"));
		unwjobprocess.set("seqNo",M.inc(seqno));
		unwjobprocess.set("processNo",ProcessID.ENCLOSE_STORY);
		unwjobprocess.set("sendDate",sysdate);
		unwjobprocess.set("psReceiveDate",M.clears('0',8));
		unwjobprocess.set("returnDate",M.clears('0',8));
		
		if(!unwjobprocess.insert()){
			throw new Exception("Insert Fail Filename unwjobprocess Error No. : "+unwjobprocess.lastError());
		}

		// The shared fields are set once; only doScan and document change between inserts, so
		// every document row repeats the same policy and insured data.
		enclosestory.set(' ');
		enclosestory.set("employeeID",postunderwrt.get("employeeID"));
		enclosestory.set("typeOfPolicy",postunderwrt.get("typeOfPolicy"));
		enclosestory.set("doScan","Y");
		enclosestory.set("policyNo",postunderwrt.get("policyNo"));
		enclosestory.set("sysDate",sysdate);
		enclosestory.set("insuredName",postunderwrt.get("preName").trim()+postunderwrt.get("firstName").trim()+" "+postunderwrt.get("lastName").trim());
		for(int i=0 ; i<doScanDocs.size() ; i++){
			enclosestory.set("document",(String) doScanDocs.elementAt(i));
			if(!enclosestory.insert()){
				throw new Exception("Insert Fail Filename enclosestory Error No. : "+enclosestory.lastError());
			}
		}
		// An empty vector simply inserts nothing for that doScan value.
		enclosestory.set("doScan","N");
		for(int i=0 ; i<noScanDocs.size() ; i++){
			enclosestory.set("document",(String) noScanDocs.elementAt(i));
			if(!enclosestory.insert()){
				throw new Exception("Insert Fail Filename enclosestory Error No. : "+enclosestory.lastError());
			}
		}
	}
}
