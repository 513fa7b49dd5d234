/*
 * Runs the daily new-case debit workflow for direct-marketing policies. It works over three stores
 * reached through CunderwriteCenter: temporary payment rows (dmncpaytemp), daily debit rows
 * (dmnewcasedebitdaily) and final debit rows (dmnewcasedebit). Data is first loaded into the temp
 * and daily stores. Daily rows are then matched against temp rows, and each case's premium is
 * recomputed by getAmountTL and checked against both stores. Rows that pass move through status
 * letters such as W, R and Y, end up as debit rows, and can trigger a short message written
 * through CommunicationData. Every call goes through result, which builds the two shared helpers
 * before choosing the operation by its integer code.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmncpaytempBean;
import layout.bean.cunderwrite.DmncpaytempRecord;
import layout.bean.cunderwrite.DmnewcasedebitBean;
import layout.bean.cunderwrite.DmnewcasedebitRecord;
import layout.bean.cunderwrite.DmnewcasedebitdailyBean;
import layout.bean.cunderwrite.DmnewcasedebitdailyRecord;
import layout.bean.cusms.ForsendBean;
import layout.bean.cusms.ForsendRecord;
import layout.bean.cusms.ShortmsgBean;
import layout.bean.cusms.ShortmsgRecord;
import layout.underwrite.Rdmncpaytemp;
import layout.underwrite.RdmncpaytempRecord;
import layout.underwrite.Rdmnewcasedebitdaily;
import layout.underwrite.RdmnewcasedebitdailyRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasedebitdailyCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Request handler whose result method is the single entry point; the package-private methods below
 * rely on the cunCenter and cmmData fields that result sets up.
 */
public class RteNewCaseDebit extends MrteUsr {

	/**
	 * Data access for all three underwriting stores; it is replaced with a new instance on every
	 * result call.
	 */
	CunderwriteCenter cunCenter;
	/**
	 * Used only by sendSMS to get a running sequence number and to write the message and
	 * send-queue rows.
	 */
	CommunicationData cmmData;

	/**
	 * The request must be an Object array that CheckParam accepts with size 2: element 0 is the
	 * operation code and element 1 is that operation's argument.
	 */
	public boolean paramOK(Object data) {
		return CheckParam.checkObjectArray(data, 2);
	}

	/**
	 * Reads obj[0] as an Integer code from 0 to 9 and casts obj[1] to the argument type that
	 * operation expects; a wrong type gives a ClassCastException.
	 */
	@Override
	public Object result(Object data) throws Exception {
		System.out.println("----------------- RteNewCaseDebit ---------------"+M.systime());
		Object[] obj = (Object[]) data;
		int type = ((Integer) obj[0]).intValue();
		// For a code outside 0 to 9, this plain Object is what the caller gets back, since the
		// default branch does nothing.
		Object res = new Object();
		// Both helpers are built before the switch, so every operation method can use them;
		// calling those methods without going through result would find the fields null.
		cunCenter = new CunderwriteCenter();
		cmmData = new CommunicationData();

		// The codes map to these steps: 0 loads temp rows, 7 loads daily rows, 6 checks for rows
		// already registered, 1, 2 and 8 search and price daily rows, 4 prepares payment rows, 5
		// posts them, 3 changes daily status and 9 adjusts an overpaid case.
		switch (type) {
		case 0:
			res = insertTempNCPay((ArrayList) obj[1]);
			break;
		case 1:
			res = searchDailyByDate((String[]) obj[1]);
			break;
		case 2:
			res = searchDailyByFile((Object[]) obj[1]);
			break;
		case 3:
			res = updateStatusDaily((Vector) obj[1]);
			break;
		case 4:
			res = searchForPay((XTempList) obj[1]);
			break;
		case 5:
			res = insertDebit((XTempList) obj[1]);
			break;
		case 6:
			res = checkRegister((ArrayList) obj[1]);
			break;
		case 7:
			res = insertDaily((ArrayList) obj[1]);
			break;
		case 8:
			res = searchDailyByRef((String[]) obj[1]);
			break;
		case 9:
			res = updateOverByRef((XTempList) obj[1]);
			break;
	
		// Unknown codes fall through here and leave res as the placeholder object.
		default:
			break;
		}
		return res;
	}

	/**
	 * Inserts or updates temp payment rows one by one, keyed by channelCode, referenceNo1 and
	 * referenceNo2. It returns a Vector of two Vectors: element 0 holds successes as a one-element
	 * String array with the joined key, and element 1 holds failures as the key plus "Update" or
	 * "Insert".
	 */
	Vector insertTempNCPay(ArrayList<Rdmncpaytemp> arrNcp) throws Exception {
		System.out.println("----- insertTempNCPay");
		Vector vpass = new Vector();
		Vector verr = new Vector();

		// A failure on one row is caught and recorded, so the loop continues with the rest of the
		// list.
		for (int i = 0; i < arrNcp.size(); i++) {
			Record rd = RdmncpaytempRecord.getRecord(arrNcp.get(i));
			Record ncpTemp = cunCenter.getDmncpaytempRecordByReferenceNo2(user,
					rd.get("channelCode"), rd.get("referenceNo1"), rd
							.get("referenceNo2"));
			// An existing row with the same three-part key is updated from old bean to new bean;
			// otherwise a new row is inserted. A key that appears twice in the list is therefore
			// inserted first and then updated.
			if (ncpTemp != null) {
				DmncpaytempBean oldBean = DmncpaytempRecord
						.getDmncpaytempBean(ncpTemp);
				DmncpaytempBean newBean = DmncpaytempRecord
						.getDmncpaytempBean(rd);
				try {
					cunCenter.updateDmncpaytemp(user, oldBean, newBean);
					// The key is stored as a plain join of the three fields; for example channel
					// "ABC", ref1 "12345678" and ref2 "87654321" give "ABC1234567887654321".
					vpass.add(new String[] { rd.get("channelCode")
							+ rd.get("referenceNo1") + rd.get("referenceNo2") });
				} catch (Exception e) {
					// The second element says which of the two writes failed, so the caller can
					// tell a failed update from a failed insert.
					verr.add(new String[] { rd.get("channelCode")
							+ rd.get("referenceNo1") + rd.get("referenceNo2"),
							"Update" });
				}
			} else {
				DmncpaytempBean bean = DmncpaytempRecord.getDmncpaytempBean(rd);
				try {
					cunCenter.insertDmncpaytemp(user, bean);
					vpass.add(new String[] { rd.get("channelCode")
							+ rd.get("referenceNo1") + rd.get("referenceNo2") });
				} catch (Exception e) {
					verr.add(new String[] { rd.get("channelCode")
							+ rd.get("referenceNo1") + rd.get("referenceNo2"),
							"Insert" });
				}
			}
		}

		// Element order is fixed: index 0 for passes, index 1 for errors.
		Vector vres = new Vector();
		vres.add(vpass);
		vres.add(verr);

		return vres;
	}

