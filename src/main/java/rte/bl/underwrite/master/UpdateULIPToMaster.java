/*
 * Copies an accepted unit-linked policy from its application data into the master files.
 * updateMaster takes a positional Vector and runs the steps in a fixed order. First it rebuilds
 * the first receipts and runs UpdateRP. Then come the riders, the master row, the RSP row, the
 * name, extra premiums and payers, then addresses and last the beneficiaries. Every step appends
 * String[]{sequence, area, message} rows to the shared result Vector, numbered by the shared seq
 * counter. fromUpdateTransaction switches between a first load and re-posting an existing policy,
 * which deletes and re-inserts its rows.
 */
package rte.bl.underwrite.master;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.text.RelationshipCode;
import utility.underwrite.CalAppPremium;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.tempfile.TmpRider;

public class UpdateULIPToMaster {

	Mrecord universalLifeMaster;
	Mrecord riderFile, guar, industrialMaster, beneficiaryFile;
	Mrecord employerFile;
	Mrecord dependentFile;
	Mrecord accountFile;
	Mrecord extraPremiumFile;
	Mrecord name, psfile, urcfile, nbfile, pyfile;
	Mrecord premiumFile;
	Mrecord rpfile;
	Mrecord subunitlink;
	String accdate;
	Mrecord gioseq;
	/**
	 * When true, the rider, master and payer rows for the policy are deleted and rebuilt, and the
	 * master keeps its earlier name and address IDs. Address update is skipped, and the existing
	 * name and person rows are edited instead of a new name ID being generated.
	 */
	boolean fromUpdateTransaction = false;
	/**
	 * Creates the name ID stored on a newly inserted master row.
	 */
	GetNewPerson ncp = new GetNewPerson();
	/**
	 * Resolves address IDs from address fields and records phone data against them.
	 */
	GetAddressID aid = new GetAddressID();

	public static void main(String[] args) {
		try {
			Vector pv = NewTransactionClient.searchOrdByPolicy("O",
					args[0]);
			new UpdateULIPToMaster(false).updateMaster('L', pv);
		} catch (Exception m) {
			System.out.println("err - " + m.getMessage());
		}
	}

	/**
	 * Opens every file this class writes or looks up; updt becomes fromUpdateTransaction.
	 */
	public UpdateULIPToMaster(boolean updt) throws Exception {
		fromUpdateTransaction = updt;
		universalLifeMaster = Masic.opens("unitlink@unitlink");
		extraPremiumFile = Masic.opens("extrapremium@unitlink");
		riderFile = Masic.opens("rider@unitlink");
		beneficiaryFile = Masic.opens("beneficiary@mstperson");
		guar = Masic.opens("guardian@mstpolicy");
		name = Masic.opens("name@mstperson");
		employerFile = Masic.opens("employer@mstperson");
		nbfile = Masic.opens("nbapplication@cbranch");
		urcfile = Masic.opens("uliprctrl@unitlink");
		psfile = Masic.opens("person@mstperson");
		pyfile = Masic.opens("payer@mstperson");
		rpfile = Masic.opens("uliprprider@unitlink");
		gioseq = Masic.opens("gioseq@cunderwrite");
		subunitlink = Masic.opens("subunitlink@unitlink");
	}

	/**
	 * Report rows for the caller, replaced by a fresh Vector at the start of each updateMaster
	 * call.
	 */
	public Vector result = new Vector();
	/**
	 * Running step number used as the first element of each result row; some steps advance it
	 * without adding a row.
	 */
	int seq;

