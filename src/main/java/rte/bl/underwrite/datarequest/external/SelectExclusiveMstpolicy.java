/*
 * Looks up the mstpolicy exclusive table by citizenID with key number 1 set on the ByKey. It
 * returns the selector's list without adding an index.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExclusiveMstpolicy {
  private final String TABLE  = "exclusive";
  private final String SCHEMA = "mstpolicy";

  public XTempList selectByCitizenID(String citizenID)
      throws Exception {
    ByKey wh = new ByKey();       
    wh.addKey("citizenID",citizenID);
    wh.setKeyNumber(1);
        
   return new SelectorOneTable(TABLE,SCHEMA,new Where(wh)).select();
  }
    
}