	/**
	 * Takes five strings in order: start date, end date, channel, bank and payment date. It
	 * reprices waiting daily rows whose receive date falls in the range, and returns them.
	 */
	ArrayList<Rdmnewcasedebitdaily> searchDailyByDate(String[] param)
			throws Exception {
		System.out.println("----- searchDailyByDate");
		SelectDmnewcasedebitdailyCunderwrite selDly = new SelectDmnewcasedebitdailyCunderwrite();
		// The param array must have at least five elements; a shorter array throws
		// ArrayIndexOutOfboundsException here or on the following lines.
		String startDate = param[0];
		String endDate = param[1];
		String channel = param[2];
		String bank = param[3];
		String payDate = param[4];

		ArrayList<Rdmnewcasedebitdaily> arrDaily = new ArrayList<Rdmnewcasedebitdaily>();
		XTempList xtDly = selDly.selectBetweenReceiveDate(startDate, endDate);
		// Only rows that match the channel and bank exactly and have status W are used; a row with
		// an empty status string would throw on charAt(0).
		for (boolean x = xtDly.first(); x; x = xtDly.next()) {
			if (channel.equals(xtDly.get("channelCode"))
					&& bank.equals(xtDly.get("bankCode"))
					&& xtDly.get("status").charAt(0) == 'W') {
				System.out.println("-- step 1 : " + channel
						+ xtDly.get("referenceNo1") + xtDly.get("referenceNo2"));
				// for ncp temp
				Record ncpTemp = cunCenter.getDmncpaytempRecordByReferenceNo2(
						user, channel, xtDly.get("referenceNo1"), xtDly
								.get("referenceNo2"));
				// Daily rows that have no temp row under the same key are skipped. They are not
				// updated and are not returned.
				if (ncpTemp != null) {
					// cal premium
					String amountTL = getAmountTL(ncpTemp.copy(), payDate);
					System.out.println("-- step 2 : amountTL = " + amountTL);
					// The recomputed premium becomes the new balance only when M.cmps reports it
					// equal to the temp row's amountOS.
					String balance = amountTL;
					String remark = "";
					// On any mismatch the balance is forced to "0" and the remark shows both
					// amounts, so a zero balance in the result marks a row that needs checking.
					if (M.cmps(amountTL, ncpTemp.get("amountOS")) != 0) {
						balance = "0";
						remark = M.stou("เบี้ยคำนวณ (" + M.edits(amountTL)
								+ ") != NCPay Temp ("
								+ M.edits(ncpTemp.get("amountOS")) + ")");
					}

					// Builds a full daily record from the current list row, so that the before
					// image taken on the next line matches what is stored.
					Record daily = xtDly.getRecord(DmnewcasedebitdailyRecord
							.getRecord(DmnewcasedebitdailyBean.newInstance()));
					DmnewcasedebitdailyBean oldBean = DmnewcasedebitdailyRecord
							.getDmnewcasedebitdailyBean(daily);
					// Balance and remark are changed only after oldBean is taken, because the
					// update call needs the old values to find the stored row.
					daily.set("balance", balance);
					daily.set("remark", remark);
					cunCenter.updateDmnewcasedebitdaily(user, oldBean,
							DmnewcasedebitdailyRecord
									.getDmnewcasedebitdailyBean(daily));

					// The returned object is built after the store update, so it shows the saved
					// balance and remark.
					Rdmnewcasedebitdaily rddaily = RdmnewcasedebitdailyRecord
							.getRdmnewcasedebitdaily(daily.copy());
					arrDaily.add(rddaily);

				}
			}
		}
		return arrDaily;
	}

	/**
	 * Takes a Vector of joined key strings and a payment date. It reprices only daily rows with
	 * status W that have a matching temp row, saves them, and returns them.
	 */
	ArrayList<Rdmnewcasedebitdaily> searchDailyByFile(Object[] param)
			throws Exception {
		System.out.println("----- searchDailyByFile");
		// Each key is expected in the same fixed layout that insertTempNCPay builds: three channel
		// characters, then eight characters of ref1, then ref2.
		Vector vncpay = (Vector) param[0];
		String payDate = (String) param[1];

		ArrayList<Rdmnewcasedebitdaily> arrDaily = new ArrayList<Rdmnewcasedebitdaily>();
		for (int i = 0; i < vncpay.size(); i++) {
			String key = (String) vncpay.get(i);
			System.out.println("----- key : >>" + key + "<<");
			// For a key such as "ABC12345678XYZ" the channel is "ABC", ref1 is "12345678" and ref2
			// is "XYZ". Keys shorter than 11 characters throw StringIndexOutOfBoundsException.
			String channel = key.substring(0, 3);
			String ref1 = key.substring(3, 11).trim();
			String ref2 = key.substring(11).trim();

			Record ncpTemp = cunCenter.getDmncpaytempRecordByReferenceNo2(
					user, channel, ref1, ref2);
			if (ncpTemp != null) {
				System.out.println("-- step 1 : " + key);
				Record daily = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(
						user, channel, ref1, ref2);
				// Unlike searchDailyByDate, there is no channel or bank filter here; only the
				// presence of a temp row and status W decide.
				if (daily != null && daily.get("status").charAt(0) == 'W') {
					String amountTL = getAmountTL(ncpTemp.copy(), payDate);
					System.out.println("-- step 2 : amountTL = " + amountTL);
					String balance = amountTL;
					String remark = "";
					// Same rule as the date search: a mismatch sets the balance to "0" and records
					// both amounts in the remark.
					if (M.cmps(amountTL, ncpTemp.get("amountOS")) != 0) {
						balance = "0";
						remark = M.stou("เบี้ยคำนวณ (" + M.edits(amountTL)
								+ ") != NCPayTemp ("
								+ M.edits(ncpTemp.get("amountOS")) + ")");
					}

					DmnewcasedebitdailyBean oldBean = DmnewcasedebitdailyRecord
							.getDmnewcasedebitdailyBean(daily);
					daily.set("balance", balance);
					daily.set("remark", remark);
					cunCenter.updateDmnewcasedebitdaily(user, oldBean,
							DmnewcasedebitdailyRecord
									.getDmnewcasedebitdailyBean(daily));

					Rdmnewcasedebitdaily rddaily = RdmnewcasedebitdailyRecord
							.getRdmnewcasedebitdaily(daily.copy());
					arrDaily.add(rddaily);
				}
			}
		}
		return arrDaily;
	}

