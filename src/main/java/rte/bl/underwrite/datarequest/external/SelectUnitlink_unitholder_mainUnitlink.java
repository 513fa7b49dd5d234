/*
 * Fetches rows of table unitlink_unitholder_main in schema unitlink by referenceID alone and
 * returns select's XTempList without adding keys, whereas the detail table lookup also matches
 * seqNo.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnitlink_unitholder_mainUnitlink
{
  private final String TABLE = "unitlink_unitholder_main";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectByReferenceID(String referenceID)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("referenceID", referenceID);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("unitlink_unitholder_main", "unitlink", w);
    return s.select();
  }
}
