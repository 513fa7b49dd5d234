/*
 * Builds, for each sales ID in a list, a list of rows describing that agent's applications read
 * from nbapplication@cbranch. execute calls searchCb once per ID. searchCb walks the agent's
 * records from a composed start key until the agent changes or a pay date is not below today, and
 * fills an 18-string row per record using checkStatusRegion, searchUserBr, searchNbInsure,
 * searchOwnerBr and PlanSpec. checkStatusRegion picks status texts by approve location and
 * application status, reading appln and refuse records, and passes status "N" to getStatusProcess,
 * which reads job and ubook records. The date fields are fixed when the object is built, and the
 * field rf is shared: checkStatusRegion reopens it on every call and searchCb closes it at the
 * end.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.List;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

/**
 * Implements the Task contract: execute gets one argument object and answers with a Result
 * carrying data and an integer code. The record handles are fields so that checkStatusRegion,
 * getStatusProcess and searchCb can share them.
 */
public class SearchNewCaseCaBack implements Task {

	Mrecord nb;
	/**
	 * Holds the refuse@cunderwrite record that checkStatusRegion closes and reopens on every call
	 * and searchCb closes at the end. Inside searchCb a local variable of the same name hides it,
	 * so there this field is reached only as this.rf.
	 */
	Mrecord rf;
	/**
	 * Opened by checkStatusRegion on the appln table for a given yymm and closed again within the
	 * same call.
	 */
	Mrecord appln;
	/**
	 * Opened by getStatusProcess on the ubook table for the derived year when it reads book
	 * records, and closed before it returns.
	 */
	Mrecord book1;
	/**
	 * Opened by getStatusProcess on the job table for a given yymm and closed right after the scan
	 * for the last process step.
	 */
	Mrecord job;

	/**
	 * Reassigned in searchCb for every application read, from PlanSpec.getPlan of that record's
	 * planCode, so it holds the last plan looked up.
	 */
	TLPlan pc = null;

	/**
	 * These date fields are set once when the object is built, so an instance kept across a day
	 * change keeps its first values. searchCb reads dateBack, dateBackSub and dateBackBack, and
	 * checkStatusRegion and getStatusProcess compare against currentDate.
	 */
	String dateBack = M.nextdate(M.sysdate(), -30);
	String dateBackSub = dateBack.substring(0, 6);
	/**
	 * dateBackBack is the date part of the start key that searchCb passes to equalGreat.
	 */
	String dateBackBack = M.nextdate(M.sysdate(), -365);
	String dateBackBackSub = dateBackBack.substring(0, 6);
	String sysDate = M.sysdate();
	String currentDate = DateInfo.sysDate();

	@SuppressWarnings("unchecked")
	@ Override
	public Result execute(Object obj) {
		String null4 = "0";
		String salesId = "";
		String personId = "";
		// Holds one ArrayList of String[18] rows per sales ID, in the order of the input list.
		ArrayList resList = new ArrayList();
		try {
			// obj must be a List whose elements are String sales IDs; any other type raises a
			// ClassCastException, which the catch below turns into an error result.
			List getSales = (ArrayList) obj;
			for (int i = 0; i < getSales.size(); i++) {
				resList.add(searchCb((String) getSales.get(i)));
			}
			System.out.println(" show result salesID =" + salesId);
		} catch (Exception e) {
			// Any exception, from the cast or from a record lookup, drops the rows already
			// collected and returns "Error" with code -1, so callers get either every agent's rows
			// or none.
			return new Result("Error", -1);
		}
		// Code 0 with the list; an empty input list gives an empty list, still with code 0.
		return new Result(resList, 0);
	}

