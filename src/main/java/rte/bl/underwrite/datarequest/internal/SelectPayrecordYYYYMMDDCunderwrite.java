package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads a daily table named payrecord plus the date string, in the cunderwrite schema.
 */
public class SelectPayrecordYYYYMMDDCunderwrite {
    
    private final String TABLE = "payrecord";
    private final String SCHEMA = "cunderwrite";
            
    public SelectPayrecordYYYYMMDDCunderwrite(){
    }
    
    public XTempList selectByKey0(String yyyymmdd,String policyNo,String payPeriod) throws Exception{
           ByKey key0 = new ByKey();
           key0.addKey("policyNo", policyNo);
           key0.addKey("payPeriod", payPeriod);
           // Key 0 is set outright here, with policy number then pay period.
           key0.setKeyNumber(0);
           Where w = new Where(key0);
           // A yyyymmdd of "20240105" reads table payrecord20240105.
           SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd,SCHEMA,w);
           XTempList out = sel.select();
           return out;
    }
}
