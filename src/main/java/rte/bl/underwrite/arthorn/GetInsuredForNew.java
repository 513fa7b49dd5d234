/*
 * Looks up an insured person by ID for a new submission and returns that person as a one-element
 * Vector of record bytes. getInsured first tries the local careinsured file. If the ID is not
 * there, it asks the branch person-info service, picks the latest name, address and general
 * entries by start date, and copies them into the careinsured record without saving it. execute
 * maps a null result to status 1 with a message, a ClassCastException to -2 and any other
 * exception to -3.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.address.AddressFnc;
import utility.branch.psinfo.PSaddress;
import utility.branch.psinfo.PSgen;
import utility.branch.psinfo.PSname;
import utility.branch.psinfo.PSphone;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;

public class GetInsuredForNew implements Task {
	public Result execute(Object inputdata) {
    	Object result = null;
    	try {
			// The input is turned to text with toString, so the ID is whatever string the caller's
			// object gives.
			result = getInsured((inputdata).toString());
			if (result == null) 
				return new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c5\u00a2 \u00bb\u00aa\u00aa. \u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),1);
			else 
				return new Result(result, 0);
		} catch (ClassCastException e) {
			return new Result(e.getMessage(),-2);
		} catch (Exception e) {
    		return new Result(e.getMessage(),-3);
    	}
	}
	
	Vector getInsured(String idNo) throws Exception {
		Mrecord careInsured = CFile.opens("cunderwrite","careinsured");
		Vector result = new Vector();

		// A stored careinsured record is returned as it is; the branch service is only asked when
		// the ID has no entry.
		if (careInsured.equal(idNo)) {
			result.addElement(careInsured.copy().getBytes());
			return result;
		}
		char[] ca = new char[] { '0','A','B'};
		String command = new String(ca);
		Result r = PublicRte.getResult("searchbranch","rte.search.branch.psinfo.RteQueryByID",
					new String[] { idNo, command });
		if (r.status() == 0) {
			/** get latest info **/
			Vector resultVector = (Vector) r.value();

			PSgen psGen = null;
			PSaddress psAddress = null;
			PSname psName = null;
			

			// The query result is read as three lists: general entries at index 0, names at 1 and
			// addresses at 2.
			Vector vgen = (Vector) resultVector.get(0);
			Vector vname = (Vector) resultVector.get(1);
			Vector vaddress = (Vector) resultVector.get(2);
			// Keeps the entry with the greatest startDate. On equal dates the earlier entry in the
			// list stays, because only a strictly later date replaces it.
			for (int i = 0; i < vname.size(); i++) {
				PSname p = new PSname( (String[]) vname.get(i));
				boolean newOne = false;
				if (psName == null)
					newOne = true;
				else if (M.cmps(psName.startDate, p.startDate) < 0) 
					newOne = true;
				if (newOne) 
					psName = p;
			}
			// Without a name no record can be built, so the lookup yields null and execute reports
			// status 1.
			if (psName == null) 
				return null;
			for (int i = 0; i < vaddress.size(); i++) {
				PSaddress p = new PSaddress( (String[]) vaddress.get(i));
				boolean newOne = false;
				if (psAddress == null)
					newOne = true;
				else if (M.cmps(psAddress.startDate, p.startDate) < 0) 
					newOne = true;
				if (newOne) 
					psAddress = p;
			}
			for (int i = 0; i < vgen.size(); i++) {
				PSgen p = new PSgen( (String[]) vgen.get(i));
				boolean newOne = false;
				if (psGen == null)
					newOne = true;
				else if (M.cmps(psGen.startDate, p.startDate) < 0) 
					newOne = true;
				if (newOne)
					psGen = p;
			}
			
			/** move to careinsured **/
			careInsured.set(' ');
			careInsured.set("idNo",idNo);
			careInsured.set("preName",Prename.getAbb(psName.preName));
			careInsured.set("firstName",psName.firstName);
			careInsured.set("lastName",psName.lastName);
			if (psGen != null) {
				careInsured.set("sex",psGen.sex);
				careInsured.set("birthDate",psGen.birthDate);
			}
			if (psAddress != null) {
				Vector v = AddressFnc.toFieldAddress(psAddress.address,psAddress.tumbon,
							psAddress.zipCode,new Vector());
				for (int i = 0; i < v.size(); i++) {
					String[] x = (String[]) v.get(i);
					careInsured.set(x[0],x[1]);
				}
				// A province value that begins with this prefix is replaced by one fixed value.
				if (careInsured.get("province").startsWith(M.stou("\u00a1\u00c3\u00d8\u00a7"))) 
					careInsured.set("province",M.stou("\u00a1\u00b7\u00c1."));
				// Only the first phone of the address is used. A non-blank extension is added
				// after " ext.", and the result is cut to 15 characters; for example, a 10-digit
				// number with extension 1234 makes 19 characters, of which the first 15 are kept.
				if (!psAddress.vPhone.isEmpty()) {
					PSphone ph = psAddress.vPhone.getps(0);
					String phone = ph.phoneNo.trim();
					if (ph.ext.trim().length() > 0)
						phone += " ext."+ph.ext;
					if (phone.trim().length() > 15) 
						phone = phone.substring(0,15);
					careInsured.set("phoneNo",phone);
				}
			}
			// The filled record is returned as bytes but is not written back to careinsured here.
			result.addElement(careInsured.copy().getBytes());
			return result;
		} else 
			return null;
	}

}