	//////////////////////// start searchCB
	@SuppressWarnings("unchecked")
	public ArrayList searchCb(String salesID0) {
		// Builds the rows for one agent. It positions the nbapplication@cbranch record at the
		// composed key, then reads records one by one; for each record it calls checkStatusRegion,
		// searchUserBr, PlanSpec, searchNbInsure and searchOwnerBr to fill one String[18]. An
		// agent with no matching record yields an empty list.
		ArrayList resList = new ArrayList();
		int chkDate = M.ctoi(dateBackSub);
		int dt = M.ctoi(dateBack);
		// today is the bound that each payDate is checked against inside the loop.
		int today = M.ctoi(DateInfo.sysDate());
		int dtBack = M.ctoi(dateBackBack);

		// This local rf hides the field of the same name for the rest of the method; the field is
		// the refuse record that checkStatusRegion reopens.
		Mrecord rf = Masic.opens("nbapplication@cbranch");
		// start(2) is called before equalGreat. The key below is built from three parts: the sales
		// ID, the letter "N" and dateBackBack; for sales ID "12345" the key begins "12345N".
		rf.start(2);
		// Opened once per agent and reused for the personID lookup of every row.
		Mrecord sl = Masic.opens("person@sales");
		String key = salesID0 + "N" + dateBackBack;
		System.out.println("key start 2  search date == " + key);
		System.out.println("show date currency ==" + dateBackSub);
		// walk this agent's applications from the key until the pay date reaches today
		boolean b = rf.equalGreat(key);
		// & does not short-circuit, so rf.get("salesID") runs even after equalGreat or next
		// returns false. The loop goes on only while that flag is true and the current record
		// still carries salesID0.
		while (b & salesID0.compareTo(rf.get("salesID")) == 0) {
			System.out.println("ok loop 1");
			String tempRpNo = "";
			String tempPolicyNo = rf.get("tempPolicyNo");
			String payDate = rf.get("payDate");
			System.out.println("show payDate loop 1 == " + payDate + " < "
					+ today);
			// This is a break, not a skip: the first record whose payDate is not below today ends
			// the walk. Later records of the same agent are never read, so only the records before
			// it are returned.
			if (M.ctoi(payDate) >= today) {
				System.out.println("else data == " + payDate);
				break;
			}
			System.out.println("ok loop 2");
			String personId = "";
			tempRpNo = rf.get("tempRpNo");
			payDate = rf.get("payDate");
			String salesID = rf.get("salesID");
			// personId stays "" when the sales ID has no person@sales record.
			if (sl.equal(salesID)) {// get data person
				personId = sl.get("personID");
			}

			String planCode = rf.get("planCode");
			String caseOwnerBranch = rf.get("caseOwnerBranch");
			String yymm = rf.get("yymm");
			String applicationNo = rf.get("applicationNo");
			String status = rf.get("applicationStatus");
			String policyDate = rf.get("policyDate");
			String policyNo = rf.get("policyNo");
			String approveLoca = rf.get("approveLocation");
			System.out.println("ok loop 3" + status + "   " + policyNo + "  "
					+ yymm + "  " + approveLoca);
			// Besides returning the five status strings, this call closes and reopens the field
			// rf, so the refuse record is reopened once per application row.
			String resultString[] = checkStatusRegion(policyNo, yymm,
					approveLoca, status, applicationNo, policyDate);
			System.out.println("ok loop 4");
			// Returns the underwriter's first name and phone text; both stay "" when the yymm
			// check or the lookups fail.
			String userInfo[] = searchUserBr(yymm, applicationNo);
			pc = PlanSpec.getPlan(planCode);
			String plName = pc.name();
			// Returns prefix abbreviation, first name and last name keyed by tempPolicyNo, each ""
			// when no insured record matches.
			String getName[] = searchNbInsure(tempPolicyNo);
			System.out.println("ok loop 5");
			String ownerBr = searchOwnerBr(caseOwnerBranch);
			System.out.println("ok loop 6 > 1 = " + tempPolicyNo + " 2 = "
					+ tempRpNo + " 3 =" + payDate + " 4 =" + salesID + " 5 ="
					+ getName[0] + " 6 =" + getName[1] + " 7 =" + getName[2]
					+ " 8 =" + plName + " 9 =" + ownerBr + " 10 ="
					+ userInfo[0] + " 11 =" + userInfo[1] + " 12 ="
					+ resultString[0] + " 13 =" + resultString[1] + " 14 ="
					+ personId + " 15 =" + planCode + " 16 ="
					+ resultString[2] + " 17 " + resultString[3] + " 18 "
					+ resultString[4]);

			// Row layout: 0 temporary policy number, 1 temporary RP number, 2 pay date, 3 sales
			// ID, 4 to 6 insured prefix, first and last name, 7 plan name, 8 branch name, 9 and 10
			// underwriter name and phone, 11 and 12 status texts, 13 person ID, 14 plan code, 15
			// to 17 the remaining three status elements. For status "N", slots 15 to 17 carry
			// statusDetail, the derived year and "N".
			String tmp[] = new String[18];
			tmp[0] = tempPolicyNo;
			tmp[1] = tempRpNo;
			tmp[2] = payDate;
			tmp[3] = salesID;
			tmp[4] = getName[0];
			tmp[5] = getName[1];
			tmp[6] = getName[2];
			tmp[7] = plName;
			tmp[8] = ownerBr;
			tmp[9] = userInfo[0];
			tmp[10] = userInfo[1];
			tmp[11] = resultString[0]; // status message
			tmp[12] = resultString[1]; // status detail
			tmp[13] = personId;
			tmp[14] = planCode;
			tmp[15] = resultString[2];
			tmp[16] = resultString[3];
			tmp[17] = resultString[4]; // application status

			System.out.println("check salesId = " + salesID);
			System.out.println("check tempRpNo = " + tempRpNo);
			System.out.println("check payDates = " + payDate);

			System.out.println("ok loop 7");
			resList.add(tmp);
			// Advances to the next record; its return value feeds the loop test.
			b = rf.next();
		}
		rf.close();
		sl.close();
		// Closes the refuse record left open by the last checkStatusRegion call. The field is null
		// only while checkStatusRegion has never run on this instance.
		if (this.rf != null) this.rf.close();
		return resList;
	}

