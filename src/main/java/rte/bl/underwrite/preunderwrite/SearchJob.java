/*
 * Works out a numeric readiness status for one application from its job records and returns it
 * together with its pending notification jobs. allProcessAlready walks the application's jobs
 * twice. The first pass classifies them into ready, and the second finds the last process number
 * and buffers unreceived rush or inform jobs in a temporary file. It then checks the matched
 * unpaid application's jobs and refines ready from the last process number. For some bank
 * applications it also refines ready from a remote status call. isProposal supports the
 * classification, and getMaxdateProcess separately finds the latest relevant date on an
 * application's jobs.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class SearchJob
{
	/**
	 * Runs allProcessAlready on the first three command-line arguments; the returned Vector is
	 * discarded, so only the console trace shows the outcome.
	 */
	public static void main(String a[])
	{
		try
		{
			SearchJob s = new SearchJob();
			allProcessAlready(a[0], a[1], a[2]);
		}
		catch (Exception e)
		{
			System.out.println("e - " + e.getMessage());
		}

	}

	/**
	 * Returns a Vector whose first element is the Integer status. The remaining elements are
	 * String[] {applicationNo, processNo, sendDate} for each buffered job, in the temporary file's
	 * key order. An empty Vector is returned when the job file status check yields 0. s is the
	 * application number, s1 is a date compared with today, and yymm selects the job and appln
	 * files.
	 */
	public static Vector allProcessAlready(String s, String s1, String yymm)
			throws Exception
	{
		Vector rv = new Vector();
		Mrecord fpc;
		Mrecord fap;
		Mrecord fmch;
		TempFile stmp;
		int ready;
		try
		{
			fpc = CFile.opens("job" + yymm + "@unwapplication");
			fap = CFile.opens("appln" + yymm + "@unwapplication");
			if(Masic.fileStatus("job" + yymm + "@cunderwrite") == 0)
			{
				return rv;
			}
			fmch = CFile.opens("matchapp@unwunderwrt");
			stmp = new TempFile(fpc.copy());
			// One key on applicationNo plus processNo fixes the order in which buffered jobs are
			// read back into the result.
			stmp.setNoOfKey(1);
			stmp.setKey(0, new String[]{"applicationNo", "processNo"});
		}
		catch (Exception e)
		{
			throw new Exception(e.getMessage());
		}
		ready = 0;
		boolean hasRevCase = false;
		// Each job of the application can update ready. The loop stops as soon as ready reaches 3
		// or more, so a later job cannot lower it. When M.itis(psReceiveDate, '0') is false, a
		// final outcome gives 2, approval by fax gives 8 and anything else gives 1.
		for (boolean ok = fpc.great(s); ok
				&& M.cmps(fpc.get("applicationNo"), s) == 0; ok = fpc.next())
		{
			System.out.println("psReceiveDate>>" + fpc.get("psReceiveDate"));
			System.out.println("processNo>>" + fpc.get("processNo"));
			if (!M.itis(fpc.get("psReceiveDate"), '0'))
			{
				if (M.cmps(fpc.get("processNo"), ProcessID.REFUSE_PRE) == 0
						|| M.cmps(fpc.get("processNo"), ProcessID.CANCEL_PRE) == 0
						|| M.cmps(fpc.get("processNo"), ProcessID.APPROVED_POLICY) == 0
						|| M.cmps(fpc.get("processNo"), ProcessID.PEHO_CONCLUSION) == 0
						|| M.cmps(fpc.get("processNo"), ProcessID.APPROVE_BY_CHEQUE) == 0
						|| M.cmps(fpc.get("processNo"), ProcessID.POSTPONE_PRE) == 0)
					ready = 2;
				else if (M.cmps(fpc.get("processNo"), ProcessID.APPROVE_BY_FAX) == 0)
					ready = 8;
				else
					ready = 1;
			}
			else if (M.cmps(fpc.get("processNo"),
					ProcessID.GET_PREMIUM) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.GOT_DOCUMENT) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.OTHER) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.REVIEW) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.RESTRUCTURE) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.OLD_PEHO) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.BOD_COMMENT) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.UCC_INFORM) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.UCC_EXECUTE) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.UCC_CONTACT) != 0
					&& M.cmps(fpc.get("processNo"),
							ProcessID.COUNTER_COMMENT) != 0)
			{
				if (!isProposal(fpc.get("processNo")))
				{
					if (M.cmps(fpc.get("processNo"),
							ProcessID.PROPOSE_CONCLUDE) != 0)
					{
						if (M.cmps(fpc.get("processNo"),
								ProcessID.REFUSE_PRE) != 0
								&& M.cmps(fpc.get("processNo"),
										ProcessID.CANCEL_PRE) != 0
								&& M.cmps(
										fpc.get("processNo"),
										ProcessID.APPROVED_POLICY) != 0
								&& M.cmps(fpc.get("processNo"),
										ProcessID.POSTPONE_PRE) != 0)
							ready = 3;
						else
							ready = 2;
					}
					else
						ready = 5;
				}
				else
					ready = 4;
			}
			else if (M.cmps(fpc.get("processNo"),
					ProcessID.REVIEW)==0)
			{
				hasRevCase = true;
			}
			System.out.println("ready group by process = " + ready);
			if (ready >= 3)
				break;
		}

		String lastReceiveDate = M.clears('0', 8);
		String lastProcessNo = "00";
		// This second pass reads every job without breaking, so lastProcessNo ends as the last
		// job's process number.
		for (boolean ok = fpc.great(s); ok
				&& M.cmps(s, fpc.get("applicationNo")) == 0; ok = fpc
				.next())
		{
			lastProcessNo = fpc.get("processNo");
			// Only rush and inform jobs for which M.itis(psReceiveDate, '0') is true are buffered
			// for the caller.
			if ((M.cmps(fpc.get("processNo"), ProcessID.RUSH_PROCESS) == 0
					|| M.cmps(fpc.get("processNo"), ProcessID.INFORM) == 0 ||
					M.cmps(fpc.get("processNo"), ProcessID.INFORM_EXTRA_PREMIUM) == 0) && M.itis(fpc.get("psReceiveDate"), '0'))
			{
				stmp.newRecord();
				stmp.copyRecord(fpc.copy());
				stmp.add();
			}
		}

		// Also check the jobs of the application matched to this one
		int WAPready = 0;
		// The matched application's job file is chosen by its own yymm, and fpc is reopened on it,
		// so the first file is not read after this.
		boolean onh = fmch.equal(s);
		if (onh == true)
		{
			String wyymm = ApplnFunction.whichYYMM(fmch
					.get("unpaidApplicationNo"));
			fpc = Masic.opens("job" + wyymm + "@cunderwrite");
			boolean ok = fpc.great(fmch.get("unpaidApplicationNo"));
			while (ok
					&& M.cmps(fmch
							.get("unpaidApplicationNo"), fpc
							.get("applicationNo")) == 0)
			{
				if (!M.itis(fpc.get("psReceiveDate"), '0'))
				{
					// A PEHO conclusion with psReceiveDate set gives 3, which stops the loop at
					// the check below.
					if (M.cmps(fpc.get("processNo"), ProcessID.PEHO_CONCLUSION) == 0)
					{
						WAPready = 3;
					}
					else
					{
						if (M.cmps(fpc.get("processNo"), ProcessID.REFUSE_PRE) == 0
								|| M.cmps(fpc.get("processNo"), ProcessID.CANCEL_PRE) == 0
								|| M.cmps(fpc.get("processNo"), ProcessID.APPROVED_POLICY) == 0
								|| M.cmps(fpc.get("processNo"), ProcessID.POSTPONE_PRE) == 0)
							WAPready = 2;
						else
							WAPready = 1;
					}
				}
				else if (M.cmps(fpc.get("processNo"),
						ProcessID.GET_PREMIUM) != 0
						&& M.cmps(fpc.get("processNo"),
								ProcessID.GOT_DOCUMENT) != 0
						&& M.cmps(fpc.get("processNo"),
								ProcessID.OTHER) != 0
						&& M.cmps(fpc.get("processNo"),
								ProcessID.REVIEW) != 0
						&& M.cmps(fpc.get("processNo"),
								ProcessID.RESTRUCTURE) != 0
						&& M.cmps(fpc.get("processNo"),
								ProcessID.OLD_PEHO) != 0
						&& M.cmps(fpc.get("processNo"),
								ProcessID.COUNTER_COMMENT) != 0)
				{
					if (!isProposal(fpc.get("processNo")))
					{
						if (M.cmps(fpc.get("processNo"),
								ProcessID.PROPOSE_CONCLUDE) != 0)
						{
							if (M.cmps(fpc.get("processNo"),
									ProcessID.REFUSE_PRE) != 0
									&& M.cmps(fpc.get("processNo"),
											ProcessID.CANCEL_PRE) != 0
									&& M.cmps(fpc.get("processNo"),
											ProcessID.POSTPONE_PRE) != 0)
								WAPready = 3;
							else
								WAPready = 2;
							// These breaks skip the lastProcessNo update below, so lastProcessNo
							// keeps the previous job's number.
							break;
						}
						else
						{
							WAPready = 5;
							break;
						}
					}
					else
					{
						WAPready = 4;
						break;
					}
				}
				lastProcessNo = fpc.get("processNo");
				if (WAPready == 3)
					break;
				ok = fpc.next();
			}
		}

		System.out.println("Before Check MatchApp = " + WAPready + " "
				+ ready);
		// When the last job read is a match-app job, the status is returned at once with the
		// buffered jobs, and none of the refinements below apply. WAPready is used only when it is
		// 3.
		if (M.cmps(lastProcessNo, ProcessID.MATCH_APP) == 0)
		{
			if (WAPready == 3)
				rv.addElement(new Integer(WAPready));
			else
			{
				rv.addElement(new Integer(ready));
			}
			for (boolean ok = stmp.first(); ok; ok = stmp.next())
				rv.addElement(new String[]{stmp.get("applicationNo"),
						stmp.get("processNo"), stmp.get("sendDate")});

			return rv;
		}
		System.out.println("before check last ready = " + s + " " + ready);
		// The whole if/else-if chain is the body of this ready < 3 test, and ready keeps its value
		// when no branch matches. For example, ready 1 with a last process of GOT_DOCUMENT and s1
		// equal to today becomes 6.
		if (ready < 3)
			if (M.cmps(lastProcessNo, ProcessID.REFUSE_PRE) == 0
					|| M.cmps(lastProcessNo, ProcessID.CANCEL_PRE) == 0
					|| M.cmps(lastProcessNo, ProcessID.POSTPONE_PRE) == 0
					|| M.cmps(lastProcessNo, ProcessID.APPROVED_POLICY) == 0
					|| M.cmps(lastProcessNo, ProcessID.PEHO_CONCLUSION) == 0)
				ready = 2;
			else if (M.cmps(lastProcessNo, ProcessID.GOT_DOCUMENT) == 0
					|| M.cmps(lastProcessNo, ProcessID.COUNTER_COMMENT) == 0
					|| M.cmps(lastProcessNo, ProcessID.BOD_COMMENT) == 0
					|| M.cmps(lastProcessNo, ProcessID.OTHER) == 0)
			{
				if (M.cmps(s1, DateInfo.sysDate()) == 0)
				{
					ready = 6;
				}
				else
				{
					ready = 1;
				}
			}
			else if ((M.cmps(lastProcessNo, ProcessID.CANCEL_POLICY_NUMBER) == 0
					|| M.cmps(lastProcessNo, ProcessID.RESTRUCTURE) == 0 || M
					.cmps(lastProcessNo, ProcessID.REVIEW) == 0)
					&& ready != 3)
				ready = 1;
		System.out.println("Ready = " + ready + "app-" + s + " "
				+ lastReceiveDate +" "+WAPready);
		// A matched application at 3 overrides every status computed for this application.
		if (WAPready == 3)
		{
			rv.addElement(new Integer(WAPready));
		}
		else
		{
			System.out.println("app - " + s + " " + fap.equal(s) +" "+PlanType.isBankMRTA(fap.get("planCode")));
			System.out.println("check SearchJob isADC");
			// Applies only when the appln record exists, the number starts with 80 or 89 or its
			// first three characters are an ADC branch, and the last process is a primary approval
			// or an approval by fax.
			if(fap.equal(s) && ((s.substring(0, 2).compareTo("80") == 0 ||
					s.substring(0, 2).compareTo("89") == 0) || Branch.isADC(s.substring(0, 3))) &&
								(lastProcessNo.compareTo(ProcessID.PRIMARY_APPROVE) == 0 ||
										 lastProcessNo.compareTo(ProcessID.APPROVE_BY_FAX) == 0)){
					
				
				// The remote value is read as a boolean[] of at least three flags, and the highest
				// set index wins, so af[2] gives 10 even when af[0] is also true. A non-zero
				// status, or no flag set, leaves ready as it was.
				Result r = PublicRte.getResult("blcunderwrite","rte.bl.adc.RteBankAppStatus",fap.get("tempPolicyNo"));
				System.out.println("IN MRTA - "+r.status());
				if(r.status() == 0){
					boolean[] af = ((boolean[])r.value());
					System.out.println("AF - "+af[0]+" "+af[1]+" "+af[2]);
					if(af[2] == true){
						ready = 10;
					}else if(af[1] == true){
						ready = 9;
					}else if(af[0] == true){
						ready = 8;
					}
				}
				
			} 
			
			System.out.println("1"+StatusID.PENDING_RECORD);
			System.out.println("2"+StatusID.ALREADY_APPROVED);
			System.out.println("3"+StatusID.WAITING);
			System.out.println("4"+StatusID.PROPOSAL);
			System.out.println("5"+StatusID.CONCLUSION);
			System.out.println("6"+StatusID.NEW_RECORD);
			rv.addElement(new Integer(ready));
		}

		System.out.println("Final ready - " + ready);

		for (boolean ok = stmp.first(); ok; ok = stmp.next())
			rv.addElement(new String[]{stmp.get("applicationNo"),
					stmp.get("processNo"), stmp.get("sendDate")});

		return rv;
	}

	/**
	 * True only for the supervisor, physician and director proposal codes.
	 */
	static boolean isProposal(String processNo)
	{
		if ((M.cmps(processNo, ProcessID.PROPOSE_SUPERVISOR) != 0)
				&& (M.cmps(processNo, ProcessID.PROPOSE_PHYSICIAN) != 0)
				&& (M.cmps(processNo, ProcessID.PROPOSE_DIRECTOR) != 0))
		{
			return false;
		}

		return true;
	}

	/**
	 * Returns the latest date among the application's jobs in the yymm job file. It starts from
	 * 00000000, so any later date replaces it, and 00000000 is also returned when the file status
	 * is 1.
	 */
	public static String getMaxdateProcess(String applicationNo,
			String jobStatus, String yymm)
	{
		String maxDate = "";
		maxDate = M.clears('0', 8);
		Mrecord fpc;
		fpc = Masic.opens("job" + yymm + "@cunderwrite");
		if (Masic.fileStatus("job" + yymm + "@cunderwrite") == 1)
		{
			System.out.print("Can't open job####");
			return maxDate;

		}
		boolean ok = fpc.great(applicationNo);
		while (ok
				&& M.cmps(fpc.get("applicationNo"), applicationNo) == 0)
		{
			// psReceiveDate counts only when M.itis against '9' is false and jobStatus is one of
			// the four listed statuses. returnDate counts for every job.
			if ((!M.itis(fpc.get("psReceiveDate"), '9'))
					&& (M.cmps(jobStatus, StatusID.PENDING_RECORD) == 0
							|| M.cmps(jobStatus, StatusID.PROPOSAL) == 0
							|| M.cmps(jobStatus, StatusID.WAITING) == 0 || M
							.cmps(jobStatus, StatusID.CONCLUSION) == 0)
					&& (M.cmps(fpc.get("psReceiveDate"), maxDate) > 0))
			{
				maxDate = fpc.get("psReceiveDate");
			}
			if ((M.cmps(fpc.get("returnDate"), maxDate) > 0))
			{
				maxDate = fpc.get("returnDate");
			}
			ok = fpc.next();
		}
		return maxDate;
	}

}
