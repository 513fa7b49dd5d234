/*
 * Service task that returns the raw bytes of every carebook record for one ymt value. When nothing
 * is found it returns null, which execute wraps with code 0.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search book records by ymt
 * for service 
 */

public class SearchBookByYMT implements Task {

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
		file.start(2);
			// Index 2 is keyed by ymt. Collection runs while consecutive records keep exactly that
			// ymt value.
			for (boolean flag=file.equal(param);flag && file.get("ymt").compareTo(param)==0;flag=file.next()) {
				 collection.addElement(file.copy().getBytes());
			}
		
		if (collection.isEmpty())
			return(null);
		return(collection );
	}
}