	/**
	 * Index 0 is the policy number string for UpdateRP and index 1 is the policy record. Indexes 2
	 * and 8 are rider lists, 3 the rate record, 4 beneficiaries, 5 addresses, 6 extra premiums and
	 * 7 payers. Indexes 9, 10 and 11 are used as the phone, name and organization lists.
	 */
	public void updateMaster(char mode, Vector tv) throws Exception {

		String blnk = "";
		result = new Vector();
		seq = 0;
		Record hpol = (Record) tv.elementAt(1); // policy
		System.out.println("hpol = " + hpol.get("policyNo"));
		try {
			System.out.println("before Receipt -- >" + hpol.get("firstPay")
					+ " new size -->" + hpol.get("firstPay")
					+ urcfile.fileSize());

			// Receipts and the RP update share one try block, so a failure in either adds an error
			// row and returns before any master, address or beneficiary work.
			updateULIPReceipt(hpol, // policy
					(Record) tv.elementAt(3), // rate
					(Vector) tv.elementAt(2), // rider
					 ((Vector)tv.elementAt(8)),
					 ((Vector)tv.elementAt(6)));
			new UpdateRP().updateByPolicyNo((String) tv.get(0), hpol, false);

			System.out.println("After UpdateReceipt -- >" + hpol.get("firstPay")
					+ " new size -->" + hpol.get("firstPay") + urcfile.fileSize());

		} catch (Exception e) {
			seq++;
			result.addElement(new String[] { M.itoc(seq), blnk,
					"Error in Update Ord Receipt" + urcfile.lastError() });
			return;
		}
		Vector vp = new Vector();
		// Slot 7 is used only when it holds a Vector; otherwise the payer step sees an empty list
		// and inserts no payers.
		if (tv.elementAt(7) instanceof Vector) {
			vp = (Vector)tv.elementAt(7);
		}
		System.out.println("updateULIPMaster");

		System.out.println("updateOrdMaster 1 - " + (Vector) tv.elementAt(2));
		System.out.println("updateOrdMaster 2   " + (Record) tv.elementAt(3));
		System.out.println("updateOrdMaster 3 " + (Vector) tv.elementAt(6));
		System.out.println("updateOrdMaster 4" + vp.size());
		System.out.println("updateOrdMaster 5 " + (Vector) tv.elementAt(5));
		System.out.println("updateOrdMaster 6" + (Vector) tv.elementAt(9));
		System.out.println("updateOrdMaster 7" + (Vector) tv.elementAt(10));
		System.out.println("updateOrdMaster 8 " + (Vector) tv.elementAt(11));
		updateULIPMaster(hpol, // policy
				(Vector) tv.elementAt(2), // rider
				(Record) tv.elementAt(3), // rate
				(Vector) tv.elementAt(6), // extra
				vp, (Vector) tv.elementAt(5), // address
				(Vector) tv.elementAt(9), (Vector) tv.elementAt(10) // name
				, (Vector) tv.elementAt(11)); // Org

		System.out.println("UpdateAddress");
		// Address IDs are resolved only on a first load; an update keeps the IDs carried over onto
		// the re-inserted master row.
		if (!fromUpdateTransaction)
			updateAddress("O", hpol, // policy
					(Vector) tv.elementAt(5), (Vector)tv.elementAt(9));

		System.out.println("UpdateBenefit");
		updateBeneficiary((Record) tv.elementAt(1), // policy
				(Vector) tv.elementAt(4), // benf
				(Vector) tv.elementAt(10), (Vector) tv.elementAt(11) // Org
		);

		System.out.println("updateDependent");

		 System.out.println("Finish From UpdateULToMaster");
	}

	/**
	 * Marks the application found under the temporary policy number with status "M" and links it
	 * to the final policy number and date. Nothing happens if no application row matches.
	 */
	void updateNBApplicationStatus(String tpNo, String polNo, String polDate) {
		if (nbfile.equal(tpNo)) {
			nbfile.set("applicationStatus", "M");
			nbfile.set("policyNo", polNo);
			nbfile.set("policyDate", polDate);
			nbfile.update();
		}
	}

