/*
 * Lists the applications waiting in a region's check queue for a policy type. Each queue entry is
 * matched to its record in the cunderwrite "appln" file for that entry's yymm, and a String[5] of
 * application number, yymm, full name, plan code and temp policy number is collected. Entries
 * whose application is no longer found are deleted from the queue while the list is read.
 * deleteQueue removes a single entry directly.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectRegion_checkqueueTCunderwrite;

import utility.cfile.CFile;
import utility.cfile.XTempList;

public class GetCheckQueue extends MrteUsr {

	public boolean paramOK(Object o) {
		// Exactly two strings: region code, then policy type.
		return CheckParam.checkStringArray(o, 2);
	}

	public Object result(Object o) throws Exception {
		String ss[] = (String[]) (String[]) o;
		return getCheckQueue(ss[0], ss[1]);
	}
	
	
	public Vector getCheckQueue(String regionCode, String policyType) throws Exception {
		Vector v = new Vector();

        CunderwriteCenter uwCenter = new CunderwriteCenter();
		SelectRegion_checkqueueTCunderwrite selectQueue = new SelectRegion_checkqueueTCunderwrite();
		// The policy type is lowercased here and in every delete, so mixed-case input still
		// matches the same queue keys.
		XTempList xTempList = selectQueue.selectByPolicyTypeRegionCode(policyType.toLowerCase(),regionCode);
		
		boolean more = xTempList.first();		
		
		
		// Besides the end of the list, the loop also stops at the first entry from another region.
		while (
		more
			&& xTempList.get("regionCode").compareTo(regionCode) == 0) {
			// A monthly application file is opened for each entry and closed after the check,
			// whichever branch runs.
			Mrecord appln = CFile.opens("cunderwrite", "appln" + xTempList.get("yymm"));
			if (appln.equal(xTempList.get("applicationNo"))) {
				v.addElement(
					new String[] {
						xTempList.get("applicationNo"),
						xTempList.get("yymm"),
						appln.get("firstName") + " " + appln.get("lastName"),
						appln.get("planCode"),
						appln.get("tempPolicyNo")});
			} else {
				// the application no longer exists: drop it from the queue
				System.out.println("delete fq");
				uwCenter.deleteRegion_checkqueueT(user, policyType.toLowerCase(), regionCode, xTempList.get("applicationNo"));
			}
			appln.close();
			more = xTempList.next();
		}
		
		// The logged count covers only entries that were returned, not those deleted.
		System.out.println("found queue for " + regionCode + " " + policyType + " = " + v.size());
		return (v);
	}

	/**
	 * The parameters come in the order region code, application number, policy type, unlike the
	 * key order used by deleteRegion_checkqueueT.
	 */
	public void deleteQueue(String regionCode, String applicationNo, String policyType) throws Exception {
		CunderwriteCenter uwCenter = new CunderwriteCenter();
		uwCenter.deleteRegion_checkqueueT(user, policyType.toLowerCase(), regionCode, applicationNo);
	}
}
