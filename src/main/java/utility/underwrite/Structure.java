package utility.underwrite;

import manit.Masic;
import manit.Mrecord;
import utility.support.CodeGroups;

/**
 * Which underwriting division looks after a branch, a sales unit or an employee. The division is
 * the one-digit whichUnderwrt of portbook@cunderwrite (key branch), "1" to "6", "0" when unknown;
 * MiscFnc.toSectionCode/toUnderwrite turn it into the section code and back (1110, 1120, 1130,
 * 1140, 1160, 1180, as EmployeePosition.whichUnderwrt reads them). The program names no rule by
 * sales unit apart from the branch, nor by date, so those arguments do not change the result.
 */
public class Structure
{
  public static String underwriteBySalesB(String branch, String agent)
  {
    // The agent code plays no part. The division follows the branch alone, with no date.
    return underwriteByBranch("", branch);
  }

  public static String underwriteBySalesID(String branch, String salesID)
  {
    return underwriteByBranch("", branch);
  }

  /** Section of an employee (employee@cunderwrite, key employeeID); "" when unknown. */
  public static String sectionByEmployeeID(String employeeID)
  {
    try {
      Mrecord emp = Masic.opens("employee@cunderwrite");
      if (employeeID != null && emp.equal(employeeID.trim()))
        return emp.get("section").trim();
    } catch (Exception e) {
      // Any failure opening or reading the file is logged and gives "", the same as an unknown
      // employee.
      System.out.println("Structure.sectionByEmployeeID: " + e.getMessage());
    }
    return "";
  }

  public static String underwriteBySalesB(String date, String branch, String agent)
  {
    return underwriteByBranch(date, branch);
  }

  public static String underwriteBySalesID(String date, String branch, String salesID)
  {
    return underwriteByBranch(date, branch);
  }

  /**
   * Queue section of a division: its section code with the last digit 1 for medical cases
   * (medical "M" or "Y") and 2 for the others (JobDistributor.getWhichTableForQueue reads
   * 1111, 1112, 1121, 1122, ...). "" for an unknown division.
   */
  public static String unwSectionCode(String unw, String medical)
  {
    String sec = MiscFnc.toSectionCode(unw);
    // Anything but a four-character section, such as the result for an unknown division, gives ""
    // instead of a queue code.
    if (sec.length() != 4)
      return "";
    String m = medical == null ? "" : medical.trim();
    boolean med = m.equals("M") || m.equals("Y");
    // For example, section 1120 gives 1121 for medical "M" or "Y" and 1122 for anything else,
    // blank and null included.
    return sec.substring(0, 3) + (med ? "1" : "2");
  }

  /**
   * Division of a market line ("5", "M5", as STR.getLine gives it): the code group
   * structure.marketLine.LINE names it; "0" when the group is not set.
   */
  public static String underwriteByMarketLine(String date, String line)
  {
    // A null or blank line looks up the group named "structure.marketLine." with nothing after the
    // dot.
    String[] s = CodeGroups.codes("structure.marketLine." + (line == null ? "" : line.trim()));
    return s.length > 0 ? s[0] : "0";
  }

  public static String underwriteByEmployeeID(String employeeID)
  {
    // An unknown employee's "" section is passed to toUnderwrite as it is.
    return MiscFnc.toUnderwrite(sectionByEmployeeID(employeeID));
  }

  /**
   * True when the cases of a branch are split among divisions by case (CreateForwardBook then sends
   * one book per division): the branches of code group branch.SplitDivision.
   */
  public static boolean splitDivision(String date, String branch)
  {
    return CodeGroups.in("branch.SplitDivision", branch);
  }

  /** whichUnderwrt of the branch in portbook@cunderwrite; "0" when the branch is not there. */
  public static String underwriteByBranch(String date, String branch)
  {
    try {
      Mrecord port = Masic.opens("portbook@cunderwrite");
      if (branch != null && port.equal(branch.trim())) {
        String w = port.get("whichUnderwrt").trim();
        // A branch row with a blank whichUnderwrt counts as unknown and falls through to "0".
        if (w.length() > 0)
          return w;
      }
    } catch (Exception e) {
      // Read failures are logged and give "0", like a missing branch.
      System.out.println("Structure.underwriteByBranch: " + e.getMessage());
    }
    return "0";
  }
}
