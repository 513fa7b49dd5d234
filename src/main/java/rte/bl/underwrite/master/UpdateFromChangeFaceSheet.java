/*
 * Prepares the face-sheet print of one application and then pushes it into the policy masters.
 * startUpdateProcess looks the application up through NewTransactionClient, switches the master
 * type to P for PA plans, builds six print flags with getFlagForPrint and queues them unless the
 * print queue already holds the key. insertJobAndPostUnderwrt then marks the post-underwriting job
 * and adds a job-process entry, a book-pool entry, a yearly book entry and a remark, all sharing
 * one book number; any failure there throws and stops the run. Last, the application is searched
 * again and handed to the master update, the post-difference insert and the transfer-file update,
 * whose errors are only printed.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.postunderwrite.InsertPostDiff;
import rte.bl.underwrite.urte.InsertPrintQueue;
import rte.bl.underwrite.urte.UpdateForTransferFile;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class UpdateFromChangeFaceSheet {
	Mrecord agentpolicy, agentsms;
//-----------------------------------------------------------------------------------
	public static void main(String[] args) {
		try {
			PublicRte.setRemote(false);
			new UpdateFromChangeFaceSheet().startUpdateProcess(args[0], 
																	args[1], new String[] { "0", "0", "0", "0", "0", "0"});
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}

//-----------------------------------------------------------------------------------
	UpdateFromChangeFaceSheet() {};
//-----------------------------------------------------------------------------------
	public UpdateFromChangeFaceSheet(String masterType, 
				String applicationNo, String[] elements)  {
	// The whole run happens on construction; exceptions are printed and not passed on, so a caller
	// cannot tell success from failure.
	try {
		System.out.println("--------------------------- 1");
		System.out.println("--------------------------- 2");
		startUpdateProcess(masterType, applicationNo, elements);
		System.out.println("--------------------------- 3");
	} catch (Exception e) {
		System.out.println("Error Exception=" + e.getMessage());
	}
}
//-----------------------------------------------------------------------------------
	String[] getFlagForPrint(String masterType, String applicationNo, 
				String yymm, String planCode, String age, String branch) throws Exception {
		// Flag order: 0 and 1 are always "1"; 2 is "1" for type I, or for type O with a plan that
		// is not a term plan; 3 is the impairment flag, except for plan SN where it is "1" only
		// when M.ctoi(age) is above zero; 4 is "1" for type P, or for type O with a plan that is
		// not an Islam plan; 5 is "1" only for type P with a grateful plan. Example: type O with a
		// non-term, non-Islam plan other than SN and no impairment gives 1,1,1,0,1,0.
		boolean isIndustrial = PlanType.isTermPlan(planCode);
		boolean isGratefulLife = PlanType.isGratefulPlan(planCode);
		boolean isPACare = PlanType.isIslamPlan(planCode);
		String[] elements = {"0", "0", "0", "0", "0", "0"};
		elements[0] = "1";//Policy Face 
		elements[1] = "1";//Print Check
		elements[2] = (((masterType.compareTo("O") == 0 && (! isIndustrial)) || 
										masterType.compareTo("I") == 0)) ? "1" : "0";//Print TD Premium Certificate 
		if (planCode.compareTo("SN") != 0) elements[3] = getImpairment(applicationNo, yymm);
		else {
			if (M.ctoi(age) > 0) elements[3] = "1";
		}
		System.out.println("------------------------ 1");
		elements[4] = (((masterType.compareTo("O") == 0  && (! isPACare)) || masterType.compareTo("P") == 0)) ? "1" : "0";//Print PA Policy
		System.out.println("------------------------ 2");
		elements[5] = (masterType.compareTo("P") == 0 && isGratefulLife) ? "1" : "0";//Print Grateful Life Policy 
		System.out.println("------------------------ 3");
		return elements;
	}
//-----------------------------------------------------------------------------------
	String getImpairment(String applicationNo, String yymm) throws Exception {
//		ใน Impairment file มีคนที่ระบุว่ามี impairment
	Mrecord impairment = 
		CFile.opens("imp" + yymm + "@unwapplication");
	System.out.println("getImpairment ----- applNo = " + impairment.get("applicationNo") + "  " + applicationNo);
		// The application counts as impaired only when positioning by applicationNo lands on a
		// record with exactly that number; the file is closed on both paths.
		if (impairment.great(applicationNo) && 
					(M.cmps(impairment.get("applicationNo"), applicationNo) == 0)) {
			impairment.close();
			return "1";
		} else {
			impairment.close();
			return "0";
		}
	}

//-----------------------------------------------------------------------------------
void startUpdateProcess(String masterType, String applicationNo, String[] elements

															) throws Exception {
	int countOrd = 0, countInd = 0;
	new NewTransactionClient();
	UpdateFromTransaction updateMaster = new UpdateFromTransaction(true);
	
	Vector result, information;
	String yymm;
	Record searchAppl;
	
	Mrecord printQueue = Masic.opens("laser_printqueue@cunderwrite");
	// An empty result skips everything, including the job and master updates; otherwise element 0
	// is the yymm of the application file and element 1 its record.
	result = NewTransactionClient.searchByApplicationNo(applicationNo);
	if (! result.isEmpty()) {
		information = new Vector();
		yymm = (String) result.elementAt(0);
		searchAppl = (Record) result.elementAt(1);
		information.add(searchAppl.get("applicationNo"));
		information.add(yymm);
		// PA plans are forced to type P whatever was passed in, and the changed type is used for
		// the flags and for every master call below.
		if (PlanType.isPAPlan(searchAppl.get("planCode"))) masterType = "P";
		information.add(masterType);
		information.add(
			getFlagForPrint(masterType, searchAppl.get("applicationNo"), 
				yymm, searchAppl.get("planCode"), searchAppl.get("insureAge"), searchAppl.get("branch")));
		// The queue key is yymm followed by applicationNo, so a rerun for an already queued
		// application does not queue it twice.
		if (! printQueue.equal(
									yymm + 
									searchAppl.get("applicationNo")))
									new InsertPrintQueue().result(information);
		// The first character of applicationNo is dropped to form the number postunderwrt is
		// searched by; an exception here skips the master updates below.
		insertJobAndPostUnderwrt(searchAppl.get("applicationNo").substring(1), searchAppl.get("branch"));
		try {
		// The application is searched again after the job records are written, and errors from
		// here on are only printed, so the queue and job records already written stay.
		result = NewTransactionClient.searchByApplicationNo(applicationNo);
		updateMaster.updateMaster(masterType.charAt(0), result);
		new InsertPostDiff(masterType.charAt(0), searchAppl.get("applicationNo").substring(1));
		new UpdateForTransferFile().updateForTransferFile(searchAppl.get("applicationNo"), yymm, masterType);
		} catch (Exception e) {System.out.println("***********************RMI Ord Error=" + e.getMessage());}
	}
}
//-----------------------------------------------------------------------------------
	void insertJobAndPostUnderwrt(String policyNo, String branch) throws Exception {
Mrecord pool;
Mrecord postUnderwrt = null, jobProcess = null, ubook = null;
	// One book number ties together the job-process remark, the book-pool entry and the ubook
	// entry.
	String bookNo = BookNumber.getBookNumber();
	String sysDate = DateInfo.sysDate();
	System.out.println(" Insert Job --> " + policyNo);
	postUnderwrt = Masic.opens("postunderwrt@cunderwrite");
	postUnderwrt.start(2);// policyNo index
	boolean retCode = postUnderwrt.great(policyNo);
	boolean found = false;
	// postUnderwrt is left on the matched record by the break, and every step below reads
	// policyNo, receiveDate, jobNo and employee data from it; if no job 26, 12 or 13 is found
	// the method stops with an exception.
	while (retCode && postUnderwrt.get("policyNo").compareTo(policyNo) == 0) {
		if (postUnderwrt.get("jobNo").compareTo("26") == 0 ||
				postUnderwrt.get("jobNo").compareTo("12") == 0 ||
				postUnderwrt.get("jobNo").compareTo("13") == 0) {
			postUnderwrt.set("postStatus", StatusID.UPDATE_FACESHEET_POLICY);
			postUnderwrt.set("postStatusDate", sysDate);
			if (!postUnderwrt.update()) {
				throw new Exception("Update Fail " + 
					"Filename postunderwrt" +
					" Error No. : " + postUnderwrt.lastError());
			}
			found = true;
			break;
		}
		retCode = postUnderwrt.next();
	}
	if (!found) {
		throw new Exception("Job 26, 12 or 13 not found in postunderwrt for policy " + policyNo);
	}

	jobProcess = Masic.opens("unwjobprocess@cunderwrite");
	String lastSeqNo = "00";
	System.out.println(postUnderwrt.get("policyNo") + 
						" " +
						postUnderwrt.get("receiveDate") + " " + 
						postUnderwrt.get("jobNo")
						);
	// The key is policyNo, a space, receiveDate and jobNo; after positioning, the three fields are
	// compared again so an entry of another job is not taken.
	boolean jok =
	(jobProcess.great(
								postUnderwrt.get("policyNo") + 
								" " +
								postUnderwrt.get("receiveDate") + 								
								postUnderwrt.get("jobNo")
							
								)) &&
	(M.cmps(jobProcess.get("referenceNo"),postUnderwrt.get("policyNo")) == 0 && 
	jobProcess.get("receiveDate").equals(postUnderwrt.get("receiveDate")) && 
	jobProcess.get("jobNo").equals(postUnderwrt.get("jobNo")));
	System.out.println("jok - " + jok);
	if (jok) {
			// Walks forward through the entries of this same job and keeps the seqNo of the last
			// one read; when none exist, lastSeqNo goes through M.inc here and again below.
			do {
				lastSeqNo = jobProcess.get("seqNo");
			} while (jobProcess.next() && 
								M.cmps(jobProcess.get("referenceNo"),postUnderwrt.get("policyNo")) == 0 && 
								jobProcess.get("receiveDate").equals(postUnderwrt.get("receiveDate")) && 
								jobProcess.get("jobNo").equals(postUnderwrt.get("jobNo")));
	} else lastSeqNo = M.inc(lastSeqNo);
	jobProcess.set(' ');
	jobProcess.set("referenceNo", postUnderwrt.get("policyNo"));
	jobProcess.set("receiveDate", postUnderwrt.get("receiveDate"));
	jobProcess.set("jobNo", postUnderwrt.get("jobNo"));
	jobProcess.set("seqNo", M.inc(lastSeqNo));
	jobProcess.set("processNo", ProcessID.PRINT_FACESHEET_POLICY);
	jobProcess.set("sendDate", sysDate);
	jobProcess.set("psReceiveDate", M.clears('0', 8));
	jobProcess.set("returnDate", M.clears('0', 8));
	// The remark is fixed converted text followed by the book number.
	jobProcess.set("remark", M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ") + bookNo);
	if (!jobProcess.insert()) {
		throw new Exception("Insert Fail " + 
			"Filename unwjobprocess" +
			" Error No. : " + jobProcess.lastError());
	}
			
	pool = Masic.opens("bookpool@cunderwrite");
	pool.set(' ');
	// The book-pool entry is keyed by the first four characters of sysDate and the book number,
	// and its printStatus starts as N.
	pool.set("yyyy", sysDate.substring(0, 4));
	pool.set("bookNo", bookNo);
	pool.set("sendDocDate", M.clears('0', 8));
	pool.set("receiveDocDate", M.clears('0', 8));
	pool.set("employeeID", postUnderwrt.get("employeeID"));
	pool.set("printStatus", "N");
	if (!pool.insert()) {
		throw new Exception("Insert Fail " + 
			"Filename bookpool" +
			" Error No. : " + pool.lastError());
	}
	Mrecord employee = Masic.opens("employee@cunderwrite");
	// ubook is a yearly file named from the same four characters of sysDate.
	ubook = Masic.opens("ubook" + sysDate.substring(0, 4) + "@cunderwrite");
	ubook.set(' ');
	ubook.set("bookNo", bookNo);
	ubook.set("bookType", "31");
	ubook.set("letterNo", "00000");
	ubook.set("yymm", "0000");
	// The section comes from the employee file when the job's employeeID is found there, otherwise
	// it is 0000.
	if (employee.equal(postUnderwrt.get("employeeID"))) {
		ubook.set("section", employee.get("section"));
	} else {
		ubook.set("section", "0000");
	}
	ubook.set("referenceNo", policyNo);
	ubook.set("preName", postUnderwrt.get("preName"));
	ubook.set("firstName", postUnderwrt.get("firstName"));
	ubook.set("lastName", postUnderwrt.get("lastName"));
	ubook.set("sendDate", M.clears('0', 8));
	ubook.set("employeeID", postUnderwrt.get("employeeID"));
	ubook.set("insuredType", "N");
	ubook.set("receiveDate", postUnderwrt.get("receiveDate"));
	ubook.set("jobNo", postUnderwrt.get("jobNo"));
	// jobProcess still holds the entry inserted above, so ubook gets the same seqNo and links to
	// that job entry.
	ubook.set("seqNo", jobProcess.get("seqNo"));
	ubook.set("status", "P");
	ubook.set("branch", branch);
	ubook.set("portBranch", branch);
	if (!ubook.insert()) {
		throw new Exception("Insert Fail " + 
			"Filename ubookYYYY" +
			" Error No. : " + ubook.lastError());
	}
		
	Vector v = new Vector();
	// The remark text is fixed converted text followed by today's date formatted by
	// DateInfo.formatDate.
	v.add(M.stou("\u00c1\u00d5\u00a1\u00d2\u00c3\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00bb\u00c5\u00a7\u00e1\u00a1\u00e9\u00e4\u00a2\u00cd\u00cd\u00a1\u00b5\u00d2\u00c3\u00d2\u00a7\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e3\u00cb\u00c1\u00e8\u00b7\u00d5\u00e8 \u00ca\u00b9\u00ad \u00e0\u00c1\u00d7\u00e8\u00cd\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ") + DateInfo.formatDate(1, DateInfo.sysDate()));
	// The remark is added through the remote blmaster service with policyNo and code 02; a
	// non-zero status throws with the returned value as its message.
	Result r = PublicRte.getResult("blmaster",
																	"rte.bl.master.RemarkFromTransaction", 
																	new Object[]{policyNo, //policyNo
																						 	"02",
																						 	v
																							});
	if (r.status() != 0) {
		throw new Exception("Insert Remark fail " + ((String) r.value()));
	}
}
}
