/*
 * Returns the bookNo of the first current-year ubook record for the given reference number whose
 * bookType is "31". It scans index 1 from equalGreat until referenceNo changes, and returns an
 * empty string when none is found.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteGetBook extends  Mrte
{
  public boolean paramOK(Object param){return(param instanceof String);}
  
  public Object result(Object param) throws Exception
  {
    String  referenceNo = (String) param ;
     
    Mrecord ubook =(Mrecord) CFile.opens("ubook"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");

    ubook.start(1);
    boolean  found = ubook.equalGreat(referenceNo);
    while(found && M.cmps(ubook.get("referenceNo"),referenceNo)==0) 
    {  
      if(ubook.get("bookType").compareTo("31")==0)
	 return ubook.get("bookNo");
      found = ubook.next();
    }
	 
    return "";
  }
}
