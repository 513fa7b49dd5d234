/*
 * Records that a UCC process was received for one application and appends comment lines to it.
 * result stamps today's date as psReceiveDate on the job<yymm> record keyed by application and
 * sequence number. It then adds each string of the vector as a new line in comment<yymm> after the
 * last existing line.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteUpdateUCCProcess extends Mrte {
	public RteUpdateUCCProcess() {
		super();
	}

	public boolean paramOK(Object obj) {

		// Expects application number, yymm, sequence number and a Vector of detail strings.
		return CheckParam.checkObjectArray(obj, 4);
	}

	public Object result(Object obj) throws Exception {
		System.out.println("CALL RteUpdateUCCProcess");
		Object[] pp = (Object[]) obj;
		String appno = (String) pp[0]; // appno
		String yymm = (String) pp[1]; // yymm
		String seqNo = (String) pp[2]; // seqno
		Vector vt = (Vector) pp[3];
		System.out.println(appno + "  " + seqNo + "  " + yymm + "  " + vt.size());

		Mrecord job = CFile.opens("job" + yymm + "@cunderwrite");
		Mrecord comm = CFile.opens("comment" + yymm + "@cunderwrite");

		if(job.equal(appno+seqNo)){ //stamp today's date as psReceiveDate in job
			job.set("psReceiveDate", DateInfo.sysDate());
			job.update();
		}
 
		String lineNo = "000";
		if (vt.size() > 0) {
			// Walks this application's existing lines to keep the last lineNo; it stays 000 when
			// there are none.
			for (boolean u = comm.great(appno + seqNo); u && comm.get("applicationNo").equals(appno) && comm.get("seqNo").equals(seqNo); u = comm.next()) {
				lineNo = comm.get("lineNo");
			}

			for (int i = 0; i < vt.size(); i++) {
				// Line numbers continue from the last one; e.g. after 002, two details get 003 and
				// 004.
				lineNo = M.inc(lineNo);
				System.out.println("LINE NO : " + lineNo);
				String detail = (String) vt.elementAt(i);
				comm.set(' ');
				comm.set("applicationNo", appno);
				comm.set("seqNo", seqNo);
				comm.set("lineNo", lineNo);
				comm.set("detail", detail);
				comm.insert();
			}
		}

		return new Boolean(true);
	}
}
