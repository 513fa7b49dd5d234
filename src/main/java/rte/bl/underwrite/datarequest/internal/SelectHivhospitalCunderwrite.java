/*
 * Reads the cunderwrite table hivhospital, either filtered by provinceCode or through an empty
 * ByKey that sets no column value. Both methods give the table and schema as literals instead of
 * fields. Both call addKey with provinceCode and sequence on the result before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHivhospitalCunderwrite {
    public SelectHivhospitalCunderwrite() {
    }

    public XTempList searchByProvinceCode(String provinceCode) throws Exception {
        ByKey key1 = new ByKey();
        key1.addKey("provinceCode", provinceCode);
        Where wh = new Where(key1);

        SelectorOneTable s = new SelectorOneTable("hivhospital", "cunderwrite", wh);
        XTempList out = s.select();

        String[] t = {"provinceCode", "sequence"};
        out.addKey(t);

        return out;
    }

    public XTempList searchAll() throws Exception {
        // No addKey call is made, so this Where carries no column value to match.
        ByKey key1 = new ByKey();
        Where wh = new Where(key1);

        SelectorOneTable s = new SelectorOneTable("hivhospital", "cunderwrite", wh);
        XTempList out = s.select();

        String[] t = {"provinceCode", "sequence"};
        out.addKey(t);

        return out;
    }
}