	/**
	 * Deletes the earlier receipt rows that match the marker test, then inserts one receipt per
	 * period from 1 to firstPay. Premium amounts come from CalAppPremium, fed with the riders
	 * merged into a TmpRider temp file.
	 */
	public void updateULIPReceipt(Record tpol, Record rd, Vector ridV,
			Vector eP, Vector riderULV) {

		// remove the receipts whose rpNo contains 'B' or 'C'
		urcfile.start(1);
		// Walks index 1 from the policy number and stops at the first row belonging to another
		// policy.
		boolean found = urcfile.great(tpol.get("policyNo"));
		while (found
				&& M.cmps(urcfile.get("policyNo"), tpol.get("policyNo")) == 0) {
			int inx1 = urcfile.get("rpNo").indexOf("B");
			int inx2 = urcfile.get("rpNo").indexOf("C");
			System.out.println("inx ZA = " + inx1 + " " + inx2);

			if (inx1 >= 0 || inx2 >= 0)
				urcfile.delete();
			found = urcfile.next();
		}

		// Inserts below go through index 0.
		urcfile.start(0);
		Object wb = null;
		Vector wv = new Vector();

		try {
			urcfile.set('0');
			urcfile.set("submitBranch", tpol.get("branch"));
			urcfile.set("policyNo", tpol.get("policyNo"));
			String[] piod = null;
			String[] priod = null;
			try {
				TempFile tmpR = TmpRider.tempfile();

				System.out.println("HRID - " + (ridV == null));
				// For each rider, looks up the entry in riderULV with the same riderType. rd2
				// stays null when none matches, and setRider receives that null.
				for (int i = 0; ridV != null && i < ridV.size(); i++) {

					Record rd1 = (Record) ridV.elementAt(i);
					Record rd2 = null;
					for (int j = 0; j < riderULV.size(); j++) {
						rd2 = (Record) riderULV.elementAt(j);
						if (rd1.get("riderType").compareTo(rd2.get("riderType")) == 0)
							break;
						rd2 = null;
					}

					TmpRider tr = new TmpRider();
					tr.setRider(rd1, rd2);
					tmpR.insertRecord(tr.copy());

				}
				System.out.println("EXTRA _ " + (riderULV == null));
				Record lifeRd = null;
				// Picks the first riderULV entry whose riderType starts with the fixed
				// two-character code. It becomes the life row added after the riders, or null if
				// none matches.
				for (int i = 0; riderULV != null && i < riderULV.size(); i++) {
					lifeRd = (Record) riderULV.elementAt(i);
					if (M.match(2, M.stou("\u0e0a\u0e27"), 0, lifeRd.get("riderType"), 0))
						break;
					lifeRd = null;

				}
				System.out.println("Set Life - eRd 1 " + (lifeRd == null));
				TmpRider tr = new TmpRider();
				System.out.println("Set Life - eRd 2 " + (lifeRd == null));
				tr.setLife(tpol, lifeRd);

				System.out.println("Set Life - eRd 3 " + (lifeRd == null));
				tmpR.insertRecord(tr.copy());
				System.out.println("===== tmpR = " + tmpR.fileSize());

				// Premium and extra arrays are indexed by period, entry 0 for period 1, and read
				// in the receipt loop below.
				CalAppPremium cap = new CalAppPremium(
						tpol,
						rd, // rate
						tmpR.allData(), eP);

				piod = cap.getPeriodPremium();
				priod = cap.getPeriodExtra();
				@SuppressWarnings("unused")
				Vector fpod = cap.getForRp();

			} catch (Exception e) {
				System.out.println("Err-" + e.getMessage());
			}
			if (piod == null)
				System.out.println("Cannot find premium !!!");

			urcfile.set("policyNo", tpol.get("policyNo"));
			urcfile.set("effectiveDate", tpol.get("effectiveDate"));
			urcfile.set("effectiveDateThisPeriod", tpol.get("effectiveDate"));
			urcfile.set("dueDate", tpol.get("effectiveDate"));
			urcfile.set("payDate", tpol.get("payDate"));
			urcfile.set("currentStatus", "P");
			urcfile.set("originalStatus", "N");
			urcfile.set("mode", tpol.get("mode"));
			urcfile.set("time", "0");
			urcfile.set("gracePeriod", " ");
			urcfile.set("sysDate", urcfile.get("payDate"));
			urcfile.set("submitNo", tpol.get("submitNo"));
			urcfile.set("submitBranch", tpol.get("branch"));
			urcfile.set("policyYear", "01");
			urcfile.set("policyMonth", "01");
			urcfile.set("reasonCode", "");
			urcfile.set("moneyOk", "Y");
			int i = 1;
			System.out.println("firstPay = " + tpol.get("firstPay"));
			String tps = "";
			// Example: firstPay "3" with mode "04" gives periods 0101, 0102 and 0103, each with
			// its own premium from piod[0..2].
			while (i <= (M.ctoi(tpol.get("firstPay")))) {
				tps = getPayPeriod(tpol.get("mode"),
						M.setlen(M.itoc(i), 3));
				// The receipt number joins the policy rpNo without its first four characters to
				// the four-character pay period.
				urcfile.set("rpNo", tpol.get("rpNo").substring(4) + tps);
				urcfile.set("payPeriod", tps);
				// Amounts are fitted to 9 and 8 characters for the premium and extra fields.
				urcfile.set("premium", M.setlen(piod[i - 1], 9));
				urcfile.set("extraPrem", M.setlen(priod[i - 1], 8));

				if (!urcfile.insert())
					System.out.println("Insert Ord receipt Fail= "
							+ urcfile.get("policyNo")
							+ urcfile.get("payPeriod"));

				i += 1;
			}

		} catch (Exception e) {
			// Records an "orctrl" row and rethrows, so updateMaster's catch stops the whole run.
			seq++;
			result.addElement(new String[] { M.itoc(seq), "orctrl",
					e.getMessage() });
			throw new RuntimeException(e);
		}

		seq++;

	}

	/**
	 * Returns fields 2 and 3 of the first life-type entry in riderV, or fifteen zeros when there
	 * is none.
	 */
	String getLife(Vector riderV) {

		for (int i = 0; i < riderV.size(); i++) {
			String[] st = (String[]) riderV.elementAt(i);
			if (RiderType.isLife(st[1]))
				return st[2] + st[3];
		}
		return M.clears('0', 15);
	}

