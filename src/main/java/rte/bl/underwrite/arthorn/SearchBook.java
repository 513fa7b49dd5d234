/*
 * Service task that fetches a single carebook record by year and book number and returns its raw
 * bytes.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search book record
 * for service 
 */

public class SearchBook implements Task {

	public Result execute(Object param) {
		Result rs = null;
		Object _param = param;
		
		try {
			Vector collection = null;
			// The parameter must be a String array with the book number at index 0 and the year at
			// index 1. Anything else is caught as code -2.
			String[] skey = (String[])_param;
			collection = searchBook(skey[1],skey[0]);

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

  Vector searchBook(String yy,String bk) throws Exception {
  		System.out.println(yy+bk);
		Mrecord file = CFile.opens("cunderwrite","carebook");
		Vector collection = new Vector();
			// The key is year followed by book number. On a miss the method returns null, which
			// execute still wraps with code 0.
			if (file.equal(yy+bk)) {
				collection.addElement(file.copy().getBytes());
				return collection;
			}
		
		
		return(null );
	}
}
