/*
 * Looks up the given employee number and logon id in the distributorEmployee file of cunderwrite.
 * It returns the first and last name when a record matches and throws otherwise.
 */
package rte.bl.underwrite.webservice;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class DistributorLogin extends Mrte {
	public boolean paramOK(Object p){
		return CheckParam.checkStringArray(p, 0);
	}

	public Object result(Object p) throws Exception{

		String arg[] = (String [])p;
		String employeeNo=arg[0];
		String logonId=arg[1];
		String logonIdDomain=M.setlen(logonId,8);
		String distributor=arg[2];
		Mrecord dis=CFile.opens("cunderwrite","distributorEmployee");
		// The key is employeeNo followed by logonIdDomain; when no record equals it, an exception
		// is thrown.
		if(!dis.equal(employeeNo+logonIdDomain))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00bc\u00d9\u00e9\u00e3\u00aa\u00e9\u00a7\u00d2\u00b9"));
			
		return new String[]
			{
				dis.get("firstName")
			   ,dis.get("lastName")
	        };
		}
}
