/*
 * Reads region_hivlab rows of the cunderwrite schema by province or by labName. Each method builds
 * the Where and SelectorOneTable inline and returns the select result directly.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_hivlabCunderwrite {

    private final String TABLE = "region_hivlab";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_hivlabCunderwrite(){
        
    }

    public XTempList selectByProvince(String province) throws Exception{
        ByKey key = new ByKey();
        key.addKey("province",province);
        XTempList out=new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
        return out;
    }

    public XTempList selectByLabName(String labName) throws Exception{
        ByKey key = new ByKey();
        key.addKey("labName",labName);
        // labName is tagged with key number 1, while the province lookup sets no key number.
        key.setKeyNumber(1);
        XTempList out=new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
        return out;
    }

}
