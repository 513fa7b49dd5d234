/*
 * Reads the oldperson table of the sales schema by personID under key number 1, by branchCode and
 * depositNo under key number 2, or by citizenID under key number 3. Each method builds a single
 * ByKey, selects through SelectorOneTable and registers key fields on the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Oldperson_Sales
public class SelectOldpersonSales 
{
  private final String TABLE = "oldperson";  // Oldperson
  private final String SCHEMA = "sales";      // Sales

  public SelectOldpersonSales()
  {
  }
  
  public XTempList selectByPersonID(String personID) throws Exception
  {
    ByKey key1 = new ByKey();
    key1.addKey("personID", personID);    //Start key
    key1.setKeyNumber(1);
    
    Where w = new Where(key1);
    
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
    
    XTempList out = sel.select();
    out.addKey(new String[]{"personID"});
    return out;
  }
    
  /**
   * Both fields go into the key, branchCode first, but the result below is keyed on branchCode
   * alone.
   */
  public XTempList selectByBranchCodeDepositNo(String branchCode, String depositNo) throws Exception
  {
    ByKey key1 = new ByKey();
    key1.addKey("branchCode", branchCode);   //Start key 
    key1.addKey("depositNo", depositNo);
       
    key1.setKeyNumber(2);
    
    Where w = new Where(key1);
    
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
    
    XTempList out = sel.select();
    
    out.addKey(new String[]{"branchCode"});
    
    return out;
  }
  
  /**
   * Key number 3 goes with citizenID, and the result is keyed on citizenID.
   */
  public XTempList selectBycitizenID(String citizenID) throws Exception
  {
    ByKey key1 = new ByKey();
    
    key1.addKey("citizenID", citizenID);    //Start key
        
    key1.setKeyNumber(3);
    
    Where w = new Where(key1);
    
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
    
    XTempList out = sel.select();
    
    out.addKey(new String[]{"citizenID"});
    
    return out;
  }
}
