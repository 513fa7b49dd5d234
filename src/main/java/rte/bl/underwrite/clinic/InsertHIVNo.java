/*
 * Returns the HIV number for a case, creating it on the first request. The parameter is the
 * reference, cut to seven characters, and a fill code name. With no HIV record, a number is built
 * and the record inserted. The number is then copied into the insured record's hiv column.
 * Otherwise the number is read back from the insured record, and the result is empty when neither
 * path sets it.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertHIVNo extends Mrte {
Mrecord hFile;
Mrecord  refFile;
Mrecord insured;
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}
	public Object result(Object param) throws Exception {
		System.out.println("============  Insert HIVNo. =============");
		
		String refNo = "";
		
		String [] s = (String [])param;
		s[0] = s[0].substring(0, 7);
		insured = Masic.opens("clinic_insured@cunderwrite");
		refFile = Masic.opens("clinic_clinicreference@cunderwrite");
		hFile = Masic.opens("clinic_hivfile@cunderwrite");
		hFile.start(1);
		if(!hFile.equal(s[0])){
			System.out.println("!ok");
			hFile.set(' ');
			// the monthly running number is kept under "H" + yymm
			if(!refFile.equal("H"+ DateInfo.sysDate().substring(2, 6))){	
				refFile.set("checkType", "H");
				refFile.set("year", DateInfo.sysDate().substring(2, 4));
				refFile.set("month", DateInfo.sysDate().substring(4, 6));
				refFile.set("running", "001");
				refFile.insert();
				}
			if(refFile.equal("H"+ DateInfo.sysDate().substring(2, 6))){
				// Unlike InsertEKG, the number uses the whole system date after its first two
				// characters, not the stored year and month. It is followed by the running value
				// read before M.inc replaces it.
				refNo = DateInfo.sysDate().substring(2) + refFile.get("running");
		refFile.set("running", M.inc(refFile.get("running")));
		refFile.update();
		hFile.set("hivNo", refNo);
		hFile.set("referenceNo", s[0]);
		hFile.set("result", "");
		hFile.set("informName", "");
		hFile.set("fillCodeName", s[1]);
		hFile.set("labPlus", "");
		hFile.set("KSC", "");
		hFile.set("MERIE", "");
		boolean flag = hFile.insert();
		System.out.println("boolean insert hivfile = "+flag);
			}
			
			if(insured.equal(s[0])){
				insured.set("hiv", refNo);
				insured.update();
			}
		}
			else if(insured.equal(s[0])){
				refNo = insured.get("hiv");
				System.out.println("--------insured hivNo = "+refNo);
			}

		return refNo;
	}
}
