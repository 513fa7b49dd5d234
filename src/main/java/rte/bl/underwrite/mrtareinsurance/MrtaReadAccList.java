/*
 * Builds reinsurance account-list rows for one work period from that period's new business,
 * renewal, alteration, termination and claim files. The constructor does the whole run: it opens
 * every file, stops if the renewal file is empty or the period's process record already marks the
 * account list as done, marks it, runs the five passes in a fixed order and writes one result
 * message. The new business and renewal passes gather consecutive records of a policy into
 * per-account-code totals and write one row per total, with a cession code in certNo. The other
 * passes write rows per transaction, numbering each row's sequence one past the last existing row
 * with the same key. All passes share the open Mrecord handles, the al record used as a write
 * buffer, the counters and effDate held in fields.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.log.LogFile;
import utility.support.AppException;
import utility.support.DateInfo;
import utility.support.ReinsMsg;
import utility.support.TextUtility;
import utility.underwrite.MrtaReinsFunction;
import utility.underwrite.ReinsFunction;

/**
 * Class for create account list record that will used to submit to reinsurers
 * 
 */

public class MrtaReadAccList {
	// explicit set the serial version UID that is the version of the class
	static final long serialVersionUID = 25550720001L;

	/**
	 * Work period as a four-digit year followed by a two-digit month: the first four characters
	 * name the yearly account list file, the whole value names the monthly transaction files, and
	 * characters 4 to 6 fill each row's month.
	 */
	private String workYear;
	/**
	 * User ID, converted with M.ctoi for every insert and update.
	 */
	private String userID;

	/**
	 * Account list file, also used as the single buffer that each pass fills through initAccList
	 * before inserting a row.
	 */
	private Mrecord al;
	private Mrecord rn;
	private Mrecord nb;
	private Mrecord alt;
	/**
	 * Reinsurance master, positioned with equal on policyNo plus certNo; its current record
	 * supplies dates, sums, shares and rates to the alteration, termination and claim passes.
	 */
	private Mrecord reins;
	private Mrecord tm;
	private Mrecord clm;
	/**
	 * Payment history, scanned from a policy-plus-cert key with great and then next while policy
	 * and cert still match.
	 */
	private Mrecord pay;
	private Mrecord his;
	private Mrecord ex;
	private Mrecord pu;
	/**
	 * Process control file keyed by work period; its accList flag stops a second run for the same
	 * period.
	 */
	private Mrecord pc;

	/**
	 * Operation code: in addVtemp INSERT also builds commissions, and in getAccBuffer it selects
	 * insert over update.
	 */
	private final int INSERT = 1;
	private final int UPDATE = 2;

	/**
	 * Record counters kept as seven-digit strings and raised with M.inc; the success message
	 * prints them.
	 */
	String countNB = "0000000";
	String countRN = "0000000";
	String countAlt = "0000000";
	String countTC = "0000000";
	/**
	 * Commencement date of the new business record being read, set in accListNB and compared with
	 * a fixed cutoff date in addVtemp for policies starting with TR.
	 */
	String effDate = "00000000";

	/**
	 * This method checks whether parameters for calling the startChain have been passed.
	 * 
	 * @param param
	 *            an Object argument.
	 * @return actual method of CheckParam is used to validate that all of the array objects are not null
	 */
	public boolean paramOK(Object param) {
		// Delegates to CheckParam.checkObjectArray with an expected count of 1.
		return (CheckParam.checkObjectArray(param, 1));
	}

	/**
	 * Constructor for ReadAccList
	 * @param           workYear
	 * @param           userID
	 */
	public MrtaReadAccList(String workYear, String userID) {
		// The constructor performs the full run, so creating the object is the only call a caller
		// needs.
		this.workYear = workYear;
		this.userID = userID;

		String msg = "";

		LogFile.setOutputTo("/tmp/mrta_acclist.log", false);
		LogFile.setErrorTo("/tmp/marta_acclist.err", false);

		try {

			reins = CFile.opens("mrtareinsure@cunderwrite");
			// The yearly account list file takes only the year part of workYear, while the
			// transaction files below take the whole period.
			al = CFile.opens("mrtaacclist" + workYear.substring(0, 4) + "@cunderwrite");
			nb = CFile.opens("mrtanbtrans" + workYear + "@cunderwrite");
			rn = CFile.opens("mrtarntrans" + workYear + "@cunderwrite");
			alt = CFile.opens("mrtaalter" + workYear + "@cunderwrite");
			tm = CFile.opens("mrtatmtrans" + workYear + "@cunderwrite");
			pay = CFile.opens("mrtapayment@cunderwrite");
			his = CFile.opens("mrtareinshistory@cunderwrite");
			clm = CFile.opens("mrtaclaim" + workYear + "@cunderwrite");
			ex = CFile.opens("rextended@cunderwrite");
			pu = CFile.opens("repaidup@headtable");
			pc = CFile.opens("mrtaprocess@cunderwrite");

			// An empty renewal file ends the run before any row is written, with the period added
			// to the message.
			if (!rn.first()) {
				throw new AppException(ReinsMsg.RenewalUnDone + " " + workYear);
			}

			// When a process record exists for the period, a flag of '1' aborts the run; otherwise
			// the flag is set and saved before any pass starts, so a pass that later fails still
			// leaves the period marked. Without a process record, nothing is checked or marked.
			if (pc.equal(workYear)) {
				if (pc.get("accList").charAt(0) == '1') {
					throw new AppException(ReinsMsg.AccListDone);
				} else {
					pc.set("accList", "1");
					if (!pc.update(M.ctoi(userID)))
						throw new AppException(ReinsMsg.UpdateError + "..accList" + "(" + DateInfo.formatDate(6, workYear) + ")");
				}
			}

			// The order matters: the new business pass sets effDate for addVtemp, and the
			// termination pass returns the count passed on to the claim pass.
			accListNB(workYear, userID);
			accListRN(userID);
			accListAlter(workYear, userID);

			// This local count holds what accListTerminate returns, and it is the value printed in
			// the result message.
			String countTC = accListTerminate(workYear, userID);
			accListClaim(countTC, workYear, userID);

			// The success message has five lines: the result text and the new business, renewal,
			// alteration and termination counts.
			writeMsg(ReinsMsg.ProcessSucceed + "\n" + countNB + "\n" + countRN + "\n" + countAlt + "\n" + countTC + "\n");
		} catch (Exception oe) {
			// Any exception ends the remaining passes; its message, or its toString when the
			// message is null, goes to the same message file as a success would.
			writeMsg(oe.getMessage() != null ? oe.getMessage() : oe.toString());
		}

		// Files are closed on both the success path and the failure path.
		closeAllFiles();
		return;
	}

	/**
	 * Description: close all files used
	 * 
	 */

	public void closeAllFiles() {
		// Closing follows a fixed order; an exception from any close ends the sequence and is
		// ignored, so handles after it stay open.
		try {
			al.close();
			rn.close();
			nb.close();
			alt.close();
			reins.close();
			tm.close();
			clm.close();
			pay.close();
			his.close();
			ex.close();
			pu.close();
			pc.close();
		} catch (Exception e) {

		}
	}

	/**
	 * Description: Create account list from New Business Files
	 * @param          workYear
	 * @param          userID
	 * @exception      Exception
	 */

	public void accListNB(String workYear, String userID) throws Exception {
		String errMsg = "";
		String accountCode = "";
		Vector vtemp = new Vector();
		Record tempRec = null;
		int i = 0;

		// The quarter is worked out once for the whole pass, because every row in it belongs to
		// the same work period.
		String quarter = MrtaReinsFunction.getQuarter(workYear);
		boolean found = false;
		String chk = "";
		// xPolicyNo and xCompany hold the key of the group being gathered, starting with the first
		// record.
		boolean status = nb.first();
		String xPolicyNo = nb.get("policyNo");
		String xCompany = nb.get("companyCode");
		// Each record adds its amounts to a temporary total keyed by policyNo and account code;
		// the group is written out when the next record has another policyNo or the file ends.
		while (status) {
			// Every new business record read is counted, including those that share a group.
			countNB = M.inc(countNB);

			// effDate has to be set before addVtemp runs, because addVtemp reads it to decide the
			// TPD commission for TR policies.
			effDate = nb.get("commencementDate");
			// find correct accCode
			accountCode = MrtaReinsFunction.getMrtaAccountCode(nb.get("policyNo"), nb.get("commencementDate"), nb.get("reType"),nb.get("companyCode"));
			// search temporary file
			i = searchVtemp(vtemp, nb.get("policyNo"), accountCode);

			// A new account code within the group starts a zeroed temporary record; an existing
			// one is updated in place.
			if (i < 0) {
				// create new temp record
				tempRec = buildTempRec(nb.get("policyNo"), nb.get("reType"), accountCode);
				// add record to temp file
				tempRec = addVtemp(tempRec, nb.copy(), INSERT);
				// add tempRec to add to Vector
				vtemp.addElement(tempRec);
				i++;
			} else {
				// add record to temp file
				tempRec = addVtemp((Record) vtemp.elementAt(i), nb.copy(), INSERT);
				// addVtemp returns the same record it was given, so this write-back changes
				// nothing in the vector.
				vtemp.setElementAt(tempRec, i);
			}

			// Reading ahead before the group test lets the test at the next step see the following
			// record's policyNo.
			status = nb.next();

			// The group boundary depends on policyNo only, so the company written for the group is
			// the one from its first record.
			if (status && xPolicyNo.compareTo(nb.get("policyNo")) == 0) {
				continue;
			} else {
				// write to account list file
				if (vtemp.size() > 0) {
					// Each temporary total becomes one row, and its account code picks the cession
					// code stored in certNo. For example, a group holding SC01 and SR01 totals
					// writes rows NB000001 and NB000003, and any unlisted code writes NB999999.
					for (i = 0; i < vtemp.size(); i++) {
						Record vRec = (Record) vtemp.elementAt(i);
						if (vRec.get("accountCode").compareTo("SC01") == 0) {
							initAccList(al, quarter, xCompany, "NB000001");
						} else if (vRec.get("accountCode").compareTo("SC02") == 0) {
								initAccList(al, quarter, xCompany, "NB000002");
						} else if (vRec.get("accountCode").compareTo("SR01") == 0) {
								initAccList(al, quarter, xCompany, "NB000003");
						} else if (vRec.get("accountCode").compareTo("SC03") == 0) {
								initAccList(al, quarter, xCompany, "NB000004");
						} else if (vRec.get("accountCode").compareTo("SC99") == 0) {
								initAccList(al, quarter, xCompany, "NB000005");
						} else if (vRec.get("accountCode").compareTo("SR99") == 0) {
								initAccList(al, quarter, xCompany, "NB000006");
						} else if (vRec.get("accountCode").compareTo("TR99") == 0) {
								initAccList(al, quarter, xCompany, "NB000007");
						} else if (vRec.get("accountCode").compareTo("SC1T") == 0) {
								initAccList(al, quarter, xCompany, "NB000008");
						} else if (vRec.get("accountCode").compareTo("SC1F") == 0) {
								initAccList(al, quarter, xCompany, "NB000009");
						} else if (vRec.get("accountCode").compareTo("TR1F") == 0) {
								initAccList(al, quarter, xCompany, "NB000010");
						} else if (vRec.get("accountCode").compareTo("RG1F") == 0) {
								initAccList(al, quarter, xCompany, "NB000011");
						} else {
								initAccList(al, quarter, xCompany, "NB999999");
						}
						// getAccBuffer returns an empty string on success or a message naming the
						// key when the insert fails.
						errMsg = getAccBuffer(al, vRec, userID, INSERT);
					}
				}

				if (errMsg != "") {
					throw new AppException(errMsg);
				}

				// The record now current opens the next group, and the vector is emptied so totals
				// never carry across policies.
				xPolicyNo = nb.get("policyNo");
				xCompany = nb.get("companyCode");
				vtemp.removeAllElements();
			}
		}

	}