	// checkStatusRegion
	String[] checkStatusRegion(String policyNo, String yymm, String ap,
			String status, String applicationNo, String policyDate) {
		// Result layout: [0] message, [1] detail, [2] and [3] extra values, [4] status code. For
		// an approve location other than "P" or "H", all five stay "".
		String resultMsg = "";
		String resultDetail = "";
		String message = "";
		String message1 = "";
		String pnresult = "";
		String policyDateGeneral = "";
		String arrayResult[] = { "", "", "", "", "" };
		// Only one refuse record is open at a time: the previous call's record is closed before a
		// new one is opened. start(1) is set before the equal(applicationNo) lookups in the "H"
		// branch.
		if (rf != null) rf.close();
		rf = Masic.opens("refuse@cunderwrite");
		rf.start(1);
		System.out.println("ok checkStatusRegion Status >> " + status
				+ " policyNo >>  " + policyNo + " yymm >> " + yymm
				+ " approve  " + ap);

		if ("P".equals(ap)) {
			System.out.println("  show policy,yymm ,approve , appStatus > "
					+ policyNo + " " + status);

			// This is a string comparison. Any policyNo that sorts after "00000000", such as
			// "00001234", takes this branch, while "00000000" or an empty string gets the fixed
			// message of the else branch.
			if (policyNo.compareTo("00000000") > 0) {
				appln = Masic.opens("appln" + yymm + "@cunderwrite");
				appln.start(1);
				if (appln.equal(policyNo)) {
					System.out.println(" idNo show > " + appln.get("idNo")
							+ " policyDate >> " + appln.get("policyDate"));
					// The second assignment overwrites the first, so only the value computed with
					// the argument 7 reaches the message. The appln record's policyDate is used
					// when the policy is found, and the parameter otherwise.
					policyDateGeneral = DateInfo.nextWorkDay(appln
							.get("policyDate"), 1, "B");
					policyDateGeneral = DateInfo.nextWorkDay(appln
							.get("policyDate"), 7, "B");
				} else {
					policyDateGeneral = DateInfo.nextWorkDay(policyDate, 1,
							"B");
					policyDateGeneral = DateInfo.nextWorkDay(policyDate, 7,
							"B");

				}
				appln.close();
				// The test compares currentDate with the policyDate parameter, not with
				// policyDateGeneral. A positive difference of the M.ctoi values picks the message
				// that carries policyNo and the formatted policyDateGeneral; otherwise the fixed
				// pair below is used. Both arms return at once, with [2] to [4] left "".
				if ((M.ctoi(currentDate) - M.ctoi(policyDate)) > 0) {
					resultMsg = M
							.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")
							+ policyNo;
					resultDetail = M
							.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")
							+ formatDate(policyDateGeneral)
							+ M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb");
					arrayResult[0] = resultMsg;
					arrayResult[1] = resultDetail;
					arrayResult[2] = "";
					arrayResult[3] = "";
					arrayResult[4] = "";

					return arrayResult;
				}

				else {
					resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
					resultDetail = M
							.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9");

					arrayResult[0] = resultMsg;
					arrayResult[1] = resultDetail;
					arrayResult[2] = "";
					arrayResult[3] = "";
					arrayResult[4] = "";
					return arrayResult;

				}

			} else {
				// With no policy number a fixed pair is returned and [4] stays "", unlike in the
				// "H" branch.
				resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				message = M
						.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e3\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9");

				arrayResult[0] = resultMsg;
				arrayResult[1] = message;
				arrayResult[2] = "";
				arrayResult[3] = "";
				arrayResult[4] = "";

				return arrayResult;

			}

		}

		else if (ap.equals("H"))
		{
			// Unlike the "P" branch, no start call precedes this lookup. When applicationNo
			// matches, the record's policyDate replaces the parameter for all later tests.
			appln = Masic.opens("appln" + yymm + "@cunderwrite");
			if (appln.equal(applicationNo)) {
				System.out.println(" show idNo now >>  " + appln.get("idNo")
						+ "  1");
				policyDate = appln.get("policyDate");
			}
			appln.close();

			// For "P" or "M" the base date is DateInfo.nextWorkDay(policyDate, 1, "H"), and the
			// detail shows that date moved again with 7. The test below compares currentDate with
			// the base date, not with policyDate.
			if (status.equals("P") || status.equals("M")) {
				policyDateGeneral = DateInfo.nextWorkDay(policyDate, 1, "H");
				String dateGeneral = formatDate(policyDateGeneral);
				String dateGeneralEnd = formatDate(DateInfo.nextWorkDay(
						policyDateGeneral, 7, "H"));
				if ((M.ctoi(currentDate) - M.ctoi(policyDateGeneral)) > 0) {
					resultMsg = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00e9\u00c7\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")
							+ policyNo;
					resultDetail = M
							.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00e0\u00be\u00d7\u00e8\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8")
							+ dateGeneralEnd
							+ M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb");
					arrayResult[0] = resultMsg;
					arrayResult[1] = resultDetail;
					arrayResult[2] = "";
					arrayResult[3] = "";
					// In the "H" branch, [4] carries the status, so callers can see which case
					// produced the text.
					arrayResult[4] = status;

				} else {
					resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
					resultDetail = M
							.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
					arrayResult[0] = resultMsg;
					arrayResult[1] = resultDetail;
					arrayResult[2] = "";
					arrayResult[3] = "";
					arrayResult[4] = status;
				}
			}

			else if (status.equals("A")) {

				// Statuses "A", "B", "C" and "Z" share one pattern: look up applicationNo in the
				// refuse record, then compare currentDate with DateInfo.nextWorkDay(cancelDate, 1,
				// "H"). Only the text chosen for [0] on a positive difference changes with the
				// status. When no refuse record matches, all five slots stay "".
				if (rf.equal(applicationNo)) {

					if ((M.ctoi(currentDate) - (M.ctoi(DateInfo.nextWorkDay(rf
							.get("cancelDate"), 1, "H")))) > 0) {
						resultMsg = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 (\u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00c1\u00d5\u00bb\u00d1\u00ad\u00cb\u00d2\u00ca\u00d8\u00a2\u00c0\u00d2\u00be)");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;

					} else {
						resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;
					}

				}
			}

			else if (status.equals("B")) {

				if (rf.equal(applicationNo)) {
					if ((M.ctoi(currentDate) - (M.ctoi(DateInfo.nextWorkDay(rf
							.get("cancelDate"), 1, "H")))) > 0) {
						resultMsg = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 (\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb)");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;

					} else {
						resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;
					}

				}
			}
			else if (status.equals("C")) {
				if (rf.equal(applicationNo)) {

					if ((M.ctoi(currentDate) - (M.ctoi(DateInfo.nextWorkDay(rf
							.get("cancelDate"), 1, "H")))) > 0) {
						resultMsg = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");

						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;

					} else {
						resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;
					}

				}
			}
			else if (status.equals("Z")) {
				if (rf.equal(applicationNo)) {

					if ((M.ctoi(currentDate) - (M.ctoi(DateInfo.nextWorkDay(rf
							.get("cancelDate"), 1, "H")))) > 0) {
						resultMsg = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");

						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;

					} else {
						resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
						resultDetail = M
								.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");

						arrayResult[0] = resultMsg;
						arrayResult[1] = resultDetail;
						arrayResult[2] = "";
						arrayResult[3] = "";
						arrayResult[4] = status;
					}

				}
			}

			else if (status.equals("N")) {
				// Status "N" takes its whole array from the job and ubook tables; there [3]
				// becomes the derived year and [4] is "N".
				arrayResult = getStatusProcess(applicationNo, yymm);
			} else {
				// Any other status gets a fixed message pair, with the status copied into [4].
				resultMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				resultDetail = M
						.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 \u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
				arrayResult[0] = resultMsg;
				arrayResult[1] = resultDetail;
				arrayResult[2] = "";
				arrayResult[3] = "";
				arrayResult[4] = status;
			}

		}

		System.out.println("End checkStatusRegion ");
		return arrayResult;

	}