	/**
	 * Takes channel, an eleven-or-more-character reference and a payment date. It handles a single
	 * daily row that is already paid (status Y) and reports how the recomputed premium compares
	 * with what was paid.
	 */
	ArrayList<Rdmnewcasedebitdaily> searchDailyByRef(String[] param)
			throws Exception {
		System.out.println("----- searchDailyByRef");
		String channel = param[0];
		String ref = param[1];
		String payDate = param[2];
		System.out.println("-- channel = " + channel + ",  ref = " + ref);

		// The ref string is split at position 8: for example "1234567887654321" gives ref1
		// "12345678" and ref2 "87654321". A ref shorter than 8 characters throws.
		ArrayList<Rdmnewcasedebitdaily> arrDaily = new ArrayList<Rdmnewcasedebitdaily>();
		// check ncp temp
		Record ncpTemp = cunCenter.getDmncpaytempRecordByReferenceNo2(user,
				channel, ref.substring(0, 8), ref.substring(8));
		System.out.println("-- step 1 ncpTemp = "
				+ (ncpTemp == null ? "null" : ncpTemp.get("channelCode") + " "
						+ ncpTemp.get("referenceNo1") + " "
						+ ncpTemp.get("referenceNo2")));
		Record dly = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(user,
				channel, ref.substring(0, 8), ref.substring(8));
		System.out.println("--step 2 dly = "
				+ (dly == null ? "null" : dly.get("channelCode") + " "
						+ dly.get("referenceNo1") + " "
						+ dly.get("referenceNo2")));
		// Nothing is returned unless both the temp row and the daily row exist and the daily row
		// is already paid with status Y.
		if (ncpTemp != null && dly != null
				&& dly.get("status").charAt(0) == 'Y') {
			DmnewcasedebitdailyBean oldBean = DmnewcasedebitdailyRecord
					.getDmnewcasedebitdailyBean(dly);

			String amountTL = getAmountTL(ncpTemp.copy(), payDate);
			System.out.println("-- step 3 : amountTL = " + amountTL);
			// When the new premium matches the temp amount, a row is returned only if it is also
			// greater than the stored balance. An equal or smaller premium returns an empty list.
			if (M.cmps(amountTL, ncpTemp.get("amountOS")) == 0) {
				System.out.println("-- step 3.1");
				// dif is taken from M.subnum of amountTL and the stored balance, and it becomes
				// the balance of the returned row so the caller sees the extra amount due.
				if (M.cmps(amountTL, dly.get("balance")) > 0) {
					String dif = M.subnum(amountTL, dly.get("balance"));
					System.out.println("-- step 3.2 : dif = " + dif);
					dly.set("balance", dif);
					dly.set("remark", M.stou("ชำระเบี้ยเพิ่ม "
							+ M.edits(dif) + " (เบี้ยใหม่ " + M.edits(amountTL)
							+ ")"));

					// The returned row is built while the balance still holds dif, before it is
					// put back on the next step.
					arrDaily.add(RdmnewcasedebitdailyRecord
					.getRdmnewcasedebitdaily(dly.copy()));
					
					// The stored balance is reset to its old value before saving. Only the new
					// remark is persisted, and the extra amount exists only in the returned row.
					dly.set("balance", oldBean.getBalance());
					cunCenter.updateDmnewcasedebitdaily(user, oldBean,
							DmnewcasedebitdailyRecord
									.getDmnewcasedebitdailyBean(dly));
				}
			} else {
				// When the new premium differs from the temp amount, the returned row gets a
				// balance of "0" with both amounts in the remark.
				System.out.println("-- step 3.3 : cal !=  NCPay");
				dly.set("balance", "0");
				dly.set("remark", M.stou("เบี้ยคำนวณ ("
						+ M.edits(amountTL) + ") != NCPay Temp ("
						+ M.edits(ncpTemp.get("amountOS")) + ")"));
				
				arrDaily.add(RdmnewcasedebitdailyRecord
						.getRdmnewcasedebitdaily(dly.copy()));
				
				// As in the matching branch, the old balance is restored so the stored row keeps
				// what was actually paid and gains only the remark.
				dly.set("balance", oldBean.getBalance());
				cunCenter.updateDmnewcasedebitdaily(user, oldBean,
						DmnewcasedebitdailyRecord
								.getDmnewcasedebitdailyBean(dly));
			}

		}

		return arrDaily;
	}

	/**
	 * Uses only the first row of tmp. It sets a paid case's recorded amount to amountSend and
	 * marks the matching debit row with payStatus E; the result is true only when both writes ran.
	 */
	Boolean updateOverByRef(XTempList tmp) throws Exception {
		System.out.println("----- updateOverByRef");
		boolean update = false;
		// An empty list skips all work and returns false.
		if (tmp.first()) {
			System.out.println("-- channel = " + tmp.get("channelCode")
					+ ",  refOld = " + tmp.get("refNo1") + tmp.get("refNo2")
					+ ", refNew = " + tmp.get("refNew1") + tmp.get("refNew2"));
			// check ncp temp
			Record ncpTemp = cunCenter.getDmncpaytempRecordByReferenceNo2(user,
					tmp.get("channelCode"), tmp.get("refNo1"), tmp.get("refNo2"));
			System.out.println("-- step 1 ncpTemp = "
					+ (ncpTemp == null ? "null" : ncpTemp.get("channelCode")
							+ " " + ncpTemp.get("referenceNo1") + " "
							+ ncpTemp.get("referenceNo2")));
			
			Record dly = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(user,
					tmp.get("channelCode"), tmp.get("refNo1"), tmp.get("refNo2"));
			System.out.println("--step 2 dly = "
					+ (dly == null ? "null" : dly.get("channelCode") + " "
							+ dly.get("referenceNo1") + " "
							+ dly.get("referenceNo2")));
			// A missing temp row, a missing daily row or a status other than Y also returns false,
			// with nothing written.
			if (ncpTemp != null && dly != null
					&& dly.get("status").charAt(0) == 'Y') {
				// cal tl
				DmnewcasedebitdailyBean dlyBean = DmnewcasedebitdailyRecord
						.getDmnewcasedebitdailyBean(dly);

				System.out.println("-- daily payDate = "+dly.get("payDate"));
				// The daily row's own payDate is used here rather than a caller-supplied date; the
				// result is only logged.
				String amountTL = getAmountTL(ncpTemp.copy(), dly.get("payDate"));
				System.out.println("-- step 3 : amountTL = " + amountTL);
				
				// dif comes from M.subnum of the old daily balance and the new amountSend, and it
				// is quoted in both remarks.
				String dif = M.subnum(dly.get("balance"),tmp.get("amountSend"));
		
				//update daily
				dly.set("balance",tmp.get("amountSend"));
				dly.set("remark", M.stou("ปรับชำระเบี้ยเกิน "+M.edits(dif)+" เมื่อ "+DateInfo.sysDate()+" "+
						"(เบี้ยเก่า "+M.edits(dlyBean.getBalance())+")"));
				
				//update debit
				Record debit = cunCenter.getDmnewcasedebitByChannelCode(user, 
						dly.get("channelCode"),dly.get("referenceNo1"),dly.get("referenceNo2"));
				// The debit row is looked up first by the daily row's references, then by refNew1
				// and refNew2 from the input, so that cases whose references changed are still
				// found.
				if(debit == null){
					debit = cunCenter.getDmnewcasedebitByChannelCode(user, 
							tmp.get("channelCode"),tmp.get("refNew1"),tmp.get("refNew2"));
				}
				// If neither lookup finds a debit row, the exception reaches the caller and
				// neither row is updated, because both writes come after this check.
				if(debit == null){
					throw new Exception("ค้นหาด้วยเลขอ้างอิงเดิม และเลขอ้างอิงใหม่ไม่พบ ทำให้ปรับสถานะเงินเกินไม่สำเร็จ");
				}
				// The before image is taken before the three fields change; the update needs it to
				// find the stored row.
				DmnewcasedebitBean debitBean = DmnewcasedebitRecord.getDmnewcasedebitBean(debit);
				debit.set("totalPremium",dly.get("balance"));
				debit.set("payStatus", "E");
				debit.set("comment",M.stou("ปรับชำระเบี้ยเกิน "+M.edits(dif)+" เมื่อ "+DateInfo.sysDate()+" "+
						"(เบี้ยเก่า "+M.edits(dlyBean.getBalance())+")"));
				
				// The debit row is written before the daily row. If the daily write throws, the
				// debit change stays in place and the method does not return true.
				cunCenter.updateDmnewcasedebit(user,debitBean, DmnewcasedebitRecord.getDmnewcasedebitBean(debit));
				cunCenter.updateDmnewcasedebitdaily(user, dlyBean,
							DmnewcasedebitdailyRecord.getDmnewcasedebitdailyBean(dly));
				update = true;
			}

		}
		// Returned as a Boolean object because result hands back an Object.
		return new Boolean(update);
	}

