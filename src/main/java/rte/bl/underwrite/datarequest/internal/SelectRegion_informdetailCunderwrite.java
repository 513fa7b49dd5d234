/*
 * Reads region_informdetail rows of the cunderwrite schema by tempPolicyNo and bookNo, optionally
 * also filtered by type. Both methods put their fields in one ByKey without a key number and
 * return the SelectorOneTable result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_informdetailCunderwrite {

    private final String TABLE = "region_informdetail";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_informdetailCunderwrite(){
        
    }

    /**
     * The fields go in as tempPolicyNo, bookNo, type; selectByTempPolicyNoBookNo uses the same
     * first two in the same order.
     */
    public XTempList selectByKey0(String tempPolicyNo, String bookNo, String type) throws Exception{
        ByKey k = new ByKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("bookNo",bookNo);
        k.addKey("type",type);
        Where where = new Where(k);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,where);
        XTempList tempList = s.select();
        return tempList;
    }

    public XTempList selectByTempPolicyNoBookNo(String tempPolicyNo, String bookNo) throws Exception{
        ByKey k = new ByKey();
        k.addKey("tempPolicyNo",tempPolicyNo);
        k.addKey("bookNo",bookNo);
        XTempList tempList = new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
        return tempList;
    }

}
