/*
 * Cancels one application so it can be carried on under an ADD temporary policy number. Given a
 * month and an application number, it gets the new number from NewApplicationADD and records a job
 * with a comment. It then stamps cancelDate on the bank movement, and on the linked CP movement
 * when applinker has one. The preunderwrite entry is moved to the new number, and the application
 * is set to 'C', along with the linked CP application when it is in the same month table. An
 * unknown application number throws after closing appln.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.InsertComment;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class CancelForADD extends Mrte {
	/**
	 * These fields are set by result and doProcess and shared with insertJob, which needs yymm and
	 * newApplication set before it runs.
	 */
	String applicationNo;

	String yymm;

	String newApplication;

	String jSeqNo;

	/** Creates a new instance of CancelForADD */
	public CancelForADD() {
	}

	public boolean paramOK(Object parameters) {
		return CheckParam.checkStringArray(parameters, 2);
	}

	/**
	 * Expects the month and application number as two arguments. Errors are only printed, and no
	 * exit code is set.
	 */
	public static void main(String[] args) {
		try {
			new CancelForADD().result(new String[]{args[0], args[1]});
		} catch (Exception e) {
			System.out.println("e = " + e.getMessage());
		}
	}

	public Object result(Object parameters) throws Exception {
		String[] args = (String[]) parameters;
		yymm = args[0];
		applicationNo = args[1];
		doProcess();
		return null;
	}

	void doProcess() throws Exception {
		System.out.println("CancelForADD  = " + applicationNo + " " + yymm);
		Mrecord appln = CFile.opens("appln" + yymm + "@cunderwrite");
		Mrecord bankMovement = CFile.opens("bankmovement@adc");
		Mrecord applinker = CFile.opens("applinker@adc");
		Mrecord preunderwrite = CFile.opens("preunderwrt@cunderwrite");
		preunderwrite.start(1);
		
		Mrecord nbappln = CFile.opens("nbapplication@cbranch");
				
		if (appln.equal(applicationNo)) {
			String applicationNoCP = "";
			// The new number is derived from the application's current tempPolicyNo and is used
			// both in the job text and as the new preunderwrite key.
			newApplication = new NewApplicationADD().getTempPolicyNoADD(appln
					.get("tempPolicyNo"));
			System.out.println("New Application - " + newApplication);

			// Insert job and comment
			insertJob(appln.copy());

			// bankmovement key: bank agent code (first 3 digits) + temp policy no
			if (bankMovement.equal((appln.get("agent").substring(0, 3)) + appln
					.get("tempPolicyNo"))) {
				// cancelDate gets today's system date.
				bankMovement.set("cancelDate", DateInfo.sysDate());
				bankMovement.update();

				// The CP movement is searched only when the main bank movement was found. It uses
				// the same agent prefix with applinker's tempPolicyNoCP.
				if (applinker.equal(appln.get("tempPolicyNo"))) {
					// This equal moves bankMovement onto the CP record, so the update below writes
					// to that record, not the first one.
					if (bankMovement.equal((appln.get("agent").substring(0, 3))
							+ applinker.get("tempPolicyNoCP"))) {
						bankMovement.set("cancelDate", DateInfo.sysDate());
						bankMovement.update();
						// applicationNoCP stays empty unless the applinker, CP bank movement and
						// nbapplication lookups all succeed.
						if (nbappln.equal(applinker.get("tempPolicyNoCP"))){
							applicationNoCP = nbappln.get("applicationNo");
						}
					}
				}
			}

			// The record is deleted first, then its copy gets applicationNo set to the new number
			// and is inserted, so only that field changes.
			if (preunderwrite.equal(appln.get("applicationNo"))) {
				preunderwrite.delete();
				Record preunderwriteADD = preunderwrite.copy();
				preunderwriteADD.set("applicationNo", newApplication);
				preunderwrite.insert(preunderwriteADD);
			}

			// Status is written after the preunderwrite move, at the end of the sequence.
			appln.set("status", "C");
			appln.update();
			if (applicationNoCP.trim().length() > 0) {
				// The CP application is looked up only in this month's appln table. If it is not
				// there, it is left unchanged.
				if (appln.equal(applicationNoCP)) {
					appln.set("status", "C");
					appln.update();
				}
			}
			System.out.println("Finish --" + newApplication);
		} else {
			// Closes appln only on the not-found path, before throwing.
			appln.close();
			throw new Exception(M.stou("CancelForADD : ApplicationNo not found !!"));
		}
	}

	/**
	 * The sequence number returned by InsertJob ties the comment to the CANCEL_FOR_ADD job, so the
	 * job must be inserted before the comment. Both job dates are today's date.
	 */
	void insertJob(Record appln) throws Exception {
		String jobDescription = M.stou("\u00a4\u00d3\u00a2\u00cd\u00e3\u00cb\u00c1\u00e8\u00ca\u00d3\u00cb\u00c3\u00d1\u00ba ADD ") + newApplication;
		jSeqNo = (String) new InsertJob().result(new String[]{yymm,
				appln.get("applicationNo"), ProcessID.CANCEL_FOR_ADD,
				DateInfo.sysDate(), DateInfo.sysDate(), M.clears('0', 8),
				jobDescription});

		Vector comments = new Vector();
		comments
				.add(M
						.stou("\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00e1\u00ba\u00ba ADD Plan \u00e2\u00b4\u00c2\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00e3\u00cb\u00c1\u00e8\u00e3\u00b9\u00a4\u00d3\u00a2\u00cd ")
						+ newApplication);

		// The comment vector holds one line that ends with the new application number.
		new InsertComment().insertComment(yymm, appln.get("applicationNo"),
				jSeqNo, comments);

	}
}
