/*
 * Searches sellers by first-name prefix, last-name prefix and branch code. It returns a Vector of
 * six-element arrays: sales ID, highStrid, deposit number, full name, license number and license
 * expiry.
 */
package rte.bl.underwrite.ul;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class TskSaleSearch extends Mrte {
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,0);
	}
	public Object result(Object param) throws Exception {
		String[] p = (String[])param;
		String bcode = p[0];
		String fName = p[1];
		String lName = p[2];
		Mrecord cna = CFile.opens("sales","name");
		Mrecord cps = CFile.opens("sales","person");
		Mrecord cls = CFile.opens("license","license");
		cna.start(2);
		// Key 2 is on first name. The scan starts at the first name not below fName and stops when
		// names no longer begin with it.
		boolean found = cna.equalGreat(fName);
		Vector v = new Vector();
		while(found && cna.get("firstName").startsWith(fName)){
			// An empty lName matches only blank last names, while a non-empty lName is a prefix
			// test. The person must also exist and belong to branch bcode.
			if(cna.get("lastName").startsWith(lName)
					&& ((lName.length() == 0 && cna.get("lastName").trim().length() == 0) || lName.length() != 0)
					&& cps.equal(cna.get("salesID")) && cps.get("branchCode").compareTo(bcode) == 0){
				// When no license matches the citizen ID, the license defaults to "" and the
				// expiry to "00000000".
				String[] ret = {cps.get("salesID"),cps.get("highStrid"),cps.get("depositNo"),UNW.getFullName(cna),"","00000000"};
				if(cls.equal(cps.get("citizenID"))){
					ret[4] = cls.get("licenseNo");
					ret[5] = cls.get("expireDate");
				}
				v.add(ret);
			}
			found = cna.next();
		}
		// Returns an empty Vector, never null, when nothing matches.
		return v;
	}
}
