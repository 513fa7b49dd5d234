/*
 * Reads every record of hivhospital@cunderwrite from first() through next() and returns them in
 * file order as a Vector of String arrays holding province code, sequence and hospital name.
 */
package rte.bl.underwrite.health;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class FindHIVHospital extends Mrte {

    /**
     * Any parameter is accepted, since findHIVHospital takes none.
     */
    public boolean paramOK(Object o) {
        return true;
    }

    public Object result(Object o) throws Exception {
        return findHIVHospital();
    }

    Vector findHIVHospital() throws Exception {

        Vector rt = new Vector();
        Mrecord mh = CFile.opens("hivhospital@cunderwrite");
        boolean next = false;
        for (next = mh.first(); next; next = mh.next()) {
            rt.add(new String[]{
                    mh.get("provinceCode"),
                    mh.get("sequence"),
                    mh.get("hospitalName")
                    });
        }
        mh.close();
        System.out.println("rt = " + rt.size());
        return rt;
    }
}
