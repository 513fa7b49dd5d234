/*
 * Copies refuse records whose cancelDate lies between the start and end dates into a temp file
 * shaped like the refuse layout, then publishes it as the named report. The status is 2 for an
 * empty result and 1 after writing. makeReport opens the refuse file before startSearch reads its
 * layout and records, and closes it on either path.
 */
package rte.bl.underwrite.report.other;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteReportRefuseFL11 implements UnwRpt {

  Mrecord refuse;
  TempMasicFile temp;

  public RteReportRefuseFL11() {
  }

  public void makeReport(String[] ss) throws Exception {

    System.out.println("== RteReportRefuse ==");

    refuse = CFile.opens("refuse@unwunderwrt");

    System.out.println("args length = " + ss.length);

    String appServ = ss[0];
    String fileName = ss[1];

    System.out.println("appserv  = " + appServ);
    System.out.println("filename = " + fileName);

    startSearch(ss[2],ss[3]);
    if (temp.fileSize() == 0) {
      RteRpt.insertReportStatus(appServ,fileName,2);
      refuse.close();
      return;
    }
    System.out.println("size -->"+temp.fileSize());

    RteRpt.recToTemp(temp,fileName);
    System.out.println("write record -------complete--------");

    RteRpt.insertReportStatus(appServ,fileName,1);
    System.out.println("write report status --------complete---------");

    refuse.close();
  }

  /**
   * equalGreat starts at the first key on index 2 not below startDate. The loop ends once
   * cancelDate, converted with M.ctoi, is greater than endDate, so the end date is inclusive.
   * Every record copied becomes a temp row keyed by refuseId, firstName and lastName.
   */
  private void startSearch(String startDate,String endDate) throws Exception {

    temp = new TempMasicFile("rptcunw", refuse.layout());
    System.out.println("build temp file -----------");
    temp.keyField(false,false,new String[] {"refuseId","firstName","lastName"});
    temp.buildTemp();
    refuse.start(2);

    System.out.println("start search to temp");
    int iType = M.ctoi(startDate);
    int iEndDate = M.ctoi(endDate);
    for (boolean more = refuse.equalGreat(startDate); more && M.ctoi(refuse.get("cancelDate")) <= iEndDate; more = refuse.next()) {
      temp.insert(refuse.copy());
    }
  }

}
