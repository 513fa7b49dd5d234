/*
 * Returns the csType of the csiforinves record whose caseType, referenceNo and sendDate equal the
 * three parameter strings, or an empty string if none does. The scan starts at equalGreat on
 * caseType followed by refNo and stops as soon as either field differs. sendDate is therefore
 * compared only among records sharing both.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteGetCSIforInvestigation extends Mrte
{
  public boolean paramOK(Object param){return(CheckParam.checkStringArray(param,3));}
  
  public Object result(Object param) throws Exception
  {
    String[]   keys = (String[]) param ; 
    String     caseType = keys[0];
    String     refNo    = keys[1];
    String     sendDate =keys[2];
    System.out.println("caseType = " +caseType + "      refNo="+refNo);
    
    Vector reply = new Vector();
    // The file name takes the yyyymm of the system date, so only the current month's file
    // is searched.
    Mrecord csiforinves =(Mrecord) CFile.opens("csiforinves"+DateInfo.sysDate().substring(0,6)+"@cunderwrite");

	boolean  found = csiforinves.equalGreat(caseType+refNo);
    while(found && M.cmps(csiforinves.get("caseType"),caseType)==0 
				&& M.cmps(csiforinves.get("referenceNo"),refNo)==0)
    {
	  // The first record in key order with an equal sendDate wins, and any later ones are not
	  // read.
	  if(M.cmps(csiforinves.get("sendDate"),sendDate)==0)
            return csiforinves.get("csType");
      found = csiforinves.next();	
    }
  
    return "";
  }
  
  public static void main(String[] a)
  {
    try
    {
      new RteCheckInvestigation().result(new String[]{a[0], a[1]});
    }
    catch(Exception e)
    {
      System.out.println("Error "+e.getMessage());
    }
  }
}
