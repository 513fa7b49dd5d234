/*
 * Marks one clinic_sickdetail row of a sick case as printed by setting reserve to "Y". The medical
 * name is turned into a medicalCode through clinic_medicalname, then the first detail row with
 * both that sickCode and that medicalCode is flagged.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdatePrintStatus extends Mrte {
	Mrecord	sickDetails, medicalNames;
	
	public boolean paramOK(Object parameter) {
		return CheckParam.checkStringArray(parameter, 2);
	}

	public Object result(Object parameter) throws Exception {
		String[] para = (String[])parameter;
		String	sickCode=para[0];
		String	medicalName=para[1];
		
		System.out.println("======== RteUpdatePrintStatus ======== "+" "+sickCode);
		
		sickDetails = CFile.opens("clinic_sickdetail@cunderwrite");
		medicalNames = CFile.opens("clinic_medicalname@cunderwrite");
		String medicalCode = getCode(medicalName);
		System.out.println("medicalCode="+medicalCode);
		// The scan stops at the first match or when the sickCode changes; an unknown name yields
		// an empty code, which matches only rows stored with an empty medicalCode.
		boolean ok = sickDetails.great(sickCode);
		while (ok) {
			if (sickCode.equals(sickDetails.get("sickCode")) &&
				medicalCode.equals(sickDetails.get("medicalCode"))) {
				sickDetails.set("reserve", "Y");
				if (!sickDetails.update())
					throw new Exception("RteUpdatePrintStatus : update "+M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
				ok = false;
			}
			else {
				if (sickCode.equals(sickDetails.get("sickCode")))
					ok = sickDetails.next();
				else
					ok = false;
			}
		}
		return new Boolean(true);
	}
	
	/**
	 * Relies on result having opened medicalNames before this is called.
	 */
	String getCode(String mName) {
		medicalNames.start(1);
		if (medicalNames.equal(mName)) {
			return medicalNames.get("medicalCode");
		}
		else
			return "";
	}
}
