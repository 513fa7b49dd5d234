/*
 * Holds the same row-starting and status-to-column helpers as SummaryDMPolicyByStatus, working on
 * public temp and report fields that a caller must assign. Nothing here fills or reads report, and
 * main has an empty body.
 */
package rte.bl.underwrite.directmarketing;

import utility.cfile.TempFile;

class SummaryDMPolicyByStatusNew {
  public TempFile temp;
  public String[][] report;

  /**
   * Starts a year+type row with total 1, the listed status counters at zero and this status's
   * counter at 1; temp must be assigned before this call.
   */
  void initTempFile(String year, String type, String status) {
    temp.newRecord();
    temp.set("year", year);
    temp.set("type", type);
    temp.set("noPolicy", "0000001");
    temp.set("stI", "0000000");
    temp.set("stL", "0000000");
    temp.set("stZ", "0000000");
    temp.set("stA", "0000000");
    temp.set("stD", "0000000");
    temp.set("stE", "0000000");
    temp.set("stO", "0000000");
    temp.set("stS", "0000000");
    temp.set("stT", "0000000");
    temp.set("stU", "0000000");
    temp.set("stX", "0000000");
    temp.set("stF", "0000000");
    temp.set("stW", "0000000");
    temp.set("stK", "0000000");

    temp.set(pField(status), "0000001");
    temp.add();

  }

  /**
   * The first character of the status selects the column: # gives stF and anything unlisted gives
   * etc.
   */
  String pField(String st) {
    switch (st.charAt(0)) {
      case 'I':
        return "stI";

      case 'L':
        return "stL";

      case 'Z':
        return "stZ";

      case 'A':
        return "stA";

      case 'D':
        return "stD";

      case 'E':
        return "stE";

      case 'O':
        return "stO";

      case 'S':
        return "stS";

      case 'T':
        return "stT";

      case 'U':
        return "stU";

      case 'X':
        return "stX";

      case '#':
        return "stF";

      case 'W':
        return "stW";

      case 'K':
        return "stK";

      default:
        return "etc";
    }
  }

  public static void main(String[] args) {
  }

}
