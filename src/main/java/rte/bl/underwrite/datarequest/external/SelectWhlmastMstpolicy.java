/*
 * Reads the whlmast table in schema mstpolicy. There are four finders: by policyNo, between two
 * policyNo values, by nameID, and by salesID. Each one builds a ByKey and Where and runs
 * SelectorOneTable on the same table and schema. The two policyNo finders key the result on
 * policyNo. The nameID finder sets key number 1, the salesID finder sets 3, and both return the
 * list without addKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWhlmastMstpolicy {
    private final String TABLE = "whlmast";
    private final String SCHEMA = "mstpolicy";

    public SelectWhlmastMstpolicy() {
    }

    /**
     * No key number is set, and the result is keyed on policyNo.
     */
    public XTempList selectByPolicyNo(String policyNo) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("policyNo",policyNo);
        Where where = new Where(key1);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
        XTempList list = sel.select();
        list.addKey(new String[] {"policyNo"});
        return list;
    }

    /**
     * fromPolicyNo goes in the first Where argument and toPolicyNo in the second, the same pattern
     * as SelectUpcodeRsale.
     */
    public XTempList selectBetweenPolicyNo(String fromPolicyNo,String toPolicyNo) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("policyNo",fromPolicyNo);
        ByKey key2 = new ByKey();
        key2.addKey("policyNo",toPolicyNo);
        Where where = new Where(key1,key2);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
        XTempList list = sel.select();
        list.addKey(new String[] {"policyNo"});
        return list;
    }

    public XTempList selectByNameID(String nameID) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("nameID",nameID);
        // Key number 1 goes with the nameID column.
        key1.setKeyNumber(1);
        Where where = new Where(key1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
        XTempList list = s.select();
        return list;
    }

    public XTempList selectBySalesID(String salesID) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("salesID",salesID);
        // Key number 3 goes with the salesID column, and the selected list is returned directly.
        key1.setKeyNumber(3);
        Where where = new Where(key1);
        SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
        return s.select();
    }

}