	/**
	 * Description: Build temporary record
	 * 
	 * @param policyNo
	 *            Policy No
	 * @param reType
	 *            reinsurance type
	 * @param accountCode
	 *            account code
	 * 
	 * @return Record
	 *         <P>
	 */
	public Record buildTempRec(String policyNo, String reType, String accountCode) {
		// Amount fields are twelve characters wide with no decimal point; policyNo and accountCode
		// are four characters each and reType is one.
		String[] tField = { "accountCode", "policyNo", "premiumLife", "premiumAcc", "premiumTpd", "extraPmLife", "extraPmAcc", "extraPmTpd",
				"commLife", "commTpd", "reType" };
		int[] tLen = { 4, 4, 12, 12, 12, 12, 12, 12, 12, 12, 1 };

		Rtemp tRec = new Rtemp(tField, tLen);
		tRec.set("accountCode", accountCode);
		tRec.set("policyNo", policyNo);
		// Amounts start at twelve zeros because addVtemp adds to them with M.subnum and M.addnum
		// on the undotted form.
		tRec.set("premiumLife", "000000000000");
		tRec.set("premiumTpd", "000000000000");
		tRec.set("premiumAcc", "000000000000");
		tRec.set("extraPmLife", "000000000000");
		tRec.set("extraPmTpd", "000000000000");
		tRec.set("extraPmAcc", "000000000000");
		tRec.set("commLife", "000000000000");
		tRec.set("commTpd", "000000000000");
		tRec.set("reType", reType);

		// A copy is returned so each temporary record is separate from the Rtemp that built it.
		return tRec.copy();
	}

	/**
	 * Description: search vector temporary file
	 * 
	 * @param vtemp
	 *            temporary vector file
	 * @param policyNo
	 *            policy No
	 * @param accountCode
	 *            account code
	 * 
	 * @return int
	 *         <P>
	 */
	public int searchVtemp(Vector vtemp, String policyNo, String accountCode) {
		// Linear search on policyNo and accountCode that returns the index, or -1 when nothing
		// matches or the vector is empty.
		if (vtemp.size() == 0) {
			return -1;
		} else {
			for (int i = 0; i < vtemp.size(); i++) {
				Record tRec = (Record) vtemp.elementAt(i);
				if (tRec.get("policyNo").compareTo(policyNo) == 0 && tRec.get("accountCode").compareTo(accountCode) == 0)
					return i;

			}
			return -1;
		}
	}

	/**
	 * Description: Add to vector temporary file
	 * 
	 * @param tempRec
	 *            temporary record
	 * @param nb
	 *            transaction record
	 * @param op
	 *            operation
	 * @return Record
	 *         <P>
	 */
	public Record addVtemp(Record tempRec, Record nb, int op) {

		// Commissions default to twelve zeros, so an UPDATE call, as the renewal pass makes,
		// resets both commission totals to zero rather than keeping earlier amounts.
		String commLife = "000000000000";
		String commTpd = "000000000000";
		// Each amount is turned to its undotted form and subtracted from the running total, so
		// totals build up negated. For example, premiums of 100.00 and 50.00 leave the total at
		// minus 150.00 once getAccBuffer restores two decimals. The source record spells TPD
		// fields in capitals, while the temporary record does not.
		String premiumLife = M.subnum(tempRec.get("premiumLife"), M.undot(nb.get("premiumLife")));
		String premiumTpd = M.subnum(tempRec.get("premiumTpd"), M.undot(nb.get("premiumTPD")));
		String premiumAcc = M.subnum(tempRec.get("premiumAcc"), M.undot(nb.get("premiumAcc")));
		String extraPmLife = M.subnum(tempRec.get("extraPmLife"), M.undot(nb.get("extraPmLife")));
		String extraPmTpd = M.subnum(tempRec.get("extraPmTpd"), M.undot(nb.get("extraPmTPD")));
		String extraPmAcc = M.subnum(tempRec.get("extraPmAcc"), M.undot(nb.get("extraPmAcc")));

		if (op == INSERT) {
			// Life commission is worked out on premium plus extra premium, with a minus sign
			// prefixed so it is negative like the premiums, and then added to the running total.
			String p = M.addnum(nb.get("premiumLife"), nb.get("extraPmLife"));
			String buf = MrtaReinsFunction.getCommissionAmount(nb.get("payYear"), "-" + p);

			commLife = M.addnum(tempRec.get("commLife"), M.undot(buf));

			// TPD commission is always computed for policies whose first two characters are not
			// TR; TR policies get it only when effDate falls on or after the cutoff date, and
			// otherwise commTpd is written back as zeros.
			if (!M.match(2, tempRec.get("policyNo"), 0, "TR", 0))
			{
				p = M.addnum(nb.get("premiumTPD"), nb.get("extraPmTPD"));
				buf = MrtaReinsFunction.getCommissionAmount(nb.get("payYear"), "-" + p);
				commTpd = M.addnum(tempRec.get("commTpd"), M.undot(buf));
			}
			else if (M.cmps(effDate,"20180401")>=0 && M.match(2, tempRec.get("policyNo"), 0, "TR", 0))
			{
				p = M.addnum(nb.get("premiumTPD"), nb.get("extraPmTPD"));
				buf = MrtaReinsFunction.getCommissionAmount(nb.get("payYear"), "-" + p);
				commTpd = M.addnum(tempRec.get("commTpd"), M.undot(buf));
			}
		}
		// Each total is cut or padded to the twelve-character field width before it is stored.
		tempRec.set("premiumLife", M.setlen(premiumLife, 12));
		tempRec.set("premiumTpd", M.setlen(premiumTpd, 12));
		tempRec.set("premiumAcc", M.setlen(premiumAcc, 12));
		tempRec.set("extraPmLife", M.setlen(extraPmLife, 12));
		tempRec.set("extraPmTpd", M.setlen(extraPmTpd, 12));
		tempRec.set("extraPmAcc", M.setlen(extraPmAcc, 12));
		tempRec.set("commLife", M.setlen(commLife, 12));
		tempRec.set("commTpd", M.setlen(commTpd, 12));

		return tempRec;
	}

	/**
	 * Description: Add amount to account list current record
	 * 
	 * @param al
	 *            Account List record
	 * @param tempRec
	 *            temporary record
	 * @param userID
	 *            user ID
	 * @param op
	 *            operation
	 * 
	 * @return String
	 *         <P>
	 */
	public String getAccBuffer(Mrecord al, Record tempRec, String userID, int op) {
		// Build start date and end date for current record
		String[] xDate = MrtaReinsFunction.startEndDate(workYear);
		// Start and end dates come from the work period alone, so every new business and renewal
		// row in a run has the same span.
		al.set("startDate", xDate[0]);
		al.set("endDate", xDate[1]);
		// add 001 at sequence column
		al.set("sequence", "001");
		// altCode takes the first two characters of certNo, which initAccList set to the cession
		// code, giving NB or RN.
		al.set("altCode", al.get("certNo").substring(0, 2));

		al.set("reType", tempRec.get("reType"));

		// M.endot restores two decimals to the undotted total before adding it to the 0.00 that
		// initAccList left in the row; an undotted total of minus 15000 becomes minus 150.00.
		String buf = M.addnum(M.endot(tempRec.get("premiumLife"), 2), al.get("premiumLife"));
		al.set("premiumLife", buf);

		buf = M.addnum(M.endot(tempRec.get("premiumTpd"), 2), al.get("premiumTpd"));
		al.set("premiumTpd", buf);

		buf = M.addnum(M.endot(tempRec.get("premiumAcc"), 2), al.get("premiumAcc"));
		al.set("premiumAcc", buf);

		buf = M.addnum(M.endot(tempRec.get("extraPmLife"), 2), al.get("extraPmLife"));
		al.set("extraPmLife", buf);

		buf = M.addnum(M.endot(tempRec.get("extraPmTpd"), 2), al.get("extraPmTpd"));
		al.set("extraPmTpd", buf);

		buf = M.addnum(M.endot(tempRec.get("extraPmAcc"), 2), al.get("extraPmAcc"));
		al.set("extraPmAcc", buf);

		buf = M.addnum(M.endot(tempRec.get("commLife"), 2), al.get("commLife"));
		al.set("commLife", buf);

		buf = M.addnum(M.endot(tempRec.get("commTpd"), 2), al.get("commTpd"));
		al.set("commTpd", buf);

		al.set("policyNo", tempRec.get("policyNo"));

		// A failure is returned as text rather than thrown, and the caller raises it after the
		// whole group has been attempted.
		if (op == INSERT) {
			if (!al.insert(M.ctoi(userID))) {
				return "(getAccBuffer)Insert Fail:mrtaacclist" + "yyyy " + al.get("quarter") + " " + al.get("companyCode") + " " + al.get("policyNo") + al.get("certNo");
			}
		} else {
			if (!al.update(M.ctoi(userID))) {
				return "(getAccBuffer)Update Fail:mrtaacclist" + "yyyy " + al.get("quarter") + " " + al.get("companyCode") + " " + al.get("policyNo") + al.get("certNo");
			}
		}

		// An empty string means the insert or update worked.
		return "";
	}

	/**
	 * Description: Set all fields of Account list record to be default
	 * 
	 * @param al
	 *            account list record
	 * @param quarter
	 *            quarter
	 * @param xCompany
	 *            company code
	 * @param cession
	 *            = "RN000001" and so on
	 */
	public void initAccList(Mrecord al, String quarter, String xCompany, String cession) {
		// Every field is reset so nothing from the previous row written through the shared buffer
		// leaks into the next. The cession argument goes into certNo.
		al.set("quarter", quarter);
		al.set("companyCode", xCompany);
		al.set("sequence", " ");
		al.set("reType", " ");
		al.set("policyNo", "0000");
		al.set("certNo", cession);
		al.set("startDate", "00000000");
		al.set("endDate", "00000000");
		// Premium and commission fields start in decimal form, while claim and NAR fields start as
		// plain zero digits.
		al.set("premiumLife", "0.00");
		al.set("premiumTpd", "0.00");
		al.set("premiumAcc", "0.00");
		al.set("extraPmLife", "0.00");
		al.set("extraPmTpd", "0.00");
		al.set("extraPmAcc", "0.00");
		al.set("commLife", "0.00");
		al.set("commTpd", "0.00");
		al.set("claimLife", "000000000000");
		al.set("claimAcc", "000000000000");
		al.set("narLife", "0000000000");
		al.set("narAcc", "0000000000");
		// N is the default status; the other passes change it to C for return rows and P for claim
		// rows.
		al.set("status", "N");
		al.set("yearOfPayment", "00");
		al.set("submitDate", "00000000");
		// The row's month is taken from characters 4 to 6 of the work period.
		al.set("month", workYear.substring(4,6));
		al.set("flagClaim", "0");
		al.set("altCode", " ");
	}

