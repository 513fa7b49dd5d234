/*
 * Lists checkup and treatment charges per employee between two dates, either for one company or
 * for every company not starting with 'T'. Each checkup in range of type '3' or '4' adds a row
 * with a fixed 40.00 fee. Every kept checkup then has its detail lines read, each adding a
 * 14-element row with medicine, amount, price and units. The employee and medicine files supply
 * the names and units.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteSearchPriceDetailAff extends Mrte {

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3);
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
		System.out.println("===== RteSearchPriceDetailAff =====");
		String[] fields = (String[])param;
		Mrecord emp = CFile.opens("clinic_employee@cunderwrite");
		Mrecord check = CFile.opens("clinic_checkup@cunderwrite");
		Mrecord detail = CFile.opens("clinic_checkupdetail@cunderwrite");
		CFile.opens("clinic_doctor@cunderwrite");
		Mrecord medicine = CFile.opens("clinic_medicine@cunderwrite");
		check.start(1);
		Vector records = new Vector();
		System.out.println(fields[0] + "  " + fields[1] + "  " +fields[2]);
		String sdate = fields[0];
		String edate = fields[1];
		String compID = fields[2];
		// The loop ends at the first checkup, from equalGreat(sdate) on, whose checkDate falls
		// outside sdate..edate. Companies that are filtered out still advance the cursor with
		// next().
		boolean found = check.equalGreat(sdate);
		while (found && M.cmps(check.get("checkDate"), sdate)>=0
				 && M.cmps(check.get("checkDate"), edate)<=0) {
			// A compID starting with 'A' keeps every company except those starting with 'T'; any
			// other compID keeps only an exact company match.
			if (fields[2].charAt(0) == 'A') {
				if (check.get("company").charAt(0) == 'T') { 
					found = check.next();
					continue;
				}
			} else {
				if (M.cmps(check.get("company"), compID)!=0) {
					found = check.next();
					continue;
				}
			}
			System.out.println("checkDate=" + check.get("checkDate")
					+ "   sdate=" + fields[0] +
					  "  endDate" + fields[1]);
			if (check.get("checkType").charAt(0) == '3' || check.get("checkType").charAt(0) == '4')
			{
				// Index 13 stays "" in this fee row; only the detail rows fill it, with unit1.
				String[] field = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "" };
				field[0] = check.get("checkDate");
				// The employee key is company plus the unpadded employeeID, while the detail key
				// below pads employeeID to 10 characters.
				if (emp.equal(check.get("company") + check.get("employeeID"))) {
					field[1] = emp.get("preName") + emp.get("firstName") +"  "+emp.get("lastName");
				} 
				field[2] = check.get("disease");

				field[3] = "";
				field[4] = "";
				field[5] = "40.00"; 
				field[6] = check.get("checkType");
				field[7] = check.get("checker");	
				field[8] = check.get("employeeID");
				field[9] = ""; //unit
				field[10] = ""; //quantity
				field[11] = check.get("sequenceNo");
				field[12] = check.get("company");
				records.addElement(field);
			}
			System.out.println("tt=> " + check.get("company") + ":" 
					+ check.get("employeeID") + ":"+ check.get("checkDate")
					+":"+check.get("checkType") + ":" +check.get("sequenceNo"));
			// The detail key joins company (2 chars), employeeID padded to 10, checkDate (8),
			// checkType (1) and sequenceNo (1). For company "AB", type "3" and sequence "1",
			// checkCode holds "AB" at 0-2, the padded id at 2-12, the date at 12-20, "3" at 20 and
			// "1" at 21.
			boolean dok = detail.great(check.get("company") 
					+ TextUtility.fillString(check.get("employeeID"), 10, false)
					+ check.get("checkDate") + check.get("checkType")
					+ check.get("sequenceNo"));
			System.out.println("dok="+dok);		

			// These substrings run only when dok is true.
			if (dok)
			System.out.println(detail.get("checkCode").substring(0, 2)+":"+
			detail.get("checkCode").substring(2, 12)+":"+
			detail.get("checkCode").substring(12, 20)+":"+
			detail.get("checkCode").substring(20, 21)+":"+
			detail.get("checkCode").substring(21, 22));

			 // Every part of checkCode is compared with the current checkup, so the loop ends at
			 // the first detail line that belongs to another checkup.
			 while (dok && M.cmps(detail.get("checkCode").substring(0, 2),
					check.get("company"))==0 &&
				M.cmps(detail.get("checkCode").substring(2, 12),
						TextUtility.fillString(check.get("employeeID"), 10, false))==0 &&
				M.cmps(detail.get("checkCode").substring(12, 20),
						check.get("checkDate"))==0 &&
	   			M.cmps(detail.get("checkCode").substring(20, 21),
						check.get("checkType"))==0 &&
				M.cmps(detail.get("checkCode").substring(21, 22),
						check.get("sequenceNo"))==0) {
				System.out.println("in loop while");
				String[] fd = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "" };
				fd[0] = check.get("checkDate");
				if (emp.equal(check.get("company") + check.get("employeeID"))) {
					fd[1] = emp.get("preName").trim() + emp.get("firstName").trim() +"  "+emp.get("lastName").trim();
				} 
				fd[2] = check.get("disease");
				fd[3] = detail.get("medical"); //medical
				System.out.println("medicine = "+detail.get("medical"));
				fd[4] = detail.get("amount");
				fd[5] = detail.get("price");
				fd[6] = check.get("checkType");
				fd[7] = check.get("checker");	
				fd[8] = check.get("employeeID");

				// equal() takes the medicine record whose key matches the medical name.
				if (medicine.equal(detail.get("medical"))) {
					fd[9] = medicine.get("unit2");
					fd[10] = medicine.get("quantityPay");
				}
				else {
						// With no medicine match, the unit becomes this converted fixed text and
						// the quantity per pay becomes "1.00".
						fd[9] = M.stou("\u00e0\u00c1\u00e7\u00b4");
						fd[10] = "1.00"; 
				}

				fd[11] = check.get("sequenceNo");  
				fd[12] = check.get("company");
				// unit1 is read from whatever medicine record is current, even when equal()
				// failed.
				fd[13] = medicine.get("unit1");
				records.addElement(fd);
			    dok = detail.next();
			}
			found = check.next(); //check
			System.out.println("-----------------------------------------------------");
		}
		return records;
	}
}
