/*
 * Sets approveStatus from "N" to "Y" on medical history records that match a receive date, job
 * number and sequence number within one request date and reference number. execute passes the
 * first five array strings through. Any exception, including one from a short array, becomes a -1
 * Result.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class UpdateMedicalWorkFile implements Task {
	public Result execute(Object p) {
		Result r;
		Mrecord r1;

		r1 = null;
		try {
			String[] s;
			s = (String[]) p;
			updateMedicalWorkFile(s[0], s[1], s[2], s[3], s[4]);
			r = new Result("OK", 0);
		} 
		catch (Exception e) {
			r = new Result(e.getMessage(), -1);
		}
		return r;
	}
	
	public void updateMedicalWorkFile(String rd, String rc, String ord, String job, String sqn) throws Exception {
		Mrecord r;
																	   
		r = CFile.opens("medicalhistory@unwinvestigation");
		if (r == null || r.lastError() != 0) {
			throw new Exception("Open Fail Medicalhistory");
		}
		// great positions the cursor by the key rd+rc. The check below returns early when the
		// record found belongs to another request date or reference number.
		if (r.great(rd+rc)) {
			if (!(r.get("requestDate").equals(rd) && r.get("referenceNo").equals(rc))) { 
				r.close();
				return;
			}
			// walk all records of this request date and reference number
			while (true) {
				if (r.get("receiveDate").equals(ord) && r.get("jobNo").equals(job) && r.get("seqNo").equals(sqn) && r.get("approveStatus").equals("N")) {				
					r.set("approveStatus", "Y");				
					if (r.update() == false) {
						throw new Exception("Update Fail Filename medicalworkfile Error No. : " + r.lastError());
					}
				}
				// The loop ends at end of file or at the first record outside the group, so it
				// depends on key order keeping each request's records together.
				if (r.next() == false || !(r.get("requestDate").equals(rd) && r.get("referenceNo").equals(rc))) { 
					break;
				}
			}
		}
		r.close();
	}
}