	/**
	 * Recomputes the total premium for a temp record at payDate. It derives ages from birth dates,
	 * picks the plan type, asks DMUtility for a premium, and scales it by periodOfPayment. Every
	 * repricing step in this handler compares against this value.
	 */
	String getAmountTL(Record rd, String payDate) throws Exception {
		System.out.println("----- getAmountTL");
		// Only the exact value "Y" counts as having a spouse; any other value, including lower
		// case, counts as no spouse.
		boolean spouse = rd.get("spouse").compareTo("Y") == 0;
		System.out.println("spouse : " + spouse);
		System.out.println("birthDate : " + rd.get("birthDate"));

		// Age is measured at the payment date, not today, so the same record can price differently
		// for different pay dates.
		String age = Insure.getAge(rd.get("birthDate"), payDate);
		System.out.println("age : " + age);

		// The guardian's age is computed the same way and passed through to the premium lookup.
		String ageGuardian = Insure.getAge(rd.get("birthDateGuardian"), payDate);
		// typeOfPlan is "2" when M.cmps ranks sum at or above "030000", and "1" otherwise.
		String typeOfPlan = "1";
		if (M.cmps(rd.get("sum"), "030000") >= 0) {
			typeOfPlan = "2";
		}
		System.out.println("before cal premium");
		String premium = DMUtility.getPremium(rd.get("planCode"), rd
				.get("planType"), typeOfPlan, rd.get("mode"), spouse, rd
				.get("sex"), age, rd.get("sum"), rd.get("occupationClass"),
				ageGuardian, rd.get("sexGuardian"));
		System.out.println("premium : " + premium);
		// When DMUtility finds no premium the result is "0"; callers then compare "0" with
		// amountOS and usually land in the mismatch path.
		if (premium == null) {
			return "0";
		}

		// multiply by period of payment
		premium = M.multiply(premium, rd.get("periodOfPayment"), 0);
		System.out.println("premium x periodOfPayment : " + premium);

		// The scaled premium goes through M.setlen with 9 before it is returned, and callers
		// compare that string with amountOS and balance.
		return M.setlen(premium, 9);
	}

	/**
	 * Takes a Vector of String arrays holding channel, ref1 and ref2. It moves each daily row to R
	 * if it was Y and to S otherwise, and returns messages for the keys that failed.
	 */
	Vector updateStatusDaily(Vector vdata) throws Exception {
		System.out.println("----- updateStatusDaily");
		Vector vfail = new Vector();
		for (int i = 0; i < vdata.size(); i++) {
			// Each element must be a String array with at least three entries.
			String[] s = (String[]) vdata.get(i);
			Record daily = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(
					user, s[0], s[1], s[2]);
			if (daily != null) {
				DmnewcasedebitdailyBean oldBean = DmnewcasedebitdailyRecord
						.getDmnewcasedebitdailyBean(daily);
				// Any status other than Y, including W or an already set R or S, becomes S.
				if (daily.get("status").charAt(0) == 'Y') {
					daily.set("status", "R");
				} else {
					daily.set("status", "S");
				}
				// A write failure is recorded and the loop continues, so one bad row does not stop
				// the batch.
				try {
					cunCenter.updateDmnewcasedebitdaily(user, oldBean,
							DmnewcasedebitdailyRecord
									.getDmnewcasedebitdailyBean(daily));
					System.out.println("- updateDmnewcasedebitdaily OK key : "
							+ s[0] + s[1] + s[2]);
				} catch (Exception e) {
					vfail.add(s[0] + s[1] + s[2]
							+ " : not update : dmnewcasedebitdaily");
				}

			} else {
				// A key with no daily row is reported with its own message, different from a
				// failed write.
				vfail.add(s[0] + s[1] + s[2]
						+ " : not equ : dmnewcasedebitdaily");
			}

		}

		// An empty Vector means every key was found and updated.
		return vfail;
	}

