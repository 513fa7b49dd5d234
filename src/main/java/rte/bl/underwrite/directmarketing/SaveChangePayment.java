/*
 * Changes the payment type of a direct-marketing policy and of a list of related policies, stores
 * the matching credit-card or bank-account details, and logs the change. result reads the request
 * array and resolves the caller's display and login names. It updates the main dmmaster row, then
 * writes a dmcreditcard row (type starting '1') or a dmaccpremium row (type starting '3') and
 * copies it to each related policy. It then writes history for the main policy, sets the same
 * payment type on each related dmmaster row, and writes history for each of them. insertDMHistory
 * adds one dmhistory row per non-blank remark and one saleservice row holding up to five remarks,
 * using the same unw instance as result.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmaccpremiumBean;
import layout.bean.cunderwrite.DmaccpremiumRecord;
import layout.bean.cunderwrite.DmcreditcardBean;
import layout.bean.cunderwrite.DmcreditcardRecord;
import layout.bean.cunderwrite.DmhistoryBean;
import layout.bean.cunderwrite.DmhistoryRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.SaleserviceBean;
import layout.bean.cunderwrite.SaleserviceRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;

public class SaveChangePayment extends MrteUsr {
	/**
	 * Shared by result and insertDMHistory. result replaces it with a fresh instance on each call,
	 * so insertDMHistory works through that same instance.
	 */
	CunderwriteCenter unw = new CunderwriteCenter();

	/**
	 * Accepts the request only when CheckParam approves it as an object array with four entries,
	 * which is the layout result unpacks.
	 */
	public boolean paramOK(Object ob) {

		return CheckParam.checkObjectArray(ob, 4);
	}

	/**
	 * The entries are the details array, the remark Vector, the employee number and the Vector of
	 * related policy numbers. In the details array, index 0 is the payment type and 6 the main
	 * policy number. Indexes 1 to 5 hold the card or account fields written below, and their
	 * meaning depends on the type.
	 */
	public Object result(Object ob) throws Exception {
		Object[] aObj = (Object[]) ob;
		String[] sDetail = (String[]) aObj[0];
		Vector vRemark = (Vector) aObj[1];
		String userName = (String) aObj[2];
		String loginName = "";
		Vector allPolicy = (Vector) aObj[3];

		String paymentType = sDetail[0];
		String policyNo = sDetail[6];

		unw = new CunderwriteCenter();

		// A null employee number is replaced by a fixed value so the login lookup below still
		// runs.
		if (userName == null)
			userName = "9009999";

		System.out.println("I'M : " + userName);
		Record lg = unw.getLoginnameRecordByEmployeeNo(user, userName.trim());
		// When the employee is found, loginName is kept for the saleservice row and userName
		// becomes "first last", both trimmed. Otherwise loginName stays empty and userName keeps
		// the employee number.
		if (lg != null) {
			loginName = lg.get("loginName");
			userName = lg.get("firstName").trim() + " " + lg.get("lastName").trim();
		}

		// The main policy must exist in dmmaster; otherwise nothing is written.
		Record dmmast = unw.getDmmasterRecordByPolicyNo(user, policyNo);
		if (dmmast == null)
			throw new Exception(M.stou("ไม่พบข้อมูลกรมธรรม์นี้ในแฟ้ม ") + "dmmaster");

		try {
			// The bean is taken before and after setting paymentType so that updateDmmaster
			// receives both the old and the new row. Any failure is replaced by an update-failed
			// message naming dmmaster.
			DmmasterBean odmmastBean = DmmasterRecord.getDmmasterBean(dmmast);
			dmmast.set("paymentType", paymentType);
			DmmasterBean ndmmastBean = DmmasterRecord.getDmmasterBean(dmmast);
			unw.updateDmmaster(user, odmmastBean, ndmmastBean);
		} catch (Exception e) {
			throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ") + "dmmaster");
		}

		// Only the first character selects the branch: '1' for credit card, '3' for bank account.
		// For any other type, only dmmaster and the history change.
		if (paymentType.charAt(0) == '1') {
			boolean st;
			DmcreditcardBean oNewBean = DmcreditcardBean.newInstance();
			// When a card row exists, oNewBean keeps its unchanged snapshot for the later update.
			// Otherwise the record is built from an empty bean and inserted later.
			Record oRecord = unw.getDmcreditcardRecordByPolicyNo(user, policyNo);
			st = (oRecord != null ? true : false);
			if (st) {
				oNewBean = DmcreditcardRecord.getDmcreditcardBean(oRecord);
			}
			else {
				oRecord = DmcreditcardRecord.getRecord(oNewBean);
			}
			oRecord.set("policyNo", policyNo);
			oRecord.set("creditNo", sDetail[2]);
			// A card number starting with '5' gets type "2", and any other first character gets
			// "1"; e.g. "5412..." gives "2" and "4111..." gives "1".
			oRecord.set("cardType", oRecord.get("creditNo").charAt(0) == '5' ? "2" : "1");
			oRecord.set("ownerName", sDetail[1]);
			oRecord.set("expiryDate", sDetail[4]);
			oRecord.set("bankCode", sDetail[3]);
			oRecord.set("requestDate", sDetail[5]);
			oRecord.set("useFlag", "Y");

			// The copy is taken after the fields are set, so it serves as the template written to
			// every related policy below.
			Record crec = oRecord.copy();

			if (st) { // update

				try {
					DmcreditcardBean ncreditBean = DmcreditcardRecord.getDmcreditcardBean(oRecord);
					unw.updateDmcreditcard(user, oNewBean, ncreditBean);
				} catch (Exception e) {
					throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ ") + "dmcreditcard");
				}
			} else {
				try {
					oNewBean = DmcreditcardRecord.getDmcreditcardBean(oRecord);
					unw.insertDmcreditcard(user, oNewBean);
				} catch (Exception e) {
					throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ ") + "dmcreditcard");
				}
			}

			// Each related policy gets the same card details. An existing row keeps its own
			// requestDate, while a new row gets the request's date. Errors in this loop are not
			// wrapped in the messages used above.
			if (!allPolicy.isEmpty()) {

				for (int i = 0; i < allPolicy.size(); i++) {
					String ppol = (String) allPolicy.elementAt(i);
					oRecord = unw.getDmcreditcardRecordByPolicyNo(user, ppol);
					if (oRecord != null) {
						DmcreditcardBean ocrec = DmcreditcardRecord.getDmcreditcardBean(oRecord);
						crec.set("policyNo", ppol);
						crec.set("requestDate", oRecord.get("requestDate"));
						DmcreditcardBean ncrec = DmcreditcardRecord.getDmcreditcardBean(crec);
						unw.updateDmcreditcard(user, ocrec, ncrec);
					} else {
						crec.set("policyNo", ppol);
						crec.set("requestDate", sDetail[5]);
						DmcreditcardBean crecBean = DmcreditcardRecord.getDmcreditcardBean(crec);
						unw.insertDmcreditcard(user, crecBean);
					}
				}

			}

		}

		else if (dmmast.get("paymentType").charAt(0) == '3') {

			// Mirrors the card branch: oaccbean holds the existing row for the update, or an empty
			// bean when the record is to be inserted.
			DmaccpremiumBean oaccbean = DmaccpremiumBean.newInstance();
			Record acc = unw.getDmaccpremiumRecordByPolicyNo(user, policyNo);
			boolean st = (acc != null ? true : false);
			if (st) {
				oaccbean = DmaccpremiumRecord.getDmaccpremiumBean(acc);
			}
			else {
				acc = DmaccpremiumRecord.getRecord(oaccbean);
			}
			acc.set("policyNo", sDetail[6]);
			acc.set("accountName", sDetail[1]);
			acc.set("accountNo", sDetail[2]);
			acc.set("bankCode", sDetail[3]);
			acc.set("bankBranch", sDetail[4]);
			acc.set("transDate", sDetail[5]);

			if (st) { // update
				try {
					DmaccpremiumBean naccbean = DmaccpremiumRecord.getDmaccpremiumBean(acc);
					unw.updateDmaccpremiumRecordByPolicyNo(user, oaccbean, naccbean);
				} catch (Exception e) {
					throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ") + "dmaccpremium");
				}
			} else {
				try {
					oaccbean = DmaccpremiumRecord.getDmaccpremiumBean(acc);
					unw.insertDmaccpremium(user, oaccbean);
				} catch (Exception e) {
					throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ") + "dmaccpremium");
				}
			}

			// Unlike the card branch, the template is copied after the write. Related policies
			// receive every field, including transDate, and only policyNo is replaced.
			Record crec = acc.copy();

			if (!allPolicy.isEmpty()) {

				for (int i = 0; i < allPolicy.size(); i++) {
					String ppol = (String) allPolicy.elementAt(i);
					acc = unw.getDmaccpremiumRecordByPolicyNo(user, ppol);
					if (acc != null) {
						DmaccpremiumBean ocrecbean = DmaccpremiumRecord.getDmaccpremiumBean(acc);
						crec.set("policyNo", ppol);
						DmaccpremiumBean ncrecbean = DmaccpremiumRecord.getDmaccpremiumBean(crec);
						unw.updateDmaccpremiumRecordByPolicyNo(user, ocrecbean, ncrecbean);
					} else {
						crec.set("policyNo", ppol);
						DmaccpremiumBean crecbean = DmaccpremiumRecord.getDmaccpremiumBean(crec);
						unw.insertDmaccpremium(user, crecbean);
					}
				}
			}
		}

		System.out.println("policyNo : " + policyNo);

		// History is written for the main policy first, then each related policy's dmmaster
		// paymentType is updated. Related policies missing from dmmaster are skipped there but
		// still get history rows below.
		insertDMHistory(vRemark, policyNo, userName, loginName, "1");

		for (int i = 0; i < allPolicy.size(); i++) {
			String policy = (String) allPolicy.elementAt(i);

			dmmast = unw.getDmmasterRecordByPolicyNo(user, policy);
			if (dmmast != null) {
				System.out.println("policy : " + policy + "  type : " + paymentType);
				DmmasterBean oms = DmmasterRecord.getDmmasterBean(dmmast);
				dmmast.set("paymentType", paymentType);
				DmmasterBean nms = DmmasterRecord.getDmmasterBean(dmmast);
				unw.updateDmmaster(user, oms, nms);
			}

		}
		// Both paths return "OK"; the check only skips the loop when the list is empty.
		if (!allPolicy.isEmpty()) {
			for (int i = 0; i < allPolicy.size(); i++) {

				System.out.println("remark - " + (String) allPolicy.elementAt(i));
				insertDMHistory(vRemark, (String) allPolicy.elementAt(i), userName, loginName, "1");
			}
			return "OK";
		}

		return "OK";
	}

	public void insertDMHistory(Vector vr, String policyNo, String userName, String loginName, String typeOfChange) throws Exception {

		String sysdate = DateInfo.sysDate();
		String seqStart = "00";
		// The row returned here may belong to another policy or another day. Its seqNo is kept
		// only when both match, otherwise numbering starts after "00". E.g. existing rows "01" and
		// "02" for today make the next remark "03".
		Record dmhis = unw.lessDmhistoryRecordByPolicyNo(user, policyNo, sysdate, "99");

		if (dmhis != null)
			if (dmhis.get("policyNo").compareTo(policyNo) == 0 && dmhis.get("sysDate").compareTo(sysdate) == 0)
				seqStart = dmhis.get("seqNo");

		for (int i = 0; i < vr.size(); i++) {
			String hisString = (String) vr.elementAt(i);
			// Blank remarks are skipped and use no sequence number. Each non-blank remark becomes
			// its own dmhistory row built from a fresh record.
			if (hisString.trim().length() != 0) {
				seqStart = M.inc(seqStart);

				dmhis = DmhistoryRecord.getRecord(DmhistoryBean.newInstance());
				dmhis.set("policyNo", policyNo);
				dmhis.set("sysDate", sysdate);
				dmhis.set("seqNo", seqStart);
				dmhis.set("typeOfChange", typeOfChange);
				dmhis.set("userName", userName);
				dmhis.set("remark", hisString);
				try {
					DmhistoryBean hisbean = DmhistoryRecord.getDmhistoryBean(dmhis);
					unw.insertDmhistory(user, hisbean);
				} catch (Exception e) {
					throw new Exception("insert dmhistory fail policyNo:" + dmhis.get("policyNo"));
				}

			}

		}

		// The saleservice row is built whenever the remark list is not empty, but it is inserted
		// only if at least one remark is non-blank (line > 0).
		if (!vr.isEmpty()) {
			seqStart = "00";

			// The sequence continues from the saleservice row returned for this policy with "999",
			// or from "00" when none matches. M.inc then gives the new row's sequenceNo.
			dmhis = unw.lessSaleserviceRecordByPolicyNo(user, policyNo, "999");
			if (dmhis != null)
				if (dmhis.get("policyNo").compareTo(policyNo) == 0)
					seqStart = dmhis.get("sequenceNo");

			System.out.println(">>> policyNo : " + policyNo);

			// When no saleservice row is found, a new empty record is used.
			if (dmhis == null)
				dmhis = SaleserviceRecord.getRecord(SaleserviceBean.newInstance());
			// A fetched row object is reused for the insert, so set(' ') runs on it, or on the new
			// record, before the fields below are written.
			dmhis.set(' ');
			dmhis.set("policyNo", policyNo);
			seqStart = M.inc(seqStart);
			dmhis.set("sequenceNo", seqStart);
			dmhis.set("loginName", loginName.trim());
			// workDate and workTime are read from the clock again rather than taken from sysdate
			// above.
			dmhis.set("workDate", DateInfo.sysDate());
			dmhis.set("workTime", M.systime());

			int line = 0;

			// Only the first five non-blank remarks fit into policyDetail1 to 5. With seven, line
			// reaches 7, but the sixth and seventh remarks are not stored.
			for (int i = 0; i < vr.size(); i++) {
				String hisString = (String) vr.elementAt(i);
				if (hisString.trim().length() != 0) {
					line++;
					if (line == 1)
						dmhis.set("policyDetail1", hisString);
					else if (line == 2)
						dmhis.set("policyDetail2", hisString);
					else if (line == 3)
						dmhis.set("policyDetail3", hisString);
					else if (line == 4)
						dmhis.set("policyDetail4", hisString);
					else if (line == 5)
						dmhis.set("policyDetail5", hisString);
				}
			}
			if (line > 0) {
				SaleserviceBean salebean = SaleserviceRecord.getSaleserviceBean(dmhis);
				unw.insertSaleservice(user, salebean);
			}
		}
	}
}
