/*
 * Reads a groupreinsurance table whose name is "transaction" followed directly by the caller's
 * yearmonth string.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTransactionYYYYMMGroupreinsurance {
    
        private final String TABLE = "transaction";
        private final String SCHEMA = "groupreinsurance";
        
        public SelectTransactionYYYYMMGroupreinsurance() {
        }

       public XTempList selectAll(String yearmonth)throws Exception{
            XTempList out = null;
            // No fields are added to this ByKey, so the Where carries no key values and the table
            // name is the only selection input. A null yearmonth produces the name
            // "transactionnull".
            ByKey k1 = new ByKey();

             Where w = new Where(k1);
             SelectorOneTable sel =
                 new SelectorOneTable(TABLE+yearmonth, SCHEMA, w);
             out = sel.select();
             return out;
       }

}
