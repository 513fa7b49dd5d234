/*
 * Registers a card's MD5 value against a policy number in dmpolicymd5 and rejects an MD5 that is
 * already registered to a different policy.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RtePaymentCard extends Mrte {

	public boolean paramOK(Object para) {
		return true;
	}
	public Object result(Object para) throws Exception {
		String[] data = (String[]) para;
		String policyNo = data[0];
		String md5 = data[1];
		//check match md5
		Mrecord mdfile = CFile.opens("dmpolicymd5@cunderwrite");
		try {
		boolean insert;
		// An MD5 already stored for the same policy returns true without a second insert; if it is
		// stored for another policy, an exception is thrown.
		if(mdfile.equal(md5)) {
			if(mdfile.get("policyNo").compareTo(policyNo)!=0) {
				throw new Exception((M.stou("dup md5")));
			} else {
				insert = true;
				return new Boolean(insert);
			}
		}
		//insert md
		mdfile.set("policyNo",policyNo);
		mdfile.set("md5",md5);
		insert = mdfile.insert();
		if(!insert) {
			throw new Exception(M.stou("cannot insert err : ")+mdfile.lastError());
		} else {
			return new Boolean(insert);
		}
		} finally {
			// The file is closed on every path, including thrown exceptions and early returns.
			mdfile.close();
		}
	}
}
