/*
 * Reads a glife table whose name is "N" followed by a caller-given suffix, so the suffix chooses
 * the table; for example, suffix "01" reads "N01". All three methods build the table name the same
 * way. Results are keyed either on personid alone or on groupno, personid and person_type.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Name_Glife
public class SelectNNNNNNGlife 
{
  private final String TABLE = "N";     // Name
  private final String SCHEMA = "glife"; // Glife

  public SelectNNNNNNGlife()
  {
  }
  
  /**
   * The ByKey holds no field, but key number 3 is set, the same number that selectByPersonid uses.
   */
  public XTempList selectAll(String suffix) throws Exception
  {
    ByKey k = new ByKey();
    k.setKeyNumber(3);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE + suffix, SCHEMA, where);
    XTempList list = selector.select();
    list.addKey(new String[]{"personid"});
    return list;
  }
  
  /**
   * Three fields go into one key with no key number set; the result's key fields follow the same
   * order.
   */
  public XTempList selectByPerson_type(String suffix, String groupno, String personid, String person_type) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("groupno", groupno);
    k.addKey("personid", personid);
    k.addKey("person_type", person_type);
    
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE + suffix, SCHEMA, where);
    XTempList list = selector.select();
    list.addKey(new String[]{"groupno", "personid", "person_type"});
    return list;
  }
  
  public XTempList selectByPersonid(String suffix, String personid) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("personid", personid);
    // Key number 3 is paired with personid here, which matches selectAll.
    k.setKeyNumber(3);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE + suffix, SCHEMA, where);
    XTempList list = selector.select();
    list.addKey(new String[]{"personid"});
    return list;
  }
}
