/*
 * Applies accepted rider-offer endorsements to a policy's riders and records each endorsement as
 * an alteration transaction. result passes each four-string request to updateRiderOfferEndorsed.
 * For an endorsed record of type 'B' whose jobNo is not yet "MS", that method calls doAddRider and
 * then insertAlteration. doAddRider adds, changes or ends riders in rider@mstpolicy and posts a
 * remark. insertAlteration then rewrites the half-month alteration files. The order matters:
 * doAddRider sets the changePeriod field, and insertAlteration stores it and uses it to price the
 * riders the endorsement left unchanged.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class UpdateRiderOfferEndorsed extends Mrte {
	/**
	 * Starts as "1" and is set to "2" whenever a rider passes RiderType.isGIO_Cancer in doAddRider
	 * or insertAlteration; getRemark picks its wording from this value.
	 */
	String type = "1";
	static final long serialVersionUID = 25550720001L;

	/**
	 * Command-line entry that turns exactly four arguments into one request row. With fewer
	 * arguments the array access throws, which is caught and gives exit status 2; success gives
	 * exit status 0.
	 */
	public static void main(String[] args) {
		try {
			Vector v = new Vector();
			v.add(new String[] { args[0], args[1], args[2], args[3] });
			UpdateRiderOfferEndorsed urie = new UpdateRiderOfferEndorsed();
			urie.result(v);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("e=" + e.getMessage());
			System.exit(2);
		}
	}

	/**
	 * Checks only that the parameter is a Vector; the element type is checked later, when result
	 * casts each element.
	 */
	public boolean paramOK(Object param) {
		System.out.println("paraok");
		return param instanceof Vector;
	}

	/**
	 * Each element must be a String[] of at least four entries: policy number, document number,
	 * user ID and receipt control key. Rows run in order, and an exception on one row stops all
	 * later rows. The return value is always null.
	 */
	public Object result(Object param) throws Exception {
		Vector vReader = (Vector) param;
		System.out.println("beforegetApp");
		for (int i = 0; i < vReader.size(); i++) {
			String[] s = (String[]) ((String[]) vReader.elementAt(i));
			// endorsed@cunderwrite
			this.updateRiderOfferEndorsed(s[0], s[1], s[2], s[3]);
		}
		return null;
	}

	void updateRiderOfferEndorsed(String polNo, String docNo, String userID,
			String orctrlKey) throws Exception {
		Mrecord finFile = Masic.opens("endorsed@cunderwrite");
		Mrecord trnFile = Masic.opens("postunderwrt@cunderwrite");
		trnFile.start(2);

		System.out.println("========== UpdateEndByPolicy =========");
		System.out.println(" polNo : " + polNo);
		System.out.println(" docNo : " + docNo);
		// The endorsed record's key is the policy number and document number joined with no
		// separator; if no record matches, an exception is thrown.
		if (finFile.equal(polNo + docNo)) {
			// A jobNo of "MS" marks an endorsement already applied, so such records are skipped
			// without error.
			if (finFile.get("jobNo").compareTo("MS") != 0) {
				System.out.println("-------------------------------------------");
				// Only endorse types starting with 'B' are handled; any other type leaves the
				// record and its jobNo unchanged.
				switch (finFile.get("endorseType").charAt(0)) {
				case 'B':
					doAddRider(finFile.get("policyNo"),
							finFile.get("endorseNo"),
							finFile.get("endorseDate"),
							finFile.get("receiveDate"),
							finFile.get("jobNo"), userID, orctrlKey);
					insertAlteration(finFile.get("policyNo"),
							finFile.get("endorseDate"),
							finFile.get("endorseNo"), userID);
					// jobNo is marked only after both steps return normally, so if either throws,
					// the record stays unmarked and can be run again.
					finFile.set("jobNo", "MS");
					finFile.update();
				}
			}
		} else {
			throw new Exception(M.stou("ไม่พบเลขกรมธรรม์นี้"));
		}
	}

	void insertAlteration(String policyNo, String inputDate, String endorseNo,
			String marker) throws Exception {

		// Picks the half-month file set from inputDate, read as year and month followed by the
		// day. A day of "12" compares at or below "15", so the suffix is yearMonth + "15"; a day
		// of "20" gives yearMonth + "30". The comparison is on strings, so the day must have two
		// digits.
		String yearMonth = inputDate.substring(0, 6);
		String subDate = inputDate.substring(6);
		String alotatrnFileName = "";
		if (M.cmps(subDate, "15") <= 0)
			alotatrnFileName = yearMonth + "15";
		else
			alotatrnFileName = yearMonth + "30";
		Mrecord mAloTrnFile = CFile.opens("alotrn" + alotatrnFileName
				+ "@srvservice");
		Mrecord mAloTrnRider = CFile.opens("alrider" + alotatrnFileName
				+ "@srvservice");
		Mrecord mRiderPolicy = CFile.opens("rider@mstpolicy");
		Mrecord mOrdPolicy = CFile.opens("ordmast@mstpolicy");
		Mrecord mPerson = CFile.opens("name@mstperson");
		Mrecord mLifeAssured = CFile.opens("person@mstperson");

		Mrecord mEndorseFile = CFile.opens("endorsed@cunderwrite"); // Endorseds
																	// File
		Mrecord mEndorseRider = CFile.opens("endorsedrider@cunderwrite");

		// Four lookups must all succeed: the endorsement, the policy master, the name record and
		// the person record found through the policy's nameID. Any miss returns before anything is
		// deleted or written.
		if (!mEndorseFile.equal(policyNo + endorseNo))
			return;
		if (!mOrdPolicy.equal(policyNo))
			return;
		if (!mPerson.equal(mOrdPolicy.get("nameID")))
			return;
		if (!mLifeAssured.equal(mPerson.get("personID")))
			return;
		// Deletes an earlier transaction with the same "O" + policy + endorse date key, so a rerun
		// replaces it instead of adding a duplicate.
		if (mAloTrnFile.equal("O" + mEndorseFile.get("policyNo")
				+ mEndorseFile.get("endorseDate"))) {
			mAloTrnFile.delete();
		}

		// Deletes every rider row already stored for this policy and input date, walking forward
		// while both fields still match.
		if (mAloTrnRider.great(policyNo + inputDate)) {
			if (M.cmps(mAloTrnRider.get("policyNo"), policyNo) == 0
					&& M.cmps(mAloTrnRider.get("inputDate"), inputDate) == 0) {
				do {
					mAloTrnRider.delete();
				} while (mAloTrnRider.next()
						&& M.cmps(mAloTrnRider.get("policyNo"), policyNo) == 0
						&& M.cmps(mAloTrnRider.get("inputDate"), inputDate) == 0);
			}
		}

		// Clears the record buffer before filling it. Each old/new pair gets the same current
		// policy value; only the rider rows written below carry differing values.
		mAloTrnFile.set(' ');
		mAloTrnFile.set("policyType", "O");
		mAloTrnFile.set("ownerBranch", mOrdPolicy.get("branch"));
		mAloTrnFile.set("policyNo", policyNo);
		mAloTrnFile.set("inputDate", inputDate);
		mAloTrnFile.set("policyStatus1", mOrdPolicy.get("policyStatus1"));
		mAloTrnFile.set("policyStatus2", mOrdPolicy.get("policyStatus2"));
		// changePeriod comes from doAddRider and is empty when no receipt control record was found
		// there.
		mAloTrnFile.set("changePeriod", this.changePeriod);
		mAloTrnFile.set("refund", M.clears('0', 9));
		mAloTrnFile.set("oldSex", mLifeAssured.get("sex"));
		mAloTrnFile.set("newSex", mLifeAssured.get("sex"));
		mAloTrnFile.set("oldPlanCode", mOrdPolicy.get("planCode"));
		mAloTrnFile.set("newPlanCode", mOrdPolicy.get("planCode"));
		mAloTrnFile.set("oldEffectiveDate", mOrdPolicy.get("effectiveDate"));
		mAloTrnFile.set("newEffectiveDate", mOrdPolicy.get("effectiveDate"));
		mAloTrnFile.set("oldDueDate", mOrdPolicy.get("dueDate"));
		mAloTrnFile.set("newDueDate", mOrdPolicy.get("dueDate"));
		mAloTrnFile.set("oldPayPeriod", this.changePeriod);
		mAloTrnFile.set("newPayPeriod", this.changePeriod);
		mAloTrnFile.set("oldMode", mOrdPolicy.get("mode"));
		mAloTrnFile.set("newMode", mOrdPolicy.get("mode"));
		mAloTrnFile.set("oldSum", mOrdPolicy.get("sum"));
		mAloTrnFile.set("newSum", mOrdPolicy.get("sum"));
		mAloTrnFile.set("oldOccupationType", mOrdPolicy.get("occupationType"));
		mAloTrnFile.set("newOccupationType", mOrdPolicy.get("occupationType"));
		mAloTrnFile.set("oldInsuredAge", mOrdPolicy.get("insuredAge"));
		mAloTrnFile.set("newInsuredAge", mOrdPolicy.get("insuredAge"));
		mAloTrnFile.set("oldBirthDate", mLifeAssured.get("birthDate"));
		mAloTrnFile.set("newBirthDate", mLifeAssured.get("birthDate"));
		mAloTrnFile.set("oldLifePremium", mOrdPolicy.get("lifePremium"));
		mAloTrnFile.set("newLifePremium", mOrdPolicy.get("lifePremium"));
		mAloTrnFile.set("documentDate", M.clears('0', 8));
		mAloTrnFile.set("documentNo", M.clears('0', 5));
		mAloTrnFile.set("printDate", mEndorseFile.get("endorseDate"));
		mAloTrnFile.set("registerNo", mEndorseFile.get("endorseNo"));
		mAloTrnFile.set("transactionType", "M");
		mAloTrnFile.set("authorizeID", M.clears('0', 7));
		mAloTrnFile.set("userID", marker);
		mAloTrnFile.set("submitBranch", M.clears('0', 3));

		if (mEndorseRider.great(mEndorseFile.get("policyNo")
				+ mEndorseFile.get("endorseNo"))) {
			if (M.cmps(mEndorseRider.get("policyNo"),
					mEndorseFile.get("policyNo")) == 0
					&& M.cmps(mEndorseRider.get("endorseNo"),
							mEndorseFile.get("endorseNo")) == 0) {
				do {
					// Only endorsed riders whose premium changed, or that pass
					// RiderType.isGIO_Cancer, have their fields filled from the endorsement.
					if ((M.ctoi(mEndorseRider.get("oldPrem")) != M
							.ctoi(mEndorseRider.get("newPrem")))
							|| RiderType.isGIO_Cancer(mEndorseRider
									.get("riderType"))) {
						System.out.println("policyNo="
								+ mEndorseFile.get("policyNo"));
						System.out.println("inputDate="
								+ mEndorseFile.get("endorseDate"));
						System.out.println("riderType="
								+ mEndorseRider.get("riderType"));
						System.out
								.println("oldSum=" + mEndorseRider.get("oldSum"));
						System.out
								.println("newSum=" + mEndorseRider.get("newSum"));
						System.out.println("oldPremium="
								+ mEndorseRider.get("oldPrem"));
						System.out.println("newPrem="
								+ mEndorseRider.get("newPrem"));
						mAloTrnRider.set(' ');
						mAloTrnRider.set("policyNo", mEndorseFile.get("policyNo"));
						mAloTrnRider.set("inputDate",
								mEndorseFile.get("endorseDate"));
						mAloTrnRider.set("riderType",
								mEndorseRider.get("riderType"));
						// Sums and premiums are passed through M.setlen with width 9 before they
						// are stored in the rider row.
						mAloTrnRider.set("oldSum",
								M.setlen(mEndorseRider.get("oldSum"), 9));
						mAloTrnRider.set("newSum",
								M.setlen(mEndorseRider.get("newSum"), 9));
						mAloTrnRider.set("oldPremium",
								M.setlen(mEndorseRider.get("oldPrem"), 9));
						mAloTrnRider.set("newPremium",
								M.setlen(mEndorseRider.get("newPrem"), 9));
						mAloTrnRider.set("updateFlag", "U");
						if (RiderType.isGIO_Cancer(mEndorseRider
								.get("riderType")))
							this.type = "2";
					}
					if (!mAloTrnRider.insert())
						throw new Exception("Insert Fail Filename alrider"
								+ alotatrnFileName + " Error No. : "
								+ mAloTrnRider.lastError());
				} while (mEndorseRider.next()
						&& M.cmps(mEndorseRider.get("policyNo"),
								mEndorseFile.get("policyNo")) == 0
						&& M.cmps(mEndorseRider.get("endorseNo"),
								mEndorseFile.get("endorseNo")) == 0);
				// The main transaction is inserted only when the endorsement has at least one
				// rider row; otherwise only the unchanged riders below are written.
				if (!mAloTrnFile.insert())
					throw new Exception("Insert Fail Filename ot"
							+ alotatrnFileName + " Error No. : "
							+ mAloTrnFile.lastError());
			}
		}

		Result rs;
		// Asks the master premium service for the policy's rider premiums at changePeriod. A
		// status of 0 means a Vector whose first element is a Vector of String[] rows, each
		// starting with rider type and premium.
		rs = PublicRte.getResult("blmaster",
				"rte.bl.master.RteMasterPremium", new String[] { policyNo,
						this.changePeriod });
		System.out.println("Insert Not Change" + rs.status());

		if (rs.status() == 0) {
			Vector valArr = (Vector) rs.value();
			Vector rider = (Vector) valArr.elementAt(0);
			System.out.println("Rider size() = " + rider.size());
			for (int k = 0; k < rider.size(); k++) {
				System.out.println(rider.elementAt(k) instanceof String[]);
				String[] arr = (String[]) ((String[]) rider.elementAt(k));
				// Adds a row for each non-life rider that has no row yet under policy + endorse
				// date + rider type, so the transaction lists riders the endorsement did not
				// change. Old and new values are the same, and the sums come from the policy's
				// rider record when one exists.
				if (!RiderType.isLife(arr[0])
						&& !mAloTrnRider.equal(mEndorseFile.get("policyNo")
								+ mEndorseFile.get("endorseDate") + arr[0])) {
					mAloTrnRider.set(' ');
					mAloTrnRider.set("policyNo", mEndorseFile.get("policyNo"));
					mAloTrnRider.set("inputDate",
							mEndorseFile.get("endorseDate"));
					mAloTrnRider.set("riderType", arr[0]);
					if (mRiderPolicy.equal(policyNo + arr[0])) {
						mAloTrnRider.set("oldSum", mRiderPolicy.get("riderSum"));
						mAloTrnRider.set("newSum", mRiderPolicy.get("riderSum"));
					}
					mAloTrnRider.set("oldPremium", arr[1]);
					mAloTrnRider.set("newPremium", arr[1]);
					mAloTrnRider.insert();
				}
			}
		}
		mAloTrnFile.close();
		mAloTrnRider.close();
		mRiderPolicy.close();
		// Records the change in history. A non-zero status is only printed and does not stop or
		// undo the writes above.
		Result result = PublicRte.getResult("searchservice",
				"rte.search.service.alterate.ProcessHistChange", new String[] {
						"O", policyNo, DateInfo.sysDate(), "M", "P", "N", "U",
						inputDate });

		if (result.status() != 0) {
			System.out.println("Error ProcessHistChange = "
					+ (String) result.value());
		}
	}

	/**
	 * For the period "0101" the effective date is returned as is; any other period is passed to
	 * Insure.dueDate with the mode and effective date.
	 */
	String findDueDate(String pPeriod, String pMode, String pEffectiveDate) {
		if (pPeriod.compareTo("0101") == 0)
			return pEffectiveDate;
		else
			return Insure.dueDate(pMode, pEffectiveDate, pPeriod);
	}

	/**
	 * Raw payPeriod from the receipt control record; doAddRider clears it on each call.
	 */
	String changePeriod = "";

	/**
	 * Walks the endorsed rider rows for one endorsement and maps each endorsed rider code to the
	 * code used on the policy. It then inserts, updates or terminates the matching rider record.
	 * Afterwards it posts a remark to the policy and updates its history.
	 */
	void doAddRider(String polNo, String endorseNo, String endorseDate,
			String okDate, String jobNo, String ttid2, String orctrlKey)
			throws Exception {

		Mrecord mEndoRider = Masic.opens("endorsedrider@cunderwrite");
		Mrecord mRider = Masic.opens("rider@mstpolicy");
		Mrecord mPolicy = Masic.opens("ordmast@mstpolicy");
		Masic.opens("postconclude@cunderwrite");
		Mrecord ce = CFile.opens("postunderwrt@cunderwrite");
		ce.start(2);
		Result result;

		Mrecord orCtrl = Masic.opens("orctrl@receipt");
		this.changePeriod = "";

		// Without a policy master record the method returns before any rider, remark or history is
		// written.
		if (!mPolicy.equal(polNo))
			return;

		// หา period ที่เข้า เพื่อ หาว่าต้องคิดเงิน เท่าไหร่
		String payPeriod = "";
		// to find period mPolicy 's
		for (int i = 0; i < 2; i++) {
			// 1st, look in the current control file, otherwise 2nd, retry in
			// the previous year's file
			if (orCtrl.equal(orctrlKey)) {
				// Turns a four-character period such as "0305" into "03/05"; getRemark appends the
				// period only when it has this five-character form.
				payPeriod = orCtrl.get("payPeriod").substring(0, 2) + "/"
						+ orCtrl.get("payPeriod").substring(2);
				this.changePeriod = orCtrl.get("payPeriod");
				break;
			} else {
				// On the first miss the control file is swapped for one whose name carries a year
				// derived through M.dec from the system date.
				String ctrlYear = M.dec(DateInfo.sysDate().substring(0, 4));
				Mrecord orctrlNext = CFile.opens("orctrl" + ctrlYear
						+ "@receipt");
				orCtrl = orctrlNext;
			}
		}

		Vector rider = new Vector();

		System.out.println("Begining II " + payPeriod);

		System.out.println("Begining 11");
		// find DueDate
		String dueDate = this.findDueDate(orCtrl.get("payPeriod"), mPolicy
				.get("mode"), mPolicy.get("effectiveDate"));

		// period selected is old ?,
		boolean existingPeriod = false;
		System.out.println("Starting............at period ");
		// existingPeriod decides below whether a raised sum is charged only the premium difference
		// or the full new premium.
		if (payPeriod.compareTo(mPolicy.get("payPeriod")) == 0)
			existingPeriod = true;

		// search endorsedrider@cunderwrite
		boolean result2 = mEndoRider.great(polNo + endorseNo);
		// Starts at the first row after polNo + endorseNo and stops at the first row whose policy
		// or endorse number differs.
		while (result2) {
			if (mEndoRider.get("policyNo").compareTo(polNo) != 0
					|| mEndoRider.get("endorseNo").compareTo(endorseNo) != 0)
				break;

			// setup rider type custom
			String riderType = mEndoRider.get("riderType");
			// Two endorsed codes are handled in the else branch. Of the rest, one code becomes a
			// new prefix plus two digits taken from the sum divided by 100, and every other code
			// is kept.
			if ((mEndoRider.get("riderType").compareTo(M.stou("ส" +
                    "" + "ภ")) != 0)
					&& (mEndoRider.get("riderType").compareTo(M.stou("ว" +
                    "" + "พ")) != 0)) {
				if (mEndoRider.get("riderType").compareTo(M.stou("ส" +
                    "" + "พ")) == 0) {
					String oldNum = "";
					// The sum used is oldSum unless M.itis(oldSum, '0') holds, in which case
					// newSum is used.
					if (!M.itis(mEndoRider.get("oldSum"), '0'))
						oldNum = M.setlen(M.divide(mEndoRider.get("oldSum"),
								"100", 0), 2);
					else
						oldNum = M.setlen(M.divide(mEndoRider.get("newSum"),
								"100", 0), 2);
					riderType = M.stou("พ" +
                            "") + oldNum;
				}
			} else {
				if (mEndoRider.get("riderType").compareTo(M.stou("ส" +
                    "" + "ภ")) == 0) {
					String sumOld = M.divide(mEndoRider.get("oldSum"), "100",
							0);
					// The prefix comes from getType on the old sum divided by 100; for example, a
					// quotient of 10 falls in getType's first group.
					riderType = this.getType(M.ctoi(sumOld)) + M.setlen(sumOld, 2);
				} else {
					// The other code is suffixed with the character at index 5 of newSum, so
					// newSum must have at least six characters.
					riderType = mEndoRider.get("riderType")
							+ mEndoRider.get("newSum").substring(5, 6);
				}
			}
			System.out.println("it is --> " + riderType);

			// case จาก 0 > 0 , add Rider
			if ((M.itis(mEndoRider.get("oldSum"), '0') && !M.itis(mEndoRider
					.get("newSum"), '0'))
					|| RiderType.isGIO_Cancer(riderType)) {
				// An existing rider with the same key is deleted first, so the insert below does
				// not collide with it.
				if (mRider.equal(mEndoRider.get("policyNo") + riderType)) {
					System.out.println("review = " + riderType + " "
							+ mRider.delete());
				}
				mRider.set("policyNo", mEndoRider.get("policyNo"));
				mRider.set("riderType", riderType);
				if (RiderType.isKb(riderType)
						|| RiderType.isAnySP(riderType)
						|| RiderType.isVip(riderType)
						|| RiderType.isVip5(riderType)
						|| RiderType.isVip6(riderType)
						|| RiderType.isVipDeduct(riderType)) {
					// These rider kinds are stored with a zeroed sum rather than the endorsed sum.
					mRider.set("riderSum", M.clears('0', 9));
				} else {
					mRider.set("riderSum", mEndoRider.get("newSum"));
				}

				mRider.set("riderPremium", mEndoRider.get("newPrem"));
				mRider.set("riderStatus", "N");
				// The new rider takes the due date of the chosen period as both its status date
				// and its effective date.
				mRider.set("riderStatusDate", dueDate);
				mRider.set("effectiveDate", dueDate);
				mRider.set("marker", "U");
				System.out.println("insert " + mRider.get("policyNo") + " "
						+ mRider.get("riderType"));
				mRider.insert();

				// rider policy
				rider.add(new String[] { mRider.get("riderType"),
						mRider.get("riderPremium"), M.clears('0', 6), payPeriod });
				System.out.println("a.  riderType = " + mRider.get("riderType"));
				if (RiderType.isGIO_Cancer(riderType))
					this.type = "2";
			}// end Add Rider

			// case จาก X > X #2
			else {
				// check AccXX
				if (RiderType.isAnyAcc(riderType)) {
					// The endorsed code's third character is matched against six accident codes.
					// The first one found on the policy replaces riderType, so the update below
					// uses the code actually stored for that rider.
					String[] s = { M.stou("อ"+
                            "บ"+1), M
							.stou("อ"+
                            "0"+1), M.stou("อ"+
                            "บ"+2), M
							.stou("อ"+
                            "0"+2), M.stou("อ"+
                            "บ"+3), M.stou("อ"+
                            "0"+3) };
					for (int i = 0; i < s.length; i++) {
						if ((riderType.charAt(2) == s[i].charAt(2))
								&& mRider.equal(polNo + s[i])) {
							riderType = mRider.get("riderType");
							break;
						}
					}
				}

				// case old , new set ว่าไม่ตรง
				// and old : new != 0
				if ((M.cmps(mEndoRider.get("oldPrem"), mEndoRider.get("newPrem")) != 0
						&& !M.itis(mEndoRider.get("oldSum"), '0') && !M
						.itis(mEndoRider.get("newSum"), '0'))) {
					// Change case: the premiums differ and neither sum passes the M.itis zero
					// check.
					System.out.println("rider = " + riderType);
					if (mRider.equal(polNo + riderType)) { // already exists
						// Riders other than SP and Kb take both the new sum and the new premium.
						// The else branch therefore sees only SP or Kb riders. SP riders take the
						// new premium only when the sums differ, while Kb riders always take it.
						if (!RiderType.isAnySP(riderType)
								&& !RiderType.isKb(riderType)) {
							mRider.set("riderSum", mEndoRider.get("newSum"));
							mRider.set("riderPremium", mEndoRider
									.get("newPrem"));
						}// end if
						else {
							// อย่าทำอะไร เพราะว่า
							// sum ของ rider ยังเป็น old
							// is new == old
							if (RiderType.isRp(riderType)
									|| RiderType.isAnySP(riderType)
									|| RiderType.isSr(riderType)) {
								if (M.cmps(mEndoRider.get("oldSum"),
										mEndoRider.get("newSum")) != 0)
									mRider.set("riderPremium", mEndoRider
											.get("newPrem"));
							} else {
								mRider.set("riderPremium", mEndoRider
										.get("newPrem"));
							}
						}// end else

						// Kb riders keep their existing status date.
						if (!RiderType.isKb(riderType))
							mRider.set("riderStatusDate", dueDate);
						mRider.set("marker", "U");
						mRider.update();

						System.out.println("Change " + mRider.get("policyNo")
								+ " " + mRider.get("riderType"));

					}// end if , chk already exists

					String premium = "0";
					// ถ้า Sum ใหม่มากกว่า เก่า
					if (M.cmps(mEndoRider.get("oldSum"), mEndoRider
							.get("newSum")) < 0) { // period selected is old ?
						if (existingPeriod) { // find premuim difference
							premium = M.subnum(mEndoRider.get("newPrem"),
									mEndoRider.get("oldPrem"));
						} else {
							// ถ้าเป็น งวดใหม่
							premium = mEndoRider.get("newPrem");

						}
					}
					if (!M.itis(premium, '0'))
						rider.add(new String[] { riderType,
								M.setlen(premium, 9), M.clears('0', 6) });
					System.out.println("b.  riderType = "
							+ mRider.get("riderType"));
				}// end case old,new Prem not equal
				// case from Sum > 0 : 0
				else if (!M.itis(mEndoRider.get("oldSum"), '0')
						&& M.itis(mEndoRider.get("newSum"), '0')) {
					// When the new sum is zero, an existing rider is marked "T" as of the due date
					// instead of being deleted.
					if (mRider.equal(polNo + riderType)) {
						mRider.set("riderStatus", "T");
						mRider.set("riderStatusDate", dueDate);
						mRider.set("marker", "U");
						mRider.update();
						System.out.println("cancel " + mRider.get("policyNo")
								+ " " + mRider.get("riderType"));

					}
				}
			}// end case X > X
			result2 = mEndoRider.next();
		}// end while

		Vector par = new Vector();
		// The remark is sent with code "02" to the remark service, and its result is not checked.
		par.add(this.getRemark(endorseNo, endorseDate, payPeriod));
		PublicRte.getResult("blmaster", "rte.bl.master.RemarkFromTransaction",
                new Object[] { polNo, "02", par });

		result = PublicRte.getResult("searchservice",
				"rte.search.service.alterate.ProcessHistChange", new String[] {
						"O", polNo, DateInfo.sysDate(), "M", "P", "N", "U",
						endorseDate });

		// History failure is only printed, as in insertAlteration.
		if (result.status() != 0) {
			System.out.println("Error ProcessHistChange = "
					+ (String) result.value());
		}
	}

	String getRemark(String endorseNo, String okDate, String payPeriod) {
		String remark = "";
		// The wording depends on type, and the endorse date is formatted with DateInfo.formatDate
		// style 1.
		if (this.type.equals("1"))
			remark = M
					.stou("ผู้เอาประกันตอบรับโครงการ Rider Offer ตามบันทึก "
							+ endorseNo + " ลงวันที่ ")
					+ DateInfo.formatDate(1, okDate);

		else
			remark = M
					.stou("ผอป.ตอบรับโครงการ Exampleco Cancer Care ตามบันทึก "
							+ endorseNo + " ลงวันที่ ")
					+ DateInfo.formatDate(1, okDate);

		// The period is appended only when a control record was found, which gives the
		// five-character "03/05" form.
		if (payPeriod.trim().length() == 5)
			remark += M.stou(" ตั้งแต่งวดที่ ") + " " + payPeriod;

		// Caps the remark at 100 characters.
		if (remark.trim().length() > 100)
			return remark.substring(0, 100);
		return remark;
	}

	// กรณี 7,10,15,20,25,30,40
	public String getType(int sum) {
		// Sums in the first list map to one code and sums in the second list to another; any other
		// value, including 0, gets the third code.
		if (sum == 7 || sum == 10 || sum == 15 || sum == 20 || sum == 25
				|| sum == 30 || sum == 40) {
			return M.stou("ภ");// ภ;
		} else if (sum == 9 || sum == 12 || sum == 17 || sum == 22 || sum == 28
				|| sum == 35 || sum == 45) {
			return M.stou("พ");// พ;
		} else {
			return M.stou("ส");// ส;
		}
	}
}// end class
