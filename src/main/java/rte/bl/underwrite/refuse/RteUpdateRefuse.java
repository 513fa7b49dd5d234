/*
 * Puts refused-store rows back out. For each String array in the Vector (running ID, status, type,
 * unused index 3, refuse ID), it loads the store record by type and running ID through
 * `CumisCenter`. A row already at Y stops the call with an exception. Otherwise, provided a record
 * with the same type and refuse ID exists, it writes status Y, today's borrow date and a zeroed
 * receive date through `updateRefusestore`. It returns true once any entry has been written.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import layout.bean.cumis.RefusestoreBean;
import layout.bean.cumis.RefusestoreRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CumisCenter;

import utility.support.DateInfo;

public class RteUpdateRefuse extends MrteUsr {
	static final long serialVersionUID = 25550720001L;

	/**
	 * Expects a one-element Object array holding the Vector.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

	boolean chk = false;
	String refuseID = "";
	String type = "";
	String runningID = "";
	String status = "";

	public Object result(Object param) throws Exception {
		CumisCenter cumisCenter = new CumisCenter();
		System.out.println("===== RteUpdateRefuse =====");

		Object[] object = (Object[]) param;
		Vector vecRef = (Vector) object[0];

		System.out.println("size : " + vecRef.size());

		for (int i = 0; i < vecRef.size(); i++) {
			String refuseUpdate[] = (String[]) vecRef.elementAt(i);
			runningID = refuseUpdate[0];
			// The incoming status is only logged; the stored status is what gets checked and set.
			status = refuseUpdate[1];
			type = refuseUpdate[2];
			refuseID = refuseUpdate[4];
			System.out.println("refuseID : " + refuseID);
			System.out.println("runningID : " + runningID);
			System.out.println("status : " + status);
			System.out.println("type : " + type);
			Record record = cumisCenter.getRefusestoreRecordByTypeRunningID(user, type, runningID);
			if (record != null) {
				System.out.println("---------- EQUAL UPDATE ----------");
				System.out.println("<><>><> refuseID <><><><>" + runningID);
				System.out.println("<><>><> status <><><><>" + status);
				// status Y is already out and cannot be updated
				if (record.get("status").compareTo("Y") == 0) {
					throw new Exception(M.stou("ไม่สามารถอัพเดทข้อมูลได้"));
				}
				// Second lookup by type and refuse ID; when it finds nothing, this entry is
				// skipped without a write.
				Record record2 = cumisCenter.getRefusestoreRecordByTypeRefuseID(user, type, refuseID);
				if (record2 != null) {
					// pvo is the stored row; nvo carries the new values set on record.
					RefusestoreBean pvo = RefusestoreRecord.getRefusestoreBean(record);
					record.set("status", "Y");
					record.set("borrowDate", DateInfo.sysDate());
					// Zeroing receiveDate reverses the receive step in `RteUpdateReceive`, which
					// sets status N and stamps receiveDate.
					record.set("receiveDate", "00000000");
					RefusestoreBean nvo = RefusestoreRecord.getRefusestoreBean(record);
					cumisCenter.updateRefusestore(user, pvo, nvo);
					chk = true;
				}
			}
			System.out.println("Boolean chk = " + chk);
			System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
		}

		Boolean bc = new Boolean(chk);
		return bc;

	}

	/**
	 * Runs `result` on one sample entry: running ID 56070520, type P, refuse ID 6015835.
	 */
	public static void main(String[] args) {
		Vector v = new Vector();
		v.add(new String[] { "56070520", "N", "P", "", "6015835" });

		RteUpdateRefuse rt = new RteUpdateRefuse();
		try {
			rt.result(new Object[] { v });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