	/**
	 * Enriches each row of the caller's list with names, bank data and a payStatus verdict, writes
	 * each changed row back with update, and returns the same list. Rows without both a temp row
	 * and a daily row are left unchanged.
	 */
	XTempList searchForPay(XTempList tmp) throws Exception {
		System.out.println("----- searchForPay");
		Vector vfail = new Vector();

		for (boolean x = tmp.first(); x; x = tmp.next()) {
			// check ncp temp
			Record ncpTemp = cunCenter.getDmncpaytempRecordByReferenceNo2(user,
					tmp.get("channelCode"), tmp.get("refNo1"), tmp.get("refNo2"));
			// The temp row supplies the name and plan fields, and the daily row supplies amounts,
			// dates and bank data.
			if (ncpTemp != null) {
				System.out.println("-- step 1 : ncpay temp : "
						+ tmp.get("refNo1") + tmp.get("refNo2"));
				// check daily
				Record daily = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(
						user, tmp.get("channelCode"), tmp.get("refNo1"), tmp
								.get("refNo2"));
				// amountSend starts as the stored daily balance; the Y and R branches then replace
				// it with the recomputed premium.
				if (daily != null) {

					System.out.println("-- step 2 : debitdaily status : "
							+ daily.get("status"));

					tmp.set("firstName", ncpTemp.get("firstName"));
					tmp.set("lastName", ncpTemp.get("lastName"));
					tmp.set("planCode", ncpTemp.get("planCode"));
					tmp.set("amountSend", daily.get("balance"));
					tmp.set("receiveDate", daily.get("receiveDate"));
					tmp.set("bankCode", daily.get("bankCode"));
					tmp.set("accountNo", daily.get("accountNo"));
					tmp.set("accountName", daily.get("accountName"));

					// Branch by daily status: Y means already paid and is checked against the new
					// premium; R is handled only when the row's payStatus is not already I; any
					// other status compares the row's own amounts.
					if (daily.get("status").charAt(0) == 'Y') {
						System.out.println("-- step 3.A : payDate = "
								+ daily.get("payDate"));
						tmp.set("payDate", daily.get("payDate"));
						// calTL
						String amountTL = getAmountTL(ncpTemp.copy(), tmp
								.get("payDate"));
						System.out.println("-- step 3.A : amountTL = "
								+ amountTL);
						// From here on the row carries the recomputed premium as the amount to
						// send, while amountReceive is set to the old daily balance.
						tmp.set("amountSend", amountTL);
						if (M.cmps(amountTL, ncpTemp.get("amountOS")) == 0) {
							System.out
									.println("-- step 3.A.1 : amountTL = NCPAY Temp = "
											+ amountTL);
							// When the premium matches the temp amount and is below the stored
							// balance, the row gets payStatus E and the remark quotes the excess.
							if (M.cmps(amountTL, daily.get("balance")) < 0) {
								System.out
										.println("-- step 3.A.1--1 : amountTL ("
												+ amountTL
												+ ") < debitdaily ("
												+ daily.get("balance") + ")");
								String dif = M.subnum(daily.get("balance"),
										amountTL);

								tmp.set("payStatus", "E"); // เกิน
								tmp.set("payDate", daily.get("payDate"));
								tmp.set("amountReceive", daily.get("balance"));
								tmp
										.set("remark", M.stou("ชำระเบี้ยเกิน "
												+ M.edits(dif)
												+ " (เบี้ยเก่า "
												+ M.edits(daily.get("balance"))
												+ ")"));

							} else if (M.cmps(amountTL, daily.get("balance")) > 0) {
								System.out
										.println("-- step 3.A.1--2 : amountTL ("
												+ amountTL
												+ ") > debitdaily ("
												+ daily.get("balance") + ")");

								String dif = M.subnum(amountTL, daily
										.get("balance"));

								tmp.set("payStatus", "I"); // ไม่ผ่าน
								tmp.set("payDate", daily.get("payDate"));
								tmp.set("amountReceive", daily.get("balance"));
								tmp.set("remark", M.stou("ชำระเบี้ยขาด "
										+ M.edits(dif) + " (เบี้ยเก่า "
										+ M.edits(daily.get("balance"))
										+ ") ต้องสร้างไฟล์หักบัญชีเพิ่ม"));
							} else {
								// A premium equal to the stored balance still gets I, with a
								// remark asking to check the temp data.
								System.out
										.println("-- step 3.A.1--3 : amountTL = debitdaily = "
												+ amountTL);
								tmp.set("payStatus", "I"); // ไม่ผ่าน
								tmp.set("payDate", daily.get("payDate"));
								tmp.set("amountReceive", daily.get("balance"));
								tmp.set("remark", M
										.stou("ชำระเบี้ยครบ (เบี้ยเก่า "
												+ M.edits(daily.get("balance"))
												+ ") ตรวจข้อมูล NCPAY ชั่วคราวให้ถูกต้อง"));
							}

						} else {// cal != temp y
							System.out
									.println("-- step 3.A.2 : amountTL ("
											+ amountTL + ") != NCPAY Temp ("
											+ ncpTemp.get("amountOS") + ")");

							tmp.set("payStatus", "I");
							tmp.set("payDate", daily.get("payDate"));
							tmp.set("amountReceive", daily.get("balance"));
							tmp
									.set("remark", M
											.stou("เบี้ยคำนวณ != NCPay ชั่วคราว ("
													+ M.edits(ncpTemp
															.get("amountOS"))
													+ ") ตรวจข้อมูล NCPAY ชั่วคราวให้ถูกต้อง"));
						}

					} else if (daily.get("status").charAt(0) == 'R'
							&& tmp.get("payStatus").charAt(0) != 'I') { // ค้างส่ง
						// This R branch prices with the row's own payDate, unlike the Y branch
						// which uses the daily payDate.
						System.out.println("-- step 3.B : payDate = "
								+ daily.get("payDate"));
						String amountTL = getAmountTL(ncpTemp.copy(), tmp
								.get("payDate"));
						System.out.println("-- step 3.B : amountTL = "
								+ amountTL);
						tmp.set("amountSend", amountTL);

						if (M.cmps(amountTL, ncpTemp.get("amountOS")) == 0) {
							System.out
									.println("-- step 3.B.1 : amountTL = NCPAY Temp = "
											+ amountTL);

							// For an R row, a premium below the stored balance gives I, not E as
							// in the Y branch.
							if (M.cmps(amountTL, daily.get("balance")) < 0) {
								System.out
										.println("-- step 3.B.1--1 : amountTL ("
												+ amountTL
												+ ") < debitdaily ("
												+ daily.get("balance") + ")");

								String dif = M.subnum(daily.get("balance"),
										amountTL);

								tmp.set("payStatus", "I"); // ไม่ผ่าน
								tmp.set("payDate", daily.get("payDate"));
								tmp.set("amountReceive", daily.get("balance"));
								tmp.set("remark", M.stou("ชำระเบี้ยเกิน "
										+ M.edits(dif) + " (เบี้ยเก่า "
										+ M.edits(daily.get("balance"))
										+ ") \u0e43\u0e49\u0e2bเลือกการปรับ ชำระเบี้ยเกิน"));

							} else if (M.cmps(amountTL, daily.get("balance")) > 0) {
								System.out
										.println("-- step 3.B.1--2 : amountTL ("
												+ amountTL
												+ ") > debitdaily ("
												+ daily.get("balance") + ")");
								// total comes from M.addnum of the row's amountReceive and the
								// daily balance; when the premium ranks above it, payStatus
								// becomes E.
								String total = M.addnum(tmp
										.get("amountReceive"), daily
										.get("balance"));
								// If the premium does not rank above total, payStatus keeps the
								// value the row came in with.
								if (M.cmps(amountTL, total) > 0) { // extra
									tmp.set("payStatus", "E");
								} else if (M.cmps(amountTL, amountTL) < 0) {
									tmp.set("payStatus", "D");
								}
							} else {
								System.out
										.println("-- step 3.B.1--3 : amountTL = debitdaily = "
												+ amountTL);
								tmp.set("payStatus", "I");
								tmp.set("payDate", daily.get("payDate"));
								tmp.set("amountReceive", daily.get("balance"));
								tmp.set("remark", M
										.stou("ชำระเบี้ยครบ (เบี้ยเก่า "
												+ M.edits(daily.get("balance"))
												+ ") ตรวจข้อมูล NCPAY ชั่วคราวให้ถูกต้อง"));
							}
						} else {// != tp y
							System.out
									.println("-- step 3.B.2 : amountTL ("
											+ amountTL + ") != NCPAY Temp ("
											+ ncpTemp.get("amountOS") + ")");
							tmp.set("payStatus", "I");
							tmp.set("payDate", daily.get("payDate"));
							tmp.set("amountReceive", daily.get("balance"));
							tmp
									.set("remark", M
											.stou("เบี้ยคำนวณ != NCPay ชั่วคราว ("
													+ M.edits(ncpTemp
															.get("amountOS"))
													+ ") ตรวจข้อมูล NCPAY ชั่วคราวให้ถูกต้อง"));
						}
					} else {
						// For statuses other than Y and R, no premium is computed; only
						// amountReceive and amountSend of the row are compared.
						System.out.println("-- step 3.C");
						if (tmp.get("payStatus").charAt(0) != 'I') {
							if (M.cmps(tmp.get("amountReceive"), tmp
									.get("amountSend")) > 0) { // extra
								tmp.set("payStatus", "E");
							} else if (M.cmps(tmp.get("amountReceive"), tmp
									.get("amountSend")) < 0) {
								tmp.set("payStatus", "D");
							}
						}
					}
					// Writes back every row that reached this point, including rows that kept
					// their payStatus.
					tmp.update();
				}

			}

		}
		// The list is returned after the loop, so its cursor sits past the last row.
		return tmp;
	}

