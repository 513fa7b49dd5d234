/*
 * Decides whether an old and a new sales ID map to the same group sales ID. For each ID it takes
 * the first structure record whose strid begins with 'A' or 'B' and looks up performance records
 * across that strid's last-character range. It reads gsalesID from the first record when its first
 * nine characters match. The Boolean result is false when either ID lacks such a structure or a
 * non-blank group ID.
 */
package rte.bl.underwrite.newmis;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.SalesPerformanceData;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.cfile.XTempList;

public class RteCheckSales extends MrteUsr
{
  @Override
  public boolean paramOK(Object param)
  {
    return CheckParam.checkStringArray(param,2);
  }

  @Override
  public Object result(Object param) throws Exception
  {
	    System.out.println("========== RteCheckSales ==========");
	    String[] array = (String[])param;
	    // Element 0 is the old sales ID and element 1 the new one; both are kept in fields for
	    // this call.
	    oldSales = array[0];
	    newSales = array[1];
	    
	    String newGSales = "";
	    String oldGSales = "";
	    
	    boolean result = false;
	    String strid = "";
	    
	    SalesStructureData sssd = new SalesStructureData();	    
	    XTempList xss = sssd.selectStructBySalesID(newSales);
	    System.out.println("newSales == "+newSales+" oldSales : "+oldSales);
	    
	    for(boolean ok=xss.first(); ok ; ok = xss.next())
	    {
	    	System.out.println("ss n  = "+ xss.get("strid"));
	    	if((xss.get("strid").charAt(0)=='A')||(xss.get("strid").charAt(0)=='B'))
	    	{
	    		strid = xss.get("strid");
	    		break;
	    	}
	    }
	    
	    System.out.println("strid n  === "+strid);
	    
	    SalesPerformanceData spd = new SalesPerformanceData();
	    
	    // When no A/B structure is found, strid is empty and the IDs cannot match. The query
	    // ranges over the last character from "0" to "Z".
	    if(strid.length()==0) return new Boolean(false);
	    // For a strid of "A12345678X" the range runs from "A123456780" to "A12345678Z". Only the
	    // first record returned is compared.
	    XTempList xpd = spd.selectUpcodeByStrID(strid.substring(0,strid.length()-1)+"0",strid.substring(0,strid.length()-1)+"Z");
	    if(xpd.first())
	    {
	    	if(xpd.get("strid").substring(0,9).compareTo(strid.substring(0,9))==0)
	    	{
	    		newGSales = xpd.get("gsalesID");
	    	}
	    }
	    
	    // strid is cleared so the new-sales value is not reused for the old sales ID.
	    strid = "";
	    xss = sssd.selectStructBySalesID(oldSales);
	    
	    for(boolean ok=xss.first(); ok ; ok = xss.next())
	    {
	    	System.out.println("ss o  = "+ xss.get("strid"));
	    	if((xss.get("strid").charAt(0)=='A')||(xss.get("strid").charAt(0)=='B'))
	    	{
	    		strid = xss.get("strid");
	    		break;
	    	}
	    }
	    
	    System.out.println("strid o  === "+strid);
	    if(strid.length()==0) return new Boolean(false);
	    
	    xpd = spd.selectUpcodeByStrID(strid.substring(0,strid.length()-1)+"0",strid.substring(0,strid.length()-1)+"Z");
	    if(xpd.first())
	    {
	    	if(xpd.get("strid").substring(0,9).compareTo(strid.substring(0,9))==0)
	    	{
	    		oldGSales = xpd.get("gsalesID");
	    	}
	    }
	    
	    System.out.println("gSales >>> "+newGSales);
	    System.out.println("gSales >>> "+oldGSales);
	    
	    // Two blank group IDs compare equal but do not count as a match.
	    if((newGSales.trim().length()>0)&&(oldGSales.trim().length()>0)&&(newGSales.compareTo(oldGSales)==0)) result =true;
	    
	    System.out.println("Boolean : "+result);
	    
	    return new Boolean(result);
  }
  
  String oldSales = "";
  String newSales = "";
  public RteCheckSales()
  {
  }
}
