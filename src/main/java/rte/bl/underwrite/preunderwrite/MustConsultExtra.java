/*
 * Decides whether an underwriter must consult on an application because of its sum or extra
 * rating. It returns TRUE for a P1 employee at level 0, for a P1 employee with a class S
 * application, when the total sum is above the employee's sumInControl, or when the EM extra rate
 * is above that position's limit. Otherwise it returns FALSE. An unknown employee or application
 * calls exit with code 9.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class MustConsultExtra extends Mrte {

    @Override
    public boolean paramOK(Object obj) {
        return CheckParam.checkStringArray(obj, 3);
    }

    public Object result(Object obj) throws Exception {
        String[] s = (String[]) obj;
        String yymm = s[0];
        String applicationNo = s[1];
        String employeeKey = s[2];
        Mrecord employee = CFile.opens("cunderwrite", "employee");
        if (!(employee.equal(employeeKey))) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9"), 9);
        }
        Mrecord appln = CFile.opens("cunderwrite", "appln" + yymm);
        if (!appln.equal(applicationNo)) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"), 9);
        }
        if (employee.get("position").compareTo("P1") == 0) {
            if (employee.get("level").compareTo("0") == 0) {
                return Boolean.TRUE;
            }
            if (appln.get("class").compareTo("S") == 0) {
                return Boolean.TRUE;
            }
        }

        // The EM check runs only when the sum is within the employee's control.
        if (M.cmps(appln.get("totalSum"), employee.get("sumInControl")) > 0) {
            return Boolean.TRUE;
        } else {
            Mrecord extra = CFile.opens("cunderwrite", "extra" + yymm);
            if (extra.equal(applicationNo + M.stou("\u00aa\u00c7 "))) {    //EM
                if (M.cmps(extra.get("EmRate"), getEMEachPosition(employee.get("position"))) > 0) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    // EM rate limit allowed for each position
    String getEMEachPosition(String pos) {
        // Positions not listed keep the "0000" limit. For example, a P3 employee gets a 150.0
        // limit, so an EmRate greater than that returns TRUE.
        String em = "0000";
        if (M.cmps(pos, "P2") == 0 || M.cmps(pos, "P3") == 0) {
            em = "150.0";
        } else if (M.cmps(pos, "P4") == 0 || M.cmps(pos, "PE") == 0
                || M.cmps(pos, "M1") == 0) {
            em = "200.0";
        } else if (M.cmps(pos, "M2") == 0 || M.cmps(pos, "M3") == 0
                || M.cmps(pos, "M4") == 0) {
            em = "300.0";
        }
        return em;
    }
}
