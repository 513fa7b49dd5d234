/*
 * Maintains the checklaunder table from a Vector holding an action code and a Vector of values. N
 * inserts a record, U updates one and D deletes one, each finding it by type followed by idNo. Any
 * other code changes nothing, and result returns true in every case that does not throw. fchk is
 * opened in result and used by all three helpers, so they depend on result having opened it. Every
 * rejection or failed write throws an Exception with a fixed message.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteMaintainLaunder extends Mrte {

	public RteMaintainLaunder() {
	}
	Mrecord fchk;

	public boolean paramOK(Object object) {
		return object instanceof Vector;
	}

	public Object result(Object object) throws Exception {
		Vector vect = (Vector) object;
		// Only the first character is tested, so any code beginning with N, U or D selects that
		// action.
		String tt = (String) vect.elementAt(0);
		// Values are expected in the order type, idNo, preName, firstName, lastName, birthDate.
		Vector vect1 = (Vector) vect.elementAt(1);
		System.out.println("tt=" + tt);   
		fchk = CFile.opens("checklaunder@cunderwrite");

		if (tt.charAt(0) == 'N')
			insertFile(vect1);
		else if (tt.charAt(0) == 'U')
			updateFile(vect1);
		else if (tt.charAt(0) == 'D')
			deleteFile(vect1);
		return new Boolean(true);
	}
	void insertFile(Vector vect1) throws Exception {
		
		// Types beginning with H are checked only for a duplicate type-plus-idNo key.
		if(((String)vect1.elementAt(0)).charAt(0)== 'H'){
		
			if(fchk.equal((String)vect1.elementAt(0)+(String)vect1.elementAt(1)))
				throw new Exception(M.stou("\u00bb\u00c3\u00d0\u00e0\u00b7\u00c8\u00b9\u00d5\u00e9\u00c1\u00d5\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e1\u00c5\u00e9\u00c7\u00a4\u00e8\u00d0 "));
				
		}else{
			
			if(fchk.equal((String)vect1.elementAt(0)+(String)vect1.elementAt(1)))
					throw new Exception(M.stou("\u00e0\u00c5\u00a2\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00aa\u00d2\u00aa\u00b9\u00b9\u00d5\u00e9\u00c1\u00d5\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e1\u00c5\u00e9\u00c7\u00a4\u00e8\u00d0 "));

			// Other types also scan the whole table and reject a record of the same type with the
			// same first name, last name and birth date, even under a different idNo.
			boolean found = fchk.first();
			while (found) {
				if(M.cmps(fchk.get("type"),(String)vect1.elementAt(0)) == 0
					&& M.cmps(fchk.get("firstName"),(String)vect1.elementAt(3)) == 0 
					&& M.cmps(fchk.get("lastName"),(String)vect1.elementAt(4)) == 0 
					&& M.cmps(fchk.get("birthDate"),(String)vect1.elementAt(5)) == 0){
					throw new Exception(M.stou("\u00aa\u00d7\u00e8\u00cd - \u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5 \u00e1\u00c5\u00d0 \u00c7\u00d1\u00b9\u00e0\u00a1\u00d4\u00b4 \u00ab\u00e9\u00d3\u00a4\u00e8\u00d0"));
				}
					found = fchk.next();
			}
							
			
		}
		

		fchk.set("type",(String)vect1.elementAt(0));
		fchk.set("idNo",(String)vect1.elementAt(1));
		fchk.set("preName",(String)vect1.elementAt(2));
		// With only three values, the name and birth date fields are stored as empty strings.
		if(vect1.size()>3){
			fchk.set("firstName",(String)vect1.elementAt(3));
			fchk.set("lastName",(String)vect1.elementAt(4));
			fchk.set("birthDate",(String)vect1.elementAt(5));
		}else{
			fchk.set("firstName","");
			fchk.set("lastName","");
			fchk.set("birthDate","");
		}
		
		if (!fchk.insert())
			throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!! "));
	
	}
	/**
	 * An update needs all six values, and a missing key throws the same message as a failed
	 * update.
	 */
	void updateFile(Vector vect1) throws Exception {
		String key = (String)vect1.elementAt(0)+(String)vect1.elementAt(1);
		System.out.println("update   key="+key); 
		if (fchk.equal(key) ){ 
			fchk.set("preName",(String)vect1.elementAt(2));
			fchk.set("firstName",(String)vect1.elementAt(3));
			fchk.set("lastName",(String)vect1.elementAt(4));
			fchk.set("birthDate",(String)vect1.elementAt(5));
			if (!fchk.update())
					throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!! "));
				 	  
			 }else 
				throw new Exception(M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!! "));
	}
	/**
	 * A missing key and a failed delete both throw.
	 */
	void deleteFile(Vector vect1) throws Exception{
		String key = (String)vect1.elementAt(0)+(String)vect1.elementAt(1);
		System.out.println("deleteFile   key="+key); 
		if (fchk.equal(key) ){
					if (!fchk.delete())
							throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!! "));
		}else 
			   	throw new Exception(M.stou("\u00c5\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!! "));
		

	}
}
