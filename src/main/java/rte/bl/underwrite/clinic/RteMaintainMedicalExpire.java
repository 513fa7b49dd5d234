/*
 * Records an expired quantity for a medical item and marks its supply lot as reserved. result
 * opens the three files held in fields, and setField, setMedicine and getCode depend on that
 * having happened. Only type '1' acts. It turns the item name into its code, inserts the
 * clinic_expire row, then marks the lot keyed by code plus inDate. Other types return true with no
 * change.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteMaintainMedicalExpire extends Mrte {
    Mrecord exp;
    Mrecord name;
    Mrecord fmed;

	public boolean paramOK(Object paramObject) {
		return CheckParam.checkObjectArray(paramObject, 5); //5 ++++type, medicalName, inDate, exDate, amount
	}

	public Object result(Object paramObject) throws Exception {
		String[] paramData = (String[]) paramObject;
		String type = paramData[0];
	    String medicalName = paramData[1];
	    String inDate = paramData[2];
	    String exDate = paramData[3];
	    String amount = paramData[4];
		System.out.println("-------- RteMaintainMedicalExpire --------   " + type);

		exp  = CFile.opens("clinic_expire@cunderwrite");
        name = CFile.opens("clinic_medicalname@cunderwrite");
        fmed = CFile.opens("clinic_medicalsupplies@cunderwrite");
        fmed.start(1);

		if (type.charAt(0) == '1') {
            setField(getCode(medicalName),inDate,exDate,amount);
			// A failed insert throws before the supply lot is marked.
			if (!exp.insert()) {
				throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!!"));
            }
            setMedicine(getCode(medicalName),inDate);
		}
		return new Boolean(true);
	}

    void setField(String medicalCode, String inDate, String exDate, String amount) {
        exp.set("medicalCode",medicalCode);
        exp.set("inDate",inDate);
        exp.set("exDate",exDate);
        exp.set("amount", amount); //จำนวนที่หมดอายุ
        exp.set("recordDate", DateInfo.sysDate());
    }

	void setMedicine(String medicalCode, String inDate) throws Exception
	{
        System.out.println("key : " + medicalCode + " " + inDate);
        // When no lot matches code plus inDate, the expire row stays and nothing is marked.
        if (fmed.equal(medicalCode+inDate)) {
            fmed.set("reserve","1");
            fmed.update();
        }
	}

    /**
     * Looks the name up on key 1 of clinic_medicalname; an unknown name yields "", which is then
     * used as the code in both the expire row and the lot key.
     */
    String getCode(String medicalName) {
        name.start(1);
        if (name.equal(medicalName)) {
            return name.get("medicalCode");
        }
        return "";
    }
}
