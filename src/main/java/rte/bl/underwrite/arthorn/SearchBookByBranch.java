/*
 * Service task that returns the raw bytes of every carebook record for one branch. When nothing is
 * found it returns null, which execute wraps with code 0.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search book records by branch
 * for service 
 */

public class SearchBookByBranch implements Task {

	public Result execute(Object param) {
		Result rs = null;
		Object _param = param;
		
		try {
			Vector collection = null;
			String skey = _param.toString(); 
			collection = searchBook(skey);

			rs = new Result(collection,0);
			
		}
		catch (ClassCastException e) {
			rs = new Result(e.getMessage(),-2);
		}
		catch (Exception e) {
			rs = new Result(e.getMessage(),-3);
		}
		return(rs);
	}		 

  Vector searchBook(String param) throws Exception {
		Vector collection = new Vector();
		Mrecord file = CFile.opens("cunderwrite","carebook");
		file.start(1);
			// Index 1 is keyed by branch. Records are collected while the branch field still
			// equals the parameter, so the loop ends at the first different branch.
			for (boolean flag=file.equal(param);flag && file.get("branch").compareTo(param)==0;flag=file.next()) {
				 collection.addElement(file.copy().getBytes());
			}
		
		// An empty search becomes null rather than an empty Vector, so callers must check for
		// null.
		if (collection.isEmpty())
			return(null);
		return(collection );
	}
}
