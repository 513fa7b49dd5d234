/*
 * Service task that returns the raw bytes of every carepolicy record with a given ID number.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 *  Search policy records by ID number
 * for service 
 */

public class SearchByID implements Task {

	public Result execute(Object param) {
		Result rs = null;
		Object _param = param;
		
		try {
			Vector coll = null;
			// A null parameter fails on toString and is reported as code -3. An empty result is
			// returned with code 1 and a fixed message instead of an empty Vector.
			coll = searchByID(_param.toString());
		
			if (coll.isEmpty())
				rs = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c5\u00a2 \u00bb\u00aa\u00aa. \u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),1);
			else	rs = new Result(coll,0);
			
		}
		catch (ClassCastException e) {
			rs = new Result(e.getMessage(),-2);
		}
		catch (Exception e) {
			rs = new Result(e.getMessage(),-3);
		}
		return(rs);
	}		 

  Vector searchByID(String id) throws Exception {
		Vector collection = new Vector();
		Mrecord file = CFile.opens("cunderwrite","carepolicy");
		file.start(2);
			// Index 2 is keyed by idNo. Records are collected while idNo stays exactly equal, so
			// one person's several policies all come back.
			for (boolean flag=file.equal(id);flag && file.get("idNo").compareTo(id)==0;flag=file.next()) {
				 collection.addElement(file.copy().getBytes());
			}
		
		return(collection );
	}
}