	/**
	 * Posts the rows prepared by searchForPay. It returns an array of three items: the count of
	 * successful daily updates, the count of SMS calls made, and a Vector of failure messages.
	 */
	Object[] insertDebit(XTempList tmp) throws Exception {
		System.out.println("----- insertDebit");
		int count = 0;
		int sms = 0;
		Vector vfail = new Vector();

		// Each row is handled on its own, and every failure path uses continue or falls through,
		// so one bad row does not stop the batch.
		for (boolean x = tmp.first(); x; x = tmp.next()) {
			String key = tmp.get("channelCode") + tmp.get("refNo1")
					+ tmp.get("refNo2");

			// check ncp temp
			Record ncpTemp = cunCenter.getDmncpaytempRecordByReferenceNo2(user,
					tmp.get("channelCode"), tmp.get("refNo1"), tmp.get("refNo2"));
			// A row with no temp entry is reported and skipped before any write.
			if (ncpTemp == null) {
				vfail
						.add(key
								+ M
										.stou(" : ไม่พบข้อมูลในแฟ้ม  dmncpaytemp"));
				continue;
			}
			// check daily
			Record daily = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(
					user, tmp.get("channelCode"), tmp.get("refNo1"), tmp
							.get("refNo2"));
			// A row with no daily entry is reported and skipped in the same way.
			if (daily == null) {
				vfail
						.add(key
								+ M
										.stou(" : ไม่พบข้อมูลในแฟ้ม  dmnewcasedebitdaily"));
				continue;
			}
			DmnewcasedebitdailyBean dailyBean = DmnewcasedebitdailyRecord
					.getDmnewcasedebitdailyBean(daily);
			if (tmp.get("payStatus").charAt(0) == 'I') {
				// An already paid daily row (Y) is reported with its payment date formatted by
				// DateInfo, and it is not changed.
				if (daily.get("status").charAt(0) == 'Y') {
					String pay = DateInfo.formatDate(1, daily.get("payDate"));
					vfail
							.add(key
									+ M
											.stou(" : บันทึกข้อมูลการชำระไปแล้วเมื่อ  "
													+ pay));
				} else if (daily.get("status").charAt(0) == 'R') { // ค้างส่ง
					// An R row goes back to Y and takes the prepared remark, which reverses the
					// change updateStatusDaily made.
					daily.set("status", "Y");
					daily.set("remark", tmp.get("remark"));
					try {
						cunCenter.updateDmnewcasedebitdaily(user, dailyBean,
								DmnewcasedebitdailyRecord
										.getDmnewcasedebitdailyBean(daily));
						System.out.println("- updateDmnewcasedebitdaily : key : " + key);
						count++;
					} catch (Exception e) {
						vfail
								.add(key
										+ M
												.stou(" : บันทึกสถานะเดิม (Y) ในแฟ้ม dmnewcasedebitdaily ไม่สำเร็จ"));
					}
				} else { // สถานะบันทึก w s
					// Any other daily status (W, S or others) is set back to W, waiting to be sent
					// for debit.
					daily.set("status", "W");
					daily.set("remark", tmp.get("remark"));
					try {
						cunCenter.updateDmnewcasedebitdaily(user, dailyBean,
								DmnewcasedebitdailyRecord
										.getDmnewcasedebitdailyBean(daily));
						System.out.println("- updateDmnewcasedebitdaily : key : " + key);
						count++;
					} catch (Exception e) {
						vfail
								.add(key
										+ M
												.stou(" : บันทึกสถานะ W(รอส่งตัดเงิน) ในแฟ้ม dmnewcasedebitdaily ไม่สำเร็จ"));
					}
				}

			} else { // B E D
				// Only B, E and D post money. Rows with any other payStatus get no write and no
				// failure message.
				if (tmp.get("payStatus").charAt(0) == 'B'
						|| tmp.get("payStatus").charAt(0) == 'E'
						|| tmp.get("payStatus").charAt(0) == 'D') {
					// An already paid daily row is reported, not posted a second time.
					if (daily.get("status").charAt(0) == 'Y') {
						String pay = DateInfo.formatDate(1, daily
								.get("payDate"));
						vfail.add(key
								+ M.stou(" : บันทึกข้อมูลการชำระไปแล้ว (วันที่ชำระ  "+pay+")"));
					} else if (daily.get("status").charAt(0) == 'R') {
						// For an R row, total comes from M.addnum of amountReceive and the stored
						// balance, and it must match amountSend with payStatus B to be accepted as
						// a top-up.
						String total = M.addnum(tmp.get("amountReceive"),
								daily.get("balance"));
						// Only this top-up case updates an existing debit row; other R
						// combinations are rejected by the else below.
						if (tmp.get("payStatus").charAt(0) == 'B'
								&& M.cmps(total, tmp.get("amountSend")) == 0) {
							
							//find debit
							Record debit = cunCenter.getDmnewcasedebitByChannelCode(user, 
									daily.get("channelCode"),daily.get("referenceNo1"),daily.get("referenceNo2"));
							// As in updateOverByRef, a debit row not found under the daily
							// references is looked up again under refNew1 and refNew2.
							if(debit == null){
								debit = cunCenter.getDmnewcasedebitByChannelCode(user, 
										tmp.get("channelCode"),tmp.get("refNew1"),tmp.get("refNew2"));
							}
							// With no debit row found, nothing is written and no SMS is sent for
							// this row.
							if(debit == null){
								vfail.add(key
										+ M
												.stou(" : ไม่พบข้อมูลการชำระเบี้ยเดิมในแฟ้ม dmnewcasedebit อาจเป็นเพราะนำเข้า NCPAY ตัวจริงแล้ว"));
							}else{
								//update daily (complete)
								String oldPremium = daily.get("balance");
								// The daily row is saved first. If that fails, the row is skipped
								// and the debit row stays untouched.
								daily.set("status","Y");
								daily.set("payDate", tmp.get("payDate"));
								daily.set("balance", tmp.get("amountSend"));
								daily.set("approveDate", tmp.get("receiveDate"));
								daily.set("remark",M.stou("ชำระเบี้ยเพิ่ม "+M.edits(tmp.get("amountReceive"))+" (เบี้ยเก่า "+
										M.edits(oldPremium)+" ชำระ "+dailyBean.getPayDate()+")"));
								try{
									cunCenter.updateDmnewcasedebitdaily(user, dailyBean, 
										 DmnewcasedebitdailyRecord.getDmnewcasedebitdailyBean(daily));
									System.out.println("- updateDmnewcasedebitdaily (Y) add premium : key : " + key);
									count++;
								}catch(Exception e){
									vfail.add(key
											+ M
													.stou(" : บันทึกข้อมูลการชำระเบี้ยเพิ่ม ในแฟ้ม dmnewcasedebitdaily ไม่สำเร็จ"));
									// Skips the debit update and the SMS for this row; count is
									// not increased.
									continue;
								}
								
								//update debit
								DmnewcasedebitBean debitBean = DmnewcasedebitRecord.getDmnewcasedebitBean(debit);
								// The debit row's total, sent and received amounts are all set to
								// the new amountSend, not to amountReceive.
								debit.set("totalPremium",tmp.get("amountSend"));
								debit.set("amountSend",tmp.get("amountSend"));
								debit.set("amountReceive",tmp.get("amountSend"));
								debit.set("payDate",tmp.get("payDate"));
								debit.set("sendDate", tmp.get("receiveDate"));
								debit.set("receiveDate",tmp.get("receiveDate"));
								debit.set("mobilePhone", ncpTemp.get("mobilePhone"));
								debit.set("comment",M.stou("ชำระเบี้ยเพิ่ม "+M.edits(tmp.get("amountReceive"))+" (เบี้ยเก่า "+
										M.edits(oldPremium)+" ชำระ "+debitBean.getPayDate()+")"));
								debit.set("userID", tmp.get("userID"));
								try{
									cunCenter.updateDmnewcasedebit(user, debitBean, DmnewcasedebitRecord.getDmnewcasedebitBean(debit));
								}catch(Exception e){
									vfail.add(key
											+ M
													.stou(" : บันทึกข้อมูลการชำระเบี้ยเพิ่มในแฟ้ม dmnewcasedebit ไม่สำเร็จ"));
									// If the debit write fails, the daily row stays as already
									// saved with Y, and no SMS is sent.
									continue;
								}
								
								//send sms
								String[] textSMS = new String[5];
								// The SMS array layout is phone, trimmed first name, trimmed last
								// name, amount received, and reference.
								textSMS[0] = ncpTemp.get("mobilePhone");
								textSMS[1] = ncpTemp.get("firstName").trim();
								textSMS[2] = ncpTemp.get("lastName").trim();
								textSMS[3] = tmp.get("amountReceive");
								// The reference drops the first three characters of referenceNo1;
								// for example "ABC12345" with ref2 "87654321" gives
								// "1234587654321". A referenceNo1 shorter than 3 characters
								// throws.
								textSMS[4] = ncpTemp.get("referenceNo1").substring(3)+ncpTemp.get("referenceNo2");
								
								// sms is counted after this call even though sendSMS only prints
								// its own insert failures.
								sendSMS(textSMS);
								sms++;
							}
							
						}else{
								vfail.add(key
									+ M
											.stou(" : payStatus ("+tmp.get("payStatus")+") และจำนวนเบี้ยเดิม+เบี้ยที่ตัดเพิ่ม ("+total+") ไม่ถูกต้อง"));
						}
						
					}else {
						//update amount payDate always
						daily.set("payDate", tmp.get("payDate"));
						// A first payment for a row that is neither Y nor R: the daily row becomes
						// Y with the row's pay and receive dates, and a new debit row is inserted.
						daily.set("approveDate", tmp.get("receiveDate"));
						daily.set("status", "Y");
						daily.set("remark", "");
						try{
							cunCenter.updateDmnewcasedebitdaily(user, dailyBean, 
								 DmnewcasedebitdailyRecord.getDmnewcasedebitdailyBean(daily));
							System.out.println("- updateDmnewcasedebitdaily Y : key : " + key);
							count++;
						}catch(Exception e){
							vfail.add(key
									+ M
											.stou(" : บันทึกสถานะ Y ในแฟ้ม dmnewcasedebitdaily ไม่สำเร็จ"));
							continue;
						}
						
						//insert debit
						Record debit = DmnewcasedebitRecord.getRecord(DmnewcasedebitBean.newInstance());
						debit.set("channelCode",daily.get("channelCode"));
						debit.set("referenceNo1",daily.get("referenceNo1"));
						debit.set("referenceNo2",daily.get("referenceNo2"));
						debit.set("bankCode",daily.get("bankCode"));
						debit.set("accountNo",daily.get("accountNo"));
						// totalPremium and amountSend come from the daily balance, while
						// amountReceive comes from the prepared row; the two can differ under E or
						// D.
						debit.set("totalPremium",daily.get("balance"));
						debit.set("amountSend",daily.get("balance"));
						debit.set("amountReceive",tmp.get("amountReceive"));
						debit.set("payDate",tmp.get("payDate"));
						debit.set("payStatus",tmp.get("payStatus"));
						debit.set("sendDate",daily.get("receiveDate"));
						debit.set("receiveDate",tmp.get("receiveDate"));
						debit.set("mobilePhone", ncpTemp.get("mobilePhone"));
						debit.set("comment","");
						debit.set("userID", tmp.get("userID"));
						// A failed insert leaves the daily row already marked Y and skips the SMS.
						try{
							cunCenter.insertDmnewcasedebit(user, DmnewcasedebitRecord.getDmnewcasedebitBean(debit));
						}catch(Exception e){
							vfail.add(key
									+ M
											.stou(" : บันทึกข้อมูลการชำระในแฟ้ม dmnewcasedebit ไม่สำเร็จ"));
							continue;
						}
						
						//send sms
						String[] textSMS = new String[5];
						// Same five-part SMS layout as the top-up path.
						textSMS[0] = ncpTemp.get("mobilePhone");
						textSMS[1] = ncpTemp.get("firstName").trim();
						textSMS[2] = ncpTemp.get("lastName").trim();
						textSMS[3] = tmp.get("amountReceive");
						// Same reference rule: characters 3 onward of referenceNo1 followed by
						// referenceNo2.
						textSMS[4] = ncpTemp.get("referenceNo1").substring(3)+ncpTemp.get("referenceNo2");
						
						sendSMS(textSMS);
						sms++;
					}

				}
			}

		}
		// count and sms are boxed to Integer inside the array.
		return new Object[] { count, sms, vfail };
	}

