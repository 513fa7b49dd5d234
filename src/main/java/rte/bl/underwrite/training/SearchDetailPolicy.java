/*
 * Looks up one policy by number and returns its details with the insured's name. execute maps the
 * outcome to a Result: code 0 with the row Vector, code 1 with a fixed message when nothing was
 * found, or -1 with the exception message.
 */
package rte.bl.underwrite.training;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchDetailPolicy implements Task {
	Mrecord ordmast,name;
	Vector vReturn = new Vector();
	public Result execute(Object parameter) {
		Vector vResult = null;
		Result result = null;
		try{
			vResult = searchDetail((String)parameter);
			System.out.println("----return vector:"+vResult.size());
			if(vResult.isEmpty()){
				result = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"),1);
			}else{
				result = new Result(vResult,0);
			}
		}catch(Exception e){
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}

	/**
	 * The Vector holds the eight-field policy row first, then a three-field name row only when
	 * nameID is found; an unknown policy gives an empty Vector. The locals shadow the fields of
	 * the same names.
	 */
	Vector searchDetail(String polNo) throws Exception {
		Vector vResult = new Vector();
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord name = CFile.opens("name@mstperson");
		String[] ordmastRow = new String[8];
		String[] nameRow = new String[3];
		if(ordmast.equal(polNo)){
			ordmastRow[0] = ordmast.get("policyNo");
			ordmastRow[1] = ordmast.get("planCode");
			ordmastRow[2] = ordmast.get("effectiveDate");
			ordmastRow[3] = ordmast.get("payDate");
			ordmastRow[4] = ordmast.get("dueDate");
			ordmastRow[5] = ordmast.get("mode");
			ordmastRow[6] = ordmast.get("policyStatus1");
			ordmastRow[7] = ordmast.get("insuredAge");
			vResult.add(ordmastRow);
			if(name.equal(ordmast.get("nameID"))){
				nameRow[0] = name.get("preName");
				nameRow[1] = name.get("firstName");
				nameRow[2] = name.get("lastName");
				vResult.add(nameRow);
				
			}
			
		} 
		return vResult;
	}

}
