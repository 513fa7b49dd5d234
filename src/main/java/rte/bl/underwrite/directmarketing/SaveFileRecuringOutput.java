/*
 * Writes rows from a fixed-width temporary file of recurring payments into a recurring-payment
 * table, and returns a list of the rows it could not save. result unpacks four string parameters
 * and calls saveFile, which opens a master file and a recurring file chosen by policy type, builds
 * the layout for the temporary file, then walks every row in it. A row whose policy is in the
 * master either updates the recurring record keyed by policy number plus pay period, or inserts a
 * new one. Each skipped or failed row adds a {policyNo, payPeriod, message} array to vReturn,
 * which result returns.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SaveFileRecuringOutput extends Mrte {
	Mrecord dmrecuring;
	Mrecord master;
	/**
	 * Replaced at the start of each saveFile call, so result reads its size only after saveFile
	 * has run.
	 */
	Vector vReturn;
	/**
	 * Taken once, when the object is created, and written as sendDate for every row this object
	 * saves.
	 */
	String sysDate = DateInfo.sysDate();

	public boolean paramOK(Object object) {
		// Passes the count 4 to CheckParam, matching the four array entries that result reads.
		return CheckParam.checkStringArray(object, 4);
	}

	public Object result(Object object) throws Exception {
		System.out.println("SaveFileRecuring");
		String[] param = (String[]) object;
		String tempName = param[0];
		String policyType = param[1];
		String payDate = param[2];
		String bankCode = param[3];

		System.out.println("tempName\t:\t" + tempName + "\tpolicyType\t:\t" + policyType + "\tpayDate\t:\t" + payDate);
		saveFile(tempName, policyType, payDate, bankCode);
		System.out.println("vReturn = " + vReturn.size());
		return vReturn;
	}

	void saveFile(String tempName, String policyType, String payDate, String bankCode) throws Exception {
		vReturn = new Vector();
		System.out.println("saveFile");
		// Only an exact "I" selects the individual master and recurring files; any other value,
		// including "i", selects the other pair.
		String masterFile = policyType.compareTo("I") == 0 ? "indmast@mstpolicy" : "ordmast@mstpolicy";
		String recuringFile = policyType.compareTo("I") == 0 ? "dmrecuringind@cunderwrite" : "dmrecuring@cunderwrite";
		System.out.println("file master\t:\t" + masterFile);
		System.out.println("file recuring\t:\t" + recuringFile);
		master = CFile.opens(masterFile);
		dmrecuring = CFile.opens(recuringFile);
		System.out.println("open file");
		String[] tfield = { "planCode", "policyNo", "firstName", "lastName", "creditNo", "expiryDate", "lifePremium", "channelCode", "payPeriod", "dueDate", "phoneNumber", "mobilePhone", "effectiveDate",
				"mode", "requestDate", "policyStatus", "ownerName", "preDate", "modeDM", "modeMaster", "sendStatus" };
		// Each width pairs by index with tfield, and both arrays have 21 entries, so a field added
		// to one needs its width added to the other.
		int[] tlen = { 4, 8, 30, 30, 20, 4, 9, 3, 6, 8, 10, 10, 8, 1, 4, 1, 90, 2, 1, 1, 1 };
		Layout layout = new Layout();
		for (int i = 0; i < tfield.length; i++)
			layout.field(tfield[i], 'T', tlen[i]);

		Mrecord temp = Masic.opent(tempName, layout);
		System.out.println("temp size : " + temp.fileSize());
		for (boolean hasRecord = temp.first(); hasRecord; hasRecord = temp.next()) {
			// A row whose sendStatus is N is skipped without adding anything to vReturn.
			if (temp.get("sendStatus").compareTo("N") == 0)
				continue;
			if(master.equal( temp.get("policyNo"))){
				// The lookup key joins policyNo and payPeriod; for example, an 8-character policy
				// number and a 6-character period give a 14-character key.
				if(dmrecuring.equal(temp.get("policyNo") + temp.get("payPeriod"))){
					
					// Status P leaves the stored record unchanged and reports the row with its
					// stored payDate and receiveDate, formatted as dates.
					if(dmrecuring.get("status").compareTo("P") == 0){
						vReturn.addElement(new String[] { temp.get("policyNo"), temp.get("payPeriod"),
								M.stou("อนุมัติการชำระเบี้ยแล้ว วันที่ชำระ " + DateInfo.formatDate(1, dmrecuring.get("payDate")) + "  วันที่นำเข้าระบบ "
										+ DateInfo.formatDate(1, dmrecuring.get("receiveDate"))) });
					} else {
						// Any other status resets the existing record to N with the new pay date,
						// card, amount and bank, zero fees and a zeroed receiveDate, keeping its
						// stored dueDate.
						dmrecuring.set("payDate", payDate);
						dmrecuring.set("receiveDate", "00000000");
						dmrecuring.set("sendDate", sysDate);
						dmrecuring.set("creditNo", temp.get("creditNo"));
						dmrecuring.set("feeAmount", "0.00");
						dmrecuring.set("vatAmount", "0.00");
						dmrecuring.set("amount", temp.get("lifePremium"));
						dmrecuring.set("bankCode", bankCode);
						dmrecuring.set("status", "N");
						if(!dmrecuring.update()){
							vReturn.addElement(new String[] { temp.get("policyNo"), temp.get("payPeriod"),
								M.stou("update ข้อมูลในแฟ้ม dmrecuring ไม่สำเร็จ") });
						}
					}
					
				}else {
					dmrecuring.set("policyNo",temp.get("policyNo"));
					dmrecuring.set("payPeriod",temp.get("payPeriod"));
					dmrecuring.set("creditNo",temp.get("creditNo"));
					dmrecuring.set("feeAmount","0.00");
					dmrecuring.set("vatAmount","0.00");
					dmrecuring.set("receiveDate","00000000");
					dmrecuring.set("sendDate",sysDate);
					dmrecuring.set("status","N");
					// effectiveDate comes from the master record positioned by the equal call
					// above, so that lookup must succeed before this line runs.
					dmrecuring.set("dueDate",Insure.dueDate( temp.get("modeMaster"),master.get("effectiveDate"),temp.get("payPeriod")));
					dmrecuring.set("rpNo",M.clears('0',12));
					dmrecuring.set("amount",temp.get("lifePremium"));
					dmrecuring.set("payDate",payDate);
					dmrecuring.set("accFlag","N");
					dmrecuring.set("bankCode", bankCode);
					if (!dmrecuring.insert()) {
						vReturn.addElement(new String[] { temp.get("policyNo"), temp.get("payPeriod"),
								M.stou("เพิ่มข้อมูลในแฟ้ม dmrecuring ไม่สำเร็จ") });
					}
				}
			}else vReturn.addElement(new String[] {temp.get("policyNo"), temp.get("payPeriod"), M.stou("ไม่พบ\u0e02\u0e2d\u0e49มูลในฐานข้อมูลหลัก")});
		}
	}
}
