/*
 * Removes one month's application by reference number, along with every row that shares that
 * referenceNo in ten other files, the referenceno file among them. Nothing is deleted when the
 * application row is absent, and the result is Boolean true unless a delete throws.
 */
package rte.bl.underwrite.csc;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDeleteCSCApplication extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o,2);
	}

	public Object result(Object param) throws Exception {
		String[] inputs = (String[])param;
		// Both inputs come from the two-string array checked by paramOK; yymm picks which month's
		// files are opened.
		String yymm = inputs[0];
		String referenceNo = inputs[1];
		System.out.println("----- RteDeleteCSCApplication -----");
		Mrecord vapp = CFile.opens("application"+yymm+"@csc");
		Mrecord vocc = CFile.opens("occupation"+yymm+"@csc");
		Mrecord vrid = CFile.opens("rider"+yymm+"@csc");
		Mrecord vpay = CFile.opens("payer"+yymm+"@csc");
		Mrecord vadd = CFile.opens("address"+yymm+"@csc");
		Mrecord vbene = CFile.opens("beneficiary"+yymm+"@csc");
		Mrecord vbeneAdd = CFile.opens("beneficiaryaddress"+yymm+"@csc");
		Mrecord vmed = CFile.opens("medical"+yymm+"@csc");
		Mrecord vphone = CFile.opens("phone"+yymm+"@csc");
		Mrecord vemail = CFile.opens("email"+yymm+"@csc");
		Mrecord vref = CFile.opens("referenceno"+"@csc");
		
		if(vapp.equal(referenceNo)){
			// Child files are cleared only after the application row is gone. A failed delete
			// throws at once and leaves the files later in this array untouched.
			Mrecord[] record = {vocc,vrid,vpay,vadd,vbene,vbeneAdd,vmed,vphone,vemail,vref};
			if(!vapp.delete()){
				throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ")+"application"+yymm+"@csc");
			}
			for(int i=0;i<record.length;i++){
				Mrecord vFile = record[i];

				// equalGreat lands on the first row at or after the key, as in the save path; the
				// loop then stops at the first row whose referenceNo differs.
				boolean isNext = vFile.equalGreat(referenceNo);
				while(isNext
					  && vFile.get("referenceNo").equals(referenceNo)){
					if(!vFile.delete()){
						throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ")+vFile.name());
					}
					isNext = vFile.next();
				}
			}
		}
		return new Boolean(true);
	}
}
