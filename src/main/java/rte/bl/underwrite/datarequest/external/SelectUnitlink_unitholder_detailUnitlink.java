/*
 * Fetches rows of table unitlink_unitholder_detail in schema unitlink that match both referenceID
 * and seqNo, using a two-field ByKey in a Where, and returns select's XTempList with no key added.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnitlink_unitholder_detailUnitlink
{
  private final String TABLE = "unitlink_unitholder_detail";
  private final String SCHEMA = "unitlink";
  
  public XTempList selectBySeqNo(String referenceID, String seqNo)
    throws Exception
  {
    ByKey bKey = new ByKey();
    bKey.addKey("referenceID", referenceID);
    bKey.addKey("seqNo", seqNo);
    Where w = new Where(bKey);
    SelectorOneTable s = new SelectorOneTable("unitlink_unitholder_detail", "unitlink", w);
    return s.select();
  }
}
