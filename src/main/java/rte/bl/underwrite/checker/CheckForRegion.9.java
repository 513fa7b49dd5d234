package rte.bl.underwrite.checker;
import insure.RiderName;
import insure.RiderType;
import java.util.ArrayList;
import java.util.Vector;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import utility.cfile.XTempList;
import utility.service.MaxCV;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.AppSet;
import utility.underwrite.BlackCode;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.MessageText;

// Checks an underwriting application for region-related rules: HIV disclosure,
// blacklist screening, money-laundering checks, rider purchase lookups and
// maximum coverage limits.
public class CheckForRegion extends MrteUsr {

	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();

	private int SEND_TO_HEAD = 101;

	Record apRc;
	String yymm, appno;
	Record frd, fadr;
	Vector vMessage = new Vector();

	/* flag */
	boolean hivReq = false;

	int RD_ACC1 = 0, RD_ACC2 = 1, RD_ACC3 = 6, RD_KJ1 = 3, RD_KJ2 = 4;
	String hmaxCV = "0";

	AppSet A = null;

	private CunderwriteCenter cunderwriteCenter;


	
	private void checkHIV() throws Exception {
		// This must run before insuredFlag is computed. A blacklist hit found earlier forces the
		// insured HIV question even if the application did not mark it.
		if (hivReq) {
			apRc.set("hivFlag", "Y"); // กรณีต้องตอบคำถาม HIV แต่ไม่ผ่านการตอบคำถามให้บังคับตอบคำถาม HIV
		}

		System.out.println("checkHIV");
		System.out.println("hivReq="+hivReq+"  hivFlag="+apRc.get("hivFlag"));

		boolean insuredFlag = (hivReq || (apRc.get("hivFlag").compareTo("Y") == 0));

		System.out.println("insuredFlag="+insuredFlag);

		boolean parentFlag = (apRc.get("kbHIVFlag").compareTo("Y") == 0);

		SelectHivYYMMCunderwrite _SelectHivYYMMCunderwrite = new SelectHivYYMMCunderwrite();
		XTempList _xtl = _SelectHivYYMMCunderwrite.selectByApplicationNo(yymm, appno);

		for (boolean f = _xtl.first(); f; f = _xtl.next()) {
			Record hiv = getRecordHivYYMM(_xtl).copy();

			char resultFlag = hiv.get("result").charAt(0); // 1=positive, 3=unclear

			char relFlag = hiv.get("relation").charAt(0);
			System.out.println("relation="+relFlag);
			// A positive result ends processing at once through Mrte.exit. An unclear result only
			// queues a message and the loop continues.
			if (resultFlag == '1') {
				if (relFlag == '1') {
					Mrte.exit(MT.HIV_POSITIVE_INSURED, SEND_TO_HEAD);
				}
				else if (relFlag == '2') {
					Mrte.exit(MT.HIV_POSITIVE_MOTHER, SEND_TO_HEAD);
				}
				else if (relFlag == '3') {
					Mrte.exit(MT.HIV_POSITIVE_PARENT_MOTHER, SEND_TO_HEAD);
				}
				else {
					Mrte.exit(MT.HIV_POSITIVE_PARENT, SEND_TO_HEAD);
				}
			}
			else if (resultFlag == '3') {// ไม่ชัดเจน
				if (relFlag == '1') {
					vMessage.add(MT.HIV_UNCLEAR_INSURED);
				}
				else if (relFlag == '2') {
					vMessage.add(MT.HIV_UNCLEAR_MOTHER);
				}
				else if (relFlag == '3') {
					vMessage.add(MT.HIV_UNCLEAR_PARENT_MOTHER);
				}
				else {
					vMessage.add(MT.HIV_UNCLEAR_PARENT);
				}
			}

			// Any HIV record for a relation clears the matching "required" flag, because an answer
			// already exists. Relation 3 clears both flags, 4 clears only the parent flag, and any
			// other relation clears only the insured flag.
			if (relFlag == '3') {
				insuredFlag = false;
				parentFlag = false;
			}
			else if (relFlag == '4') {
				parentFlag = false;
			}
			else {
				insuredFlag = false;
			}
		}
		if (insuredFlag) {
			vMessage.add(MT.HIV_REQUIRED_INSURED);
		}
		if (parentFlag) {
			vMessage.add(MT.HIV_REQUIRED_PARENT);
		}
	}
	
