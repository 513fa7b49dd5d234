/*
 * Gathers a clinic insured person's name, age and X-ray list for the first 7 characters of the
 * reference, returned as a five-element array. If the name lookup fails, every element stays null.
 * Age stays null when clinic_insured has no match. X-rays are five comma-joined fields per film,
 * with films joined by an apostrophe, and "-" means a named insured with no films.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchXray extends Mrte{

	Mrecord iFile, xFile, iNameFile, xrayer;

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object obj) throws Exception {
		System.out.println("============  SearchXray  =============");
		boolean chk = false;
		String referenceNo = (String) obj;
		// Inputs shorter than 7 characters make substring throw StringIndexOutOfBoundsException.
		referenceNo = referenceNo.substring(0,7);
		System.out.println("---------- refNo " + referenceNo);
		String str[] = new String[5];
		
		xFile = Masic.opens("clinic_xrayfile@cunderwrite");
		xrayer = Masic.opens("clinic_xrayreference@cunderwrite");
		iNameFile = Masic.opens("clinic_insuredname@cunderwrite");
		iFile = Masic.opens("clinic_insured@cunderwrite");		
		xFile.start(1);
		System.out.println("referenceNo = "+referenceNo);
		if(iNameFile.equal(referenceNo)){
				str[0] = iNameFile.get("preName");
				str[1] = iNameFile.get("firstName");
				str[2] = iNameFile.get("lastName");
				if(iFile.equal(referenceNo))
					str[3] = iFile.get("age");
			System.out.println("----------- search Name,age");
			
			String xray = "", sub = "";
			// equalGreat moves to the first key at or above the reference, and the loop ends at
			// the first film of another reference.
			boolean b = xFile.equalGreat(referenceNo);
			while(b && xFile.get("referenceNo").equals(referenceNo)){
				sub = xFile.get("xrayNo")+","+xFile.get("xrayDate")+","+xFile.get("xraySize")+		
					  ","+xFile.get("organ")+","+xFile.get("xrayName");			
				chk = true;
				if(str[4]==null){
					str[4] = sub;
				}else{
					str[4] = str[4]+"'"+sub;
				}
				b = xFile.next();
			}
				System.out.println("chk = "+chk);
			if(!chk){
				str[4] = "-";
			}		
			return str;
		}
		return str;
	}

}
