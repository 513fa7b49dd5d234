/*
 * Decides whether an application may be refused by reading its record from the appln file for the
 * given type. It returns Boolean.TRUE when refusal is allowed and otherwise throws an RteException
 * with code 9. Status "N" requires the caller to be the assigned underwriter, with no consult
 * record and no pending last-decision job. Status "O" requires that no refuse record exists, and
 * every other status is rejected.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;

public class CanRefuse extends Mrte {
	
	/**
	 * result reads the parameter as type, reference and underwriter id, in that order, after it
	 * passes CheckParam.checkStringArray with a count of 3.
	 */
	public boolean paramOK (Object param) {
		return CheckParam.checkStringArray (param,3);
	}

	public Object result (Object param) throws Exception {
		String s[] = (String[])param;
		String type = s[0];
		String ref = s[1];
		String id = s[2];
		
		System.out.println("Check : "+type+" "+ref+" "+id);
		
		Mrecord fa = CFile.opens("cunderwrite","appln"+type);
		if (!fa.equal(ref)) {
			throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"),9);
		}
		if (fa.get("status").compareTo("N") == 0) {
			if ((fa.get("underwriter").compareTo(id)) != 0){
				throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00a4\u00d3\u00a2\u00cd\u00e3\u00b9\u00a4\u00c7\u00d2\u00c1\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9"),9);
			}
			Mrecord fi = CFile.opens("cunderwrite","consult");
			// great positions on the first consult key at or after ref, so the referenceNo
			// comparison confirms an exact match.
			if ((fi.great(ref)) && (fi.get("referenceNo").equals(ref))) {
				throw new RteException(M.stou("\u00c1\u00d5\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00e0\u00ca\u00b9\u00cd\u00bb\u00c3\u00d6\u00a1\u00c9\u00d2\u00c3\u00cd\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba"),9);
			}
			Mrecord flast = CFile.opens("cunderwrite","lastdecision");
			// The last-decision key is type followed by ref, and its jobSeq is appended to ref to
			// reach that decision's job record.
			if (flast.equal(type+ref)) {
				Mrecord fjob = CFile.opens("cunderwrite","job"+type);
				if ((fjob.equal(ref+flast.get("jobSeq"))) && (M.itis(fjob.get("psReceiveDate"),'0') == true)) {
					throw new RteException(M.stou("\u00c1\u00d5\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00e0\u00ca\u00b9\u00cd\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00c3\u00cd\u00a1\u00d2\u00c3\u00b5\u00cd\u00ba\u00a1\u00c5\u00d1\u00ba"),9);
				}
			}
			return Boolean.TRUE;
		}
		else {
			if (fa.get("status").compareTo("O") == 0) {
				Mrecord fr = CFile.opens("cunderwrite","refuse");
				// Selects key index 1 of the refuse file before looking up ref; the thrown message
				// ends with the stored refuseId.
				fr.start(1);
				if (fr.equal(ref)) {
					throw new RteException(M.stou("\u00a4\u00d3\u00a2\u00cd\u00b9\u00d5\u00e9\u00e0\u00a4\u00c2 \u00bb\u00af\u00d4\u00e0\u00ca\u00b8/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1/\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00c1\u00d2\u00e1\u00c5\u00e9\u00c7 \u00e0\u00c5\u00a2\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1 ")+fr.get("refuseId"),9);
				}
				return Boolean.TRUE;
			}
			else {
				throw new RteException(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a4\u00d3\u00a2\u00cd\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 \u00bb\u00af\u00d4\u00e0\u00ca\u00b8/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1/\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9 \u00e4\u00b4\u00e9")
						,9);
			}
		}
	}

}
