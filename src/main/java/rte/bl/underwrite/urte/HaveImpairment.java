package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/** 
 * Check have applicant impairment by application no.
 * Input = String yymm
 *         String appNo
 * Output = boolean have impairment : true
 */
public class HaveImpairment extends Mrte {

	public boolean paramOK(Object p) {
		return CheckParam.checkStringArray(p, 2);
	}

	public Object result(Object param) throws Exception {
		String[] h = (String[])param;
		boolean have = haveImpairment(h[0], h[1]);
		return new Boolean(have);
	}
		
	/**
	 * equalGreat positions on the first key at or after appNo. A match is only claimed when the
	 * trimmed stored applicationNo equals appNo exactly.
	 */
	public boolean haveImpairment(String yymm, String appNo) throws Exception {
		Mrecord p = CFile.opens("unwapplication", "imp" + yymm);
		try {
			if (p.equalGreat(appNo))
				if (p.get("applicationNo").trim().compareTo(appNo) == 0)
					return true;
			return false;
		} finally {
			p.close();
		}
	}	
}
