package layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import layout.branch.busdev2.Rrwtotcomm;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.RteHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utility.support.DateInfo;

/**
 * The bank-channel report task CompReportFile540316 builds its temp file from the busdev2
 * layouts; type 5 sums the renewal payments of a month per branch (run through the RTE host).
 */
public class CompReportLayoutTest
{
  /**
   * Static, so every test of the class shares one data directory.
   */
  @TempDir
  static File data;

  @Test
  void totalRenewCommissionPerBranch() throws Exception
  {
    // Set before the first table is opened, so the records written here land in the temporary
    // directory.
    System.setProperty("masic.data", data.getPath());
    // The report month is the first six characters (year and month) of today's date, so payments
    // dated day 15 of it fall inside the month.
    String period = DateInfo.sysDate().substring(0, 6);

    Mrecord pol = Masic.opens("ordmast@mstpolicy");
    // Clears every field to blanks, so fields not set below hold spaces.
    pol.set(' ');
    pol.set("policyNo", "P0000001");
    pol.set("planCode", "0001");
    pol.set("salesID", "S001");
    pol.set("sum", "100000");
    assertTrue(pol.insert());

    // the seller, under the branch structure B00100001 (branch 001)
    Mrecord dist = Masic.opens("distributor@cunderwrite");
    dist.set(' ');
    dist.set("salesID", "S001");
    dist.set("employeeID", "E0000001");
    dist.set("parentStrID", "B00100001");
    assertTrue(dist.insert());
    // The same record is reused; clearing again keeps S001's employeeID and parentStrID out of the
    // branch's own record.
    dist.set(' ');
    dist.set("salesID", "S900");
    dist.set("strID", "B00100001");
    dist.set("firstName", "Branch One");
    assertTrue(dist.insert());

    // two payments of the month at the bank channel (799): first year and second year
    Mrecord sub = Masic.opens("dsubmit@cbranch");
    String[][] pay = { { "SUB000000001", "0101" }, { "SUB000000002", "0201" } };
    for (int i = 0; i < pay.length; i++)
    {
      sub.set(' ');
      sub.set("submitNo", pay[i][0]);
      sub.set("forBranch", "799");
      sub.set("payDate", period + "15");
      sub.set("reference", "P0000001");
      sub.set("planCode", "0001");
      sub.set("payPeriod", pay[i][1]);
      sub.set("payStatus", "Y");
      sub.set("premium", "1000");
      assertTrue(sub.insert());
    }

    // The arguments are branch 001, the month, "0000" and report type 5.
    Result r = RteHost.run("rte.bl.underwrite.channel.CompReportFile540316",
        new String[] { "001", period, "0000", "5" });
    // On a failure the message shows the task's value.
    assertEquals(0, r.status(), String.valueOf(r.value()));

    // On success the value is the name of the temp file, which is reopened by that name.
    Mrecord rpt = Masic.opens((String) r.value());
    assertEquals(new Rrwtotcomm().layout().recordSize(), rpt.layout().recordSize());
    assertTrue(rpt.first());
    assertEquals("001", rpt.get("branchCode").trim());
    assertEquals("Branch One", rpt.get("branchName").trim());
    // M.cmps compares numerically, so the zero padding of the stored fields does not matter.
    assertEquals(0, M.cmps(rpt.get("count"), "2"));
    // The policy sum of 100000 is counted once per payment: 2 x 100000.
    assertEquals(0, M.cmps(rpt.get("sum"), "200000"));
    assertEquals(0, M.cmps(rpt.get("premium"), "2000"));
    // 1000 x 0.27 (first year) + 1000 x 0.02 (second year)
    assertEquals(0, M.cmps(rpt.get("incFee"), "290"));
    // Both payments fall in one branch, so there is exactly one row.
    assertTrue(!rpt.next());
  }
}
