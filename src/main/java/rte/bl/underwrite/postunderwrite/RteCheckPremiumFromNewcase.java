/*
 * Reports whether a new case has a premium difference starting with '+'. The case is found in
 * appln0000 under "S"+key, the first six characters of its policyDate pick the daily file, and
 * that file is searched by key on index 1.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteCheckPremiumFromNewcase extends Mrte
{
  public boolean paramOK(Object obj) 
  {
    return obj instanceof String;
  }

  public Object result(Object obj) throws Exception
  {
    String key=(String)obj;
	  Mrecord newcase=CFile.opens("appln0000@cunderwrite");
	  if(!newcase.equal("S"+key))
			return new Boolean(false);
	  String yymm=newcase.get("policyDate").substring(0,6);
	  Mrecord daily=CFile.opens("daily"+yymm+"@cunderwrite");
	  daily.start(1);
	  if(!daily.equal(key))
			return new Boolean(false);
		if(daily.get("difPrem").charAt(0)!='+')
			return new Boolean(false);
		return new Boolean(true);
	}
}
