/*
 * Sets the status of a book in the yearly ubook file from two flags: whether the decision comes
 * from a supervisor and whether it is an approval. A missing book, or one already at status C,
 * throws RteException with code 9 and is left unchanged. paramOK requires four objects: year, book
 * number and two Booleans.
 */
package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;

public class UpdateBookStatus extends Mrte
{
  public boolean paramOK(Object parameter)
  {
    return CheckParam.checkObjectArray((Object)parameter,4);
  }
  public Object result(Object parameter) throws Exception
  {
    Object[] para = (Object[])parameter;
    String yyyy = para[0].toString();
    String bookNo = para[1].toString();
    // Both flags are unboxed below, so a null element throws NullPointerException.
    Boolean approve = (Boolean)para[2];
    Boolean fromSup = (Boolean)para[3];
    Mrecord ubook = CFile.opens("unwhbo","ubook"+yyyy);
    if(ubook.equal(bookNo)){
      if(ubook.get("status").compareTo("C")==0){
        throw new RteException(M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00b9\u00d5\u00e9\u00b6\u00d9\u00a1\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00e1\u00c5\u00e9\u00c7"),9);
      }
      // Mapping: supervisor approve gives A, supervisor reject gives P, non-supervisor approve
      // gives S, and non-supervisor reject keeps N.
      String status = "N";
      if(fromSup){
        if(approve)
          status = "A";
        else
          status = "P";
      }
      else{
        if(approve)
          status = "S";
      }
      ubook.set("status",status);
      ubook.update();
    }
    else
      throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd"),9);
    return null;
  }
}