	/**
	 * Opens nbinsured@cbranch on each call and looks up rf0Cb. Returns the prefix abbreviation
	 * from Prename.getAbb, the first name and the last name, each "" when there is no match.
	 */
	public String[] searchNbInsure(String rf0Cb) {
		Mrecord nbI = Masic.opens("nbinsured@cbranch");
		String getNm[] = { "", "", "" };
		if (nbI.equal(rf0Cb)) {
			getNm[0] = Prename.getAbb(nbI.get("preName"));
			getNm[1] = nbI.get("firstName");
			getNm[2] = nbI.get("lastName");
		}

		nbI.close();
		return getNm;
	}

	/**
	 * Resolves the name of the head branch of the region that branch br belongs to. br must exist
	 * in both brafile@commontable and portbook@cunderwrite; otherwise, or when no head branch is
	 * found, "" is returned.
	 */
	String searchOwnerBr(String br) {
		String brs = "";
		Mrecord b1 = Masic.opens("brafile@commontable");
		Mrecord cu = Masic.opens("portbook@cunderwrite");

		if (b1.equal(br) && cu.equal(br)) {
			// After start(1), equal(regionCode) positions the record on the region read from br's
			// own entry. The loop then reads entries while regionCode stays the same.
			cu.start(1);
			String braC = cu.get("regionCode");
			boolean br1 = cu.equal(cu.get("regionCode"));

			// find the region's head branch and take its name
			while (br1 && braC.compareTo(cu.get("regionCode")) == 0) {
				// The first entry flagged 'Y' whose branch is found in brafile wins. An empty
				// isRegionBranch makes charAt(0) throw, which execute turns into its error result.
				if (cu.get("isRegionBranch").charAt(0) == 'Y') {
					if (b1.equal(cu.get("branch"))) {
						brs = b1.get("branchName");
						break;
					}
				}

				br1 = cu.next();
			}
			// Resets to start(0) before cu is closed.
			cu.start(0);
		}
		b1.close();
		cu.close();
		return brs;
	}