	private Record getRecordHivYYMM(XTempList _xtl) throws Exception
	{
		ArrayList defaultFields = _xtl.getDefaultFields();
		Record record = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
		// This copies every default field from the current cursor row into a fresh HivYYMM record,
		// so the caller must have the list positioned on a row.
		for (String field : (ArrayList<String>) defaultFields) {
			record.set(field, _xtl.get(field));
		}
		return record;
	}

	private void checkBeneficiary() throws Exception {
	}

	private void checkBlackList() throws Exception {
		Vector param = null;
		Vector rv = null;
		String d = "0";

		System.out.println("-- DANA checkBlackList : frd = " + (frd == null));
		SelectHridYYMMCunderwrite _SelectHridYYMMCunderwrite = new SelectHridYYMMCunderwrite();
		XTempList _xtl_frd = _SelectHridYYMMCunderwrite.selectByApplicationNo(yymm, appno);

		System.out.println("-- xtl_frd size = " + _xtl_frd.recordSize());
		for (boolean hf = _xtl_frd.first(); hf; hf = _xtl_frd.next()) {
			if (!RiderType.isLife(_xtl_frd.get("riderType")) && !RiderType.isTp(_xtl_frd.get("riderType"))
					&& !RiderType.isAp(_xtl_frd.get("riderType"))) {
				// d starts as "0" and gains digits per rider row, so repeated rider types add
				// repeated digits. For example, an accident rider that is neither SP nor VIP adds
				// "46", giving "046".
				d += "4";
				if (!RiderType.isAnySP(_xtl_frd.get("riderType")) && !RiderType.isVip(_xtl_frd.get("riderType"))) {
					if (RiderType.isAnyAcc(_xtl_frd.get("riderType"))) {
						d += "6";
					}
					else if (RiderType.isAnyTr(_xtl_frd.get("riderType"))) {
						d += "8";
					}
				}
				else
					d += "5";
			}
		}

		System.out.println("-- DANA paydate = " + apRc.get("payDate"));
		System.out.println("-- DANA paydate = " + apRc.get("agent"));
		System.out.println("-- DANA paydate = " + apRc.get("branch"));
		param = new Vector();
		param.add(d);
		param.add(apRc.get("payDate"));

		// The optional address sequences 1 and 2 are only appended when present, so the parameter
		// vector holds 4 to 6 entries. Each address carries a "P" prefix, the agent an "S" prefix
		// and the branch a "B" prefix.
		fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "1");
		System.out.println("--1 fadr = " + (fadr == null));
		if (fadr != null)
			param.add("P" + fadr.get("tumbon"));

		fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "2");
		System.out.println("--2 fadr = " + (fadr == null));
		if (fadr != null)
			param.add("P" + fadr.get("tumbon"));

		param.add("S" + apRc.get("agent"));
		param.add("B" + apRc.get("branch"));

		System.out.println("-- DANA check null :" + param.size());
		rv = (Vector) callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckBlackList", param);
		System.out.println("-- after CheckBlackList");

		BlackCode.getFirstBlackCode();
		BlackCode.getSecondBlackCode()[0] = "0 ";
		String sumlife = apRc.get("lifeSum");
		for (int i = 0; i < rv.size(); i++) {
			String obj = rv.get(i).toString();
			// Each returned code is read by its first two characters: p1 picks the action and p2
			// the rider group. For example "16" means p1=1, p2=6.
			int p1 = M.ctoi(obj.substring(0, 1));
			int p2 = M.ctoi(obj.substring(1, 2));
			switch (p1) {
				case 1: {
					// a matching accident rider sum clears the code; otherwise fall through to require HIV
					if (p2 == 6) {
						frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, "" + TC.BASIN+"01");
						if (frd != null && M.cmps(frd.get("sum"), sumlife) == 0)
							break;
						frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, "" + TC.BASIN+"02");
						if (frd != null && M.cmps(frd.get("sum"), sumlife) == 0)
							break;
					}
				}
				// Case 1 reaches this line when neither accident rider sum matches the life sum or
				// p2 is not 6, so it also sets hivReq.
				case 2: {
					hivReq = true;
					break;
				}
				// Any code whose first digit is not 1 or 2 ends the run and sends the case to head
				// office.
				default: {
					System.out.println("have problem " + p1 + " " + p2);
					Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
				}
			}
		}
	}

	// ==================================================
	// HELP METHOD
	// ==================================================

	private boolean checkMoneyLaundering(char clientType, String id, String code,
			String address1, String address2) {
		Vector vAddress = new Vector();
		vAddress.add(new String[] { address1, address2 });
		return checkMoneyLaundering(clientType, id, code, vAddress);
	}

	private boolean checkMoneyLaundering(String id, String code, Vector vAddress) {
		return checkMoneyLaundering('I', id, code, vAddress);
	}

	private boolean checkMoneyLaundering(char clientType, String id, String code,
			Vector vAddress) {

		Vector v = new Vector();

		// Each address pair gets the same code as its third element. An empty vector sends no
		// addresses.
		for (int i = 0; i < vAddress.size(); i++) {
			String[] s = (String[]) vAddress.get(i);
			v.add(new String[] { s[0], s[1], code });
		}

		System.out.println("-- Region send to AMLO : " + clientType + " " + id.trim() + " " + v.size());

		boolean bRet = ClientMoneyLaunder.isMoneyLaunderingForUNW(clientType, id.trim(), v);

		return bRet;
	}

	private String getRiderDesc(int riderNo) {
		if (riderNo == RD_ACC1)
			return RiderName.abAcc01;
		else if (riderNo == RD_ACC2)
			return RiderName.abAcc02;
		else if (riderNo == RD_ACC3)
			return RiderName.abAcc03;
		else if (riderNo == RD_KJ1)
			return RiderName.abKj1;
		else if (riderNo == RD_KJ2)
			return RiderName.abKj2;
		else
			return "";
	}
	
	/**
	 * The return value is the "sum" of the matching rider row, or "0" when the rider number is
	 * unknown or no row exists. RD_ACC3 falls back to rider code "A03" when the first lookup finds
	 * nothing.
	 */
	private String getNewPurchase(int riderNo, String appNo) throws Exception {
		if (riderNo == RD_ACC1) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BASIN+"01");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_ACC2) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BASIN+"02");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_ACC3) {
			System.out.println("getNewPurchase - " + riderNo);
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BASIN+"03");
			if (frd == null)
				frd = cunderwriteCenter
						.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "A03");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_KJ1) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BELL+TC.DISH+"1");
			if (frd != null)
				return frd.get("sum");
		}
		else if (riderNo == RD_KJ2) {
			Record frd = cunderwriteCenter
					.getHridYYMMRecordByApplicationNo(user, yymm, appNo, "" + TC.BELL+TC.DISH+"2");
			if (frd != null)
				return frd.get("sum");
		}
		return "0";
	}

	// ======================================================================

	boolean checkMaxCV() throws Exception {
		String lastMaxCV = "0";

		// For ADC branches the stored application maxCV is used as is, or "0" when A is null. For
		// other branches it is recomputed and then added to hmaxCV.
		if (Branch.isADC(apRc.get("branch"))) {
			if (A != null)
				lastMaxCV = A.app.get("maxCV");
		}
		else {
			String thisCV = MaxCV.maxCV(apRc.get("planCode"),
					apRc.get("sex"),
					apRc.get("insureAge"),
					apRc.get("lifeSum"));

			System.out.println("====Check MaxCV:" + thisCV);

			// The limit is tested on the new CV alone first, then again on the total. For example,
			// 900000 plus 700000 in hmaxCV gives 1600000, which exceeds 1500000 and returns true.
			if (M.cmps(thisCV, "1500000") > 0)
				return true;

			String maxCVApp = thisCV;
			String maxCVOld = hmaxCV;

			System.out.println("maxCVApp:" + maxCVApp + "  maxCVOld:" + maxCVOld);

			lastMaxCV = M.addnum(maxCVApp, maxCVOld);

			System.out.println("Return maxCV:" + lastMaxCV);
		}

		if (M.cmps(lastMaxCV, "1500000") > 0)
			return true;
		else
			return false;
	}

	// ======================================================================

	boolean bodCanApprove(String bodGubun) throws Exception {
		boolean bod_approved = false;
		SelectJobYYMMCunderwrite _SelectJobYYMMCunderwrite = new SelectJobYYMMCunderwrite();
		XTempList _xtl_job = _SelectJobYYMMCunderwrite.selectByApplicationNo(yymm, appno);

		// Job rows are assumed grouped by application number, so the scan stops at the first row
		// for another application.
		for (boolean f = _xtl_job.first(); f; f = _xtl_job.next()) {
			if (_xtl_job.get("applicationNo").compareTo(appno) == 0) {
				// Approval needs process "03", the board code somewhere in the remark, and a
				// receive date that is not all zeros.
				if (_xtl_job.get("processNo").compareTo("03") == 0 &&
						_xtl_job.get("remark").indexOf(bodGubun) >= 0 &&
						!M.itis(_xtl_job.get("psReceiveDate"), '0')) {
					bod_approved = true;
				}
			}
			else {
				break;
			}
		}

		return bod_approved;
	}
}
