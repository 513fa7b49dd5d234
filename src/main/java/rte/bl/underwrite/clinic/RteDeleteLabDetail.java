/*
 * Deletes the single detail line matching a lab number and list entry from the lab-detail table.
 * It returns true whether or not a line matched.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteDeleteLabDetail extends Mrte{
	
	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj,2);
	}


	public Object result(Object obj) throws Exception{
		
		String[] para = (String[])obj;
		String labNo = para[0];
		String list = para[1];
		
		Mrecord detail = Masic.opens("clinic_detaillab@cunderwrite");		
		// Scanning starts at the first key after labNo and stops once labNo changes. The list
		// value is trimmed before the compare.
		boolean ok = detail.great(labNo);
		while(ok && detail.get("labNo").equals(labNo)){
			if(detail.get("list").trim().equals(list)){
				// Only the first match is deleted. A refused delete throws instead of moving on.
				if(detail.delete())
					break;
				else
					throw new Exception("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9");
			}
			ok = detail.next();
		}
				
		return new Boolean(true);
	}

}
