/*
 * Fetches rows of table uliprprider in schema unitlink whose rpNo matches the argument, building a
 * one-field ByKey and Where for a new SelectorOneTable and returning its XTempList as given.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUliprpriderUnitlink
{
  private final String TABLE = "uliprprider";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectByRpNo(String rpNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("rpNo", rpNo);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("uliprprider", "unitlink", w);
    return s.select();
  }
}
