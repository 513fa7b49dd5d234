/*
 * Returns price rows for one medical name, or for every price record when the name is "ALL".
 * result opens both files and resets rows, then getData resolves the name to a code and walks the
 * price records. getFeild appends a 5-element row for each record.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMedicinePrice extends Mrte {

	/**
	 * Shared by result, getData, getFeild and getCode, so result must open them before the other
	 * methods run.
	 */
	Mrecord record, medical;
	Vector rows;

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		String medicalName = (String) param;
		System.out.println("======== RteSearchMedicinePrice ========  "+ medicalName);
		medical = CFile.opens("clinic_medicalname@cunderwrite");
		record = CFile.opens("clinic_medprice@cunderwrite");
		rows = new Vector();

		return getData(medicalName);
	}

	Vector getData(String medicalName) {
		String medicalCode;
		boolean found;
		medicalCode = getCode(medicalName);
		if (medicalName.equals("ALL")) {
			found = record.first();
			while (found) {
				getFeild();
				found = record.next();
			}
		} else {
			found = record.great(medicalCode);
			while (found && medicalCode.equals(record.get("medicalCode"))) {
				getFeild();
				found = record.next();
			}
		}
		return rows;
	}

	void getFeild() {
		System.out.println("medicalCode="+ record.get("medicalCode"));
		String[] fields = new String[5];
		// getCode left this file on start(1) for its lookup by name; this lookup passes a
		// medicalCode instead.
		medical.start(0);
		if (medical.equal(record.get("medicalCode")))
			fields[0] = medical.get("medicalName");
		fields[1] = record.get("recordDate");
		fields[2] = record.get("price");
		fields[3] = record.get("unit");
		fields[4] = medical.get("medicalCode");
		rows.addElement(fields);
	}

	String getCode(String medicalName) {
		medical.start(1);
		if (medical.equal(medicalName)) {
			return medical.get("medicalCode");
		}
		// An unknown name yields "", so getData then collects only price records whose medicalCode
		// equals "".
		return "";
	}
}