	// searchUserBr
	String[] searchUserBr(String yymmApp, String applicationNo) {
		// Returns the underwriter's first name and phone for the application. Both are "" when
		// M.itis(yymmApp, '0') holds, when the appln record is missing, or when neither lookup
		// finds an employee.
		String userName = "";
		String phone = "";
		Mrecord em = Masic.opens("employee@cunderwrite");
		if (!(M.itis(yymmApp, '0'))) {
			Mrecord appl = Masic.opens("appln" + yymmApp + "@cunderwrite");

			if (appl.equal(applicationNo)) {
				// The first choice is the employee whose key equals the application's underwriter
				// field; the phone is a fixed prefix followed by extendedNo.
				if (em.equal(appl.get("underwriter"))) {
					userName = em.get("firstName");
					phone = M.stou("0-2555-0200 \u00b5\u00e8") + em.get("extendedNo");
				} else {
					// The fallback derives a section code from the application's branch and agent
					// via Structure.underwriteBySalesB and MiscFnc.toSectionCode. It positions
					// with great on that code plus "O" ("AB" gives "ABO") and accepts the record
					// only if its section equals the code.
					em.start(1);
					String sec = MiscFnc.toSectionCode(Structure
							.underwriteBySalesB(appl.get("branch"), appl
									.get("agent")));
					if (em.great((sec + "O"))
							&& em.get("section").compareTo(sec) == 0) {
						userName = em.get("firstName");
						phone = M.stou("0-2555-0200 \u00b5\u00e8") + em.get("extendedNo");
					}
					// Resets to start(0) before em is closed.
					em.start(0);
				}

			}
			appl.close();

		}
		em.close();
		String userInfo[] = { userName, phone };
		return userInfo;
	}

