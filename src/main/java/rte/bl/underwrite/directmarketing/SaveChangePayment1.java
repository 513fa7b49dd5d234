/*
 * Changes the payment type of one policy by working directly on record files opened through CFile.
 * result positions dmmaster on the policy number with equal, then sets and updates paymentType. It
 * then updates or inserts the dmcreditcard row (type starting '1') or the dmaccpremium row (type
 * starting '3'). insertDMHistory then adds one dmhistory row per remark. The Mrecord fields hold
 * the open files between these steps.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SaveChangePayment1 extends Mrte {
	Mrecord dmmast;
	Mrecord credit;
	Mrecord acc;
	Mrecord dmhis;

	public boolean paramOK(Object ob) {

		// Expects a three-entry object array of details, remarks and user name, with no
		// related-policy list.
		return CheckParam.checkObjectArray(ob, 3);
	}

	public Object result(Object ob) throws Exception {
		Object[] aObj = (Object[]) ob;
		String[] sDetail = (String[]) aObj[0];
		Vector vRemark = (Vector) aObj[1];
		String userName = (String) aObj[2];

		String paymentType = sDetail[0];
		String policyNo = sDetail[6];
		dmmast = CFile.opens("dmmaster@cunderwrite");
		credit = CFile.opens("dmcreditcard@cunderwrite");
		acc = CFile.opens("dmaccpremium@cunderwrite");
		// equal both tests for the policy and positions dmmaster on its row, which the following
		// set and update act on.
		if (!dmmast.equal(policyNo))
			throw new Exception(M.stou("ไม่พบข้อมูลกรมธรรม์นี้ในแฟ้ม ") + "dmmaster");

		dmmast.set("paymentType", paymentType);
		if (!dmmast.update())
			throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ") + "dmmaster");

		if (paymentType.charAt(0) == '1') {
			// st records whether a card row exists. The fields are then set on the current buffer,
			// which update rewrites or insert adds as a new row.
			boolean st = credit.equal(policyNo);
			credit.set("policyNo", policyNo);
			credit.set("creditNo", sDetail[2]);
			credit.set("cardType", credit.get("creditNo").charAt(0) == '5' ? "2" : "1");
			credit.set("ownerName", sDetail[1]);
			credit.set("expiryDate", sDetail[4]);
			credit.set("bankCode", sDetail[3]);
			credit.set("requestDate", sDetail[5]);
			credit.set("useFlag", "Y");

			if (st) { // update
				if (!credit.update())
					throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ ") + "dmcreditcard");
			} else {
				if (!credit.insert())
					throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ ") + "dmcreditcard");
			}
		}

		else if (dmmast.get("paymentType").charAt(0) == '3') {
			boolean st = acc.equal(policyNo);

			acc.set("policyNo", sDetail[6]);
			acc.set("accountName", sDetail[1]);
			acc.set("accountNo", sDetail[2]);
			acc.set("bankCode", sDetail[3]);
			acc.set("bankBranch", sDetail[4]);
			acc.set("transDate", sDetail[5]);

			if (st) { // update
				if (!acc.update())
					throw new Exception(M.stou("ปรับปรุงข้อมูลไม่สำเร็จ") + "dmaccpremium");
			} else {
				if (!acc.insert())
					throw new Exception(M.stou("เพิ่มข้อมูลไม่สำเร็จ") + "dmaccpremium");
			}
		}
		insertDMHistory(vRemark, policyNo, userName, "1");

		return "OK";
	}

	public void insertDMHistory(Vector vr, String policyNo, String userName, String typeOfChange) throws Exception {
		Mrecord dmhis = CFile.opens("dmhistory@cunderwrite");
		String sysdate = DateInfo.sysDate();
		String seqStart = "00";

		// The sequence continues from the last row at or below policy, today and "99" only when
		// that row belongs to this policy and today. Otherwise it starts after "00".
		if (dmhis.equalLess(policyNo + sysdate + "99"))
			if (dmhis.get("policyNo").compareTo(policyNo) == 0 && dmhis.get("sysDate").compareTo(sysdate) == 0)
				seqStart = dmhis.get("seqNo");

		// Every remark, blank or not, gets its own sequence number and row, and the same buffer is
		// reused for each.
		for (int i = 0; i < vr.size(); i++) {
			String hisString = (String) vr.elementAt(i);
			seqStart = M.inc(seqStart);
			dmhis.set("policyNo", policyNo);
			dmhis.set("sysDate", sysdate);
			dmhis.set("seqNo", seqStart);
			dmhis.set("typeOfChange", typeOfChange);
			dmhis.set("userName", userName);
			dmhis.set("remark", hisString);
			if (!dmhis.insert())
				throw new Exception("insert dmhistory fail policyNo:" + dmhis.get("policyNo"));
		}
		dmhis.close();
	}
}
