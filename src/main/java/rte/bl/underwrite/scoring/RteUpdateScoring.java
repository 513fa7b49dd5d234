/*
 * Saves one employee's scores into the scoring file for a month. Input is Object[]{yyyymm,
 * employeeNo, Vector of String[]{score name, score, detail, sequence}}. Each name is turned into a
 * code through scorename. A row keyed by employee, code and sequence is updated if present, or
 * else inserted. searchCode uses the name field that result opens.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateScoring extends Mrte {

    Mrecord name, scoring;

    public boolean paramOK(Object o) {
        return CheckParam.checkObjectArray(o,3);
    }

    public Object result(Object o) throws Exception {
        System.out.println("========== Update Scoring ==========");
        Object[] obj = (Object[])o;
        String yyyymm = (String)obj[0];
        String employeeNo = (String)obj[1];
        Vector v = (Vector)obj[2];
        scoring = CFile.opens("scoring"+yyyymm+"@cunderwrite");
        name = CFile.opens("scorename@cunderwrite");
        String code="";
        boolean ok=false;
        for (int i=0; i < v.size(); i++) {
            int count = 0;
            String[] str = (String[])v.elementAt(i);
            code = searchCode(str[0]);
            // The key includes the sequence, so the same code can hold several rows for one
            // employee.
            if (scoring.equal(employeeNo+code+str[3])) {
                scoring.set("score",str[1]);
                scoring.set("detail",str[2]);
                ok = scoring.update();
            } else {
                scoring.set(' ');
                scoring.set("employeeNo",employeeNo);
                scoring.set("sequence",str[3]);
                scoring.set("code",code);
                scoring.set("score",str[1]);
                scoring.set("detail",str[2]);
                ok = scoring.insert();
            }
        }
        // Reflects only the last row's update or insert; an empty Vector returns false.
        if (ok) return new Boolean(true);
        else return new Boolean(false);
    }               
    /**
     * Returns the code of the first scorename row whose trimmed name equals the trimmed argument,
     * or "" when none matches.
     */
    public String searchCode(String nm) {
        String code = "";
for (boolean more = name.first(); more; more = name.next()) {
    if (name.get("name").trim().equals(nm.trim())) {
        code = name.get("code");
        break;
    }
}
        return code;
    }
}
