/*
 * Dispatches on the first character of element 0 of the Vector: 'N' inserts a checklaunder record,
 * 'U' calls updateFile, and any other character calls deleteFile. It returns Boolean true whenever
 * no exception is thrown.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertLaunder extends Mrte{
  Mrecord fchk;
  public boolean paramOK(Object param){
    return param instanceof Vector;    
  }  
  public Object result(Object param) throws Exception{
    String trx = (String)((Vector)param).elementAt(0);
    Vector v = (Vector) param ;
    
    fchk = CFile.opens("checklaunder@cunderwrite");
    if(trx.charAt(0)=='N') insertFile(v);//trx New
    else if(trx.charAt(0)=='U') updateFile(v);
    else deleteFile(v);

    return new Boolean(true);
  }  
  /**
   * Element 0, which also carries the dispatch character, is stored as type and element 1 as idNo.
   * Elements 2-5 are read only when the Vector has more than two elements, so a Vector of three to
   * five elements throws ArrayIndexOutOfBoundsException. A failed insert throws with a fixed
   * message.
   */
  void insertFile(Vector v) throws Exception{
    System.out.println("insertFile  v.size() = "+v.size());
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
  }
  void updateFile(Vector v) throws Exception{
  
  }
  void deleteFile(Vector v) throws Exception{
  
  }
}
