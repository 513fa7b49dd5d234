/*
 * Reports whether an underwriter's UCC transactions for an application lead to a job still in
 * process U3 with no PS receive date. The input is one string made of seven characters of
 * underwriter code followed by the application number.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteCheckUCCContact extends Mrte {
	public boolean paramOK(Object p) {
		return p instanceof String;
	}

	public Object result(Object p) throws Exception {
		System.out.println("CALL RteCheckUCCContact");

		String line = (String)p;
		String uwrRef = line.substring(0,7);
		String app = line.substring(7);
		
		System.out.println(uwrRef + "   " + app);
		
		Vector v = new Vector();
		Mrecord ucctran = CFile.opens("ucctran@cunderwrite");
		// The scan starts after the key and stops at the first row for another underwriter or
		// application. Each row picks its job file from its own inYYMM.
		if (ucctran.great(line)) {
			Mrecord job = null;
			do {
				if (!(ucctran.get("underwriter").equals(uwrRef) &&  
							ucctran.get("applicationNo").equals(app)))
					break;
				job = CFile.opens("job"+ucctran.get("inYYMM")+"@cunderwrite");
				if (job.equal(ucctran.get("applicationNo")+ucctran.get("seqNo"))) {
					if (job.get("processNo").equals("U3") &&   
								job.get("psReceiveDate").equals("00000000")) {
						return new Boolean(true);
					}
				}
			} while (ucctran.next());
		} 
		return new Boolean(false);
	}
}
