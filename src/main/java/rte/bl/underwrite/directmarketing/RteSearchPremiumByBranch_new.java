/*
 * Builds the same branch-or-month premium totals as RteSearchPremiumByBranch, but reads dsubmit
 * and dsubmitYY directly from @cbranch through CFile. Each table is scanned on index 1 from the
 * first key at or above "9". Rows are not filtered by pay year, so every payment-type "1" or "7"
 * row outside branch 801 is counted. Totals are kept in a TempFile keyed on key+paymentType and
 * returned as a Vector of four-string rows.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

	/* 	แสดงยอด premium แยกตามสาขา หรือ แยกตามเดือน
	ใช้อ่านใน dsubmit ยกเว้น submitBranch=801
	ใช้เฉพาะ tempPolicyNo ที่ 9
	*/
public class RteSearchPremiumByBranch_new extends Mrte{
	TempFile tmp;

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,2);
	}

	public Object result(Object o) throws Exception{
		String[] str = (String[])o;
		String type = str[0];
		String yyyy 	= str[1];
		Vector v = new Vector();
		tmp           = new TempFile(new String[]{"key","type","case","premium"},new int[]{3,1,5,9});
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[]{"key","type"});
		CFile.opens("dmmaster@cunderwrite");
		// For yyyy "2023" the two tables are dsubmit and dsubmit23.
		String[] dy = {"dsubmit",	"dsubmit"+yyyy.substring(2,4)};
		System.out.println("start time : " + DateInfo.sysTime(6));
		for (int j=0; j<2; j++) {
			Mrecord dsub = CFile.opens(dy[j]+"@cbranch");
			dsub.start(1);
			// The first tempPolicyNo not starting with '9' ends the scan of that table rather than
			// being skipped.
			for(boolean w = dsub.equalGreat("9");w;w = dsub.next()) {
				if(dsub.get("tempPolicyNo").charAt(0) != '9')
					break;
				if (dsub.get("submitBranch").equals("801")
					|| !(dsub.get("paymentType").equals("1") || dsub.get("paymentType").equals("7")))
					continue;
				String key;
				// type '0' keys by branch; otherwise "0" plus the pay month, e.g. "004" for April.
				if (type.charAt(0) == '0')
					key = dsub.get("submitBranch");
				else
					key = "0"+dsub.get("payDate").substring(4,6);

				// Find-or-create on key+paymentType: a new zero-filled row is added, and an
				// existing one is updated.
				boolean tok = tmp.equal(key+dsub.get("paymentType"));
				if (!tok) {
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("key"      ,key);
					tmp.set("type"     ,dsub.get("paymentType"));
				}
				tmp.set("case"      ,M.inc(tmp.get("case")));
				tmp.set("premium"   ,M.addnum(tmp.get("premium"),dsub.get("premium")));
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
