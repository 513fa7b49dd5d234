/*
 * Reads rows from the month-suffixed appln tables in the cunderwrite schema. Each method builds
 * one or two ByKey objects and wraps them in a Where. It then hands the table name with the
 * caller's YYMM text appended, plus the schema, to a new SelectorOneTable and returns the
 * XTempList from select(). The range methods pass two keys, the first holding the low value and
 * the second the high one. The methods share no mutable state, so they can be called in any order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApplnYYMMCunderwrite {
   /**
    * The YYMM argument is appended to this name directly, with no separator or check, so it must
    * match the table suffix exactly.
    */
   private final String TABLE = "appln";
   private final String SCHEMA = "cunderwrite";

  /**
   * Sets no key number, unlike the other single-column lookups here, and tags the result with
   * applicationNo through addKey.
   */
  public XTempList selectByApplicationNo(String YYMM,String applicationNo) throws Exception {
    ByKey k1 = new ByKey();
    k1.addKey("applicationNo",applicationNo);
    Where w = new Where(k1);

    SelectorOneTable sel = new SelectorOneTable(TABLE+YYMM,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[]{"applicationNo"});
    return out;

  }
//applicationNo range with the 'PHO' prefix
    public XTempList selectAllApplicationNoPHO(String YYMM) throws Exception {
    ByKey k1 = new ByKey();
    // The bounds "PHO000000" and "PHO999999" bracket nine-character values after the prefix; a
    // longer value such as "PHO9999990" sorts above the upper bound.
    k1.addKey("applicationNo","PHO000000");
    ByKey k2 = new ByKey();
    k2.addKey("applicationNo","PHO999999");
     Where wh = new Where(k1, k2);
     SelectorOneTable s = new SelectorOneTable(TABLE + YYMM,SCHEMA, wh);
     XTempList out = s.select();
     out.addKey(new String[] {"applicationNo"});
     return out;
  }

  public XTempList selectByPolicyNo(String YYMM,String policyNo) throws Exception {
    ByKey k1 = new ByKey();
    k1.addKey("policyNo",policyNo);
    // Key numbers in this class: 1 for policyNo, 2 for idNo, 3 for firstName, 4 for policyDate and
    // 5 for rpNo. Both bounds of each range below carry the same number as the matching exact
    // lookup.
    k1.setKeyNumber(1);
    Where w = new Where(k1);

    SelectorOneTable sel = new SelectorOneTable(TABLE+YYMM,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[]{"policyNo"});
    return out;
  }

  public XTempList selectByIdNo(String YYMM,String idNo) throws Exception {
    ByKey key = new ByKey();
    key.addKey("idNo",idNo);
    key.setKeyNumber(2);

    Where w = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE+YYMM,SCHEMA,w);

    // Returned without an addKey call, unlike selectStartWithIdNo.
    XTempList out = sel.select();
    return out;
  }

  public XTempList selectStartWithIdNo(String YYMM,String idNo) throws Exception {
    ByKey k1 = new ByKey();
    // Padding turns a leading part into a range: idNo "12" gives "120000000000" to "129999999999".
    // The bare value "12" sorts below the lower bound.
    k1.addKey("idNo",idNo+"0000000000");
    k1.setKeyNumber(2);
    ByKey k2 = new ByKey();
    k2.addKey("idNo",idNo+"9999999999");
    k2.setKeyNumber(2);
    Where w = new Where(k1,k2);

    SelectorOneTable sel = new SelectorOneTable(TABLE+YYMM,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[]{"idNo"});
    return out;
  }

  public XTempList selectByFirstName(String YYMM,String firstName) throws Exception {
    ByKey key = new ByKey();
    key.addKey("firstName",firstName);
    key.setKeyNumber(3);
    Where w = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE+YYMM,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[]{"firstName"});
    return out;
  }

  public XTempList selectStartWithFirstName(String YYMM,String firstName) throws Exception {
    ByKey k1 = new ByKey();
    k1.addKey("firstName",firstName);
    k1.setKeyNumber(3);
    ByKey k2 = new ByKey();
    // char 65535 is the largest char value, so "Ann" through "Ann" plus that char takes in "Ann",
    // "Anna" and "Annie".
    k2.addKey("firstName",firstName+(char)65535);
    k2.setKeyNumber(3);
    Where w = new Where(k1,k2);

    SelectorOneTable sel = new SelectorOneTable(TABLE+YYMM,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[]{"firstName"});
    return out;
  }

  /**
   * Returns the select() output directly with no addKey, as do selectBetweenByPolicyDate and
   * selectByRpNo.
   */
  public XTempList selectByPolicyDate(String YYMM,String policyDate) throws Exception
  {
		ByKey key = new ByKey();
		key.addKey("policyDate", policyDate);
		key.setKeyNumber(4);
           Where w = new Where(key);
 		return new SelectorOneTable(TABLE+YYMM, SCHEMA,w).select();
  }

  /**
   * policyDate1 goes into the first key and policyDate2 into the second, the same low-then-high
   * order as the other range methods.
   */
  public XTempList selectBetweenByPolicyDate(String YYMM,String policyDate1,String policyDate2)
			throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("policyDate", policyDate1);
		key1.setKeyNumber(4);
		ByKey key2 = new ByKey();
		key2.addKey("policyDate", policyDate2);
		key2.setKeyNumber(4);
           Where w = new Where(key1,key2);
 		return new SelectorOneTable(TABLE+YYMM, SCHEMA,w).select();
	}

  public XTempList selectByRpNo(String YYMM,String rpNo) throws Exception {
      ByKey key = new ByKey();
      key.addKey("rpNo",rpNo);
      key.setKeyNumber(5);

      Where w = new Where(key);
      return new SelectorOneTable(TABLE+YYMM, SCHEMA,w).select();
  }

  /**
   * An empty ByKey carries no column, so no value narrows the read; the result is still tagged
   * with applicationNo.
   */
  public XTempList selectAll(String YYMM) throws Exception {
    ByKey k1 = new ByKey();
    Where wh = new Where(k1);
    SelectorOneTable s = new SelectorOneTable(TABLE + YYMM,SCHEMA, wh);
    XTempList out = s.select();
    out.addKey(new String[] {"applicationNo"});
    return out;
  }


}