	/**
	 * Reports whether any of the given rows already exists in the daily store, and returns the
	 * receive date of the first one found.
	 */
	Vector checkRegister(ArrayList<Rdmnewcasedebitdaily> arrDaily)
			throws Exception {
		System.out.println("----- checkRegister");
		Vector vre = new Vector();
		// The loop stops at the first hit, so the Vector holds at most one receive date.
		for (int i = 0; i < arrDaily.size(); i++) {
			Record rd = RdmnewcasedebitdailyRecord.getRecord(arrDaily.get(i));
			Record daily = cunCenter.getDmnewcasedebitdailyRecordByReferenceNo2(
					user, rd.get("channelCode"), rd.get("referenceNo1"), rd
							.get("referenceNo2"));
			// An empty Vector means none of the keys are registered yet.
			if (daily != null) {
				vre.add(daily.get("receiveDate"));
				break;
			}
		}
		System.out.println("vre : " + vre.size());
		return vre;
	}

	/**
	 * Inserts daily rows after checking their key layout. It returns a Vector of String arrays
	 * holding a code and the joined key for each rejected or failed row.
	 */
	Vector insertDaily(ArrayList<Rdmnewcasedebitdaily> arrDaily)
			throws Exception {
		System.out.println("----- insertDaily");
		Vector verr = new Vector();
		for (int i = 0; i < arrDaily.size(); i++) {
			Record rd = RdmnewcasedebitdailyRecord
					.getRecord(arrDaily.get(i));
			String key = rd.get("channelCode") + rd.get("referenceNo1")
					+ rd.get("referenceNo2");
			// Codes: 1 for a channel that is not 3 characters after trim, 2 and 3 for ref1 or ref2
			// that are not 8 characters, and 5 when both refs are "00000000".
			if (rd.get("channelCode").trim().length() != 3) {
				verr.add(new String[] { "1", key });
				continue;
			} else if (rd.get("referenceNo1").trim().length() != 8) {
				verr.add(new String[] { "2", key });
				continue;
			} else if (rd.get("referenceNo2").trim().length() != 8) {
				verr.add(new String[] { "3", key });
				continue;
			} else if (rd.get("referenceNo1").trim().equals("00000000") 
					&& rd.get("referenceNo2").trim().equals("00000000")){
				// The checks run in order and stop at the first match; for example a row with a
				// 2-character channel gets code 1 even if its refs are also wrong.
				verr.add(new String[] { "5", key });
				continue;
			}

			// Rows that pass every check are inserted one by one; a key that is already stored
			// depends on the store's insert behaviour.
			try {
				cunCenter.insertDmnewcasedebitdaily(user,
						DmnewcasedebitdailyRecord
								.getDmnewcasedebitdailyBean(rd));
			} catch (Exception e) {
				// Code 4 marks a row that passed validation but whose insert threw.
				verr.add(new String[] { "4", key });
			}

		}
		// An empty Vector means every row was inserted.
		return verr;
	}

