/*
 * Writes one checklaunder record from a Vector, storing element 0 as type and element 1 as idNo.
 * When more than two elements are present, elements 2-5 fill preName, firstName, lastName and
 * birthDate. A failed insert throws an Exception with a fixed message, and success returns Boolean
 * true.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertHRJC extends Mrte{
  Mrecord fchk;
  public boolean paramOK(Object param){
    return param instanceof Vector;    
  }  
  public Object result(Object param) throws Exception{
    Vector v = (Vector) param ;
    fchk = CFile.opens("checklaunder@cunderwrite");
    System.out.println("v.size()="+v.size());
    
		fchk.set("type",(String)v.elementAt(0));
		fchk.set("idNo",(String)v.elementAt(1));
		if(v.size()>2){
			fchk.set("preName",(String)v.elementAt(2));
			fchk.set("firstName",(String)v.elementAt(3));
			fchk.set("lastName",(String)v.elementAt(4));
			fchk.set("birthDate",(String)v.elementAt(5));
		}
		if(!fchk.insert()){      
			throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 !!! "));
		}
    return new Boolean(true);
  }  
}
