/*
 * Service task that fetches one carepolicy record by branch and receipt number and returns its raw
 * bytes.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search policy  record
 * for service 
 */

public class SearchByRp implements Task {

	public Result execute(Object param) {
		Result rs = null;
		Object _param = param;
		
		try {
			Vector collection = null;
			// The parameter must be a String array of branch at index 0 and receipt number at
			// index 1. When no record is found, execute returns code 1 with a fixed message.
			String[] skey = (String[])_param;
			collection = searchByRp(skey[0],skey[1]);
			if (collection == null )
				rs = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),1);
			else	rs = new Result(collection,0);
			
		}
		catch (ClassCastException e) {
			rs = new Result(e.getMessage(),-2);
		}
		catch (Exception e) {
			rs = new Result(e.getMessage(),-3);
		}
		return(rs);
	}		 

  Vector searchByRp(String br, String rp) throws Exception {
		Mrecord file = CFile.opens("cunderwrite","carepolicy");
			// The two parts are joined into one key and looked up without first choosing an index
			// with start. The method returns a one-element Vector on a hit and null otherwise.
			if (file.equal(br+rp)) {
				Vector collection = new Vector();
				collection.addElement(file.copy().getBytes());
				return(collection );
			}
		return(null);
	}
}