	/**
	 * Writes one extra-premium row per qualifying entry, keyed by policyNo + riderType + "01". An
	 * entry qualifies when it is RSP, a life type, or a rider already in the rider file for this
	 * policy. A missing row is inserted with startYear "01"; an existing one is updated and gets
	 * startDate set.
	 */
	void insertExtrapremium(Vector extV, Record inpol) {

		System.out.println("extV size : " + extV.size());
		for (int i = 0; i < extV.size(); i++) {
			Record extrd = (Record) extV.elementAt(i);
			System.out.println("riderTpye : " + extrd.get("riderType"));
			// updateULIPMaster passes the master file itself as inpol, so policyNo, mode and
			// effectiveDate come from its current row.
			if (extrd.get("riderType").compareTo("RSP") == 0
					|| RiderType.isLife(extrd.get("riderType"))
					|| riderFile.equal(inpol.get("policyNo")
							+ extrd.get("riderType"))) {
				if (!extraPremiumFile.equal(inpol.get("policyNo")
						+ extrd.get("riderType") + "01")) {
					extraPremiumFile.set("policyNo", inpol.get("policyNo"));
					// Life-type extras are stored under the extra type "RPP" instead of their own
					// rider type.
					if (RiderType.isLife(extrd.get("riderType")))
						extraPremiumFile.set("extraType", "RPP");
					else
						extraPremiumFile.set("extraType", extrd.get("riderType"));
					extraPremiumFile.set("startYear", "01");
					// A year of all zeros is stored as "99" years.
					if (M.itis(extrd.get("year"), '0'))
						extraPremiumFile.set("noOfYear", "99");
					else
						extraPremiumFile.set("noOfYear", extrd.get("year"));
					extraPremiumFile.set("extraPremium", extrd.get("extraPremium"));
					extraPremiumFile.set("mode", inpol.get("mode"));
					extraPremiumFile.set("EmRate", extrd.get("EmRate"));
					// The rates drop the first three characters of EpFromEm and the first two of
					// EpUnderwrt.
					extraPremiumFile.set("EPRate", extrd.get("EpFromEm").substring(3));
					extraPremiumFile
							.set("EPURate", extrd.get("EpUnderwrt").substring(2));
					extraPremiumFile.set("nextPDExtraPremium",
							extrd.get("extraPremium"));
					extraPremiumFile.insert();

				} else {
					extraPremiumFile.set("startDate", inpol.get("effectiveDate"));
					extraPremiumFile.set("EmRate", extrd.get("EmRate"));
					extraPremiumFile.set("extraPremium", extrd.get("extraPremium"));
					extraPremiumFile.set("mode", inpol.get("mode"));
					extraPremiumFile.set("EPRate", extrd.get("EpFromEm").substring(3));
					extraPremiumFile
							.set("EPURate", extrd.get("EpUnderwrt").substring(2));
					// The next-period extra equals the amount just set on this row.
					extraPremiumFile.set("nextPDExtraPremium",
							extraPremiumFile.get("extraPremium"));
					extraPremiumFile.update();

				}

			}

		}
	}
	
	/**
	 * Inserts one subunitlink row of premium type "RSP", with sum and premium from the RSP rider.
	 * Every field named in rspField is copied from inpol, which is the master row just written, so
	 * status dates carry that row's zeros.
	 */
	void insertRSPFile(Record rd, Record inpol) {
		String[] rspField = {
				"effectiveDate"
				,"policyStatus1"
				,"policyStatus2"
				,"policyStatusDate1"
				,"policyStatusDate2"

				,"oldPolicyStatus1"
				,"oldPolicyStatus2"
				,"oldPolicyStatusDate1"
				,"oldPolicyStatusDate2"
				,"payPeriod"
				,"rpNo"
				,"payDate"
				,"dueDate"
				};
		System.out.println("rsp premium - "+rd.get("premium")+" rsp sum - "+rd.get("sum"));
				subunitlink.set("policyNo", inpol.get("policyNo"));
				subunitlink.set("premiumType", "RSP");		
				subunitlink.set("sum",rd.get("sum"));
				subunitlink.set("premium",rd.get("premium"));
				
				for(int i=0 ; i<rspField.length ; i++)			
					subunitlink.set(rspField[i], inpol.get(rspField[i]));
				
				subunitlink.insert();
				
	}

