/*
 * Returns the punwuser rows of the adc schema through one single-table select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPunwuserAdc {
  private final String TABLE = "punwuser";
  private final String SCHEMA = "adc";
    public SelectPunwuserAdc() {
    }
    /**
     * The Where wraps a ByKey with no field added, so no key value is given to restrict this
     * query.
     */
    public XTempList selectAll()throws Exception{
        return new SelectorOneTable(TABLE, SCHEMA, new Where(new ByKey())).select();
    }
}
