/*
 * Inserts or deletes impairment@cunderwrite records, choosing by the first character of the action
 * string in a two-object array. Action 'I' loads the second element's bytes into the record and
 * inserts it, and 'D' deletes each record whose referenceNo equals the second element.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDoImpairment extends Mrte
{
  public boolean paramOK(Object p)
  {
    return CheckParam.checkObjectArray(p,2);
  }

  public Object result(Object p) throws Exception
  {
    boolean reply = false;
    
    Object[] obs = (Object[]) p;
    
     Mrecord impairment = (Mrecord) CFile.opens("impairment@cunderwrite");
    
    String action = (String) obs[0];
    
    if(action.charAt(0)=='I')
    {
      byte[] tmp = (byte[]) obs[1];
      impairment.putBytes(tmp);
      reply = impairment.insert();
      
    }
    else if(action.charAt(0)=='D')
    {
      String referenceNo = (String) obs[1];
      boolean found = impairment.great(referenceNo);
      while(found && referenceNo.compareTo(impairment.get("referenceNo"))==0)
      {
		// reply keeps only the latest delete's result, and stays false when no record matches.
		reply = impairment.delete();
		found = impairment.next();
		
      }
    }
    else return new Boolean(false);
    
    impairment.close();
    return new Boolean(reply);
  }
}
