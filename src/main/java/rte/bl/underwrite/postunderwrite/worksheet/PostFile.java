/*
 * Reads post-underwriting data for a policy: the process comments of one job from postcomment and
 * the job history from postunderwrt. Each entry becomes a TmpPost record, with the writer's name
 * looked up in employee. The three files are opened once in the constructor and reused, which is
 * why getHistoryJob resets postunderwrt to index 0 after using index 2.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.worksheet.TmpPost;

public class PostFile {
	Mrecord post,pcom,empl;
	
	public PostFile() throws Exception {
		post = (Mrecord)CFile.opens("cunderwrite","postunderwrt");		
		empl = (Mrecord)CFile.opens("cunderwrite","employee");
		pcom = (Mrecord)CFile.opens("cunderwrite","postcomment");
	}

	/**
	 * Scans postcomment from the position given by great(policyNo) while policyNo still matches,
	 * skipping entries whose jobNo or receiveDate differ.
	 */
	public Vector getJobProcess(String policyNo,String receiveDate,String jobNo) {
		Vector vPost = new Vector();
		boolean flag = pcom.great(policyNo);
		while(flag) {
			if(pcom.get("policyNo").compareTo(policyNo) != 0 ) {
				break;
			}
			if(pcom.get("jobNo").compareTo(jobNo) != 0) {
				flag = pcom.next();
				continue;
			}
			if(pcom.get("receiveDate").compareTo(receiveDate) != 0) {
				flag = pcom.next();
				continue;
			}
			Record tmpPost = TmpPost.create(16);	/* Jobprocess */
			// Filling the record with spaces first leaves underwriter blank when the employee
			// lookup fails.
			tmpPost.set(' ');
			tmpPost.set("recordDate",pcom.get("recordDate"));
			tmpPost.set("sequenceNo",M.setlen(pcom.get("sequenceNo"),4));
			tmpPost.set("processNo",pcom.get("processID"));
			tmpPost.set("detail",pcom.get("detail"));
			if(empl.equal(pcom.get("writeBy"))) {
				String rename = Prename.getAbb(empl.get("preName"));
				tmpPost.set("underwriter",rename+empl.get("firstName"));
			}
			vPost.add(tmpPost);
			flag = pcom.next();
		}	
		return vPost;
	}
	
	/**
	 * Walks postunderwrt on index 2 while policyNo matches. When the employee record is missing,
	 * the raw employeeID is used as underwriter.
	 */
	public Vector getHistoryJob(String policyNo) throws Exception {
		Vector vHistJob = new Vector();
		post.start(2);	/* PolicyNo */
		boolean flag = post.equalGreat(policyNo);
		while(flag) {
			if( post.get("policyNo").compareTo(policyNo) != 0 ) {
				break;
			}
			Record histRec = TmpPost.create(15);	/* Historical Job Rec */
			histRec.set(' ');
			histRec.set("receiveDate",post.get("receiveDate"));
			histRec.set("jobNo",post.get("jobNo"));
			histRec.set("postStatus",post.get("postStatus"));
			histRec.set("postStatusDate",post.get("postStatusDate"));
			if(empl.equal(post.get("employeeID"))) {
				histRec.set("underwriter",empl.get("firstName"));
			} else {
				histRec.set("underwriter",post.get("employeeID"));
			}
			vHistJob.add(histRec);
			flag = post.next();
		}
		post.start(0);
		return vHistJob;
	}
}
