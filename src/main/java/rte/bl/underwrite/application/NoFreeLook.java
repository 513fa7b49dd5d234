/*
 * Returns a Boolean for an application date, branch and sales ID. Only branches 007, 012 and 998
 * can give TRUE. For those, the code walks the sales structure upward from "B" plus the sales ID,
 * reading month-snapshot records when the application month is before the current submit month and
 * current records otherwise. The answer is TRUE when no 'L' parent is reached or when the line
 * found is in a fixed list.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.SalesStructureData;

import utility.support.DateInfo;

public class NoFreeLook extends MrteUsr
{
  public boolean paramOK(Object p)
  {
    return CheckParam.checkStringArray(p, 0);
  }

  public static void main(String[] args) throws Exception
  {
    String[] p = { "25601031", "007", "90215087A" };
    Boolean r = (Boolean)new NoFreeLook().result(p);
  }

  @Override
  public Object result(Object p) throws Exception
  {
    String[] po = (String[])p;
    String appDate = po[0];
    String branch = po[1];
    String salesID = po[2];

    return checkSale(appDate, branch, salesID);
  }

  public Boolean checkSale(String appDate, String branch, String salesID) throws Exception
  {
    if ((branch.compareTo("007") == 0) || (branch.compareTo("012") == 0) || (branch.compareTo("998") == 0))
    {
      int compareResult;
      // When M.itis(appDate, '0') is true, the answer is FALSE before any lookup.
      if (M.itis(appDate, '0')) {
        return Boolean.FALSE;
      }

      SalesStructureData salesStructureData = new SalesStructureData();

      String today = DateInfo.getSubmitDate(false, DateInfo.sysDate());
      String line = null;

      String find = "B" + salesID;

      Record data = null;

      // The first six characters are compared for the month. Example: appDate "25601031" gives
      // "256010" here and "6010" from substring(2, 6) for the snapshot lookup.
      compareResult = M.cmps(appDate.substring(0, 6), today.substring(0, 6));
      if (compareResult < 0) {
        data = salesStructureData.getStrYYMMRecordByStrID(this.user, appDate.substring(2, 6), find);
      }
      else {
        data = salesStructureData.getStructRecordByStrID(this.user, find);
      }

      // Walk up the sales structure until a line ('L') parent is found
      boolean hasData = data != null;
      while ((hasData) && (line == null)) {
        // The line is the three characters after 'L'; for example, a parentStrid starting "L504"
        // gives "504". The next parent is still fetched before the loop test stops the walk.
        if (data.get("parentStrid").charAt(0) == 'L')
          line = data.get("parentStrid").substring(1, 4);
        else {
          line = null;
        }

        find = data.get("parentStrid");
        compareResult = M.cmps(appDate.substring(0, 6), today.substring(0, 6));
        if (compareResult < 0)
          data = salesStructureData.getStrYYMMRecordByStrID(this.user, appDate.substring(2, 6), find);
        else {
          data = salesStructureData.getStructRecordByStrID(this.user, find);
        }
        hasData = data != null;
      }

      // A walk that ends on a missing record without reaching an 'L' parent returns TRUE.
      if (line == null)
        return Boolean.TRUE;
      if ((line.compareTo("504") == 0) || (line.compareTo("511") == 0) || (line.compareTo("512") == 0) ||
        (line.compareTo("524") == 0) || (line.compareTo("536") == 0) || (line.compareTo("547") == 0)) {
        return Boolean.TRUE;
      }
    }
    return Boolean.FALSE;
  }
}
