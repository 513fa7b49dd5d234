/*
 * Finds the underwriting result for a structure entry by walking parent links in a sales structure
 * file. Each strid opens its file once and keeps it in the Hashtable for reuse.
 */
package rte.bl.underwrite.restructure;

import java.util.Hashtable;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.Structure;

/** <p> STR keeps the opened structure files, one per strid.</p>
    <p> File System: sales:struct, sales:str* </p>
    == */
public class STR {

    private Hashtable hash = new Hashtable();

    /**
     * Each found entry whose id starts with N ends the walk via Structure.underwriteByMarketLine;
     * otherwise parentStrid is tried next, and null is returned once a key is not found.
     */
    public String getUNW(String strid, String str)
        throws Exception
    {
        Mrecord strRec = null;
        // walk up the parents within the same structure file
        for (strRec = getStruct(strid);
               strRec.equal(str);
               str = strRec.get("parentStrid"))
        {
            if (str.charAt(0) == 'N') {
                return Structure.underwriteByMarketLine(
                    "25560205",getLine(str));
            }
        }
        return null;
    }

    /**
     * A null strid counts as "0000"; the file is struct when M.itis(strid,'0') holds, else str
     * followed by strid.
     */
    private Mrecord getStruct(String strid)
        throws Exception
    {
        if (strid == null) strid = "0000";
        Mrecord rec = null;
        Object o = hash.get(strid);
        if (o == null) {
            String file;
            if (M.itis(strid,'0')) file = "struct";
            else file = "str"+strid;
            rec = CFile.opens("sales",file);
            hash.put(strid,rec);
        }
        else rec = (Mrecord) o;
        return rec;
    }

    /**
     * Needs at least four characters: characters 2 and 3 go to M.subnum with "10", and a '2' at
     * position 1 adds an M prefix.
     */
    public static String getLine(String id) {
        if (id.charAt(1) == '2') {
            return "M"+M.edits(M.subnum(id.substring(2,4),"10"));
        }
        else {
            return M.edits(M.subnum(id.substring(2,4),"10"));
        }
    }

}