	/**
	 * Runs in this order: riders, master row, RSP row, name, extra premiums, payers. The later
	 * steps read back the master row by policy number, so it must be inserted first.
	 */
	void updateULIPMaster(Record inpol, // policy
			Vector rd, // Rider
			Record ecord, // RateRecord
			Vector extV, // Extra
			Vector agv, // Payer
			Vector av, // Address
			Vector pv, // Phone
			Vector nv, // name
			Vector org) throws Exception { // Organization
		System.out.println("update Rider =" + fromUpdateTransaction);
		int rspFlag = 0;
		Record rspRd = null;
		// On an update, every rider row of the policy is removed before the riders are
		// re-inserted.
		if (fromUpdateTransaction) {
			boolean found = riderFile.great(inpol.get("policyNo"));
			while (found
					&& M.cmps(riderFile.get("policyNo"), inpol.get("policyNo")) == 0) {
				riderFile.delete();
				found = riderFile.next();
			}
		}

		System.out.println("Insert Single A00 ");
		if (rd != null)
			System.out.println("Rider Size = " + rd.size());
		boolean f = false;
		String sum = M.clears('0', 9), prem = sum;
		System.out.println("rider 11 ");
		String t = "0";

		for (int i = 0; rd != null && i < rd.size(); i++) {
			Record rd1 = (Record) rd.elementAt(i);
			if (rd1 == null) {
				System.out.println("rd --null");
			} else {
				// Keeps a copy of the first RSP rider only; later RSP entries are ignored.
				if (rspFlag == 0) {
					rspFlag = (rd1.get("riderType").compareTo("RSP") == 0) ? 1
							: 0;
					if (rspFlag == 1)
						rspRd = rd1.copy();
				}

				// Riders with status T or C, the RSP rider (stored through insertRSPFile) and any
				// type containing "TP" get no rider row.
				if (rd1.get("status").charAt(0) == 'T'
						|| rd1.get("status").charAt(0) == 'C'
						|| rd1.get("riderType").compareTo("RSP") == 0
						|| rd1.get("riderType").indexOf("TP") >= 0)
					continue;
				System.out.println("Rier 111");
				riderFile.set(' ');
				riderFile.set("policyNo", inpol.get("policyNo"));
				riderFile.set("riderType", rd1.get("riderType"));
				riderFile.set("riderSum", rd1.get("sum"));
				System.out.println("Rier 113");
				// A negative premium is stored as nine zeros.
				if (M.ctoi(rd1.get("premium")) < 0) {
					riderFile.set("riderPremium", M.clears('0', 9));
				} else {
					riderFile.set("riderPremium", rd1.get("premium"));
				}

				System.out.println("Rier 114");
				riderFile.set("riderStatus", rd1.get("status"));
				riderFile.set("riderStatusDate", inpol.get("effectiveDate"));
				riderFile.set("effectiveDate", inpol.get("effectiveDate"));
				riderFile.set("nextPDriderPremium", riderFile.get("riderPremium"));
				System.out.println("Rier 115");
				// f holds only the last insert's outcome. With no insertable riders it stays false
				// and the rider row reads "Process Fail".
				f = riderFile.insert();
				if (!f)
					System.out.println("Insert Rider Fail= "
							+ riderFile.lastError() + " " + riderFile.get("policyNo")
							+ riderFile.get("riderType"));
			}
		}
			System.out.println("Rier 116");

			System.out.println("Rier 117");

			seq++;
			result.addElement(new String[] { M.itoc(seq), "rider",
					f ? "Process Success" : "Process Fail" });

			System.out.println("Update ordmast");

			String uni = "";
			String csid = "";
			String lcid = "";
			// On an update the old master row's name and address IDs are kept, and the row is
			// deleted so the insert below recreates it.
			if (fromUpdateTransaction) {
				if (universalLifeMaster.equal(inpol.get("policyNo"))) {
					uni = universalLifeMaster.get("nameID");
					csid = universalLifeMaster.get("contactAddressID");
					lcid = universalLifeMaster.get("localAddressID");
					universalLifeMaster.delete();
				}
			}

			// The sales ID defaults to ten zeros when no application matches the temporary policy
			// number.
			String si = "0000000000";
			if (nbfile.equal(inpol.get("tempPolicyNo"))){
				si=nbfile.get("salesID");
			}
			universalLifeMaster.set(' ');
			universalLifeMaster.set("policyNo", inpol.get("policyNo"));
			universalLifeMaster.set("nameID", uni);
			universalLifeMaster.set("contactAddressID", csid);
			universalLifeMaster.set("localAddressID", lcid);
			universalLifeMaster.set("salesID", si);
			universalLifeMaster.set("branch", inpol.get("branch"));
			universalLifeMaster.set("planCode", inpol.get("planCode"));
			universalLifeMaster.set("effectiveDate", inpol.get("effectiveDate"));
			universalLifeMaster.set("policyStatus1", "I");

			universalLifeMaster.set("policyStatusDate1", M.clears('0', 8));
			universalLifeMaster.set("policyStatusDate2", M.clears('0', 8));

			universalLifeMaster.set("oldPolicyStatusDate1", M.clears('0', 8));
			universalLifeMaster.set("oldPolicyStatusDate2", M.clears('0', 8));

			// Medical code A or N becomes "N" and B or M becomes "M"; any other code leaves the
			// cleared value.
			switch (inpol.get("medical").charAt(0)) {
			case 'A':
			case 'N':
				universalLifeMaster.set("medical", "N");
				break;
			case 'B':
			case 'M':
				universalLifeMaster.set("medical", "M");
				break;

			}

			universalLifeMaster.set("class", inpol.get("class"));
			universalLifeMaster.set("occupationCode", inpol.get("occCode"));
			universalLifeMaster.set("occupationType", inpol.get("occupationType"));
			universalLifeMaster.set("insuredAge", inpol.get("insureAge"));

			universalLifeMaster.set("rppSum", inpol.get("lifeSum"));
			universalLifeMaster.set("rppPremium", inpol.get("lifePremium"));
			universalLifeMaster.set("mode", inpol.get("mode"));

			// Single-premium plans store insureYear followed by "09"; others store the period of
			// the last receipt, e.g. mode "12" with firstPay "2" gives "0102".
			if (PlanType.isSinglePremiumPlan(inpol.get("planCode")))
				universalLifeMaster.set("payPeriod", inpol.get("insureYear") + "09");
			else
				universalLifeMaster.set("payPeriod", getPayPeriod(inpol
						.get("mode"), inpol.get("firstPay")));
			universalLifeMaster.set("dueDate", inpol.get("dueDate"));
			universalLifeMaster.set("rpNo", inpol.get("rpNo"));
			universalLifeMaster.set("payDate", inpol.get("payDate"));
			universalLifeMaster.set("remark", "N");
			universalLifeMaster.set("tabianLapseFlag", "N");
			universalLifeMaster.set("benefitRate", "100");
			universalLifeMaster.set("hivFlag", inpol.get("hivFlag"));
			universalLifeMaster.set("salesChannel", "N");
			universalLifeMaster.set("portfolioModel", "01");

			f = universalLifeMaster.insert();

			if (!f)
				System.out.println("Insert Ordmast Fail= "
					+ universalLifeMaster.lastError() + " " +universalLifeMaster.get("policyNo"));
			else
				updateNBApplicationStatus(inpol.get("tempPolicyNo"), inpol
						.get("policyNo"), inpol.get("policyDate"));

			seq++;
			result.addElement(new String[] { M.itoc(seq), "ordmast",
					f ? "Process Success" : "Process Fail" });
		
		// Passes the master file, now on the inserted row, as the source of the RSP row's status
		// and date fields.
		if (rspFlag != 0)
			insertRSPFile(rspRd,universalLifeMaster);

		System.out.println("Update Name");
		
		if (!fromUpdateTransaction) {
			// A first load generates a name ID and writes element 1 of the result onto the master
			// row.
			String[] nret = ncp.generate(inpol.copy(),
					"N", inpol.get("sex"));
			if (universalLifeMaster.equal(inpol.get("policyNo"))) {
				universalLifeMaster.set("nameID", nret[1]);
				System.out.println("name=" + universalLifeMaster.get("policyNo")
						+ ":" + universalLifeMaster.get("nameID"));
				
				universalLifeMaster.update();
			}
		} else if (universalLifeMaster.equal(inpol.get("policyNo"))
					&& name.equal(universalLifeMaster.get("nameID"))) {
						name.set("preName", inpol.get("preName"));
						name.set("firstName", inpol.get("firstName"));
						name.set("lastName", inpol.get("lastName"));
						name.update();
						if (psfile.equal(name.get("personID"))) {
								psfile.set("birthDate", inpol.get("birthDate"));
								psfile.set("sex", inpol.get("sex"));
								psfile.update();
								}
		}
			seq++;
		// This row reuses f from the master insert, not any name-step result.
		result.addElement(new String[] { M.itoc(seq), "name", f ? "Process Success" : "Process Fail" });

		insertExtrapremium(extV, universalLifeMaster);

		// PA plans get no payer rows.
		if (!PlanType.isPAPlan(inpol.get("planCode"))) {
			seq++;
			System.out.println("Update Payer file");

			if (agv != null) {

				if (fromUpdateTransaction) {
					// Only the payer row found under the policy number is deleted before
					// re-insert.
					if (pyfile.equal(inpol.get("policyNo")))
						pyfile.delete();
				}

				for (int i = 0; i < agv.size(); i++) {
					Record em = (Record) agv.elementAt(i);
					pyfile.set(' ');
					pyfile.set("policyNo", inpol.get("policyNo"));

					// A "P" payer takes its name from the "P" name entry with the same sequence.
					// An abbreviated title precedes the name, and the relationship name is
					// appended in parentheses unless that code is blank or all zeros.
					if (em.get("payerType").charAt(0) == 'P') {
						if (!nv.isEmpty()) {
							for (int j = 0; j < nv.size(); j++) {
								Record pnv = (Record) nv.elementAt(j);
								if (pnv.get("type").charAt(0) == 'P'
										&& pnv.get("sequence").compareTo(
												em.get("sequence")) == 0) {
									if (pnv.get("firstName").trim().length() > 0)
										pyfile.set("payerName", Prename.getAbb(pnv
												.get("preName"))
												+ pnv.get("firstName") + " "
												+ pnv.get("lastName"));
									if (em.get("relationshipCode").trim().length() > 0
											&& !M.itis(em.get("relationshipCode"),
													'0'))
										pyfile.set("payerName", pyfile
												.get("payerName")
												+ " (" + RelationshipCode.getRelationshipName(em
												.get("relationshipCode"))
												+ ")");
									pyfile.set("relation", "1");
								}
							}
						}
					} else if (em.get("payerType").charAt(0) == 'C') {
						if (!org.isEmpty()) {
							Record emgd = (Record) org.elementAt(0);
							pyfile.set("payerName", emgd
									.get("organizationName").trim());

						}
					}
					seq++;
					f = pyfile.insert();
					if (!f)
						System.out.println("Insert Employer Fail= "
								+ employerFile.lastError()
								+ " "
								+ employerFile.get("policyNo"));
					result.addElement(new String[] { M.itoc(seq), "employer",
							f ? "Process Success" : "Process Fail" });
				}

			}

		}

	}

