/*
 * Reverses the match between an unpaid and a paid application in the given month. The matchapp
 * record keyed by the paid application must exist and name the unpaid one, or the call exits with
 * code 9. The unpaid application's jobs are scanned: MATCH_APP jobs whose remark contains the paid
 * number are deleted, and the rest, apart from COUNTER_COMMENT and OTHER, are sorted by sendDate
 * and seqNo in a temporary file. The latest remaining process decides whether, after the match
 * record is deleted, a preunderwrt entry is inserted for the unpaid application.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.ProcessID;

public class UndoMatch extends Mrte {

	public boolean paramOK(Object in) {
		return CheckParam.checkStringArray(in, 3);
	}

	public Object result(Object in) throws Exception {
		String[] a = (String[])in;
		String yymm = a[0];
		String unpaidApp = a[1];
		String paidApp = a[2];
		System.out.println("Unmatch "+unpaidApp+" "+paidApp);
		Mrecord unmatch = CFile.opens("matchapp@cunderwrite");
		if(!unmatch.equal(paidApp))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00e1\u00b9\u00ba\u00a4\u00d3\u00a2\u00cd"), 9);

		if(unpaidApp.compareTo(unmatch.get("unpaidApplicationNo")) != 0)
			exit(M.stou("\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00e1\u00b9\u00ba\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7 ")+unmatch.get("unpaidApplication"), 9);

//	Search others job remark
		Mrecord job = CFile.opens("cunderwrite", "job"+yymm);
		// Fields are 8, 2 and 2 characters wide; keying on sendDate plus seqNo makes last() return
		// the most recent remaining job.
		TempFile tempJob = new TempFile(new String[] {"sendDate", "seqNo", "processNo"}, new int[] {8, 2, 2});
		tempJob.setNoOfKey(1);
		tempJob.setKey(0, new String[] {"sendDate", "seqNo"});
		Object key = null;
		// Starts at the first job key not below unpaidApp and stops once applicationNo differs.
		for(boolean pass = job.equalGreat(unpaidApp); pass && job.get("applicationNo").compareTo(unpaidApp) == 0;) {
			if(job.get("processNo").compareTo(ProcessID.COUNTER_COMMENT) != 0 && job.get("processNo").compareTo(ProcessID.OTHER) != 0) {
				if(job.get("processNo").compareTo(ProcessID.MATCH_APP) == 0 && job.get("remark").trim().indexOf(paidApp) >= 0) {
					job.delete();
				}else {
					tempJob.newRecord();
					tempJob.set("sendDate", job.get("sendDate"));
					tempJob.set("seqNo", job.get("seqNo"));
					tempJob.set("processNo", job.get("processNo"));
					tempJob.add();
				}
			}
			pass = job.next();
		}
		boolean toPre = true;
		// With no remaining job, toPre stays true; a last process of REFUSE_PRE, POSTPONE_PRE,
		// CANCEL_PRE, PEHO_CONCLUSION or MATCH_APP keeps the application out of the queue.
		if(tempJob.last()) {
			String lastProcess = tempJob.get("processNo");
			if(lastProcess.compareTo(ProcessID.REFUSE_PRE) == 0 || lastProcess.compareTo(ProcessID.POSTPONE_PRE) == 0 || lastProcess.compareTo(ProcessID.CANCEL_PRE) == 0 || lastProcess.compareTo(ProcessID.PEHO_CONCLUSION) == 0)
				toPre = false;
			else if(lastProcess.compareTo(ProcessID.MATCH_APP) == 0)
				toPre = false;
		}
		if(unmatch.equal(paidApp)) {
			unmatch.delete();
		}
		System.out.println("TO PRE = "+toPre);
		// send the unpaid application back to the pre-underwrite queue
		if(toPre) {
			System.out.println("To Pre ");
			Mrecord appln = CFile.opens("cunderwrite", "appln"+yymm);
			Mrecord pre = CFile.opens("cunderwrite", "preunderwrt");
			if(appln.equal(unpaidApp)) {
				pre.set(' ');
				pre.set("employeeID", appln.get("underwriter"));
				pre.set("applicationNo", appln.get("applicationNo"));
				pre.set("jobStatus", "01");
				// inYYMM is "25" followed by yymm, so yymm "6703" is stored as "256703"; queueDate
				// is eight '0' characters and jobStatus is "01".
				pre.set("inYYMM", "25"+yymm);
				pre.set("reserve", "");
				pre.set("queueDate", M.clears('0', 8));
				pre.set("score", appln.get("score"));
				pre.insert();
				System.out.println("INSERT = "+pre.lastError());
			}
		}
		return null;
	}

}
