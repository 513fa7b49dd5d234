/*
 * Adds or removes one section record in the sectionauthorize file and returns Boolean true when no
 * write fails.
 */
package rte.bl.underwrite.product;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSaveSectionCLT extends Mrte {
	
	// expects {mode, sectionCode, shortName}; mode "0" inserts, anything else deletes
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		String[] tmp = (String[]) (String[]) param;
		String mode = tmp[0];
		String sectionCode = tmp[1];
		String shortName = tmp[2];
		
		Mrecord sac = CFile.opens("sectionauthorize@cunderwrite");

		if(mode.equals("0")){
			sac.set("sectionCode", sectionCode);
			sac.set("shortName", shortName);
			// A failed insert raises an exception carrying a fixed message built with M.stou.
			if(!sac.insert()){
				throw new Exception(M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00cb\u00b9\u00e8\u00c7\u00c2\u00a7\u00d2\u00b9\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 \u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e1\u00c5\u00e9\u00c7"));				
			}
		}else{
			// A section code that is not on file is ignored without error; shortName is not used
			// in this branch.
			if(sac.equal(sectionCode)){
				if(!sac.delete()){
					throw new Exception(M.stou("\u00c5\u00ba\u00cb\u00b9\u00e8\u00c7\u00c2\u00a7\u00d2\u00b9\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 \u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a8\u00d2\u00a1\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00c5\u00ba\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"));							
				}				
			}
		}
		// Reached only when no exception was thrown, so callers see true or an exception.
		return new Boolean(true);
	}

}
