/*
 * Lists medicine stock-out records whose outDate lies between the two parameter dates, each as a
 * nine-field row with the medicine name looked up by code. The stock and name records opened in
 * result are shared fields, and setField reads them at the current position.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchDetailMedcal extends Mrte {
	Mrecord stock;
	Mrecord name;
	public RteSearchDetailMedcal() {
		super();
	}
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 2);
	}
	public Object result(Object param) throws Exception {
		String[] data = (String[])param;
		Vector res = new Vector();
		boolean found;
		stock = CFile.opens("clinic_medbring@cunderwrite");
		name = CFile.opens("clinic_medicalname@cunderwrite");
		System.out.println("======== RteSearchMedBring ========  ");
		System.out.println("arr[0]=" + data[0] + "  arr[1]=" + data[1]);
		found = stock.great(data[0]);
		while (found) {
			// Both bounds break the loop instead of skipping the record, so the scan assumes
			// records follow outDate order from the seek position.
			if (M.cmps(stock.get("outDate"), data[0]) < 0) {
				break;
			}
			if (M.cmps(stock.get("outDate"), data[1]) > 0) {
				break;
			}
			res.addElement(setField());
			found = stock.next();
		}
		return res;
	}
	String[] setField() {
		String[] set =
			{
				stock.get("outDate"),
				stock.get("medicalCode"),
				"",
				stock.get("payType"),
				stock.get("amount"),
				stock.get("price"),
				stock.get("remark"),
				stock.get("inDate"),
				stock.get("surplus")};
		if (name.equal(stock.get("medicalCode"))) {
			set[2] = name.get("medicalName");
		}
		return set;
	}
}
