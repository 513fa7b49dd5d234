/*
 * Reads the name table of the mstperson schema by nameID or personID, or by first or last name,
 * either as an exact match or as a prefix. Each method wraps ByKey start keys in a Where, and
 * prefix searches add end keys. The four name searches also print a line to standard output and
 * pass a one-element Condition array to SelectorOneTable. Key number 1 is used for personID, 2 for
 * firstName and 3 for lastName, and the start and end keys of a range carry the same number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionBetween;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

// Name_MstPerson
public class SelectNameMstperson 
{
  private final String TABLE = "name";       // Name
  private final String SCHEMA = "mstperson"; // MstPerson

  public SelectNameMstperson()
  {
  }
  
  /**
   * No key number is set; the result is keyed on nameID.
   */
  public XTempList selectByNameID(String nameID) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("nameID", nameID);
    Where where = new Where(k);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList list = selector.select();
    list.addKey(new String[]{"nameID"});
    return list;
  }
  
  /**
   * The result gets no addKey call, unlike selectByNameID.
   */
  public XTempList selectByPersonID(String personID) throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("personID", personID);        //Start key
    k1.setKeyNumber(1);
    
    Where where = new Where(k1);
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
    XTempList list = selector.select();
    return list;
  }
  
  public XTempList selectStartWithFirstName(String firstName)throws Exception
  {
    ByKey k1 = new ByKey();
    k1.addKey("firstName", firstName); // Start Key
    k1.setKeyNumber(2);
    
    ByKey k2 = new ByKey();
    k2.addKey("firstName", firstName + '\uFFFF'); // End Key 
    k2.setKeyNumber(2);
    
    Where where = new Where(k1, k2);
    
    // This is printed to standard output on every call, before the query runs.
    System.out.println("-- name@mstpolicy ConditionBetween firstName");
    Condition[] conds  = new Condition[1];
    // ================BETWEEN COMMAND
    ConditionBetween cond = new ConditionBetween(new String[]{"firstName", firstName, firstName + '\uFFFF'});
    // The same bounds are given twice: once as the Where's key range and once as a
    // ConditionBetween whose array holds the field name, the low value and the high value.
    conds[0] = cond;
    // ================END OF BETWEEN COMMAND
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where, conds);
    
    XTempList list = selector.select();
    list.addKey(new String[]{"firstName"});
    return list;
  }
  
  /**
   * The Where key uses firstName as given, but the ConditionEqual is built from firstName.trim().
   * So "ANN  " keys from "ANN  " while the condition holds "ANN", and a null firstName throws
   * NullPointerException at trim.
   */
  public XTempList selectByFirstName(String firstName) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("firstName", firstName);
    k.setKeyNumber(2);
    Where where = new Where(k);
    
    System.out.println("-- name@mstpolicy ConditionEqual firstName");
    Condition[] conds = new Condition[1];
    ConditionEqual cond = new ConditionEqual(new ByKey("firstName", firstName.trim()));
    conds[0] = cond;
    
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where, conds);
    
    XTempList list = selector.select();
    list.addKey(new String[]{"firstName"});
    return list;
  }
  
  public XTempList selectStartWithLastName(String lastName)throws Exception
  {
    ByKey k1 = new ByKey();  // Begin LastName
    k1.addKey("lastName", lastName);   // Begin LastName
    k1.setKeyNumber(3);
    
    ByKey k2 = new ByKey();
    k2.addKey("lastName", lastName + '\uFFFF');
    k2.setKeyNumber(3);
    
    Where where = new Where(k1, k2);
    
    System.out.println("-- name@mstpolicy ConditionBetween lastName");
    Condition[] conds  = new Condition[1];
    // The array order is field name, low bound, high bound, matching the two ByKey values above.
    ConditionBetween cond = new ConditionBetween(new String[]{"lastName", lastName, lastName + '\uFFFF'});
    conds[0] = cond;
    
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where, conds);
    
    XTempList list = selector.select();
    list.addKey(new String[]{"lastName"});
    return list;
  }
  
  /**
   * This works like selectByFirstName on lastName with key number 3, but the result gets no addKey
   * call.
   */
  public XTempList selectByLastName(String lastName) throws Exception
  {
    ByKey k = new ByKey();
    k.addKey("lastName", lastName);
    k.setKeyNumber(3);
    Where where = new Where(k);
    
    System.out.println("-- name@mstpolicy ConditionEqual lastName");
    Condition[] conds = new Condition[1];
    // Because of trim, the condition value differs from the key value when lastName has leading or
    // trailing spaces.
    ConditionEqual cond = new ConditionEqual(new ByKey("lastName", lastName.trim()));
    conds[0] = cond;
    
    SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where, conds);
    
    XTempList list = selector.select();
    return list;
  }
}
