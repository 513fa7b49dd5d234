/*
 * Does the reverse lookup: it selects yellowinfo rows by health code and returns the yptr of the
 * first row, or "0000000000" when none match.
 */
package rte.bl.underwrite.yellowcard;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectYellowinfoCunderwrite;

import utility.cfile.XTempList;

public class GetYptrByHealthCode extends MrteUsr {
	public boolean paramOK(Object input) {
		return input instanceof String ;
	}
	public Object result(Object input) throws Exception{
		String healthCode = (String)input ;
		XTempList list = new SelectYellowinfoCunderwrite().selectByHealthCode(healthCode);
		if (list.first()){
			return list.get("yptr");
		}else{
			return "0000000000" ;
		}  
	}
}
