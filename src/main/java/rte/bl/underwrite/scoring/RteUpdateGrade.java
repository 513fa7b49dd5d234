/*
 * Writes grade thresholds for one position into the grade file that RteSearchIndex.checkGrade
 * reads. Input is Object[]{position, Vector of String[]{grade, min, max}}. Each grade already
 * stored for the position gets new min and max values; any other grade is inserted as a new row.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateGrade extends Mrte {

    Mrecord grade;

    public boolean paramOK(Object o) {
        return CheckParam.checkObjectArray(o,2);
    }

    public Object result(Object o) throws Exception {
        System.out.println("========== Update Grade ==========");
        Object[] obj = (Object[])o;
        String position = (String)obj[0];
        Vector v = (Vector)obj[1];
        grade = CFile.opens("grade@cunderwrite");
        boolean ok=false;
        for (int i=0; i < v.size(); i++) {
            int count = 0;
            String[] str = (String[])v.elementAt(i);
            System.out.println("str[0] = "+str[0]);
            System.out.println("str[1] = "+str[1]);
            System.out.println("str[2] = "+str[2]);
            // The lookup key is the position followed by the grade code.
            if (grade.equal(position+str[0])) {
                grade.set("min",str[1]);
                grade.set("max",str[2]);
                ok = grade.update();
            } else {
                grade.set(' ');
                grade.set("position",position);
                grade.set("grade",str[0]);
                grade.set("min",str[1]);
                grade.set("max",str[2]);
                ok = grade.insert();
            }
        }
        // Only the last row's write decides the returned flag, and an empty Vector yields false.
        if (ok) return new Boolean(true);
        else return new Boolean(false);
    }               
}
