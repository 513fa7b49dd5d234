/*
 * Dispatches a hospital search for claims: result takes an Object[3] of an Integer case selector,
 * a hospital code and a Vector of test numbers. It opens the SearchForClaimHospital files, runs
 * the selected case, closes the files and returns that case's result. Only case 0 is handled.
 */
package rte.bl.underwrite.health;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.Mrte;

public class RteClaimForHospital extends Mrte {

    /**
     * Example call: case 0, hospital code "0302" and test numbers "00" to "03".
     */
    public static void main(String[] args) {
        try {

            Vector vTest = new Vector();
            vTest.add("00");
            vTest.add("01");
            vTest.add("02");
            vTest.add("03");

            Object data[] = { new Integer(0), "0302", vTest };

            new RteClaimForHospital().result(data);

        } catch (Exception e) {
            System.out.println("Error : " + e.getMessage());
        }

    }

    /**
     * Set and opened by result before the switch; searchHospital relies on that, so calling it
     * directly without result fails on the unopened records.
     */
    SearchForClaimHospital hos;

    public boolean paramOK(Object o) {
        return CheckParam.checkObjectArray(o, 3);
    }

    public Object result(Object o) throws Exception {

        System.out.println("---- RteClaimForHospital : " + M.systime());
        Object data[] = (Object[]) o;

        int typeCase = ((Integer) data[0]).intValue();
        System.out.println("---- typeCase : " + typeCase);

        // For any typeCase other than 0 this plain Object is what result returns.
        Object vre = new Object();

        hos = new SearchForClaimHospital();
        hos.openFile();

        switch (typeCase) {
        case 0:
            vre = searchHospital((String) data[1], (Vector) data[2]);
            break;
        }

        hos.closeFile();

        return vre;

    }

    public Vector searchHospital(String code, Vector vData) throws Exception {

        System.out.println("====>> searchHospital code : " + code
                + ", vdata size : " + vData.size());

        Vector vre = hos.getHospital(code, vData);

        System.out.println("-- return vre size " + vre.size());

        return vre;

    }

}
