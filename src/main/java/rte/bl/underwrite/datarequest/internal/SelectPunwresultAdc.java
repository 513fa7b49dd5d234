/*
 * Fetches the punwresult rows of the adc schema that match one case number, using a single-table
 * select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPunwresultAdc {
     private final String TABLE = "punwresult";
     private final String SCHEMA ="adc";
    public SelectPunwresultAdc() {
    }
    /**
     * The ByKey is built in one step from the field name and value, and any exception from the
     * select passes straight to the caller.
     */
    public XTempList selectByCaseNo(String caseNo) throws Exception{
        return new SelectorOneTable(TABLE,SCHEMA,new Where(new ByKey("caseNo",caseNo))).select();
    }
}
