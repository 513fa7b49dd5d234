/*
 * Reads rows from glife tables whose names are "T" followed by a caller-supplied suffix, so one
 * class serves a whole family of tables. Both methods build a ByKey from endorsement fields and
 * run a SelectorOneTable on the composed name. They then call addKey on the result with the same
 * eight column names. The shorter method filters on the first three endorsement fields, and the
 * longer one adds group, period, person id and person type.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTNNNNNGlife {

    /**
     * This is only a prefix: each query appends suffixTable, so suffix "00001" gives table
     * "T00001", and a null suffix yields "Tnull" through string concatenation.
     */
    private final String TABLE = "T";
    private final String SCHEMA = "glife";

    public SelectTNNNNNGlife() {
    }

    public XTempList selectByEndors_ptype(String suffixTable,
                                          String endorsedate, String endorsno,
                                          String endors_ptype) throws Exception {
        ByKey key = new ByKey();
        key.addKey("endorsedate", endorsedate);
        key.addKey("endorsno", endorsno);
        key.addKey("endors_ptype", endors_ptype);

        Where where = new Where(key);
        SelectorOneTable sel =
            new SelectorOneTable(TABLE + suffixTable, SCHEMA, where);
        XTempList out = sel.select();
        // The eight names passed here include groupno through seq, which this method does not
        // filter on. The longer method uses the same list, so a change to one list should be
        // matched in the other.
        out.addKey(new String[] {
                   "endorsedate", "endorsno", "endors_ptype", "groupno",
                   "periodno", "personid", "person_type", "seq"
        });
        return out;
    }

    public XTempList selectByPerson_type(String suffixTable,
                                         String endorsedate, String endorsno,
                                         String endors_ptype, String groupno,
                                         String periodno, String personid,
                                         String person_type) throws Exception {
        ByKey key = new ByKey();
        key.addKey("endorsedate", endorsedate);
        key.addKey("endorsno", endorsno);
        key.addKey("endors_ptype", endors_ptype);
        key.addKey("groupno", groupno);
        key.addKey("periodno", periodno);
        key.addKey("personid", personid);
        key.addKey("person_type", person_type);

        Where where = new Where(key);
        SelectorOneTable sel =
            new SelectorOneTable(TABLE + suffixTable, SCHEMA, where);
        XTempList out = sel.select();
        out.addKey(new String[] {
                   "endorsedate", "endorsno", "endors_ptype", "groupno",
                   "periodno", "personid", "person_type", "seq"
        });
        return out;
    }
}
