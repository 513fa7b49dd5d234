/*
 * Looks up the oicprovince table of the license schema by name under key number 1, and returns the
 * selector's list as it is, without addKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Oicprovince_License
public class SelectOicprovinceLicense 
{
  private final String TABLE = "oicprovince"; // Oicprovince
  private final String SCHEMA = "license";    // License

  public SelectOicprovinceLicense()
  {
  }
  
  /**
   * The key holds a single field, and name goes to the search as given, with no trimming, unlike
   * the ConditionEqual searches on names.
   */
  public XTempList selectByName(String name) throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("name", name);        //Start key
    k1.setKeyNumber(1);
    Where w = new Where(k1);
    SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
    XTempList out = sel.select();
    return out;
  }
}
