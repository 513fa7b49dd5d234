/*
 * Cancels a pending investigation consultation for one case. The request vector fills the instance
 * fields, and openFile opens the files chosen by the first character of caseType.
 * cancelInvestigator then resets the case's jobStatus, closes matching inform-investigation job
 * steps, marks the investigation "C" and inserts a cancellation record. It finally closes the
 * files and returns a message. The fields carry state between these steps, so openFile must run
 * before cancelInvestigator.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class CancelConsultInvestigator extends Mrte {
	/**
	 * Set on each call by cancelConsultInvestigator and read by openFile, closeFile and
	 * cancelInvestigator.
	 */
	String reference,yymm,caseType,employeeID,seqNo;
	Mrecord fpos,fpre,funw,finv,fcinv;
	
	
	public boolean paramOK(Object param) {
		return (param instanceof java.util.Vector);

	}

	public Object result(Object param) throws Exception {
		return cancelConsultInvestigator((java.util.Vector)param);
	}
	
	/**
	 * Elements are read by position: 0 reference, 1 the job file name suffix, 2 case type, 3
	 * employee id and 4 sequence number; each must be a String.
	 */
	public String cancelConsultInvestigator(java.util.Vector k) throws Exception{
		reference = (String)k.elementAt(0);
		System.out.println("ref = "+reference);
		yymm = (String)k.elementAt(1);
		System.out.println(yymm);
		caseType = (String)k.elementAt(2);
		System.out.println(caseType);
		employeeID = (String)k.elementAt(3);
		System.out.println(employeeID);
		seqNo = (String)k.elementAt(4);
		System.out.println(seqNo);
		
		openFile();
		return cancelInvestigator();
	}
	void openFile() throws Exception{
		// A case type starting with 'P' uses the pre-underwrite file (key index 2) and the job
		// file named by yymm; any other type uses postunderwrt and unwjobprocess. An empty
		// caseType throws StringIndexOutOfBoundsException.
		if (caseType.charAt(0) == 'P'){
			fpre = CFile.opens("preunderwrt@cunderwrite");
			fpre.start(2);
			funw=CFile.opens("job"+yymm+"@cunderwrite");
		}else {
			fpos = CFile.opens("postunderwrt@cunderwrite");
			funw=CFile.opens("unwjobprocess@cunderwrite");
		}
		finv = CFile.opens("investigation@cunderwrite");
		fcinv = CFile.opens("cancelinvestigation@cunderwrite");
	}

	void closeFile(){
		// Must repeat the test used in openFile so that it closes whichever of fpre or fpos was
		// opened.
		if (caseType.charAt(0) == 'P'){
			fpre.close();
		}else {
			fpos.close();
		}
		funw.close();
		finv.close();
		fcinv.close();
	}
	String cancelInvestigator() throws Exception{
		System.out.println("emp="+employeeID);
		System.out.println("ref="+reference);
		if (caseType.charAt(0) == 'P'){
			if (fpre.equal(reference)){
				fpre.set("jobStatus",StatusID.PENDING_RECORD);
				fpre.update();
			}
		}else{
			// Post-underwrite records are keyed by employee id followed by reference.
			if (fpos.equal(employeeID+reference)){
				fpos.set("jobStatus",StatusID.PENDING_RECORD);
				fpos.update();
			}
		}	
		// For 'S' cases, job rows are scanned by referenceNo. All other cases, including 'P', are
		// scanned by applicationNo and must also match seqNo.
		if (caseType.charAt(0) == 'S'){
			for (boolean flag=funw.great(reference);
					flag && M.cmps(funw.get("referenceNo"),reference) == 0;
					flag=funw.next()){
					System.out.println("process="+funw.get("processNo")+" "+ProcessID.INFORM_INVESTIGATION);
				if (M.cmps(funw.get("processNo"),ProcessID.INFORM_INVESTIGATION)==0&&
					M.itis(funw.get("psReceiveDate"),'0')){
					String s = funw.get("remark").trim();
					s += M.stou("/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00ca\u00e8\u00a7\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba");
					funw.set("remark",s);
					// Once psReceiveDate holds today's date, the row no longer passes the '0'
					// test, so a repeat call leaves it alone.
					funw.set("psReceiveDate",DateInfo.sysDate());
					System.out.println("Cancel ="+ funw.update());
				}
			}
		}else{
			for (boolean flag=funw.great(reference);
					flag && M.cmps(funw.get("applicationNo"),reference) == 0;
					flag=funw.next()){
					System.out.println("process="+funw.get("processNo")+" "+ProcessID.INFORM_INVESTIGATION);
				if (M.cmps(funw.get("processNo"),ProcessID.INFORM_INVESTIGATION)==0&&
					M.itis(funw.get("psReceiveDate"),'0') && M.cmps(seqNo,funw.get("seqNo"))==0){
					String s = funw.get("remark").trim();
					s += M.stou("/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00ca\u00e8\u00a7\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba");
					funw.set("remark",s);
					funw.set("psReceiveDate",DateInfo.sysDate());
					System.out.println("Cancel ="+ funw.update());
				}
			}
		}
		// The key is caseType plus reference, for example "P" and "R1" give "PR1"; great lands at
		// or after it, so referenceNo is compared to confirm the hit.
		if (finv.great(caseType+reference) && M.cmps(reference,finv.get("referenceNo")) == 0){
			finv.set("status","C");
			finv.update();
			
			fcinv.set(' ');
			fcinv.set("confirm","N");
			fcinv.set("cancelDate",DateInfo.sysDate());
			fcinv.set("caseType",caseType);
			fcinv.set("referenceNo",reference);
			fcinv.set("requestDate",finv.get("requestDate"));
			fcinv.set("remark",M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00ca\u00e8\u00a7\u00a8\u00d2\u00a1\u00bc\u00d9\u00e9\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2"));
			fcinv.insert();	
		}
		closeFile();
		return M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
	}

}
