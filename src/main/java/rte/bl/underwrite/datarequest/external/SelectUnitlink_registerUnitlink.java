/*
 * Reads table unitlink_register in schema unitlink whole, or by idNo, by applicationNo with or
 * without yymm, or by saleIllusCode. Every method builds a fresh ByKey and Where, runs a new
 * SelectorOneTable and then adds the fields it searched on as keys of the returned XTempList;
 * selectAll keys by idNo and sequence instead. The key number set on the ByKey varies per lookup:
 * none for the whole table and for idNo, 4 for both applicationNo searches and 5 for
 * saleIllusCode.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnitlink_registerUnitlink
{
  private final String TABLE = "unitlink_register";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectAll()
    throws Exception
  {
    ByKey bKey = new ByKey();
    Where w = new Where(bKey);
    SelectorOneTable selector = new SelectorOneTable("unitlink_register", "unitlink", w);
    XTempList outputList = selector.select();
    outputList.addKey(new String[] { "idNo", "sequence" });
    return outputList;
  }
  
  public XTempList selectByIdNo(String idNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("idNo", idNo);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("unitlink_register", "unitlink", w);
    XTempList out = s.select();
    out.addKey(new String[] { "idNo" });
    return out;
  }
  
  /**
   * Both fields sit under key number 4, the same number the one-argument overload uses with
   * applicationNo alone.
   */
  public XTempList selectByApplicationNo(String applicationNo, String yymm)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("applicationNo", applicationNo);
    bKey.addKey("yymm", yymm);
    bKey.setKeyNumber(4);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("unitlink_register", "unitlink", w);
    XTempList out = s.select();
    out.addKey(new String[] { "applicationNo", "yymm" });
    return out;
  }
  
  /**
   * Drops the yymm match, so rows for one applicationNo come back whatever their yymm value.
   */
  public XTempList selectByApplicationNo(String applicationNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("applicationNo", applicationNo);
    bKey.setKeyNumber(4);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("unitlink_register", "unitlink", w);
    XTempList out = s.select();
    out.addKey(new String[] { "applicationNo" });
    return out;
  }
  
  public XTempList selectBySaleIllusCode(String saleIllusCode)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("saleIllusCode", saleIllusCode);
    bKey.setKeyNumber(5);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("unitlink_register", "unitlink", w);
    XTempList out = s.select();
    out.addKey(new String[] { "saleIllusCode" });
    return out;
  }
}
