/*
 * Looks up the name of an application by its number through BLTransaction and returns it as a
 * three-part array of prefix, first and last name. execute wraps that result, or the error, in a
 * Result with a status code.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import layout.underwrite.Rapplnyymm;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteAppName implements Task {

	Mrecord app;
	Mrecord year;
	/**
	 * Returns code -1 with a message for a non-String argument or a lookup failure. It returns 1
	 * when a name prefix was found and 0 when the prefix is null.
	 */
	public Result execute(Object obj) {
		Object  result=null;
		String[] name= {null,null,null};
		String applno = (String)obj;
		if( !( obj instanceof String) )
			return new Result(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"),-1);
		try{
			name = getName(applno);

		}catch(Exception e){
			return new Result(e.getMessage(),-1);
		}
		if (name[0]!=null){
			result = new Result(name ,1);
		}else {
			result = new Result(name ,0);
		}
		return (Result)result;
	}
	

	String[] getName(String applno) throws Exception {
		String[] name = {null,null,null};
	    BLTransaction blt = new BLTransaction();
	    Vector vTemp = blt.searchTransactionByApplicationNo(applno);
	    
	    // Element 0 is the period and element 1 the application record; only the record is used.
	    String yymm = (String)vTemp.elementAt(0);
	    Rapplnyymm apps = (Rapplnyymm)vTemp.elementAt(1);
	    // Only applications whose status starts with 'P' or 'M' are accepted; any other status
	    // throws.
	    if( apps.get("status").charAt(0) != 'P' && apps.get("status").charAt(0) != 'M') throw new Exception(M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a4\u00d3\u00a2\u00cd\u00ca\u00b6\u00d2\u00b9\u00d0\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7") );
		name[0]= apps.get("preName");
		name[1]= apps.get("firstName");
		name[2]= apps.get("lastName");
		System.out.println("----------"+name[0]+name[1]+name[2]);
		return name;
	}

	
}
