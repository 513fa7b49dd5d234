/*
 * Returns one employee's entries from a scoring file chosen by suffix. The Vector's first element
 * is the employee's full name. Each later element is a five-element array: a running number from
 * 1, the score name, the score, the trimmed detail and the sequence.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchScoring extends Mrte {

    public boolean paramOK(Object o) {
        // str[0] is appended to "scoring" to pick the file, and str[1] is the employee number.
        return CheckParam.checkStringArray(o,2);
    }

    public Object result(Object o) throws Exception {
        System.out.println("--------- Rte Search Scoring ------------");
        String[] str = (String[])o;
        Vector v = new Vector();
        Mrecord scoring = CFile.opens("scoring"+str[0]+"@cunderwrite");
        Mrecord scoreName = CFile.opens("scorename@cunderwrite");
        Mrecord employee = CFile.opens("employee@cunderwrite");
        int i = 0;
        // Reading starts at the first key at or after the employee number and ends at the first
        // row for another employee.
        boolean more = scoring.equalGreat(str[1]);
        employee.equal(str[1]);
        v.addElement(employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName"));
        while (more && scoring.get("employeeNo").equals(str[1])) {
            String[] org = new String[5];
            org[0] = M.itoc(++i);
            // A code with no scorename row gets an empty name.
            if (scoreName.equal(scoring.get("code"))) {
                org[1] = scoreName.get("name");
            } else org[1] = "";
            org[2] = scoring.get("score");
            org[3] = scoring.get("detail").trim();
            org[4] = scoring.get("sequence");
            v.addElement(org);
            more = scoring.next();
        }
        return v;
    }
}
