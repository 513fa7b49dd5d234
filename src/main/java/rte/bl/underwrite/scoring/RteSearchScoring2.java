/*
 * Fetches one employee's scoring rows for display. The first Vector element is the full name,
 * followed by one five-element array per row: a counter, the code's name, the score, the trimmed
 * detail and the sequence.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchScoring2 extends Mrte {

    public boolean paramOK(Object o) {
        // Takes two strings: the suffix of the scoring file name and the employee number.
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
        // Rows are read in key order from the employee's first key and stop when employeeNo
        // changes.
        boolean more = scoring.equalGreat(str[1]);
        employee.equal(str[1]);
        v.addElement(employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName"));
        while (more && scoring.get("employeeNo").equals(str[1])) {
            String[] org = new String[5];
            org[0] = M.itoc(++i);
            // An unknown code leaves the name column empty.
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
