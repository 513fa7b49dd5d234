/*
 * Lists employees of an organisation code from the srvpayroll files, plus extra employees named in
 * the code for specific organisation codes. result first confirms the code in tlorganize on index
 * 1. It then switches organize to index 0 and reads group, department and division from the found
 * record, using their concatenation as a department prefix for scanning employee on index 3. Each
 * row is filled with the position name from positionh, the department name from tlorganize and the
 * name parts from name. main runs the search for a command-line code and shows each row as
 * comma-joined text in a dialog.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mframe;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.TextDialog;

/**
 * Input   ; String organizeCode
 * Output  ; Vector of String[]{
 *             r-em-employeeID,
 *             r-em-position,         r-em-positionName,
 *             r-em-department,       r-em-departmentName,
 *             r-em-preNameCode,      r-em-firstName,        r-em-lastName
 *           }
 */
public class SearchHQEmployee extends Mrte {

  public boolean paramOK(Object input) {

    if(!(input instanceof String))
      return false;

    return true;
  }


  public Object result(Object input) throws Exception {

    String organizeCode = input.toString();
    Mrecord employee = CFile.opens("srvpayroll", "employee");
    Mrecord name = CFile.opens("srvpayroll", "name");
    Mrecord organize = CFile.opens("srvpayroll", "tlorganize");
    Mrecord position = CFile.opens("srvpayroll", "positionh");

    organize.start(1);
    // An unknown organisation code gives an empty Vector, not an exception.
    if(!organize.
         equal(organizeCode))
      return new Vector();

    Vector data = new Vector();
    organize.start(0);

    String group = organize.get("group");
    String department = organize.get("department");
    String division = organize.get("division");
    String dept = group + department + division;

    employee.start(3);

    // The scan starts at the first key after dept (great) and runs while the employee's department
    // still starts with dept. Every department under that prefix is therefore included.
    for(boolean more = employee.great(dept); more
        && (employee.get("department")).
        startsWith(dept); more = employee.next()) {

      String str[] = new String[8];
      str[0] = employee.get("employeeID");
      str[1] = employee.get("position");
      // When the position code is not in positionh, the code itself is put in the name column.
      str[2] = (position.
                equal(employee.get("position")) ?
                position.get("name") :
                employee.get("position"));
      str[3] = employee.get("department");
      // organize is on index 0 at this point, and group, department and division were already
      // read, so moving its cursor here does no harm. A department not found gives an empty name.
      str[4] = (organize.
                equal(employee.get("department")) ?
                organize.get("name") :
                "");
      // When nameID is not found, entries 5 to 7 stay null.
      if(name.equal(employee.get("nameID"))) {
        str[5] = name.get("preNameCode");
        str[6] = name.get("firstName");
        str[7] = name.get("lastName");
      }
      data.add(str);
    }

    // Puts employee back on index 0 so the extra IDs below are looked up there rather than on the
    // department index.
    employee.start(0);

    Vector empID = new Vector();
    // additional approver for this organize code
    if (organizeCode.compareTo("2400") == 0) {
      // Rows for these IDs are appended after the department rows.
      empID.add("9003222");
    }

    for (int i=0; i<empID.size(); i++) {
      // IDs not found in employee are skipped without error.
      if (employee.equal(empID.get(i).toString())) {
        String str[] = new String[8];
        str[0] = employee.get("employeeID");
        str[1] = employee.get("position");
        str[2] = (position.
                  equal(employee.get("position")) ?
                  position.get("name") :
                  employee.get("position"));
        str[3] = employee.get("department");
        str[4] = (organize.
                  equal(employee.get("department")) ?
                  organize.get("name") :
                  "");
        if (name.equal(employee.get("nameID"))) {
          str[5] = name.get("preNameCode");
          str[6] = name.get("firstName");
          str[7] = name.get("lastName");
        }
        data.add(str);
      }
    }
    return data;

  }

  public static void main(String[] args) {

    try {

      SearchHQEmployee get = new SearchHQEmployee();
      Vector v = (Vector)get.result(args[0]);

      Vector data = new Vector();
      for(int i=0; i<v.size(); i++) {

        String[] str = (String[])v.get(i);
        String ctrl = "";
        // Each field is preceded by a comma, so each line starts with a comma, and null name parts
        // print as "null".
        for(int j=0; j<str.length; j++)
           ctrl = ctrl+","+str[j];

        data.add(ctrl);
      }

      new TextDialog(new Mframe(), "HELLO", data);
    }catch(Exception ex) {
      System.out.println("Exception : "+ex.getMessage());
    }
  }
}
