/*
 * Deletes the rider@mstpolicy record whose key is the two parameter strings joined. It returns
 * Boolean true only when a record matched and delete reported success; with no match it returns
 * false without deleting anything.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDeleteRider extends Mrte
{
  public boolean paramOK(Object p)
  {
    return CheckParam.checkStringArray(p,2);
  }
  
  public Object result(Object p) throws Exception
  {
    System.out.println("----------------- Delete Rider");
    String[] str = (String[]) p;
    System.out.println("rider = " + str[0] + "  "+str[1]);
    boolean reply = false;
    Mrecord rider = (Mrecord) CFile.opens("rider@mstpolicy");
    if(rider.equal(str[0]+str[1]))
    {
      reply = rider.delete();
    }
    
    return new Boolean(reply) ;
  }
}
