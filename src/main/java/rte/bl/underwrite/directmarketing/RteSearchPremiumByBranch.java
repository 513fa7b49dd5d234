/*
 * Counts cases and sums premium from dsubmit rows for one year, grouped by submitting branch or by
 * pay month and split by payment type. result reads two lists from BillingCollectionData: the
 * current dsubmit and the dsubmitYY table for the year's last two digits. Both lists are limited
 * to temp policy numbers 90000000–99999999. Rows that pass the filters are accumulated into a
 * TempFile keyed on key+paymentType, which is then returned as a Vector of four-string rows.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;

/* 	แสดงยอด premium แยกตามสาขา หรือ แยกตามเดือน
	ใช้อ่านใน dsubmit ยกเว้น submitBranch=801 และ payDate ต้อง = yyyy
	ใช้เฉพาะ tempPolicyNo ที่ 9
*/
public class RteSearchPremiumByBranch extends MrteUsr {
	TempFile tmp;
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,2);
	}
    /**
     * Expects type ('0' groups by branch, anything else by month) and a four-digit year yyyy.
     */
    public Object result(Object o) throws Exception{
		String[] str = (String[])o;
		String type = str[0];
		String yyyy 	= str[1];
		Vector v = new Vector();
		tmp           = new TempFile(new String[]{"key","type","case","premium"},new int[]{3,1,5,9});
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[]{"key","type"});
		System.out.println("start time : " + DateInfo.sysTime(6));
		new CunderwriteCenter();
		BillingCollectionData billData = new BillingCollectionData();
		for (int j=0; j<2; j++) {
			XTempList xdsub = null;
			if (j == 0) {
				xdsub = billData.selectDsubmitBetweenTempPolicyNo("90000000","99999999");
			}
			else {
				// For yyyy "2023" this reads dsubmit23.
				xdsub = billData.selectDsubmitYYBetweenTempPolicyNo(yyyy.substring(2,4),"90000000","99999999");
			}
			for (boolean w = xdsub.first();w;w = xdsub.next()) {
				// ดำเนินการเฉพาะ 9 เท่านั้น
				if (xdsub.get("tempPolicyNo").charAt(0) != '9')
					break;
				String key;
				// payDate's first four characters are its year, so only payments dated in yyyy are
				// counted.
				if (xdsub.get("submitBranch").equals("801") || !xdsub.get("payDate").substring(0,4).equals(yyyy))
					continue;
				// Only payment types "1" and "7" are counted.
				if (!(xdsub.get("paymentType").equals("1") || xdsub.get("paymentType").equals("7")))
					continue;
				// The month key is padded to the 3-character width of the key field: payDate
				// "20230415" gives "004", while a branch key is the submitBranch value itself.
				if (type.charAt(0) == '0' )
					key = xdsub.get("submitBranch");
				else
					key = "0"+xdsub.get("payDate").substring(4,6);
				// The same find-or-create step as above: zero-fill and add on a miss, update on a
				// hit.
				boolean tok = tmp.equal(key+xdsub.get("paymentType"));
				if (!tok) {
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("key"  	   ,key);
					tmp.set("type"     ,xdsub.get("paymentType"));
				}
				tmp.set("case"      ,M.inc(tmp.get("case")));
				tmp.set("premium"   ,M.addnum(tmp.get("premium"),xdsub.get("premium")));
				if (!tok)
					tmp.add();
				else
					tmp.update();
			}
		}
		System.out.println("end time : " + DateInfo.sysTime(6));
		System.out.println("tmp.fileSize()="+tmp.fileSize());
		for (boolean ok = tmp.first(); ok; ok = tmp.next()){
			System.out.println(tmp.get("key")+"  "+tmp.get("type")+"  "+tmp.get("case")+"  "+tmp.get("premium"));
            v.addElement(new String[] {tmp.get("key"),tmp.get("type"),tmp.get("case"),tmp.get("premium")});
        }
		System.out.println("Size="+tmp.fileSize());

        return v;

    }
}
