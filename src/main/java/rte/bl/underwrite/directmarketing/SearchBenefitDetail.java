/*
 * Lists the beneficiaries of one application with their address and phone numbers. result takes
 * the application number and a YYMM suffix that names the monthly beneficiary, address and phone
 * files. It returns a Vector holding one eleven-item Vector per beneficiary.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchBenefitDetail extends Mrte {

	public boolean paramOK(Object value) {
		if (value instanceof Vector)
			return true;
		return false;
	}

	public Object result(Object param) throws Exception {
		Vector vdata = (Vector) param;
		Vector vfile = new Vector();
		Vector vTemp = new Vector();

		String appNo = (String) vdata.get(0);
		String YYMM = (String) vdata.get(1);
		String benefitName = "";
		String address = "";
		String tumbon = "";
		String zipCode = "";
		String email = "";
		String mobile = "";
		String homeP = "";
		String officeP = "";
		String extension = "";

		Mrecord ben = Masic.opens("dmbeneficiary" + YYMM + "@cunderwrite");
		boolean z;
		boolean chkaddr = CFile.isFileExist("dmbenefitaddress" + YYMM + "@cunderwrite");
		boolean chkphone = CFile.isFileExist("dmbenefitphone" + YYMM + "@cunderwrite");
		// Walks beneficiaries from the application number and stops at the first record of another
		// application. The contact fields are reset on each pass so that one beneficiary's data
		// never carries into the next.
		for (z = ben.equalGreat(appNo); z; z = ben.next()) {
			if (!appNo.equals(ben.get("applicationNo")))
				break;
			vTemp = new Vector();
			address = "";
			tumbon = "";
			zipCode = "";
			email = "";
			mobile = "";
			homeP = "";
			officeP = "";
			extension = "";

			// set benefitName

			benefitName =
				DMUtility.preNameFormat(ben.get("preName").trim()) + ben.get("firstName").trim() + "  " + ben.get("lastName").trim();

			// check dmbenefitaddress 
			if (!chkaddr) {
				// When the monthly address file is missing it is built and this beneficiary's
				// address fields stay blank. chkaddr is read only once, before the loop.
				CFile.build("dmbenefitaddress" + YYMM + "@cunderwrite");
			} else {
				Mrecord addr = Masic.opens("dmbenefitaddress" + YYMM + "@cunderwrite");
				if (addr.equal(appNo + ben.get("sequence"))) {
					address = addr.get("address").trim();
					tumbon = addr.get("tumbon").trim();
					zipCode = addr.get("zipCode").trim();
					email = addr.get("email").trim();
				}
			}

			//  check dmbenefitphone 
			if (!chkphone) {
				CFile.build("dmbenefitphone" + YYMM + "@cunderwrite");
			} else {
				Mrecord phone = Masic.opens("dmbenefitphone" + YYMM + "@cunderwrite");
				phone.start(1);
				// Phone key 1 is the application number plus the beneficiary sequence, and the
				// walk ends when either one changes. A later number of the same type replaces an
				// earlier one, and types other than M, H and F are ignored.
				boolean x = phone.equalGreat(appNo + ben.get("sequence"));
				while (x) {
					if (!appNo.equals(phone.get("applicationNo")))
						break;
					if (!ben.get("sequence").equals(phone.get("seq")))
						break;
					if ("M".equals(phone.get("type").trim())) {
						mobile = phone.get("phoneNo");
					} else if ("H".equals(phone.get("type").trim())) {
						homeP = phone.get("phoneNo");
					} else if ("F".equals(phone.get("type").trim())) {
						officeP = phone.get("phoneNo");
						extension = phone.get("extension");
					}
					x = phone.next();
				}

			}

			// appNo, seq, benefitName, address, tumbon, zipCode, email, mobile, homeP, officeP, extension
			vTemp.add(appNo);
			vTemp.add(ben.get("sequence"));
			vTemp.add(benefitName);
			vTemp.add(address);
			vTemp.add(tumbon);
			vTemp.add(zipCode);
			vTemp.add(email);
			vTemp.add(mobile);
			vTemp.add(homeP);
			vTemp.add(officeP);
			vTemp.add(extension);
			vfile.add(vTemp);

		}
		return vfile;
	}
}