	/**
	 * Turns a count of payments into a year and period string "YYPP". Mode 0 means 12 periods a
	 * year, 9 means 1, and any other value is the period count itself. Example: mode "04" with
	 * firstPer "06" counts 1..4 in year 1, then 1..2 in year 2, giving "0202". A count of 0 gives
	 * "0100".
	 */
	String getPayPeriod(String mode, String firstPer) {

		int imod = M.ctoi(mode);
		if (imod == 0)
			imod = 12;
		else if (imod == 9)
			imod = 1;
		int fp = M.ctoi(firstPer);
		int fy = 1, fp1 =0;
		for(int i=1 ;i<=fp ; i++){
			fp1++;
			if(fp1>imod){
				fp1=1;
				fy++;
			}
		}
				
		
		return	M.setlen(M.itoc(fy), 2)+M.setlen(M.itoc(fp1), 2);
	}

	/**
	 * Maps a number to 12, 6 or 1 by thresholds, returned as two digits: "08" gives "06" and "3"
	 * gives "01".
	 */
	String findReserved(String premium) {
		int cc = M.ctoi(premium);
		if (cc >= 12)
			cc = 12;
		else if (cc >= 6)
			cc = 6;
		else
			cc = 1;
		return M.setlen(M.itoc(cc), 2);
	}