	/**
	 * Description: Create renewal tranaction into account list record
	 * 
	 * @param userID
	 *            user ID
	 * 
	 * @exception Exception
	 */
	public void accListRN(String userID) throws Exception {
		String errMsg = "";
		String xPolicyNo = " ";
		String accountCode = " ";
		String xCertNo = " ";
		String xCompany = " ";
		Vector vtemp = new Vector();
		Record tempRec = null;
		int i = 0;

		// The renewal pass groups records the way accListNB does, but compares only the first four
		// characters of policyNo to find a group's end.
		boolean status = rn.first();

		xPolicyNo = rn.get("policyNo");

		xCompany = rn.get("companyCode");

		while (status) {
			countRN = M.inc(countRN);

			// find correct accCode
			if (reins.equal(rn.get("policyNo") + rn.get("certNo"))) {
				// The account code comes from the master's commencement date, reType and company.
				// Without a master record the code is XXXX, which falls through to RN999999.
				accountCode = MrtaReinsFunction.getMrtaAccountCode(rn.get("policyNo"),  reins.get("commencementDate"), reins.get("reType"),reins.get("companyCode"));
				effDate = nb.get("commencementDate");
			} else {
				accountCode = "XXXX";
			}
			System.out.println("Renewal===>"+accountCode+" "+rn.get("policyNo")+" "+reins.get("commencementDate"));
			// search temporary file
			i = searchVtemp(vtemp, rn.get("policyNo"), accountCode);


			// addVtemp is called with UPDATE here, so renewal totals gather premiums only and
			// their commissions stay zero.
			if (i < 0) {
				// create new temp record
				tempRec = buildTempRec(rn.get("policyNo"), rn.get("reType"), accountCode);
				// add record to temp file
				tempRec = addVtemp(tempRec, rn.copy(), UPDATE);
				// add tempRec to add to Vector
				vtemp.addElement(tempRec);
				i++;
			} else {
				// add record to temp file
				tempRec = addVtemp((Record) vtemp.elementAt(i), rn.copy(), UPDATE);
				vtemp.setElementAt(tempRec, i);
			}

			status = rn.next();

			// write to account list
			if (!(status && M.match(4, xPolicyNo, 0, rn.get("policyNo"), 0))) {
				// write to account list file
				String quarter = MrtaReinsFunction.getQuarter(workYear);
				if (vtemp.size() > 0) {
					for (i = 0; i < vtemp.size(); i++) {
						Record vRec = (Record) vtemp.elementAt(i);
						System.out.println("Renewal==111111=>"+accountCode+" "+vRec.get("policyNo")+" "+vRec.get("accountCode"));

						// The renewal mapping repeats the new business codes as RN000001 to
						// RN000011 and adds the MG, CL and TL codes as RN000012 to RN000020.
						if (vRec.get("accountCode").compareTo("SC01") == 0) {
							initAccList(al, quarter, xCompany, "RN000001");
						} else if (vRec.get("accountCode").compareTo("SC02") == 0) {
								initAccList(al, quarter, xCompany, "RN000002");
						} else if (vRec.get("accountCode").compareTo("SR01") == 0) {
								initAccList(al, quarter, xCompany, "RN000003");
						} else if (vRec.get("accountCode").compareTo("SC03") == 0) {
								initAccList(al, quarter, xCompany, "RN000004");
						} else if (vRec.get("accountCode").compareTo("SC99") == 0) {
								initAccList(al, quarter, xCompany, "RN000005");
						} else if (vRec.get("accountCode").compareTo("SR99") == 0) {
								initAccList(al, quarter, xCompany, "RN000006");
						} else if (vRec.get("accountCode").compareTo("TR99") == 0) {
								initAccList(al, quarter, xCompany, "RN000007");
						} else if (vRec.get("accountCode").compareTo("SC1T") == 0) {
								initAccList(al, quarter, xCompany, "RN000008");
						} else if (vRec.get("accountCode").compareTo("SC1F") == 0) {
								initAccList(al, quarter, xCompany, "RN000009");
						} else if (vRec.get("accountCode").compareTo("TR1F") == 0) {
								initAccList(al, quarter, xCompany, "RN000010");
						} else if (vRec.get("accountCode").compareTo("RG1F") == 0) {
								initAccList(al, quarter, xCompany, "RN000011");
						} else if (vRec.get("accountCode").compareTo("MG00") == 0) {
								initAccList(al, quarter, xCompany, "RN000012");
						} else if (vRec.get("accountCode").compareTo("SCMG") == 0) {
								initAccList(al, quarter, xCompany, "RN000013");
						} else if (vRec.get("accountCode").compareTo("TRMG") == 0) {
								initAccList(al, quarter, xCompany, "RN000014");
						} else if (vRec.get("accountCode").compareTo("CL00") == 0) {
								initAccList(al, quarter, xCompany, "RN000015");
						} else if (vRec.get("accountCode").compareTo("SCCL") == 0) {
								initAccList(al, quarter, xCompany, "RN000016");
						} else if (vRec.get("accountCode").compareTo("TRCL") == 0) {
								initAccList(al, quarter, xCompany, "RN000017");
						} else if (vRec.get("accountCode").compareTo("TL00") == 0) {
								initAccList(al, quarter, xCompany, "RN000018");
						} else if (vRec.get("accountCode").compareTo("SCTL") == 0) {
								initAccList(al, quarter, xCompany, "RN000019");
						} else if (vRec.get("accountCode").compareTo("TRTL") == 0) {
								initAccList(al, quarter, xCompany, "RN000020");
						} else {
								initAccList(al, quarter, xCompany, "RN999999");
						}

						// Renewal rows are still inserted, not updated, into the account list.
						errMsg = getAccBuffer(al, vRec, userID, INSERT);
					}
				}

				if (errMsg != "")
					throw new AppException(errMsg);

				// The record now current opens the next group; emptying the vector keeps totals
				// from different policies apart.
				xPolicyNo = rn.get("policyNo");
				xCertNo = rn.get("certNo");
				xCompany = rn.get("companyCode");
				vtemp.removeAllElements();
			}
		}
	}

	/**
	 * Description: find retension retio
	 * 
	 * @param startDate
	 *            effective date
	 * @param endDate
	 *            date from payYear
	 * @param altStart
	 *            change start date
	 * @param altEnd
	 *            change end date
	 * 
	 * @return String
	 *         <P>
	 */
	public String findRetRatio(String startDate, String endDate, String altStart, String altEnd) {
		// Each date's four-digit year has 543 added and keeps its month and day, and the result is
		// passed to the DateInfo routines.
		String startTdate = M.addnum(startDate.substring(0, 4), "0543") + startDate.substring(4, 8);
		String endTdate = M.addnum(endDate.substring(0, 4), "0543") + endDate.substring(4, 8);
		String altTstart = M.addnum(altStart.substring(0, 4), "0543") + altStart.substring(4, 8);
		String altTend = M.addnum(altEnd.substring(0, 4), "0543") + altEnd.substring(4, 8);

		String ratio = "1.000000";
		String payd = "0000";
		String altd = "0000";
		byte[] year = new byte[2];
		byte[] day = new byte[3];

		// When the two alter dates share a day of month, both spans are measured in months, read
		// from calyymmdd as years times twelve plus months; otherwise both are counted in days
		// with calDay. For example, a three-month alter span over a twelve-month payment span
		// gives 0.250000.
		if (M.match(2, altTstart, 6, altTend, 6)) {// same day of month: compare in months
			String yymmdd = DateInfo.calyymmdd(altTstart, altTend);
			altd = M.multiply(yymmdd.substring(0, 2), "12", 0);
			altd = M.addnum(altd, yymmdd.substring(2, 4), 0);

			yymmdd = DateInfo.calyymmdd(startTdate, endTdate);
			payd = M.multiply(yymmdd.substring(0, 2), "12", 0);
			payd = M.addnum(payd, yymmdd.substring(2, 4), 0);
		} else {
			altd = M.itoc(DateInfo.calDay(altTstart, altTend, year, day));
			payd = M.itoc(DateInfo.calDay(startTdate, endTdate, year, day));
		}

		// The ratio is kept to six decimals.
		ratio = M.divide(altd, payd, 6);
		// A ratio that is all zeros once undotted, such as a zero-length alter span, is changed to
		// 1.000000, so the full amount is used.
		if (M.itis(M.undot(ratio), '0')){
			ratio = "1.000000";
		}
		return ratio;
	}

