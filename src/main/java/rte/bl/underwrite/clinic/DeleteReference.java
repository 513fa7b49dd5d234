/*
 * Deletes a reference number from the insured file and, where present, from the queue and name
 * files. Nothing is touched when no insured record exists, and the result is true only when one
 * was found.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class DeleteReference extends Mrte{
	Mrecord fIn;
	Mrecord fNm;
	Mrecord fQu;
	
	public boolean paramOK(Object param01) {
		return (param01 instanceof String);
	}
	
	public Object result(Object param01) throws Exception {
		boolean found = false;
		String ref = (String) param01;


		fIn=Masic.opens("clinic_insured@cunderwrite");
		fNm=Masic.opens("clinic_insuredname@cunderwrite");
		fQu=Masic.opens("clinic_clinicqueue@cunderwrite");
		
		if (fIn.equal(ref)){
			fIn.delete();
			// The queue lookup by reference uses index 1, and the file switches back to index 0
			// afterwards.
			fQu.start(1);
			if (fQu.equal(ref))
				fQu.delete();
			fQu.start(0);

			if (fNm.equal(ref))
				fNm.delete();
				
			found = true;
		}
		if (found)
			return new Boolean(true);
		else return new Boolean(false);

	}

}
