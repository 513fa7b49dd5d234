/*
 * Service task that searches careinsured by a first-name prefix and a last-name prefix and returns
 * the raw bytes of the matches.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search insured record
 * for service 
 */

public class SearchInsured implements Task {

	public Result execute(Object param) {
		Result rs = null;
		Object _param = param;
		
		try {
			Vector collection = null;
			String[] skey = (String[])_param;
			// The parameter must be a String array of first name then surname. An empty result
			// gives code 1 with a fixed message.
			collection = searchInsured(skey[0],skey[1]);
			if (collection.isEmpty())
				rs = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00aa\u00d7\u00e8\u00cd\u00ca\u00a1\u00d8\u00c5\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),1);
			else 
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

  Vector searchInsured(String name,String sur) throws Exception {
  		System.out.println("search insured = "+name+" "+sur);
		Vector collection = new Vector();
		Mrecord file = CFile.opens("cunderwrite","careinsured");
		file.start(1);
			// Index 1 is scanned from the record equalGreat finds for the name, while firstName
			// still starts with it. An empty surname matches every record scanned, because
			// startsWith("") is true.
			for (boolean flag=file.equalGreat(name);flag && file.get("firstName").startsWith(name);flag=file.next()) {
				 if (file.get("lastName").startsWith(sur))
				 	collection.addElement(file.copy().getBytes());
			}
		return(collection );
	}
}
