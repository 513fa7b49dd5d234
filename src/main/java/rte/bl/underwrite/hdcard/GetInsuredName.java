/*
 * Finds the insured person's name for a policy by trying ordmast and then universallife and
 * following the policy's nameID into mstperson name. The remote entry takes a Boolean and a policy
 * number: true returns the three-part array, false returns the joined string. DailyRequest,
 * GetAllFreeCard and GetPADetail also call the static methods directly.
 */
package rte.bl.underwrite.hdcard;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.hdcard.RemoteText;

public class GetInsuredName extends Mrte {
	public boolean paramOK(Object o) {
		if(!CheckParam.checkObjectArray(o,2)) return false;
		Object[] param = (Object[])o;
		if( (param[0] instanceof Boolean) && (param[1] instanceof String)) {
			return true;
		}
		return false;
	}
	public Object result(Object o) throws Exception {
		Object[] param = (Object[])o;
		boolean split = (Boolean)param[0];
		String policyNo = param[1].toString();
		Object result = null;
		if(split) {
			result = getSplitInsuredName(policyNo);
		} else {
			result = getInsuredName(policyNo);
		}
		return result;
	
	}
	
	// get the whole insured name(prename + firstname + lastname)
	public static String getInsuredName(String policyNo) throws Exception {
		// Prename and first name are joined with no space and first and last name with one space,
		// so the parts A, B, C give AB C.
		String[] name = getSplitInsuredName(policyNo);
		return name[0]+name[1]+" "+name[2];
	}
	// get the insured name(prename + firstname + lastname)
	public static String[] getSplitInsuredName(String policyNo) throws Exception {             
		Mrecord master = CFile.opens("mstpolicy", "ordmast");
		// A policy found in ordmast whose name row is missing falls through to the universallife
		// lookup instead of failing at once.
		if(master.equal(policyNo)) {
			//get name
			String[] result = new String[3];
			Mrecord name = CFile.opens("mstperson", "name");
			if(name.equal(master.get("nameID"))) {
				String prename = Prename.getAbb(name.get("preName"));
				// A prename with no abbreviation becomes an empty first part, so the joined name
				// then starts with the first name.
				result[0] = (prename == null) ? "" : prename;
				result[1] = name.get("firstName");
				result[2] = name.get("lastName");
				return result;
			}
		}
		Mrecord universal = CFile.opens("universal", "universallife");
		if( universal.equal(policyNo)) {
			//get name
			String[] result = new String[3];
			Mrecord name = CFile.opens("mstperson", "name");
			if(name.equal(universal.get("nameID"))) {
				String prename = Prename.getAbb(name.get("preName"));
				result[0] = (prename == null) ? "" : prename;
				result[1] = name.get("firstName");
				result[2] = name.get("lastName");
				return result;
			}
		}
		// Reached when neither file yields a name row, so callers get an exception and never a
		// null array.
		throw new RteException(RemoteText.NOT_FOUND_NAME_IN_MASTER, 9);
	}
}