	/**
	 * Builds a payment-confirmation SMS and queues it by writing a short-message row and a
	 * matching send-queue row. s must hold phone, first name, last name, amount and reference, in
	 * that order.
	 */
	void sendSMS(String[] s) throws Exception {
		System.out.println("-------- sendSMS");
		// The receiver phone number is taken from s[0] as given, with no checks.
		String phoneNo = s[0];

		String name = s[1] + " " + s[2];

		System.out.println("-- name  = " + name);
		System.out.println("-- refNo = " + s[4]);
		System.out.println("-- name length = " + name.length());
		// If first name, a space and last name come to exactly 61 characters, the space is
		// dropped; if longer, only the first name is kept. For example a 30-character first name
		// and a 31-character last name give a 62-character joined name, so only the first name is
		// used.
		if (name.length() == 61) {
			name = s[1] + s[2];
		} else if (name.length() > 61) {
			name = s[1];
		}

		// The amount goes through M.edits before it is placed in the message; the date in the
		// message is today's date formatted by DateInfo.
		String amountReceive = M.edits(s[3]);
		String message = M.stou("บมจ.ตัวอย่างได้หักเบี้ย  "
				+ amountReceive + " บาท จากบัญชีของท่านแล้ว วันที่ "
				+ DateInfo.formatDate(1, DateInfo.sysDate()) + " ขอบคุณค่ะ");
		System.out.println("-- message sms ===>> " + message);

		// The sequence number is taken once and is shared by both rows below, which ties the
		// send-queue entry to the message.
		String lastSeq = cmmData.getRunningSeqno(user);
		// create bean
		Record smsg = ShortmsgRecord.getRecord(ShortmsgBean.newInstance());
		smsg.set('0');
		// sendDate and transDate are both today.
		smsg.set("sendDate", DateInfo.sysDate());
		smsg.set("transDate", DateInfo.sysDate());
		smsg.set("seqNo", lastSeq);
		smsg.set("receiver", phoneNo);
		smsg.set("smsType", "DM02");
		smsg.set("message", message);
		smsg.set("salesName", name);
		smsg.set("referenceNo", s[4]);

		try{
			// Insert failures are only printed, so the caller still counts the SMS and goes on to
			// the send-queue row.
			cmmData.insertShortmsg(user, ShortmsgRecord.getShortmsgBean(smsg));
		}catch(Exception e){
			System.out.println("fail to insert shortmsg:"+e.getMessage());
		}
		
		// The send-queue row carries only transDate and seqNo copied from the message record,
		// which point it at the short-message row above.
		Record send = ForsendRecord.getRecord(ForsendBean.newInstance());
		send.set("transDate", smsg.get("transDate"));
		send.set("seqNo", smsg.get("seqNo"));
		try{
			// This failure is also only printed; neither insert is undone when the other fails.
			cmmData.insertForsend(user, ForsendRecord.getForsendBean(send));
		}catch(Exception e){
			System.out.println("fail to insert forsend:"+e.getMessage());
		}

	}

}
