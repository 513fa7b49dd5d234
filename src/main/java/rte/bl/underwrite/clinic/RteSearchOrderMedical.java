/*
 * Lists medical supply orders filtered by an order date range, a medical name, or both, as chosen
 * by two Boolean flags in a six-element parameter array. result resolves the name through getCode,
 * then scans the supplies file in one of three ways. setField adds a 16-element row only when the
 * order's code is found in the name file. Every kept order's medicalCode must start with the same
 * character as the type parameter.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchOrderMedical extends Mrte {

	/**
	 * Shared by result, setField and getCode; result opens both files before calling getCode.
	 */
	Mrecord record, medical;
	Vector rows;

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 6);
	}

	public Object result(Object param) throws Exception {
		record = CFile.opens("clinic_medicalsupplies@cunderwrite");
		medical = CFile.opens("clinic_medicalname@cunderwrite");
		Object[] parameter = (Object[]) param;
		boolean chkDate = ((Boolean) parameter[0]).booleanValue();
		boolean chkMedical = ((Boolean) parameter[1]).booleanValue();
		String sDate = (String) parameter[2];
		String eDate = (String) parameter[3];
		// getCode must run before medical.start(0) below, because it uses start(1) to look up by
		// name while setField looks up by code.
		String medicalCode = getCode((String) parameter[4]);
		String type = (String) parameter[5];
		rows = new Vector();
		medical.start(0);
		System.out.println("medical="+medicalCode+"  "+parameter[4]);
		boolean found;
		if (chkDate && chkMedical) {
			// The key is the code followed by sDate, so the scan starts at that code's orders from
			// sDate on. Orders after eDate are skipped but do not end the loop.
			found = record.equalGreat(medicalCode + sDate);
			while (found && record.get("medicalCode").equals(medicalCode)) {
				if (M.cmps(record.get("orderDate"), eDate) <= 0) {
					if (record.get("medicalCode").charAt(0)==type.charAt(0)) {
						setField();
					}
				}
				found = record.next();
			}
		} else if (chkDate && !chkMedical) {
			found = record.first();
			while (found) {
				if (M.cmps(record.get("orderDate"), sDate) >= 0
						&& M.cmps(record.get("orderDate"), eDate) <= 0) {
					if (record.get("medicalCode").charAt(0)==type.charAt(0)) 
					   setField();
				}
				found = record.next();
			}
		} else if (!chkDate && chkMedical) {
			found = record.equalGreat(medicalCode);
			while (found && record.get("medicalCode").equals(medicalCode)) {
				if (record.get("medicalCode").charAt(0)==type.charAt(0)) 
				    setField();
				found = record.next();
			}
		}
		// When both flags are false no branch runs and an empty Vector is returned.
		return rows;
	}

	void setField() {
		String[] fields = new String[16];
		fields[0] = record.get("orderDate");
		if (medical.equal(record.get("medicalCode"))) {
			fields[1] = medical.get("medicalName");
			fields[2] = record.get("type");
			fields[3] = record.get("orderNum");
			fields[4] = record.get("unit1").trim();
			fields[5] = record.get("inDate");
			fields[6] = record.get("receiveNum");
			fields[7] = record.get("price");
			fields[8] = record.get("company");
			fields[9] = record.get("remark");
			fields[10] = record.get("amount");
			fields[11] = record.get("unit2").trim();
			fields[12] = record.get("exDate");
			fields[13] = record.get("discount");
			fields[14] = record.get("vat");
			fields[15] = record.get("billNo");
			rows.addElement(fields);
		}
	}

	String getCode(String medicalName) {
		medical.start(1);
		if (medical.equal(medicalName)) {
			return medical.get("medicalCode");
		}
		return "";
	}
}
