/*
 * Service task that returns every carebank record as a two-element String array of bankCode and
 * abbCode, in the file's default order.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search bank records
 * for service 
 */

public class SearchBank implements Task {

	/**
	 * The parameter is ignored. A ClassCastException yields code -2, any other exception yields
	 * code -3 with its message, and success yields code 0.
	 */
	public Result execute(Object param) {
		Result rs = null;
		
		try {
	
			Vector collection = searchBank(); 
			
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

  Vector searchBank() throws Exception {
		Vector collection = new Vector();
		Mrecord file = CFile.opens("cunderwrite","carebank");
		for (boolean flag=file.first (); flag;flag=file.next ()) {
			collection.addElement(new String[]{file.get("bankCode"),file.get("abbCode")});
		}
		
		return(collection );
	}
}
