/*
 * Replaces the benefit address and phone rows of an application in month-specific files. Given a
 * YYMM suffix and a vector of packed benefit rows, it deletes the stored rows for the first row's
 * application number. It then writes one address row per input row plus one phone row per
 * non-blank phone. paramOK admits only a Vector, and result returns "1" on every path that does
 * not throw.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.Rtemp;

public class SaveBenefitDetail extends Mrte {

	public boolean paramOK(Object o) {
		if (o instanceof Vector)
			return true;
		return false;
	}

	/**
	 * vdata[0] is the YYMM suffix and vdata[1] is a Vector of byte[] rows laid out by field and
	 * len below, 400 bytes in all. YYMM 6405 opens dmbenefitaddress6405@cunderwrite and
	 * dmbenefitphone6405@cunderwrite.
	 */
	public Object result(Object o) throws Exception {

		Vector vdata = (Vector) o;

		String YYMM = (String) vdata.get(0);
		Vector vTemp = (Vector) vdata.get(1);

		String[] field = {"appNo", "seq", "address", "tumbon", "zipCode",
				"email", "mobilePhone", "homePhone", 
				"officePhone", "extension", "name"};

		int[] len = {6, 1, 128,  5,  5,  35, 30, 30, 30, 30, 100};

		Mrecord benAddr = CFile.opens("dmbenefitaddress" + YYMM
				+ "@cunderwrite");
		Mrecord benPhone = CFile.opens("dmbenefitphone" + YYMM
				+ "@cunderwrite");

		// An empty row list returns early, so the stored rows are left untouched.
		if (vTemp.size() == 0){
			return "1";
		}else{
			Record rbenf = new Rtemp(field,len);
			rbenf.putBytes((byte[])vTemp.get(0));
			// Only the first row's appNo drives this clearing step; each loop deletes forward
			// while applicationNo still matches, removing the stored rows for that application
			// before the new ones are inserted.
			boolean z = benAddr.equalGreat(rbenf.get("appNo").trim());			
			while(z && benAddr.get("applicationNo").trim().equals(rbenf.get("appNo").trim())){
				benAddr.delete();
				z = benAddr.next();
			}
			boolean y = benPhone.equalGreat(rbenf.get("appNo"));
			while(y && rbenf.get("appNo").trim().equals(benPhone.get("applicationNo"))){
				benPhone.delete();
				y = benPhone.next();
			}
		}
		
		for (int x = 0; x < vTemp.size(); x++) {

			Record rbenf = new Rtemp(field,len);
			rbenf.putBytes((byte[]) vTemp.get(x));

			benAddr.set("applicationNo", rbenf.get("appNo").trim());
			benAddr.set("seq", rbenf.get("seq").trim());
			benAddr.set("address", rbenf.get("address").trim());
			benAddr.set("tumbon", rbenf.get("tumbon").trim());
			benAddr.set("zipCode", rbenf.get("zipCode").trim());
			benAddr.set("email", rbenf.get("email").trim());
			benAddr.insert();

			// Each non-blank phone adds its own row with type M, H or F, and only the office row
			// carries an extension; a row with mobile and office numbers but no home number yields
			// two phone rows.
			if (rbenf.get("mobilePhone").trim().length() != 0) {
				benPhone.set("applicationNo", rbenf.get("appNo").trim());
				benPhone.set("seq", rbenf.get("seq").trim());
				benPhone.set("type", "M");
				benPhone.set("phoneNo", rbenf.get("mobilePhone").trim());
				benPhone.set("extension", "");
				benPhone.insert();
			}

			if (rbenf.get("homePhone").trim().length() != 0) {
				benPhone.set("applicationNo", rbenf.get("appNo").trim());
				benPhone.set("seq", rbenf.get("seq").trim());
				benPhone.set("type", "H");
				benPhone.set("phoneNo", rbenf.get("homePhone").trim());
				benPhone.set("extension", "");
				benPhone.insert();
			}

			if (rbenf.get("officePhone").trim().length() != 0) {
				benPhone.set("applicationNo", rbenf.get("appNo").trim());
				benPhone.set("seq", rbenf.get("seq").trim());
				benPhone.set("type", "F");
				benPhone.set("phoneNo", rbenf.get("officePhone").trim());
				benPhone.set("extension", rbenf.get("extension").trim());
				benPhone.insert();
			}

		}

		return "1";
	}
}
