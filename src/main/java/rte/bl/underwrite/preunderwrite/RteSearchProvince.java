/*
 * Looks up a province name from a branch code: the branch table gives a province code, and the
 * province table gives its name. execute returns code 1 with the name, 0 when the province code
 * has no match, and -1 with a message when the input is not a string or the branch is not found.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * Description:  search province
 */

public class RteSearchProvince implements Task{

	public RteSearchProvince() {
	}

	public Result execute (Object input) {							
		Object[] param = (Object[]) input;
		String  provinceCode="";
		try {
			if (!(param[0] instanceof String))
				throw new Exception (M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			
			provinceCode = searchProvince ((String)param[0]);									

		} catch (Exception e) {
				return new Result (e.getMessage(),-1);
		}
		if (provinceCode.length() > 0) {
			return new Result (provinceCode,1);
		} else {
			return new Result(provinceCode, 0);
		}
	}

	String searchProvince(String bra) throws Exception{
		 String provinceCode = "";
		 Mrecord mr = CFile.opens ("brafile@commontable");
		 Mrecord mr2 = CFile.opens ("province@address");
		 if (mr.equal(bra)){
			String prov = mr.get("provinceCode");
			if (mr2.equal(prov)){
				provinceCode = mr2.get("name");
			}
			
		 }else{
			throw new Exception(M.stou(""));
		 }
		return provinceCode;
	}

}
