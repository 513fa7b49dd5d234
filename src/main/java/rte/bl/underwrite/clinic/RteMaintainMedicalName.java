/*
 * Renames or deletes a clinic_medicalname entry by code. Type '2' sets a new name when the code
 * exists. Type '3' deletes the entry only if no clinic_medbring row matches the code; otherwise it
 * throws. Unknown codes and other types change nothing and still return true.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainMedicalName extends Mrte {
	Mrecord name;
	Mrecord bring;

	public boolean paramOK(Object paramObject) {
		return CheckParam.checkObjectArray(paramObject, 4); //4 ++++ type, extra,  MedicalCode, MedicalName
	}

	public Object result(Object paramObject) throws Exception {
		String[] params = (String[]) paramObject;
		String type = params[0];
		String extra= params[1];
		String medicalCode = params[2];
		String medicalName = params[3];

		name = CFile.opens("clinic_medicalname@cunderwrite");
		bring = CFile.opens("clinic_medbring@cunderwrite");
        // Key 2 lets bring.equal look up issue rows by medical code for the delete check.
        bring.start(2);

		System.out.println("======== RteMaintainMedicalName ========  "+medicalCode);

		if (type.charAt(0) == '2') { //update
			if (name.equal(medicalCode)) {
				name.set("medicalName", medicalName);
                name.update();
			}
		} else if (type.charAt(0) == '3') { //delete
			if (name.equal(medicalCode)) {
				// Any issue row for this code blocks the delete, so logged movements never point
				// to a removed name.
				if (bring.equal(medicalCode)) {
					throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c5\u00ba\u00e4\u00b4\u00e9\u00a4\u00e8\u00d0 \u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b9\u00d5\u00e9\u00c1\u00d5\u00a1\u00d2\u00c3\u00e0\u00ba\u00d4\u00a1\u00a8\u00e8\u00d2\u00c2\u00e1\u00c5\u00e9\u00c7"));
				} else {
					System.out.println("----- delete OK -----");
					name.delete();
				}
			}
		}
		return new Boolean(true);
	}

}
