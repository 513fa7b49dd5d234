/*
 * Looks up one employee's rows in a per-year pre-scoring index file and returns them as a Vector
 * of seven-string arrays. The caller passes a two-element String array of year and employee ID.
 * result opens the file whose name is built from the year, positions on the employee key, and
 * walks forward while the employeeID field still matches.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchPreScoringIndex extends  Mrte {

    public boolean paramOK(Object _param) { return CheckParam.checkStringArray( _param, 2);}

    Vector rows = new Vector();
    Mrecord pScoring;
    public Object result(Object _param) throws Exception {        
        System.out.println("========== RteSearchPreScoringIndex ==========");
        String str[] = (String[])_param;
        String yyyy  = str[0];
        String empID  = str[1];
        System.out.println("yyyy : " + yyyy);
        System.out.println("empID : " + empID);
        pScoring   = CFile.opens("prescoringindex"+yyyy+"@cumis");
        boolean key = pScoring.equal(empID);
        // The key test comes first, so get is never read after equal or next has failed; the loop
        // ends at the first record of another employee.
        while(key && pScoring.get("employeeID").compareTo(empID) == 0){
                // Columns in order: month, the four extra fields, leave and remark.
                String temp[]= new String[7];
                temp[0] = pScoring.get("mm");
                temp[1] = pScoring.get("extra1");
                temp[2] = pScoring.get("extra2");
                temp[3] = pScoring.get("extra3");
                temp[4] = pScoring.get("extra4");
                temp[5] = pScoring.get("leave");
                temp[6] = pScoring.get("remark");                                
                rows.add(temp);
        key = pScoring.next();
        }
        return rows;
    }
}