	// format Date
	String formatDate(String date) {
		// Expects at least six characters in year, month, day order and reverses the groups:
		// "12345678" becomes "78/56/1234". Shorter input throws StringIndexOutOfBoundsException.
		return date.substring(6) + "/" + date.substring(4, 6) + "/"
				+ date.substring(0, 4);
	}

	// getStatusProcess
	String[] getStatusProcess(String key, String yymm) {

		// Builds the status for an application with status "N" from its last job step and, for
		// steps "10" and "11", from its book records. Returns the message, a fixed contact text,
		// statusDetail, the year and "N".
		int n = 0;
		String checkSendPr = "";
		String dateSend = "";
		String prNo = "";
		// The year is "25" plus the first two characters of yymm. For example, yymm "4712" gives
		// "2547", which is below "2548" and so takes the fixed message in the else below. A yymm
		// shorter than two characters throws.
		String year = "25" + yymm.substring(0, 2);
		String statusMsg = "";
		String statusDetail = "";
		String telDetail = M
				.stou("\u00cb\u00d2\u00a1\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1 \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00c8\u00d9\u00b9\u00c2\u00ec\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9 0-2555-0100");
		String getRes[] = { "", "", "", "", "" };
		job = Masic.opens("job" + yymm + "@cunderwrite");
		String checkSend = "";
		// the last job record of the application gives the process step
		boolean j = job.equalGreat(key);
		while (j && job.get("applicationNo").equals(key)) {
			prNo = job.get("processNo");
			dateSend = job.get("sendDate");

			j = job.next();
		}
		job.close();
		if (prNo.equals("10") || prNo.equals("11")) {
			// This compares four-digit years as strings; a ubook table is read only for years from
			// "2548" on.
			if (year.compareTo("2548") >= 0) {
				book1 = Masic.opens("ubook" + year + "@cunderwrite");
				book1.start(1);
				// Each book record whose referenceNo equals key overwrites statusMsg, so the last
				// one read decides. When none match, statusMsg stays "".
				boolean jbook = book1.equal(key);
				while (jbook && book1.get("referenceNo").equals(key)) {
					String bookType = book1.get("bookType");
					String receiveDate = book1.get("receiveDate");
					// The two-argument nextWorkDay is used here, unlike the three-argument calls
					// in checkStatusRegion. A positive difference picks a message by bookType;
					// otherwise the fixed message below is used.
					if ((M.ctoi(currentDate) - (M.ctoi(DateInfo
							.nextWorkDay(dateSend, 1)))) > 0) {

						if (bookType.equals("02")) {
							statusMsg = M.stou("\u00e1\u00a8\u00e9\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8");
							// A receiveDate that sorts after "00000000" replaces the message with
							// its second variant.
							if (receiveDate.compareTo("00000000") > 0) {
								statusMsg = M
										.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00a2\u00e9\u00cd\u00e0\u00ca\u00b9\u00cd\u00e3\u00cb\u00c1\u00e8\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
							}
						} else {
							statusMsg = M.stou("\u00e1\u00a8\u00e9\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8");
							if (receiveDate.compareTo("00000000") > 0) {
								statusMsg = M
										.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e0\u00c3\u00d7\u00e8\u00cd\u00a7\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba\u00e1\u00c5\u00e9\u00c7 (\u00a2\u00b3\u00d0\u00b9\u00d5\u00e9\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9)");
							}
						}
					} else {

						statusMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ");
						statusDetail = "";
					}
					jbook = book1.next();
				}
				book1.close();
			} else {

				statusMsg = M
						.stou("\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e0\u00be\u00d7\u00e8\u00cd\u00a2\u00cd\u00c3\u00d2\u00c2\u00c5\u00d0\u00e0\u00cd\u00d5\u00c2\u00b4");
				statusDetail = "";
			}
		}

		else {
			statusMsg = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
		}
		// statusDetail goes to [2], which searchCb copies to row slot 15, and year goes to [3],
		// copied to slot 16.
		getRes[0] = statusMsg;
		getRes[1] = telDetail;
		getRes[2] = statusDetail;
		getRes[3] = year;
		getRes[4] = "N";

		return getRes;
	}

	// closeFile
	void closeFile() {
		// Closes nb, then rf; both must already hold opened records.
		nb.close();
		rf.close();
	}

}
