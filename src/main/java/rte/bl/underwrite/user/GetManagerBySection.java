/*
 * Lists a section's managers who are present today, as {employeeNo, "firstName lastName"} pairs
 * with each name trimmed. Employees selected by section with position starting M are checked one
 * by one against this year's leave records for a leave starting on sysDate.
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class GetManagerBySection extends MrteUsr {
  /**
   * Recreated on every getManagerBySection call and used only inside that loop.
   */
  CunderwriteCenter unw;
	public boolean paramOK(Object p) {
		return (p instanceof String);
	}

	public Object result(Object p) throws Exception {
		return getManagerBySection((String)p);
	}	

  Vector getManagerBySection(String section) throws Exception {
		Vector vt = new Vector();
    unw = new CunderwriteCenter();
	  XTempList tl = new SelectEmployeeCunderwrite().selectBySectionStartWithPosition(section, "M");
    for (boolean m = tl.first(); m; m = tl.next()) {
      // managers on leave today are skipped
      Record re = unw.getLeaveYYYYRecordByStartDate(user, DateInfo.sysDate().substring(0, 4), tl.get("employeeNo"), DateInfo.sysDate());
      // The position is tested again on each row, so only rows whose position begins with M are
      // kept.
      if (tl.get("position").charAt(0) == 'M' && re == null) {
				vt.addElement(
					new String[] {
              tl.get("employeeNo"),
              tl.get("firstName").trim()+" "+tl.get("lastName").trim()
            }
          );
      }
    }
    System.out.println("GetSectioon = "+vt.size());
    return vt;
  }

	/**
	 * Prints the managers found for section 1910, one per line.
	 */
	public static void main(String[] args) {
	  try {
			Vector vt = new GetManagerBySection().getManagerBySection("1910");
      for (int i = 0; i < vt.size(); i++) {
				String[] entry = (String[])vt.elementAt(i);
				System.out.println(entry[0] + " " + entry[1]);
      }
		} catch(Exception e) {
      System.out.println("Error --> "+e.getMessage());
    }
  } 
}