	void updateIndMaster(Record tpol) {

	}



	/**
	 * Adds chk months to the year and month at the start of start. Month 11 plus 3 gives month 02
	 * of the next year. An all-zero chk returns the first six characters unchanged.
	 */
	String findPayperiod(String start, String chk) {

		if (M.itis(chk, '0'))
			return start.substring(0, 6);
		int tot = M.ctoi(chk);
		int year = M.ctoi(start.substring(0, 4));
		int month = M.ctoi(start.substring(4, 6));
		while (tot-- > 0) {
			month++;
			if (month > 12) {
				month = 1;
				year++;
			}
		}
		return M.setlen(M.itoc(year), 4) + M.setlen(M.itoc(month), 2);
	}

	/**
	 * Handles only addressType 'I' entries. Each gets an ID from the owner's idNo, address,
	 * tumbon, zip code and effective date, and phones are attached to that ID. Sequence '1' goes
	 * to the contact address and any other sequence to the local address.
	 */
	void updateAddress(String tp, Record ref, Vector av, Vector pv) {

		System.out.println("adrV=" + av.size());
		for (int i = 0; i < av.size(); i++) {
			Record adr = (Record) av.elementAt(i);
			if (adr.get("addressType").charAt(0) == 'I') {
				String adrID;
				System.out.println("Before GetID = " + ref.get("idNo") + " "
						+ adr.get("address") + " " + adr.get("tumbon"));
				adrID = aid
						.getID(new String[] { ref.get("idNo"),
								adr.get("address"), adr.get("tumbon"),
								adr.get("zipCode"), ref.get("effectiveDate") });

				System.out.println("adrID = " + adrID);
				getPhone(adrID, pv);
				boolean fr = false;
				// updateMaster always passes "O", so this class writes the IDs onto
				// universalLifeMaster.
				if (tp.charAt(0) == 'I') {
					if (industrialMaster.equal(ref.get("policyNo"))) {
						if (adr.get("sequence").charAt(0) == '1')
							industrialMaster.set("contactAddressID", adrID);
						else
							industrialMaster.set("localAddressID", adrID);
						fr = industrialMaster.update();
					}
				} else {
					if (universalLifeMaster.equal(ref.get("policyNo"))) {
						if (adr.get("sequence").charAt(0) == '1')
							universalLifeMaster.set("contactAddressID", adrID);
						else
							universalLifeMaster.set("localAddressID", adrID);
						fr = universalLifeMaster.update();
					}
				}
				// The row uses the current seq without advancing it.
				result.addElement(new String[] { M.itoc(seq), "address",
						fr ? "Process Success" : "Process Fail" });

			}
		}
		System.out.println("ok from Address");
	}

	void getPhone(String adrID, Vector pv) {

		// With no phone entries no phone call is made.
		if (!pv.isEmpty()) {
			aid.doPhone(adrID, pv);
		}

	}

