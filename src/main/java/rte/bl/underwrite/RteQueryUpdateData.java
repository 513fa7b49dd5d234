/*
 * Updates one record from a short text command of the form given in the class comment. The command
 * is split into file name, assignments and key, then the record is positioned on the key and each
 * assignment is set before one update. Syntax errors return code -1, lookup or runtime failures
 * code 1, and success code 0.
 */
package rte.bl.underwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteQueryUpdateData implements Task {
//	Query form:
//	update <file> setvalues <field name> = <value> | ... where <key index> = <Find value>
	Mrecord trec;
	public Result  execute(Object qry){
		if (!(qry instanceof String)) return new Result(M.stou("Parameter must be query to update "), -1);
		String query = (String) qry;		
		if (query.indexOf("update") != 0) return new Result(M.stou("Invalid Query (not have 'update') : see manual to use "), -1);
			
		// Trace for "update pol setvalues status = A | note = x where 0 = K1": fname becomes
		// "pol", values becomes "status = A | note = x", and the key text "0 = K1" splits into "0
		// " for the index and " K1" for the value.
		String sql = query.substring(6).trim();			
		int p;
		p = sql.indexOf("setvalues");
		if(p < 0) return new Result(M.stou("Invalid Query (not have 'setvalues') : see manual to use "), -1);
		
		String fname = sql.substring(0,p).trim();
		sql = sql.substring(p+9).trim();
		
		p = sql.indexOf("where");
		if(p < 0) return new Result(M.stou("Invalid Query (not have 'where') : see manual to use "), -1);			
		String values = sql.substring(0,p).trim();
		sql = sql.substring(p+5).trim();
		
		String fd[] = sql.split("=");
		// parse success
		try{
			
			trec = CFile.opens(fname);
			if (!trec.start(M.ctoi(fd[0]))) return new Result(M.stou("Invalid Key to start  " ) + fd[0], 1);			
			if (!trec.equal(fd[1].trim())) return new Result(M.stou("Can not Key value ") + fd[1], 1);			

			String []setd = values.split("\\|");			
			String []v;			
			for (int i = 0; i < setd.length; i++){
				v = setd[i].split("=");
				// Each assignment is split on "=" and both sides are trimmed, so "status = A" sets
				// field status to "A".
				trec.set(v[0].trim(), v[1].trim());
			}			
			trec.update();
		
		}catch(Exception e){
			return new Result (e.getMessage(), 1);
		}

		return new Result(M.stou("UPDATE \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7"),0);

	}
}
