/*
 * Saves error scores for one employee into the errorscore file for a month. Input is
 * Object[]{yyyymm, employeeNo, Vector of String[]{error name, score, detail, slash date}}. Each
 * name is mapped to a code through errorname. The employee's row with that code is updated, or
 * else a new row is inserted. searchCode uses the name field opened in result.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateErrorScoring extends Mrte {

    Mrecord name, scoring;

    public boolean paramOK(Object o) {
        return CheckParam.checkObjectArray(o,3);
    }

    public Object result(Object o) throws Exception {
        System.out.println("========== Update Error Scoring ==========");
        Object[] obj = (Object[])o;
        String yyyymm = (String)obj[0];
        String employeeNo = (String)obj[1];
        Vector v = (Vector)obj[2];
        scoring = CFile.opens("errorscore"+yyyymm+"@cunderwrite");
        name = CFile.opens("errorname@cunderwrite");
        String code="";
        boolean ok=false;
        System.out.println("v.size = "+v.size());
        for (int i=0; i < v.size(); i++) {
            System.out.println("----- loop "+i);
            // Reset per row, so the returned flag reflects only the last row.
            ok = false;
            String[] str = (String[])v.elementAt(i);
            // A name not found in errorname gives an empty code, which is still written.
            code = searchCode(str[0]);
            String date = yymmdd(str[3]);
            System.out.println("--- code --- "+code);
            boolean already = false;
            // The code is not part of the lookup key, so the employee's rows are scanned until one
            // with the same code is found.
            boolean more = scoring.equalGreat(employeeNo);
            while (more && scoring.get("employeeNo").equals(employeeNo)) {
                if (scoring.get("code").equals(code)) {
                    scoring.set("score",str[1]);
                    scoring.set("detail",str[2]);
                    scoring.set("date",date);
                    ok = scoring.update();
                    System.out.println("update----");
                    already = true;
                    break;
                }
                more = scoring.next();
            }
            if (!already) {
                scoring.set(' ');
                scoring.set("employeeNo",employeeNo);
                scoring.set("code",code);
                scoring.set("score",str[1]);
                scoring.set("detail",str[2]);
                scoring.set("date",date);
                ok = scoring.insert();
                System.out.println("update----");
            }
        }
        if (ok) return new Boolean(true);
        else return new Boolean(false);

    }
    /**
     * Linear scan of errorname comparing trimmed names; the first match wins, and no match returns
     * "".
     */
    String searchCode(String nm) {
        String code = "";
for (boolean more = name.first(); more; more = name.next()) {
    if (name.get("name").trim().equals(nm.trim())) {
        code = name.get("code");
        break;
    }
}
        return code;
    }
    /**
     * Splits on "/" and reverses the three parts, so "a/b/c" becomes "cba"; input with fewer than
     * three parts throws ArrayIndexOutOfBoundsException.
     */
    String yymmdd(String str) {
        System.out.println("date = "+str);
        String[] dd = str.split("/");
        System.out.println("date = "+dd[2]+dd[1]+dd[0]);
        return dd[2]+dd[1]+dd[0]; // yymmdd
    }
}
