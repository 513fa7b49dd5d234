/*
 * Service task that lists carebranch records as raw bytes. It uses one of its indexes, chosen by
 * the caller, and can filter by a key prefix.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search branch record
 * for service 
 */

public class SearchBranchRec implements Task {

	public Result execute(Object param) {
		Result rs = null;
		Object _param = param;
		
		try {
			Vector collection = null;
			// Expects an Object array holding an Integer index and an optional search value. A
			// non-Integer index throws ClassCastException, which is reported as code -2.
			Object[] skey = (Object[])_param; 
			collection = searchBranch( (Integer)skey[0],skey[1] == null?null:skey[1].toString());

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

  Vector searchBranch(int index, String param) throws Exception {
		Vector collection = new Vector();
		Mrecord file = CFile.opens("cunderwrite","carebranch");
		file.start(index);
		// The field tested for the prefix must match the index opened above: 0 uses tlBranch, 1
		// uses atBranch, and any other index uses branchName.
		String key = "";
		if (index == 0)
			key = "tlBranch";
		else if (index==1) 
			key = "atBranch";
		else 
			key = "branchName";
			
		// A null prefix returns every record in index order. Otherwise records are taken from the
		// record equalGreat finds until one no longer starts with the prefix; for example, "01" on
		// index 0 returns the tlBranch values beginning with "01".
		if (param == null) {
			for (boolean flag=file.first( );flag;flag=file.next()) {
				 collection.addElement(file.copy().getBytes());
			}
		}
		else {
			for (boolean flag=file.equalGreat(param);flag && file.get(key).startsWith(param);flag=file.next()) {
				 collection.addElement(file.copy().getBytes());
			}
		}
		return(collection );
	}
}
