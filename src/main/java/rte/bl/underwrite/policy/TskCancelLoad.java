/*
 * Resets print-queue flags. The first Vector element names the flag field, and each later String[]
 * gives a policy key.
 */
package rte.bl.underwrite.policy;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class TskCancelLoad extends Mrte {

	public boolean paramOK(Object obj) {
		return true;
	}

	public Object result(Object obj) throws Exception {
		Mrecord printQ = CFile.opens("cunderwrite","laser_printqueue");
        Vector v = (Vector) obj;
		String status = v.get(0).toString();
		for (int i=1; i<v.size(); i++) {
			String[] pol = (String[]) v.get(i);
			// The key is pol[0]+pol[1]; only a flag equal to "2" is set to "1", and any other
			// value is left as it is.
			if (printQ.equal(pol[0]+pol[1]) && printQ.get(status).compareTo("2")==0) {
				printQ.set(status,"1");
				printQ.update();
			}
		}
		return "HELLO";
	}
	
}