	/**
	 * Returns the relationship code of the first 'P' beneficiary with the given sequence, or "00".
	 */
	String getRelation(String seq, Vector bnfV) {

		String b = "00";
		for (int i = 0; i < bnfV.size(); i++) {
			Record bn = (Record) bnfV.elementAt(i);
			if (bn.get("bnfType").charAt(0) == 'P')
				if (bn.get("sequence").equals(seq)) {
					b = bn.get("relationshipCode");
					break;
				}
		}
		return b;
	}

	/**
	 * Replaces every beneficiary row of the policy. An empty bv returns before deleting, so the
	 * old rows stay.
	 */
	void updateBeneficiary(Record ref, Vector bv, Vector nv, Vector org) {
		boolean f = false;
		int bvi = 0;
		System.out.println("BENF 0 - " + bv.size() + " org=" + org.size());
		if (bv.isEmpty())
			return;

		String po = "L";
		// Rows are keyed by policy type "L" before the policy number.
		boolean ff = beneficiaryFile.great(po + ref.get("policyNo"));
		while (ff
				&& M.cmps(beneficiaryFile.get("policyNo"), ref.get("policyNo")) == 0) {
			beneficiaryFile.delete();
			ff = beneficiaryFile.next();
		}

		System.out.println("BENF - " + bv.size() + " org=" + org.size());
		for (int i = 0; i < bv.size(); i++) {
			Record bn = (Record) bv.elementAt(i);
			for (int j = 0; j < nv.size(); j++) {
				Record nV = (Record) nv.elementAt(j);

				if (nV.get("type").charAt(0) == 'B'
						&& bn.get("sequence")
								.compareTo(nV.get("sequence")) == 0) {

					// bvi numbers person and organization rows together, so sequences run 1, 2, 3…
					// in insert order whatever the input sequences are.
					bvi++;
					beneficiaryFile.set("policyType", po);
					beneficiaryFile.set("policyNo", ref.get("policyNo"));
					beneficiaryFile.set("sequence", M.itoc(bvi));
					beneficiaryFile.set("preName", nV.get("preName"));
					beneficiaryFile.set("firstName", nV.get("firstName"));
					beneficiaryFile.set("lastName", nV.get("lastName"));
					beneficiaryFile.set("relationshipCode", bn
							.get("relationshipCode"));
					beneficiaryFile.set("percentShare", bn.get("percentShare"));
					beneficiaryFile.set("idNo", nV.get("idNo"));
					beneficiaryFile.set("birthDate", nV.get("birthDate"));
					beneficiaryFile.set("personFlag", "P");
					f = beneficiaryFile.insert();
					if (!f)
						System.out.println("Insert beneficiary Fail= "
								+ beneficiaryFile.get("policyNo"));
				}
			}

			for (int j = 0; j < org.size(); j++) {
				Record odx = (Record) org.elementAt(j);
				System.out.println("ORG - " + odx.get("organizationName")+" "+odx.get("organizationName").trim().length());
				if (odx.get("type").charAt(0) == 'B'
						&& bn.get("sequence").compareTo(odx.get("sequence")) == 0) {
					bvi++;
					beneficiaryFile.set(' ');
					beneficiaryFile.set("policyType", po);
					beneficiaryFile.set("policyNo", ref.get("policyNo"));
					beneficiaryFile.set("sequence", M.itoc(bvi));

					// long organization names are split over preName, firstName and lastName
					if (odx.get("organizationName").trim().length() <= 30)
						beneficiaryFile.set("preName", odx
								.get("organizationName").trim());
					else {
						System.out.println("HERE -- ");
						beneficiaryFile.set("preName", odx.get("organizationName")
								.trim().substring(0,30));
						// Example: a 75-character name puts characters 0–29 in preName, 30–59 in
						// firstName and 60–74 in lastName.
						if (odx.get("organizationName").trim()
								.substring(30).length() <= 30)
							beneficiaryFile.set("firstName", odx.get("organizationName").substring(30));
						else {
							beneficiaryFile.set("firstName", odx.get("organizationName")
									.trim().substring(30, 60));
							beneficiaryFile.set("lastName", odx.get("organizationName")
									.trim().substring(60));
						}
					}
					beneficiaryFile.set("relationshipCode", bn
							.get("relationshipCode"));
					beneficiaryFile.set("percentShare", bn.get("percentShare"));
					beneficiaryFile.set("personFlag", "C");
					f = beneficiaryFile.insert();
					if (!f)
						System.out.println("Insert beneficiary org Fail= "
								+ beneficiaryFile.get("policyNo"));
				}
			}
		}
		// The beneficiary row reports only the last insert's result.
		seq++;
		result.addElement(new String[] { M.itoc(seq), "beneficiary",
				f ? "Process Success" : "Process Fail" });
	}

	void closeAllFile() {
	}

}
