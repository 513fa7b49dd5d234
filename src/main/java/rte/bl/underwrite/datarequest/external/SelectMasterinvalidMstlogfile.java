package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Masterinvalid_Mstlogfile
public class SelectMasterinvalidMstlogfile 
{
  private final String TABLE = "masterinvalid";  // Masterinvalid
  private final String SCHEMA = "mstlogfile";    // Mstlogfile

  public SelectMasterinvalidMstlogfile()
  {
  }
  
  /**
   * Both keys go into one ByKey, so only rows matching the policy type and the policy number
   * together are read.
   */
  public XTempList selectByTypeOfPolicy(String typeOfPolicy, String policyNo) throws Exception
  {
    ByKey keyBT = new ByKey();   // Begin Typeofpolicy
    keyBT.addKey("typeOfPolicy", typeOfPolicy);  // Begin type of Policy
    keyBT.addKey("policyNo", policyNo);          // Begin policyNo
    Where where = new Where(keyBT);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where); // Read Masterinvalid By type of Policy
    XTempList list = selector.select();
    // Indexes the result on the same two columns used for the lookup, so callers can find rows by
    // that pair.
    list.addKey(new String[]{"typeOfPolicy", "policyNo"});                // Set Key Index
    return list;
  }
  
  public XTempList selectAll() throws Exception
  {
    // An empty ByKey puts no key limit on the read, so every row in masterinvalid is returned.
    ByKey keyBT = new ByKey();   // No key: all records
    Where where = new Where(keyBT);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where); // Read all Masterinvalid
    XTempList list = selector.select();
    return list;
  }
}
