/*
 * Looks up banclog rows in adc by a three-column key of bankCode, keyType and key, or by those
 * three plus changeDate. In both cases all columns go into one ByKey with no key number set, and
 * the selector's list is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBanclogAdc {
        private final String TABLE = "banclog";
        private final String SCHEMA = "adc";

        public XTempList selectByBankcodeKeytypeKey(String bankCode, String keyType, String key) throws Exception {
            ByKey k = new ByKey();
            k.addKey("bankCode",bankCode);
            k.addKey("keyType",keyType);
            k.addKey("key",key);
            Where w = new Where(k);

            return new SelectorOneTable(TABLE,SCHEMA,w).select();
        }

        public XTempList selectByChangeDate(String bankCode, String keyType, String key, String changeDate) throws Exception {
            ByKey k = new ByKey();
            k.addKey("bankCode",bankCode);
            k.addKey("keyType",keyType);
            k.addKey("key",key);
            // changeDate is added last, after the three columns shared with
            // selectByBankcodeKeytypeKey, so both methods list the shared columns in the same
            // order.
            k.addKey("changeDate",changeDate);
            Where w = new Where(k);

            return new SelectorOneTable(TABLE,SCHEMA,w).select();
        }

}