	/**
	 * Description: Create alter transaction into account list record
	 * 
	 * @exception Exception
	 */
	public void accListAlter(String workYear, String userID) throws Exception {

		String buf = "";
		String stDate = "00000000";
		String endDate = "00000000";
		String xAge = "00";
		String stPeriod ;
		String days = "0";
		String yearx = "00";
		byte[] year = new byte[2];
		byte[] day = new byte[3];

		int MARK_CANCEL;
		int RI_COMM;
		int RI_PREM;
		int DUEDATE;

		Record alrec;
		String ratio;

		// Each alteration record produces rows in two stages: payment-based rows for the periods
		// already paid, then negative recomputed rows for the same range.
		boolean status = alt.first();
		while (status) {

			// Every alteration record read is counted, whatever rows it produces.
			countAlt = M.inc(countAlt);

			MARK_CANCEL = 0;
			RI_COMM = 0;
			RI_PREM = 0;

			// Unlike the termination and claim passes, an alteration without a master record stops
			// the whole run.
			if(reins.equal(alt.get("policyNo") + alt.get("certNo"))) {
			} else {
				throw new AppException(ReinsMsg.GetEquError + ": reinsure" + " in accListALter routine " +alt.get("policyNo") + alt.get("certNo"));
			}

			// stPeriod is the two-digit policy period in which the alter date falls, measured from
			// the master's effectiveDate.
			stPeriod = MrtaReinsFunction.findPeriod(reins.get("effectiveDate"), alt.get("effectiveDate")); // pay period of alter transaction
			ratio = "1.000000";

			// alter takes effect on the policy anniversary (due date)
			if (M.match(4,reins.get("commencementDate"),4,alt.get("effectiveDate"),4)){
				// DUEDATE is 1 when the alter date has the same month and day as the commencement
				// date, meaning it falls on an anniversary.
				DUEDATE = 1;
			}else{
				DUEDATE = 0;
			}

			int i = 0;
			// The loop walks the periods from the alter period through lastPaid, using two-digit
			// string comparison, and writes at most one row per period.
			while (M.cmps(stPeriod, reins.get("lastPaid")) <= 0 && !(RI_PREM == 1 && reins.get("pStatus").charAt(0) == 'L')) {
				i++;

				// paid premium of the period, returned from payment history
				boolean con = (pay.great(alt.get("policyNo") + alt.get("certNo") + "0000000000") && M.match(4, alt.get("policyNo"), 0, pay.get("policyNo"), 0) && M.match(8, alt
						.get("certNo"), 0, pay.get("certNo"), 0));
				while (con) {
					// Payments for other periods, and those marked C in status or reserve, are
					// skipped without writing a row.
					if (!(M.match(2, pay.get("period"), 0, stPeriod, 0)) || pay.get("status").charAt(0) == 'C' || pay.get("reserve").charAt(0) == 'C') {
						con = pay.next() && M.match(4, alt.get("policyNo"), 0, pay.get("policyNo"), 0)
								&& M.match(8, alt.get("certNo"), 0, pay.get("certNo"), 0);
						continue;
					}

					// These rows keep the alteration's own certNo in place of a cession code.
					initAccList(al, MrtaReinsFunction.getQuarter(workYear), alt.get("companyCode"), alt.get("certNo"));
					al.set("sequence", "001");
					al.set("policyNo", alt.get("policyNo"));
					al.set("reType", alt.get("reType"));
					al.set("startDate", pay.get("dueDate"));
					al.set("endDate", pay.get("endDate"));
					al.set("premiumLife", pay.get("premiumLife"));
					al.set("premiumTpd", pay.get("premiumTpd"));
					al.set("premiumAcc", pay.get("premiumAcc"));
					al.set("extraPmLife", pay.get("extraPmLife"));
					al.set("extraPmTpd", pay.get("extraPmTpd"));
					al.set("extraPmAcc", pay.get("extraPmAcc"));
					al.set("narLife", pay.get("narLifeRe"));
					al.set("narAcc", pay.get("narAccRe"));

					// first period not on the due date: prorate from the alter effective date
					if (i == 1 && DUEDATE == 0) {
						al.set("startDate", alt.get("effectiveDate"));
						al.set("endDate", pay.get("endDate"));
						ratio = findRetRatio(pay.get("dueDate"), pay.get("endDate"), al.get("startDate"), al.get("endDate"));

						buf = M.multiply(al.get("premiumLife"),ratio,2);
						al.set("premiumLife", buf);

						buf = M.multiply(al.get("extraPmLife"),ratio,2);
						al.set("extraPmLife", buf);

						buf = M.multiply(al.get("premiumAcc"),ratio,2);
						al.set("premiumAcc", buf);

						buf = M.multiply(al.get("extraPmAcc"),ratio,2);
						al.set("extraPmAcc", buf);

						buf = M.multiply(al.get("premiumTpd"),ratio,2);
						al.set("premiumTpd", buf);

						buf = M.multiply(al.get("extraPmTpd"),ratio,2);
						al.set("extraPmTpd", buf);
					}

					// Commission is computed only for period 01, on premium plus extra premium; TR
					// policies get TPD commission only when the row starts on or after the cutoff
					// date.
					if (M.match(2,stPeriod,0,"01",0)) {
						buf = M.addnum(al.get("premiumLife"), al.get("extraPmLife"));
						buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
						al.set("commLife", buf);

						if(!M.match(2, al.get("policyNo"), 0, "TR", 0)){
							buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"));
							buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
							al.set("commTpd", buf);
						}
						else if (M.cmps(al.get("startDate"),"20180401")>=0 && M.match(2, al.get("policyNo"), 0, "TR", 0))
						{
							buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"));
							buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
							al.set("commTpd", buf);
						}
					}

					al.set("status", "C");
					al.set("yearOfPayment", stPeriod);
					al.set("submitDate", pay.get("submitDate"));
					// al.less with the key ending in 999 moves al to an existing row below that
					// key. When that row has the same quarter, month, company, policy and cert,
					// the new row's sequence is one past it; for example, existing rows 001 and
					// 002 give 003. The row being built was copied into alrec first because moving
					// al replaces its current record.
					alrec = al.copy();
					if ((al.less (al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false) + al.get("policyNo") + al.get("certNo") + "999")) && (al.get("quarter").compareTo(alrec.get("quarter")) == 0)
					&& (al.get("month").compareTo(alrec.get("month")) == 0) && (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0) && (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0)
					&& (al.get("certNo").compareTo(alrec.get("certNo")) == 0))
					{
						alrec.set("sequence", M.inc(al.get("sequence")));
					}
					// The two-argument insert writes alrec, because al now holds the existing row
					// found by less.
					if (!al.insert(M.ctoi(userID), alrec)) {
						throw new AppException(ReinsMsg.InsertError + "(accListAlter):" + "acclist"+ "yyyy in Return" + " Premium(accListAlter) "
						+ al.get("companyCode") + " " + al.get("policyNo") + " "+ al.get("certNo"));
					}
					// Only the first qualifying payment of each period is used, so a period never
					// gets two rows here.
					break;
				}
				stPeriod = M.inc(stPeriod);
			}

			// stPeriod and DUEDATE are worked out again because the first loop advanced stPeriod
			// past lastPaid.
			stPeriod = MrtaReinsFunction.findPeriod(reins.get("effectiveDate"), alt.get("effectiveDate")); // pay period
			if (M.match(4,reins.get("commencementDate"),4,alt.get("effectiveDate"),4)) {
				DUEDATE = 1;
			}else{
				DUEDATE = 0;
			}

			i = 0;
			//commission or return premium, recompute commission amount
			if (RI_COMM == 1) {

				stPeriod = MrtaReinsFunction.findPeriod(alt.get("commencementDate"), alt.get("effectiveDate"));
				reins.set("lastPaid", M.inc(reins.get("lastPaid").substring(0, 2)));
				reins.set("effectiveDate", alt.get("commencementDate"));
			}
			else if (RI_PREM == 1) {
				reins.set("lastPaid", MrtaReinsFunction.findPeriod(reins.get("effectiveDate"), workYear+reins.get("effectiveDate").substring(6,8)));
			}

			// stPeriod is forced to two characters so that its string comparison with lastPaid is
			// sound.
			stPeriod = M.setlen(stPeriod,2);

			// The second loop writes negative rows from the alter period through lastPaid: the
			// first from the alteration's own premiums, and later ones from recomputed NAR and
			// rates.
			while ((M.cmps(stPeriod, reins.get("lastPaid")) <= 0 )) {
				i++;
				initAccList(al, MrtaReinsFunction.getQuarter(workYear), alt.get("companyCode"), alt.get("certNo"));
				al.set("sequence", "001");
				al.set("policyNo", alt.get("policyNo"));
				al.set("reType", alt.get("reType"));

				if (i == 1) {
					// nothing to return when the alter carries no premium
					if (M.itis(M.undot(alt.get("premiumLife")),'0') && M.itis(M.undot(alt.get("premiumTPD")),'0')
							&& M.itis(M.undot(alt.get("premiumAcc")),'0')) {
						// When all three alteration premiums are zero, the loop ends and nothing
						// in this stage is written for any period.
						break;
					}
					stDate = alt.get("effectiveDate");
					// The first row runs from the alter date to the end date that findEndDate
					// derives from the master's effective date.
					endDate = MrtaReinsFunction.findEndDate(alt.get("effectiveDate"), reins.get("effectiveDate"));

					// alter transaction (-) minus premium
					al.set("startDate", stDate);
					al.set("endDate", endDate);

					al.set("narLife", alt.get("narLife"));
					al.set("narAcc", alt.get("narAcc"));

					// Each alteration amount is negated by subtracting it from 0.00.
					al.set("premiumLife", M.subnum("0.00", alt.get("premiumLife")));
					al.set("premiumTpd", M.subnum("0.00", alt.get("premiumTPD")));
					al.set("premiumAcc", M.subnum("0.00", alt.get("premiumAcc")));
					// refund
					al.set("extraPmLife", M.subnum("0.00", alt.get("extraPmLife")));
					al.set("extraPmTpd", M.subnum("0.00", alt.get("extraPmTPD")));
					al.set("extraPmAcc", M.subnum("0.00", alt.get("extraPmAcc")));

					// yearx is the period minus one. Adding 00, yearx and 0000 to the effective
					// date moves its year forward; for example, period 03 turns 20200115 into
					// 20220115, and payEndDate is one year later.
					yearx = M.setlen(M.dec(stPeriod),2);

					String payStartDate = M.addnum(reins.get("effectiveDate"),  "00" + yearx + "0000");
					String payEndDate = DateInfo.nextYear(payStartDate, 1);

					ratio = findRetRatio(payStartDate, payEndDate, al.get("startDate"), al.get("endDate"));
				} else {
					// Later periods shift the span by one year at a time, using the master's month
					// and day; an end of 20230115 becomes 20240115 with a start of 20230115.
					endDate = M.inc(endDate.substring(0, 4)) + reins.get("effectiveDate").substring(4, 8);
					stDate = M.dec(endDate.substring(0, 4)) + reins.get("effectiveDate").substring(4, 8);
					al.set("endDate", endDate);
					al.set("startDate", stDate);

					String accountCode="";
					if (MrtaReinsFunction.useAccountCode(al.get("policyNo"), reins.get("commencementDate"))){
						accountCode=MrtaReinsFunction.getMrtaAccountCode(al.get("policyNo"), reins.get("commencementDate"), al.get("reType"),al.get("companyCode"));
					}
					// NAR is read for period 01 and for the current period. For old TLP plans with
					// an account code, both are replaced by the current sum assured, at the
					// effective date and at the start of this period.
					String nar_first = MrtaReinsFunction.findNAR(al.get("policyNo"), "01", reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),
										reins.get("sumLife"), accountCode);

					if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(al.get("policyNo"))){
						nar_first = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),reins.get("effectiveDate"));
					}
					String amt = MrtaReinsFunction.findNAR(al.get("policyNo"), stPeriod, reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"), reins
							.get("sumLife"), accountCode);
					if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(al.get("policyNo"))){
						String sysdate = DateInfo.nextYear(reins.get("effectiveDate"),M.ctoi(M.subnum(stPeriod,"1")));
						amt = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),sysdate);
					}

					// The period's NAR is scaled by the master's reinsured share over the
					// first-period NAR; a share of 400000 on a first NAR of 1000000 gives
					// 0.400000, which turns a period NAR of 800000 into 320000.
					String ratio1 = M.divide(reins.get("psReLife"), nar_first, 6);
					amt = M.multiply(amt, ratio1, 0);

					al.set("narLife",M.setlen(amt,10));

					String nar_acc = MrtaReinsFunction.findNARACC(al.get("policyNo"), "01", reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),
							reins.get("sumAcc"));
					String accAmt = MrtaReinsFunction.findNARACC(al.get("policyNo"), stPeriod, reins.get("sex"), reins.get("payYear"), reins
							.get("insuredAge"), reins.get("sumAcc"));

					String aratio = M.divide(reins.get("psReAcc") , nar_acc, 6);

					accAmt = M.multiply(accAmt, aratio, 0);

					// The accident NAR is scaled the same way and then passed through
					// ReinsFunction.narAccOK with the alteration's insured and attained ages.
					al.set("narAcc",ReinsFunction.narAccOK(accAmt, alt.get("insuredAge"), alt.get("attainedAge"),reins.get("payYear")));

					// When belowMinRate leaves both NARs at zero, the loop ends, so no later
					// period gets a row either.
					Record x = MrtaReinsFunction.belowMinRate(al.copy(), reins.get("commencementDate"));
					if (M.itis(x.get("narLife"), '0') && M.itis(x.get("narAcc"), '0')) {
						break;
					}
					// Premiums are recomputed from the adjusted NARs at a ratio of 1.000000 on a
					// copy of the alteration, then negated.
					x = getPremium(alt.copy(), x.get("narLife"), x.get("narAcc"), x.get("narLife"), stPeriod, "   ", "1.000000");
					al.set("premiumLife", M.subnum("0.00", x.get("premiumLife")));
					al.set("extraPmLife", M.subnum("0.00", x.get("extraPmLife")));
					al.set("premiumTpd", M.subnum("0.00", x.get("premiumTPD")));
					al.set("extraPmTpd", M.subnum("0.00", x.get("extraPmTPD")));
					al.set("premiumAcc", M.subnum("0.00", x.get("premiumAcc")));
					al.set("extraPmAcc", M.subnum("0.00", x.get("extraPmAcc")));
				}

				// Here the TPD cutoff test for TR policies uses the master's effectiveDate, not
				// the row's start date.
				if (M.match(2,stPeriod,0,"01",0)) {

					buf = M.addnum(al.get("premiumLife"), al.get("extraPmLife"));
					buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
					al.set("commLife", buf);

					if(!M.match(2, al.get("policyNo"), 0, "TR", 0)){
						buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"));
						buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
						al.set("commTpd", buf);
					}
					else if (M.cmps(reins.get("effectiveDate"),"20180401")>=0 && M.match(2, al.get("policyNo"), 0, "TR", 0))
					{
						buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"));
						buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
						al.set("commTpd", buf);
					}
				}
				// yearOfPayment records the period the row covers.
				al.set("yearOfPayment", stPeriod);

				// The sequence is numbered in the same way as in the first stage.
				alrec = al.copy();
				if ((al.less(al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false) + al.get("policyNo") + al.get("certNo") + "999"))
						&& (al.get("quarter").compareTo(alrec.get("quarter")) == 0) && (al.get("month").compareTo(alrec.get("month")) == 0)
						&& (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0) && (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0)
						&& (al.get("certNo").compareTo(alrec.get("certNo")) == 0)) {
					alrec.set("sequence", M.inc(al.get("sequence")));
				}

				if (!al.insert(M.ctoi(userID), alrec)) {
					throw new AppException(ReinsMsg.InsertError
							+ "(accListAlter)Insert fail:"
							+ "acclist" + "yyyy in Return" + " Premium(accListAlter) " + al.get("companyCode")
							+ " " + al.get("policyNo") + " " + al.get("certNo"));
				}
				// The alteration's attainedAge is raised in memory on each period, so the next
				// getPremium call prices at the next age.
				stPeriod = M.inc(stPeriod);

				alt.set("attainedAge", M.inc(alt.get("attainedAge")));
			}
			if(RI_PREM == 1) {

				status = alt.next();

			}else {
				// payRenewal may add a renewal refund row for the alteration's policy before the
				// next alteration is read.
				try {
					// Synchronize Renewal have been paid
					payRenewal(reins, alt, workYear, userID, RI_PREM);
				} catch (AppException e) {
					throw e;
				}
				status = alt.next();
			}

		}

	}

	/**
	 * Description: Create termination transaction into account list record
	 * 
	 * @param userID
	 *            user ID
	 * 
	 * @exception Exception
	 */
	public String accListTerminate(String workYear, String userID) throws Exception {
		Record alrec;
		String ratio;
		// stPeriod is declared once for the pass, so a termination that does not set it sees the
		// value left by the previous record.
		String stPeriod = "01";

		boolean status = tm.first();

		while (status) {
			// Every termination record is counted, including those skipped for having no master.
			countTC = M.inc(countTC);

			// A termination without a master record is passed over without a row or an error.
			if (reins.equal(tm.get("policyNo") + tm.get("certNo"))) {
			} else {
				status = tm.next();
				continue;
			}

			String effDate = "00000000";

			// CX and CC terminations return every uncancelled payment from period 01 onward.
			if (M.match(2, tm.get("altCode"), 0, "CX", 0) || M.match(2, tm.get("altCode"), 0, "CC", 0)) {
				returnPremium(tm, pay, al, "01", reins.get("payYear"), userID);
			} else if (M.match(2, tm.get("altCode"), 0, "DE", 0)) {

				// For DE, only reserve codes 1 to 4 produce rows; any other code writes nothing.
				switch (tm.get("reserve").charAt(0)) {
				case '1': // Return premium
				case '2':
				case '3':
				case '4':
					// When the termination period lies past a nonzero lastPaid and within payYear,
					// a recomputed premium row for that period is written first. Returns then
					// start at the next period: with termination in period 03, lastPaid 02 and
					// payYear 10, newPayPremium covers 03 and returnPremium starts at 04.
					stPeriod = MrtaReinsFunction.findPeriod(reins.get("effectiveDate"), tm.get("effectiveDate"));
					// Attained age is insuredAge plus the period, minus one, at two digits; age 35
					// in period 03 gives 37.
					String attainedAge = M.addnum(stPeriod, reins.get("insuredAge"));
					attainedAge = M.dec(M.setlen(attainedAge, 2));
					if (!M.itis(reins.get("lastPaid"),'0') && M.cmps(stPeriod, reins.get("lastPaid")) > 0 && M.cmps(stPeriod, reins.get("payYear")) <= 0) {
						newPayPremium(tm, pay, al, attainedAge, stPeriod, stPeriod, userID);
					}
					stPeriod = M.inc(stPeriod);
					returnPremium(tm, pay, al, stPeriod, reins.get("payYear"), userID);
					break;
				}
			} else if (M.match(2, tm.get("altCode"), 0, "TP", 0)) {

				// TP handles reserve codes 1 to 6, and unlike DE it does not require lastPaid to
				// be nonzero before writing the new premium row.
				switch (tm.get("reserve").charAt(0)) {
				case '1': // Return premium
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
					stPeriod = MrtaReinsFunction.findPeriod(reins.get("effectiveDate"), tm.get("effectiveDate"));
					String attainedAge = M.addnum(stPeriod, reins.get("insuredAge"));
					attainedAge = M.dec(M.setlen(attainedAge, 2));
					if (M.cmps(stPeriod, reins.get("lastPaid")) > 0 && M.cmps(stPeriod, reins.get("payYear")) <= 0) {
						newPayPremium(tm, pay, al, attainedAge, stPeriod, stPeriod, userID);
					}
					stPeriod = M.inc(stPeriod);

					returnPremium(tm, pay, al, stPeriod, reins.get("payYear"), userID);
					break;

				}
			} else if (M.match(2, tm.get("altCode"), 0, "SD", 0)) {

				// SD works out its period with ReinsFunction.findPeriod rather than the MRTA
				// version.
				stPeriod = ReinsFunction.findPeriod(reins.get("effectiveDate"),tm.get("effectiveDate"));
				// no renewal paid yet: return from the new business record
				if (M.itis(reins.get("lastPaid"),'0'))
				{
					System.out.println("start return sd premium");
					returnSDPremium(tm, nb, al, stPeriod, reins.get("payYear"), userID);
					status = tm.next();
					continue;
				}

				// open PAYMENT
				boolean cc = (pay.great(tm.get("policyNo") + tm.get("certNo")) && M.match(4, tm.get("policyNo"), 0, pay.get("policyNo"), 0) && M.match(8, tm
						.get("certNo"), 0, pay.get("certNo"), 0));
				while (cc) {
					// Only uncancelled payments from the termination period onward whose end date
					// falls after the termination date are refunded.
					if (M.cmps(pay.get("period"), stPeriod) >= 0 && !(pay.get("status").charAt(0) == 'C' || pay .get("reserve").charAt(0) == 'C')) {
						if (!(M.cmps(pay.get("endDate"), tm.get("effectiveDate")) <= 0)) {
							al.set("quarter", ReinsFunction.getQuarter(workYear));
							al.set("month", workYear.substring(4, 6));

							al.set("companyCode", tm.get("companyCode"));
							al.set("sequence", "001");
							al.set("policyNo", tm.get("policyNo"));
							al.set("certNo", tm.get("certNo"));
							al.set("reType", tm.get("reType"));
							al.set("altCode", tm.get("altCode"));
							al.set("flagClaim", "0");
							// The payment in the termination period is prorated from the
							// termination date to its end; later payments are refunded in full at
							// 1.000000.
							if (M.match(2, pay.get("period"), 0, stPeriod, 0)) {
								//Premium in period
								al.set("startDate", tm.get("effectiveDate"));
								al.set("endDate", pay.get("endDate"));
								ratio = findRetRatio(pay.get("dueDate"), pay.get("endDate"), al.get("startDate"), al.get("endDate"));
							} else {
								al.set("startDate", pay.get("dueDate"));
								al.set("endDate", pay.get("endDate"));
								ratio = "1.000000";
							}

							String buf = M.multiply(pay.get("premiumLife"), ratio, 2);
							al.set("premiumLife", buf);

							buf = M.multiply(pay.get("premiumTpd"), ratio, 2);
							al.set("premiumTpd", buf);

							buf =  M.multiply(pay.get("premiumAcc"), ratio, 2);
							al.set("premiumAcc", buf);

							buf = M.multiply(pay.get("extraPmLife"), ratio, 2);
							al.set("extraPmLife", buf);

							buf = M.multiply(pay.get("extraPmTpd"), ratio, 2);
							al.set("extraPmTpd", buf);

							buf = M.multiply(pay.get("extraPmAcc"), ratio, 2);
							al.set("extraPmAcc", buf);

							// Only a period 01 payment carries commission. TR policies starting
							// before the cutoff date get TPD commission set to 0.00, and other
							// periods get zero for both.
							if (M.match(2, pay.get("period"), 0, "01", 0)) {
								//first period
								buf = M.addnum(al.get("premiumLife"), al.get("extraPmLife"), 2);
								buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
								al.set("commLife", buf);
								if(!M.match(2, al.get("policyNo"), 0, "TR", 0)){
									buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
									buf=MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
									al.set("commTpd", buf);
								}
								else if (M.cmps(al.get("startDate"),"20180401")>=0 && M.match(2, al.get("policyNo"), 0, "TR", 0))
								{
									buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
									buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
									al.set("commTpd", buf);
								}
								else{
									al.set("commTpd", "0.00");
								}
							} else {
								al.set("commLife", "0.00");
								al.set("commTpd", "0.00");
							}
							al.set("claimLife", "0000000000");
							al.set("claimAcc", "0000000000");
							al.set("narLife", pay.get("narLifeRe"));
							al.set("narAcc", pay.get("narAccRe"));
							al.set("status", "C");
							al.set("yearOfPayment", pay.get("period"));
							al.set("submitDate", pay.get("submitDate"));

							// The sequence is numbered as in the other passes.
							alrec = al.copy();
							if ((al.less (al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false)
							+ al.get("policyNo") + al.get("certNo") + "999"))
							&& (al.get("quarter").compareTo(alrec.get("quarter")) == 0)
							&& (al.get("month").compareTo(alrec.get("month")) == 0)
							&& (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0) && (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0) && (al.get("certNo").compareTo(alrec.get("certNo")) == 0)) {
								alrec.set("sequence", M.inc(al.get("sequence")));
							}
							if (!al.insert(M.ctoi(userID), alrec)) {
								throw new AppException(ReinsMsg.InsertError + "(accListTerminate):"
								+ "mrtaacclist" + "yyyy " + al.get("companyCode") + al.get("policyNo") + al.get("certNo"));
							}

						}
					}
					// Advance while the next payment still belongs to the same policy and cert.
					cc = (pay.next() && M.match(4, tm.get("policyNo"), 0, pay.get("policyNo"), 0) && M.match(8, tm.get("certNo"), 0, pay.get("certNo"), 0));

				}// CLOSE WHILE

				// After the scan, a recomputed premium row is written for the termination period
				// when it lies past lastPaid and within payYear.
				String attainedAge = M.addnum(stPeriod, reins.get("insuredAge"));
				attainedAge = M.dec(M.setlen(attainedAge, 2));

				if (M.cmps(stPeriod, reins.get("lastPaid")) > 0 && M.cmps(stPeriod, reins.get("payYear")) <= 0) {
					newPayPremium(tm, pay, al, attainedAge, stPeriod, stPeriod, userID);
				}
			}
			status = tm.next();
		} // TERMINATE
		// The count returned here is the one the constructor prints in the result message.
		return countTC;
	} // function Terminate

	/**
	 * Create return premium of an SD termination from the new business record
	 */
	public void returnSDPremium(Mrecord tm, Mrecord nb, Mrecord al, String stPeriod, String payYear, String userID) throws Exception {

		byte[] year = new byte[2];
		byte[] day = new byte[3];
		System.out.println("Return SD Premnum ===> "+tm.get("companyCode")+tm.get("policyNo")+tm.get("certNo"));
		System.out.println("run test new");
		// The new business record is looked up by company padded to four characters, then policy
		// and cert; when it is not found, no row is written.
		if(nb.equal(TextUtility.fillString(tm.get("companyCode"),4,false)+tm.get("policyNo")+tm.get("certNo"))){
			System.out.println("Return SD Premnum ===>AAA");

			String ratio;
			String buf;
			String rate;
			al.set("quarter", MrtaReinsFunction.getQuarter(workYear));
			al.set("month", workYear.substring(4,6));
			al.set("companyCode", tm.get("companyCode"));
			al.set("sequence", "001");
			al.set("reType", tm.get("reType"));
			// flagClaim takes the first character of the termination's reserve field.
			al.set("flagClaim", tm.get("reserve").substring(0, 1));
			al.set("altCode", tm.get("altCode"));

			al.set("policyNo", nb.get("policyNo"));
			al.set("certNo", nb.get("certNo"));
			// The refund covers the part of the first policy year from the termination date up to
			// one year after commencement.
			al.set("startDate", tm.get("effectiveDate"));
			al.set("endDate", DateInfo.nextYear(nb.get("commencementDate"),1));

			// Premium in period
			ratio = findRetRatio(nb.get("commencementDate"), DateInfo.nextYear(nb.get("commencementDate"),1), al.get("startDate"), al.get("endDate"));

			System.out.println("Return SD Premnum ===>2 ratio "+ratio);
			rate = M.multiply(nb.get("premiumLife"), ratio, 2);
			al.set("premiumLife", rate);

			rate = M.multiply(nb.get("premiumTPD"), ratio, 2);
			al.set("premiumTpd", rate);

			rate = M.multiply(nb.get("premiumAcc"), ratio, 2);
			al.set("premiumAcc", rate);

			rate = M.multiply(nb.get("extraPmLife"), ratio, 2);
			al.set("extraPmLife", rate);

			rate = M.multiply(nb.get("extraPmTPD"), ratio, 2);
			al.set("extraPmTpd", rate);

			rate = M.multiply(nb.get("extraPmAcc"), ratio, 2);
			al.set("extraPmAcc", rate);

			// Both commissions are cleared first, then life commission and, when the TR cutoff
			// allows it, TPD commission are computed from the prorated amounts.
			al.set("commLife","0.00");
			al.set("commTpd", "0.00");

			System.out.println("Return SD Premnum ===>5");
			buf = M.addnum(al.get("premiumLife"), al.get("extraPmLife"), 2);
			buf = MrtaReinsFunction.getCommissionAmount(payYear, buf);
			al.set("commLife", buf);

			if(!M.match(2, al.get("policyNo"), 0, "TR", 0)){
				buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
				buf = MrtaReinsFunction.getCommissionAmount(payYear, buf);
				al.set("commTpd", buf);
			}
			else if (M.cmps(al.get("startDate"),"20180401")>=0 && M.match(2, al.get("policyNo"), 0, "TR", 0))
			{
				buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
				buf = MrtaReinsFunction.getCommissionAmount(payYear, buf);
				al.set("commTpd", buf);
			}	else{
				al.set("commTpd", "0.00");}

			System.out.println("Return SD Premnum ===>6");
			// find narLife
			String accountCode="";
			if (MrtaReinsFunction.useAccountCode(nb.get("policyNo"), nb.get("commencementDate"))){
				accountCode=MrtaReinsFunction.getMrtaAccountCode(nb.get("policyNo"), nb.get("commencementDate"), al.get("reType"),al.get("companyCode"));
			}
			// NAR here is the first-period value for the full sum, not scaled by a reinsured share
			// as in the other passes.
			String nar_life = MrtaReinsFunction.findNAR(nb.get("policyNo"), "01", nb.get("sex"), nb.get("payYear"), nb.get("insuredAge"),
					nb.get("sumLife"), accountCode);

			if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(nb.get("policyNo"))){
				nar_life = MrtaReinsFunction.getCurrentSA(nb.get("policyNo"),nb.get("certNo"),nb.get("commencementDate"));
			}

			// find narAcc
			String nar_acc = MrtaReinsFunction.findNARACC(nb.get("policyNo"), "01", nb.get("sex"), nb.get("payYear"), nb.get("insuredAge"),
					nb.get("sumAcc"));

			al.set("claimLife", "0");
			al.set("claimAcc", "0");
			al.set("status", "C");
			al.set("narLife", nar_life);
			al.set("narAcc", nar_acc);
			// SD refund rows are always period 01, and their submit date is the system date with
			// 05430000 subtracted.
			al.set("yearOfPayment", "01");
			al.set("submitDate", M.subnum(DateInfo.sysDate(),"05430000"));

			// The sequence is numbered as in the other passes before the insert.
			Record alrec = al.copy();
			if ((al.less (al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false)
			+ al.get("policyNo") + al.get("certNo") + "999"))
			&& (al.get("quarter").compareTo(alrec.get("quarter")) == 0)
			&& (al.get("month").compareTo(alrec.get("month")) == 0)
			&& (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0)
			&& (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0)
			&& (al.get("certNo").compareTo(alrec.get("certNo")) == 0)) {
				alrec.set("sequence", M.inc(al.get("sequence")));
			}

			if (!al.insert(M.ctoi(userID), alrec)) {
				throw new AppException(ReinsMsg.InsertError + "(returnSDPremium):"
						+ "mrtaacclist" + "yyyy "
						+ alrec.get("companyCode")+ alrec.get("policyNo") + alrec.get("certNo")+ alrec.get("quarter") + alrec.get("month"));
			}
		}
	}

	/**
	 * Description: Create claim transaction into account list record
	 * 
	 * @param userID
	 *            user ID
	 * 
	 * @exception Exception
	 */
	public void accListClaim(String countTC, String workYear, String userID) throws Exception {
		String stPeriod = "00";
		boolean status = clm.first();

		String payYear;
		String sumLife;
		String sumAcc;
		String psreLife;
		String psreAcc;
		String sex;

		while (status) {
			// The increment changes only this method's copy of the count, which is not returned.
			countTC = M.inc(countTC);

			// A claim without a master record is skipped; otherwise the master's sums, shares, sex
			// and term are passed to payClaim.
			if (reins.equal(clm.get("policyNo") + clm.get("certNo"))) {
				sex=reins.get("sex");
				payYear=reins.get("payYear");
				sumLife=reins.get("sumLife");
				psreLife=reins.get("psReLife");
				sumAcc=reins.get("sumAcc");
				psreAcc=reins.get("psReAcc");

				payClaim(al, clm, workYear, sex,payYear, sumLife, psreLife,reins.get("insuredAge"), userID,sumAcc,psreAcc);
			}

			status = clm.next();
		}
	}

	/**
	 * Description: Create individual claim transaction into account list record
	 * 
	 * @param al
	 *            account list record
	 * @param clm
	 *            cliam record
	 * @param workYear
	 *            work year
	 * @param sex
	 *            Sex
	 * @param payYear
	 *            payment year
	 * @param sumLife
	 *            sum insured of life
	 * @param psreLife
	 *            percentage reinsure of life
	 * @param userID
	 *            user ID
	 * 
	 * @exception Exception
	 */
	public void payClaim(Mrecord al, Mrecord clm, String workYear, String sex, String payYear, String sumLife, String psreLife, String insuredAge, String userID) throws Exception {
		// Passes 0 as the accident sum and share, for callers that have only life figures.
		payClaim(al, clm, workYear, sex, payYear, sumLife, psreLife, insuredAge, userID,"0","0");
	}
	/**
	 * Description: Create individual claim transaction into account list record
	 * 
	 * @param al
	 *            account list record
	 * @param clm
	 *            cliam record
	 * @param workYear
	 *            work year
	 * @param sex
	 *            Sex
	 * @param payYear
	 *            payment year
	 * @param sumLife
	 *            sum insured of life
	 * @param psreLife
	 *            percentage reinsure of life
	 * @param sumAcc
	 *            sum insured of Acc
	 * @param psreAcc
	 *            percentage reinsure of Acc
	 * @param userID
	 *            user ID
	 * 
	 * @exception Exception
	 */
	public void payClaim(Mrecord al, Mrecord clm, String workYear, String sex, String payYear, String sumLife, String psreLife, String insuredAge, String userID,String sumAcc,String psreAcc) throws Exception {
		Record alrec;

		String quarter = MrtaReinsFunction.getQuarter(workYear);
		// Claim rows keep the claim's own certNo and start on the event date with no end date.
		initAccList(al, quarter, clm.get("companyCode"), clm.get("certNo"));

		al.set("sequence", "001");
		al.set("reType", clm.get("reType"));
		al.set("policyNo", clm.get("policyNo"));
		al.set("startDate", clm.get("eventDate"));
		al.set("endDate", "00000000");
		// Two zeros are prefixed to the reinsured claim amounts so that they fill the wider
		// account list fields.
		al.set("claimLife", "00" + clm.get("reinsLife"));
		al.set("claimAcc", "00" + clm.get("reinsAcc"));

		// find narLife
		String accountCode="";
		// The account code is built from the claim's commencement date.
		if (MrtaReinsFunction.useAccountCode(clm.get("policyNo"), clm.get("commencementDate"))){
			// The account code is built only when useAccountCode accepts the policy and
			// commencement date; otherwise it stays empty.
			accountCode=MrtaReinsFunction.getMrtaAccountCode(clm.get("policyNo"), clm.get("commencementDate"), al.get("reType"),al.get("companyCode"));
		}
		// NAR of the first period
		String amtNar = MrtaReinsFunction.findNAR(clm.get("policyNo"), "01", sex, payYear, insuredAge, sumLife, accountCode);

		// For old TLP plans with an account code, the first-period NAR is replaced by the current
		// sum assured at commencement.
		if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(clm.get("policyNo"))){
			amtNar = MrtaReinsFunction.getCurrentSA(clm.get("policyNo"),clm.get("certNo"),clm.get("commencementDate"));
		}

		// The claim's NAR is scaled by the reinsured share over the first-period NAR; a share of
		// 500000 on a first NAR of 1000000 turns a claim NAR of 600000 into 300000.
		String ratiox = M.divide(psreLife, amtNar, 6);
		al.set("narLife", M.multiply(clm.get("narLife"), ratiox, 0));

		// find narAcc of the first period
		String amtNarAcc = MrtaReinsFunction.findNARACC(clm.get("policyNo"), "01", sex, payYear, insuredAge, sumAcc);

		String ratioa = M.divide(psreAcc, amtNarAcc, 6);
		al.set("narAcc", M.multiply(clm.get("narAcc"), ratioa, 0));


		// Status P marks claim rows, apart from C for return rows and N for new business and
		// renewal rows.
		al.set("status", "P");
		al.set("flagClaim", clm.get("flagClaim"));
		al.set("altCode", clm.get("altCode"));

		// The sequence is numbered as in the other passes.
		alrec = al.copy();
		if ((al.less (al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false)
		 + al.get("policyNo") + al.get("certNo") + "999"))
		&& (al.get("quarter").compareTo(alrec.get("quarter")) == 0)
		&& (al.get("month").compareTo(alrec.get("month")) == 0)
		&& (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0)
		&& (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0)
		&& (al.get("certNo").compareTo(alrec.get("certNo")) == 0)) {
			alrec.set("sequence", M.inc(al.get("sequence")));
		}

		if (!al.insert(M.ctoi(userID), alrec)) {
			throw new AppException(ReinsMsg.InsertError + "(payClaim):"
			+ "mrtaacclist" + "yyyy "
			+ al.get("companyCode") + al.get("policyNo") + al.get("certNo"));
		}
	} // payClaim

	/**
	 * Description: Create return premium transaction into account list record
	 * 
	 * @param tm
	 *            termination transaction record
	 * @param pay
	 *            payment history
	 * @param al
	 *            account list record
	 * @param stPeriod
	 *            start period
	 * @param payYear
	 *            payment year
	 * @param userID
	 *            user ID
	 * 
	 * @exception Exception
	 */
	public void returnPremium(Mrecord tm, Mrecord pay, Mrecord al, String stPeriod, String payYear, String userID) throws Exception {
		String buf;
		String ratio;
		byte[] year = new byte[2];
		byte[] day = new byte[3];
		String days = "0";
		Record alrec;

		System.out.println("Return Premnum ===>");
		// open PAYMENT
		boolean cc = (pay.great(tm.get("policyNo") + tm.get("certNo") + "0000000000") && M.match(4, tm.get("policyNo"), 0, pay.get("policyNo"), 0) && M.match(8, tm
				.get("certNo"), 0, pay.get("certNo"), 0));
		while (cc) {

				// Every uncancelled payment from stPeriod onward gets a return row; cancelled ones
				// are skipped.
				if (M.cmps(pay.get("period"), stPeriod) >= 0 && !(pay.get("status").charAt(0) == 'C' || pay.get("reserve").charAt(0) == 'C')) {

					System.out.println("Return Premnum ===>AAA");
					//Reference Pay history to inserting account list
					al.set("quarter", MrtaReinsFunction.getQuarter(workYear));
					al.set("month", workYear.substring(4,6));

					al.set("companyCode", tm.get("companyCode"));
					al.set("sequence", "001");
					al.set("reType", tm.get("reType"));
					al.set("flagClaim", tm.get("reserve").substring(0, 1));
					al.set("altCode", tm.get("altCode"));

					al.set("policyNo", pay.get("policyNo"));
					al.set("certNo", pay.get("certNo"));

					// Dates and premiums are copied from the payment, so a return row is positive
					// unless the payment was negative.
					al.set("startDate", pay.get("dueDate"));
					al.set("endDate", pay.get("endDate"));

					al.set("premiumLife", pay.get("premiumLife"));
					al.set("premiumTpd", pay.get("premiumTpd"));
					al.set("premiumAcc", pay.get("premiumAcc"));
					al.set("extraPmLife", pay.get("extraPmLife"));
					al.set("extraPmTpd", pay.get("extraPmTpd"));
					al.set("extraPmAcc", pay.get("extraPmAcc"));

					// Only the payment in stPeriod of a CX termination, and only when its due date
					// differs from the termination date, is prorated by the days from termination
					// to payment end over 365. With 73 days left the ratio is 0.200000, and 500.00
					// becomes 100.00. When the day count is zero, the amounts stay whole.
					if (M.cmps(pay.get("period"), stPeriod) == 0) {
						System.out.println("Return Premnum ===>2");
						if(M.match(2, tm.get("altCode"), 0, "CX", 0)) {
							System.out.println("Return Premnum ===>3");

							// cancelled after the due date: prorate by days from the cancel date
							if(!M.match(8,pay.get("dueDate"),0,tm.get("effectiveDate"),0)) {
								System.out.println("Return Premnum ===>4");
								al.set("startDate", tm.get("effectiveDate"));
								String startTdate = M.addnum(tm.get("effectiveDate").substring(0, 4), "0543") + tm.get("effectiveDate").substring(4, 8);
								String endTdate = M.addnum(pay.get("endDate").substring(0, 4), "0543") + pay.get("endDate").substring(4, 8);

								days = M.itoc(DateInfo.calDay(startTdate, endTdate, year, day));

								if (!M.itis(days,'0')) {
									ratio = M.divide(days, "365", 6);

									buf = M.multiply(al.get("premiumLife"),ratio,2);
									al.set("premiumLife", buf);

									buf = M.multiply(al.get("extraPmLife"),ratio,2);
									al.set("extraPmLife", buf);

									buf = M.multiply(al.get("premiumTpd"),ratio,2);
									al.set("premiumTpd", buf);

									buf = M.multiply(al.get("extraPmTpd"),ratio,2);
									al.set("extraPmTpd", buf);

									buf = M.multiply(al.get("premiumAcc"),ratio,2);
									al.set("premiumAcc", buf);

									buf = M.multiply(al.get("extraPmAcc"),ratio,2);
									al.set("extraPmAcc", buf);
								}
							}
						}
					}

					// Commission applies only to a period 01 payment; TR policies get TPD
					// commission only from the cutoff date, and other periods get zero for both.
					if (M.match(2, pay.get("period"), 0, "01", 0)) {
						System.out.println("Return Premnum ===>5");

						buf = M.addnum(al.get("premiumLife"), al.get("extraPmLife"), 2);
						buf = MrtaReinsFunction.getCommissionAmount(payYear, buf);
						al.set("commLife", buf);

						if(!M.match(2, al.get("policyNo"), 0, "TR", 0)){
							buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
							buf = MrtaReinsFunction.getCommissionAmount(payYear, buf);
							al.set("commTpd", buf);
						}
						else if (M.cmps(al.get("startDate"),"20180401")>=0 && M.match(2, al.get("policyNo"), 0, "TR", 0))
						{
							buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
							buf = MrtaReinsFunction.getCommissionAmount(payYear, buf);
							al.set("commTpd", buf);
						}	else{
							al.set("commTpd", "0.00");}

					} else {
						al.set("commLife", "0.00");
						al.set("commTpd", "0.00");
					}
					System.out.println("Return Premnum ===>6");
					al.set("claimLife", "0");
					al.set("claimAcc", "0");
					al.set("narLife", pay.get("narLifeRe"));
					al.set("narAcc", pay.get("narAccRe"));
					// yearOfPayment and submitDate come from the payment being returned.
					al.set("status", "C");
					al.set("yearOfPayment", pay.get("period"));
					al.set("submitDate", pay.get("submitDate"));

					// The sequence is numbered as in the other passes.
					alrec = al.copy();
					if ((al.less (al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false)
					+ al.get("policyNo") + al.get("certNo") + "999"))
					&& (al.get("quarter").compareTo(alrec.get("quarter")) == 0)
					&& (al.get("month").compareTo(alrec.get("month")) == 0)
					&& (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0)
					&& (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0)
					&& (al.get("certNo").compareTo(alrec.get("certNo")) == 0)) {
						alrec.set("sequence", M.inc(al.get("sequence")));
					}

					if (!al.insert(M.ctoi(userID), alrec)) {
						throw new AppException(ReinsMsg.InsertError + "(returnPremium):"
						+ "mrtaacclist" + "yyyy "
						+ alrec.get("companyCode") + alrec.get("policyNo") + alrec.get("certNo")+ alrec.get("quarter") + alrec.get("month"));
					}

				}

				cc = (pay.next() && M.match(4, tm.get("policyNo"), 0, pay.get("policyNo"), 0) && M.match(8, tm.get("certNo"), 0, pay.get("certNo"), 0));
		} // while

	} // *** Return Premium ***

	/**
	 * Description: Create new premium transaction into account list record
	 * 
	 * @param tm
	 *            termination transaction record
	 * @param pay
	 *            payment history
	 * @param al
	 *            account list record
	 * @param attainedAge
	 *            attained age
	 * @param stPeriod
	 *            start period
	 * @param endPeriod
	 *            end period
	 * @param userID
	 *            user ID
	 * 
	 * @exception Exception
	 */
	public void newPayPremium(Mrecord tm, Mrecord pay, Mrecord al, String attainedAge, String stPeriod, String endPeriod, String userID) throws Exception {
		String stDate = "00000000";
		String endDate = "00000000";
		String buf = "0";
		Record x;
		int i = 0;
		System.out.println("within newPaypremium ===>"+stPeriod+" "+endPeriod);
		// The loop runs from stPeriod to endPeriod; the termination callers pass the same value
		// for both, giving one row unless belowMinRate stops it.
		while (M.cmps(stPeriod, endPeriod) <= 0) {
			i++;
			// Rows keep the termination's certNo and take reType and policyNo from the master.
			initAccList(al, MrtaReinsFunction.getQuarter(workYear), tm.get("companyCode"), tm.get("certNo"));
			al.set("sequence", "001");
			al.set("reType", reins.get("reType"));
			al.set("policyNo", reins.get("policyNo"));

			String ratio = "1.000000";
			if (i == 1) {
				// The first span starts at the master's effective year plus the period, minus one;
				// period 03 on an effective date of 20200115 gives a start of 20220115 and an end
				// from findEndDate.
				String yyyy = M.addnum(reins.get("effectiveDate").substring(0,4), stPeriod, 0);
				stDate = M.dec(M.setlen(yyyy, 4))+ reins.get("effectiveDate").substring(4, 8);
				endDate = MrtaReinsFunction.findEndDate(stDate, reins.get("effectiveDate"));
			} else {
				// Later periods shift the span forward one year, using the master's month and day.
				endDate = M.inc(endDate.substring(0, 4)) + reins.get("effectiveDate").substring(4, 8);
				stDate = M.dec(endDate.substring(0, 4)) + reins.get("effectiveDate").substring(4, 8);
			}

			// For SD terminations before the span's end, the span is cut at the termination date
			// and premiums are scaled by the days covered over 365.
			if (M.match(2, tm.get("altCode"), 0, "SD", 0) && M.cmps(tm.get("effectiveDate"), endDate) < 0) {
				endDate = tm.get("effectiveDate");

				// ratio of the days covered up to the termination date
				byte[] year = new byte[2];
				byte[] day = new byte[3];

				String startTdate = M.addnum(stDate.substring(0, 4), "0543") + stDate.substring(4, 8);
				String endTdate = M.addnum(endDate.substring(0, 4), "0543") + endDate.substring(4, 8);

				String ddays = M.itoc(DateInfo.calDay(startTdate, endTdate, year, day));
				ratio = M.divide(ddays, "365", 6);
			}

			al.set("endDate", endDate);
			al.set("startDate", stDate);

			// find narLife at endDate (retention amount)

			String accountCode = "";
			if (MrtaReinsFunction.useAccountCode(reins.get("policyNo"), reins.get("commencementDate"))) {
				accountCode = MrtaReinsFunction.getMrtaAccountCode(reins.get("policyNo"), reins.get("commencementDate"), reins.get("reType"),reins.get("companyCode"));
			}

			String amt1 = MrtaReinsFunction	.findNAR(reins.get("policyNo"), "01", reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"), reins.get("sumLife"),accountCode);

			if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(reins.get("policyNo"))){
				amt1 = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),reins.get("effectiveDate"));
			}

			// Life NAR is scaled by the reinsured share over the first-period NAR, as in
			// accListAlter.
			String ratiox = M.divide(reins.get("psReLife"), amt1, 6);

			String amtp = MrtaReinsFunction.findNAR(reins.get("policyNo"), stPeriod, reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),
					reins.get("sumLife"), accountCode);

			if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(reins.get("policyNo"))){
				String sysdate = DateInfo.nextYear(reins.get("effectiveDate"),M.ctoi(M.subnum(stPeriod,"1")));
				amtp = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),sysdate);
			}

			al.set("narLife", M.multiply(amtp, ratiox, 0));

			// find narAcc at endDate (retention amount)
			String accAmt = MrtaReinsFunction.findNARACC(reins.get("policyNo"), "01", reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"), reins
					.get("sumAcc"));

			String ratioa = M.divide(reins.get("psReAcc"), accAmt, 6);

			String accAmtp = MrtaReinsFunction.findNARACC(reins.get("policyNo"), stPeriod, reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),
					reins.get("sumAcc"));

			// Accident NAR is scaled by the accident share, then passed through narAccOK with the
			// attained age given by the caller.
			al.set("narAcc", ReinsFunction.narAccOK(M.multiply(accAmtp, ratioa, 0), reins.get("insuredAge"), attainedAge, reins.get("payYear")));

			x = MrtaReinsFunction.belowMinRate(al.copy(), reins.get("commencementDate"));

			// When belowMinRate leaves both NARs at zero, no row is written and the loop ends.
			if (M.itis(x.get("narLife"), '0') && M.itis(x.get("narAcc"), '0')) {
				break;
			}

			//Finds premium rate that related to narLife.
			Record altRec = initAltRec(attainedAge);

			x = getPremium(altRec, x.get("narLife"), x.get("narAcc"),x.get("narLife"), stPeriod, "   ", ratio);
			// The premiums from getPremium already include the SD ratio and are negated here.
			al.set("premiumLife", M.subnum("0.00", x.get("premiumLife")));
			al.set("extraPmLife", M.subnum("0.00", x.get("extraPmLife")));
			al.set("premiumAcc", M.subnum("0.00", x.get("premiumAcc")));
			al.set("extraPmAcc", M.subnum("0.00", x.get("extraPmAcc")));
			al.set("premiumTpd", M.subnum("0.00", x.get("premiumTPD")));
			al.set("extraPmTpd", M.subnum("0.00", x.get("extraPmTPD")));

			// Commission applies only in period 01, with the same TR cutoff test on the row's
			// start date.
			if (M.match(2, stPeriod, 0, "01", 0)) {
				buf = M.addnum(al.get("premiumLife"), al.get("extraPmLife"), 2);
				buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
				al.set("commLife", buf);
				if(!M.match(2, al.get("policyNo"), 0, "TR", 0)){
					buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
					buf=MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
					al.set("commTpd", buf);
				}
				else if (M.cmps(al.get("startDate"),"20180401")>=0 && M.match(2, al.get("policyNo"), 0, "TR", 0))
				{
					buf = M.addnum(al.get("premiumTpd"), al.get("extraPmTpd"), 2);
					buf = MrtaReinsFunction.getCommissionAmount(reins.get("payYear"), buf);
					al.set("commTpd", buf);
				}
			}

			al.set("yearOfPayment", stPeriod);

			Record alrec = al.copy();
			if ((al.less (al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false) + al.get("policyNo") + al.get("certNo") + "999"))
			&& (al.get("quarter").compareTo(alrec.get("quarter")) == 0)
			&& (al.get("month").compareTo(alrec.get("month")) == 0)
			&& (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0)
			&& (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0)
			&& (al.get("certNo").compareTo(alrec.get("certNo")) == 0)) {
				alrec.set("sequence", M.inc(al.get("sequence")));
			}

			// A failed insert stops the run with the key of the row in the message.
			if (!al.insert(M.ctoi(userID), alrec)) {
				throw new AppException(ReinsMsg.InsertError + "(newPayPremium):" + "mrtaacclist" + "yyyy in Return" + " Premium(newPayPremium) "
						+ al.get("companyCode") + " " + al.get("policyNo") + al.get("certNo"));
			}
			stPeriod = M.inc(stPeriod);
			// This sets the alteration buffer's attainedAge to one past the given age; the age
			// used for pricing in this loop stays the same.
			alt.set("attainedAge", M.inc(attainedAge));
		}
	}

	/**
	 * Description: initial all fields of alter record
	 * 
	 * @param attainedAge
	 *            attained age
	 * @return Record
	 */
	public Record initAltRec(String attainedAge) throws AppException {
		// The record starts as a copy of the alteration last read, so fields not set below keep
		// that record's values.
		Record altRec = alt.copy();

		altRec.set("companyCode", reins.get("companyCode"));
		altRec.set("sequence", "00");
		altRec.set("reType", reins.get("reType"));
		altRec.set("policyNo", reins.get("policyNo"));
		altRec.set("certNo", reins.get("certNo"));
		altRec.set("effectiveDate", "00000000");
		altRec.set("commencementDate", "00000000");
		altRec.set("expireDate", "00000000");
		altRec.set("name", "xxxxxxxxxx");
		altRec.set("birthDate", reins.get("birthDate"));
		altRec.set("insuredAge", reins.get("insuredAge"));

		// Sums, retention shares, reinsured shares and rates are taken from the master; premiums
		// start at 0.00, and attainedAge is the age used for rate lookup.
		altRec.set("sumLife", reins.get("sumLife"));
		altRec.set("sumAcc", reins.get("sumAcc"));
		altRec.set("psRetLife", reins.get("psRetLife"));
		altRec.set("psRetAcc", reins.get("psRetAcc"));
		altRec.set("narSumLife", "0000000000");
		altRec.set("narSumAcc", reins.get("sumAcc"));
		altRec.set("reLife", reins.get("psReLife"));
		altRec.set("reAcc", reins.get("psReAcc"));
		altRec.set("narLife", "0000000000");
		altRec.set("narAcc", reins.get("psReAcc"));

		altRec.set("premiumLife", "0.00");
		altRec.set("premiumTPD", "0.00");
		altRec.set("premiumAcc", "0.00");
		altRec.set("extraPmLife", "0.00");
		altRec.set("extraPmTPD", "0.00");
		altRec.set("extraPmAcc", "0.00");
		altRec.set("emRate", reins.get("emRate"));
		altRec.set("tpdRate", reins.get("tpdRate"));

		altRec.set("altCode", " ");
		altRec.set("remark", " ");
		altRec.set("declineAcc", " ");
		altRec.set("flagCB", " ");
		altRec.set("attainedAge", attainedAge);
		altRec.set("reserve", " ");

		return altRec;
	}

	/**
	 * Description: get premium from reins record
	 * 
	 * @param altRec
	 *            alter transaction record
	 * @param narLife
	 *            narLife
	 * @param narAcc
	 *            narAcc
	 * @param narTpd
	 *            narTpd
	 * @param narYear
	 *            year of payment
	 * @param altCode
	 *            alter code
	 * @param ratio
	 *            retention ratio
	 * @return Record
	 * @exception Exception
	 */
	public Record getPremium(Record altRec, String narLife, String narAcc, String narTpd, String narYear, String altCode, String ratio) throws Exception {

		String buf = "0";

		String accountCode="";
		// The account code is built only when useAccountCode accepts the master's policy and
		// commencement date.
		if (MrtaReinsFunction.useAccountCode(reins.get("policyNo"), reins.get("commencementDate"))){
			accountCode=MrtaReinsFunction.getMrtaAccountCode(reins.get("policyNo"), reins.get("commencementDate"), reins.get("reType"),reins.get("companyCode"));
		}

		// Life and TPD premiums are filled only when narLife compares above 0; otherwise they keep
		// the values the incoming record carried.
		if (M.cmps(narLife, "0") > 0) {

			// The first element of the rate array prices life cover and the second prices TPD,
			// looked up by policy, attained age, sex and account code.
			String[] bpremium = MrtaReinsFunction.findExpmRate(altRec.get("policyNo"), altRec.get("attainedAge"), reins.get("sex"),accountCode);

			buf = MrtaReinsFunction.PremiumLife(bpremium[0], narLife);
			altRec.set("premiumLife", buf);
			// The ratio is applied after the base premium, so SD proration and the alteration
			// pass's 1.000000 both go through this step.
			buf = M.multiply(altRec.get("premiumLife"), ratio, 2);
			altRec.set("premiumLife", buf);

			buf = MrtaReinsFunction.PremiumTPD(bpremium[1], narLife, altRec.get("policyNo"));
			altRec.set("premiumTPD", buf);
			buf = M.multiply(altRec.get("premiumTPD"), ratio, 2);
			altRec.set("premiumTPD", buf);

			// Extra life premium comes from the prorated life premium and the master's emRate.
			buf = MrtaReinsFunction.extraPremiumLife(altRec.get("premiumLife"), reins.get("emRate"));
			altRec.set("extraPmLife", buf);

			if (accountCode.trim().length() != 0) {
				buf = MrtaReinsFunction.extraBayPremiumTPD(altRec.get("extraPmLife"), bpremium[1],accountCode);
			}
			// Policies for which isBayPolicy is true take extra TPD from the extra life premium
			// and emRate; others take it from the TPD premium and tpdRate.
			if (MrtaReinsFunction.isBayPolicy(altRec.get("policyNo"))) {
				buf = MrtaReinsFunction.extraBayPremiumTPD(altRec.get("extraPmLife"), altRec.get("emRate"),accountCode);
			} else {
				buf = MrtaReinsFunction.extraPremiumTPD(altRec.get("premiumTPD"), altRec.get("tpdRate"));
			}
			altRec.set("extraPmTPD", buf);
		}

		// Accident premium is priced from narAcc with the record's effective date and attained
		// age, then scaled by the ratio.
		if (M.cmps(narAcc, "0") > 0) {
			buf = MrtaReinsFunction.PremiumAcc(narAcc, altRec.get("policyNo"), altRec.get("effectiveDate"), altRec.get("attainedAge"), reins.get("sex"),accountCode);
			altRec.set("premiumAcc", buf);
			buf = M.multiply(altRec.get("premiumAcc"), ratio, 2);
			altRec.set("premiumAcc", buf);
		}

		return altRec;
	}

	/**
	 * Writes one negative renewal row for the master's current period when its anniversary month
	 * is the work month, that period has not been paid, and it is within the premium term.
	 */
	public void payRenewal(Mrecord reins, Mrecord alt, String workYear, String userID, int RI_PREM) throws Exception {
		String buf;
		String stPeriod;
		String xAge = "00";
		Record x;

		// Characters 4 to 6 of the effective date are compared with the work month; any other
		// month returns without a row.
		if (!M.match(2,reins.get("effectiveDate"),4,workYear,4))
			return;
		// renewal payment
		stPeriod = MrtaReinsFunction.findPeriod(reins.get("effectiveDate"),
		                   workYear + reins.get("effectiveDate").substring(6, 8));

		// A period already covered by lastPaid, or one past payYear, needs no renewal row.
		if (M.cmps(stPeriod.substring(0, 2), reins.get("lastPaid").substring(0,2)) <= 0) {
			return;
		}

		if (M.cmps(stPeriod, reins.get("payYear")) > 0) {
			return;
		}

		initAccList(al, MrtaReinsFunction.getQuarter(workYear), alt.get("companyCode"), alt.get("certNo"));
		String accountCode="";
		if (MrtaReinsFunction.useAccountCode(reins.get("policyNo"), reins.get("commencementDate"))){
			accountCode=MrtaReinsFunction.getMrtaAccountCode(reins.get("policyNo"), reins.get("commencementDate"), reins.get("reType"),reins.get("companyCode"));
		}

		al.set("sequence", "001");
		al.set("reType", alt.get("reType"));
		al.set("policyNo", alt.get("policyNo"));

		// The span ends on the anniversary reached by adding the period to the effective year and
		// starts one year earlier; an effective date of 20200310 with period 03 gives 20220310 to
		// 20230310.
		al.set("endDate", M.addnum(reins.get("effectiveDate").substring(0, 4), stPeriod, 0) + reins.get("effectiveDate").substring(4, 8));
		al.set("startDate", M.dec(al.get("endDate").substring(0, 4)) + reins.get("effectiveDate").substring(4, 8));

		// NAR is computed only for masters whose pStatus is I; for others both NARs stay zero from
		// initAccList, so belowMinRate decides whether a row is written.
		if (reins.get("pStatus").charAt(0) == 'I') {
			if(RI_PREM == 0)
				xAge = alt.get("insuredAge");
			else
				xAge = reins.get("insuredAge");

			// find NarLife
			String nar_first = MrtaReinsFunction.findNAR(alt.get("policyNo"), "01", reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),
					reins.get("sumLife"), accountCode);
			if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(reins.get("policyNo"))){
				nar_first = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),reins.get("effectiveDate"));
			}
			String amt = MrtaReinsFunction.findNAR(alt.get("policyNo"), stPeriod, reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"), reins
					.get("sumLife"), accountCode);
			if(accountCode.trim().length() != 0 && MrtaReinsFunction.isOldPlanTLP(reins.get("policyNo"))){
				String sysdate = DateInfo.nextYear(reins.get("effectiveDate"),M.ctoi(M.subnum(stPeriod,"1")));
				amt = MrtaReinsFunction.getCurrentSA(reins.get("policyNo"),reins.get("certNo"),sysdate);
			}

			// Life NAR is scaled by the reinsured share over the first-period NAR, as in the other
			// passes.
			String ratio1 = M.divide(reins.get("psReLife"), nar_first, 6);
			amt = M.multiply(amt, ratio1, 0);

			al.set("narLife",amt);

			// find narAcc
			String nar_acc = MrtaReinsFunction.findNARACC(alt.get("policyNo"), "01", reins.get("sex"), reins.get("payYear"), reins.get("insuredAge"),
					reins.get("sumAcc"));
			String accAmt = MrtaReinsFunction.findNARACC(alt.get("policyNo"), stPeriod, reins.get("sex"), reins.get("payYear"), reins
					.get("insuredAge"), reins.get("sumAcc"));
			String aratio = M.divide(reins.get("psReAcc") , nar_acc, 6);
			accAmt = M.multiply(accAmt, aratio, 0);

			al.set("narAcc", ReinsFunction.narAccOK(accAmt, alt.get("insuredAge"), alt.get("attainedAge"), reins.get("payYear")));
		}

		x = MrtaReinsFunction.belowMinRate(al.copy(), reins.get("commencementDate"));

		// When both NARs are zero after belowMinRate, no row is written.
		if (M.itis(x.get("narLife"), '0') && M.itis(x.get("narAcc"), '0')) {
			return;
		}
		// When effective and commencement dates differ, the age is insuredAge plus the years from
		// the effective year to the work year, plus one; for example, 40 with effective 2022 and
		// work 2024 gives 43. Otherwise it is insuredAge plus lastPaid.
		if (!M.match(8,reins.get("effectiveDate"),0,reins.get("commencementDate"),0))
		{
			String agex = M.subnum(workYear.substring(0, 4), reins.get("effectiveDate").substring(0, 4));
			agex = M.addnum(agex, "1");
			alt.set("attainedAge", M.setlen(M.addnum(agex, reins.get("insuredAge")),2));
		}
		else{
			alt.set("attainedAge", M.setlen(M.addnum(reins.get("insuredAge"),reins.get("lastPaid")),2));
		}

		//Prepare data from REINS masterfile for recalling premium

		String[] bpremium = MrtaReinsFunction.findExpmRate(alt.get("policyNo"), alt.get("attainedAge"), reins.get("sex"),accountCode);

		// Life and TPD premiums are priced on the NAR that belowMinRate returned, at the attained
		// age just set.
		buf = MrtaReinsFunction.PremiumLife(bpremium[0], x.get("narLife"));
		al.set("premiumLife", buf);

		buf = MrtaReinsFunction.PremiumTPD(bpremium[1], x.get("narLife"), alt.get("policyNo"));
		al.set("premiumTpd", buf);


		// Accident premium uses the master's insuredAge and commencement date, not the attained
		// age.
		al.set("premiumAcc", MrtaReinsFunction.PremiumAcc(x.get("narAcc"), alt.get("policyNo"), reins.get("commencementDate"), reins.get("insuredAge"),
		reins.get("sex"),accountCode));

		// Extra premiums are set only when life NAR is nonzero: an account code takes the first
		// branch, then policies for which isBayPolicy is true, then the plain TPD extra.
		if (!M.itis(x.get("narLife"), '0')) {
			buf = MrtaReinsFunction.extraPremiumLife(al.get("premiumLife"), alt.get("emRate"));
			al.set("extraPmLife", buf);
			if (accountCode.trim().length() != 0) {
				buf = MrtaReinsFunction.extraBayPremiumTPD(al.get("premiumTpd"), alt.get("tpdRate"),accountCode);

			} else if (MrtaReinsFunction.isBayPolicy(al.get("policyNo"))) {
				buf = MrtaReinsFunction.extraBayPremiumTPD(al.get("extraPmLife"), alt.get("emRate"),accountCode);

			} else {
				buf = MrtaReinsFunction.extraPremiumTPD(al.get("premiumTpd"), alt.get("tpdRate"));
			}
			al.set("extraPmTpd", buf);
		}
		al.set("extraPmAcc", "0.00");

		// Refund premium
		al.set("premiumLife", M.subnum("0.00", al.get("premiumLife")));
		// Every amount is negated so the row is a refund.
		al.set("extraPmLife", M.subnum("0.00", al.get("extraPmLife")));
		al.set("premiumTpd", M.subnum("0.00", al.get("premiumTpd")));
		al.set("extraPmTpd", M.subnum("0.00", al.get("extraPmTpd")));
		al.set("premiumAcc", M.subnum("0.00", al.get("premiumAcc")));
		al.set("extraPmAcc", M.subnum("0.00", al.get("extraPmAcc")));

		al.set("yearOfPayment", stPeriod);

		// The sequence is numbered as in the other passes before the insert.
		Record alrec = al.copy();
		if ((al.less (al.get("quarter")+al.get("month") + TextUtility.fillString(al.get("companyCode"), 4, false) + al.get("policyNo") + al.get("certNo") + "999"))
		&& (al.get("quarter").compareTo(alrec.get("quarter")) == 0)
		&& (al.get("month").compareTo(alrec.get("month")) == 0)
		&& (al.get("companyCode").compareTo(alrec.get("companyCode")) == 0)
		&& (al.get("policyNo").compareTo(alrec.get("policyNo")) == 0)
		&& (al.get("certNo").compareTo(alrec.get("certNo")) == 0)) {
			alrec.set("sequence", M.inc(al.get("sequence")));
		}

		if (!al.insert(M.ctoi(userID), alrec)) {
			throw new AppException(ReinsMsg.InsertError + "(payRenewal):" + "acclist" + "yyyy in Return" + " Premium(accListAlter) " + al.get("companyCode")
					+ " " + al.get("policyNo") + " " + al.get("certNo"));
		}

	} // Renewal end

	/**
	 * Description: Write message into the message file
	 * 
	 * @param msg
	 *            description
	 */
	public void writeMsg(String msg) {
		// A failure to write the message is only printed to standard output, so the run's outcome
		// is not recorded in that case.
		try {
			MasicOutputStream out = new MasicOutputStream("mrtaprocesstemp@unwcreinstmpfile");
			out.write(msg.getBytes());
			out.close();
		} catch (Exception e) {
			System.out.println("masic..." + e.getMessage());
		}
	}

	/**
	 * Main method
	 */
	public static void main(String[] args) {

		try {
			// A failure to set up the log file is reported, but the run still goes ahead.
			utility.cfile.LogFile.setSLogFile(false, "commontable", "/tmp/acclist");
		} catch (Exception e) {
			System.out.println("Cannot create log file");
		}
		// args[0] is the work period and args[1] the user ID; with fewer than two arguments an
		// ArrayIndexOutOfBoundsException is thrown before any file is opened.
		new MrtaReadAccList(args[0],args[1]);

	}
}
