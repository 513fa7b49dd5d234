/*
 * Adds, deletes or renames one reinsurer record, depending on an action string, and returns "t" on
 * success or "f" otherwise. paramOK accepts any Vector, and result expects its first three
 * elements to be the strings action, reinsurerCode and name.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteManageReinsurer extends Mrte {

    @Override
    public boolean paramOK(Object param) {
        if (param instanceof Vector) {
            return true;
        }
        return false;
    }

    @Override
    public Object result(Object param) throws Exception {
        System.out.println("========================= class RteManageReinsurer =========================");
        Mrecord f = CFile.opens("reinsurer@groupreinsurance");
        boolean result = false;

        Vector data = (Vector) param;

        // Any action other than "Insert" or "Delete" is treated as an edit of the name.
        String action = (String) data.get(0);
        String key = (String) data.get(1);
        String name = (String) data.get(2);

        if (action.equals("Insert")) {
            f.set('0');
            f.set("reinsurerCode", key);
            f.set("name", name);
            result = f.insert();
            System.out.println("************* insert reinsurer key=" + key);
        } else if (action.equals("Delete")) {
            // Delete and edit return "f" when the code has no record, since result stays false.
            if (f.equal(key)) {
                result = f.delete();
                System.out.println("************* delete reinsurer key=" + key);
            }
        } else {
            if (f.equal(key)) {
                f.set("name", name);
                result = f.update();
                System.out.println("************* edit reinsurer key=" + key);
            }
        }

        if (result) {
            return "t";
        } else {
            return "f";
        }
    }
}
