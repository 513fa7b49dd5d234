/*
 * Copies a policy's staged missing-premium record and its rider records from the z files into the
 * premmissing files, given a policy number string. An error is thrown when the policy is not
 * staged. Riders are copied from the first key at or after the policy number while their policy
 * number still matches.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class InsertPremMissing extends Mrte {

	public boolean paramOK(Object obj) {
		return(obj instanceof String);
	}

	public Object result(Object obj) throws Exception {
		insertPremMissing(obj.toString());
		return(null);
	}

	public void insertPremMissing(String policyNo) throws Exception {
		System.out.println("- InsertPremMissing : for "+policyNo);
		System.out.println("- InsertPremMissing : open file");
		new Vector();
		Mrecord p       = CFile.opens("unwpost", "premmissing");
		Mrecord z       = CFile.opens("unwpost", "zpremmissing");
		Mrecord p_rider = CFile.opens("unwpost", "premmissingrider");
		Mrecord z_rider = CFile.opens("unwpost", "zpremmissingrider");
		if (!z.equal(policyNo)) {
			throw(new UnwException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3")));
		}
		p.insert(z.copy());
		boolean ne = z_rider.equalGreat(policyNo);
		while (ne && z_rider.get("policyNo").compareTo(policyNo) == 0) {
			p_rider.insert(z_rider.copy());
			ne = z_rider.next();
		}
	}
}
