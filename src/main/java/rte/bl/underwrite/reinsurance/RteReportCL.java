/*
 * Copies every record of the year's claim file into a temporary report file keyed on company,
 * reType, account and cession, then records a report status. makeReport opens claimCL, startSearch
 * fills temp, and the size check chooses status 2 for an empty copy or status 1 after
 * RteRpt.recToTemp.
 */
package rte.bl.underwrite.reinsurance;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteReportCL	 implements UnwRpt{
	static final		long		serialVersionUID=25550720001L;
  Mrecord 		claimCL;
  TempMasicFile temp;

  /**
	 * builds the report and records its status
   * @param arg rptNoId, reportno, year
   */
  public void makeReport(String []arg) throws Exception
  {
    claimCL = CFile.opens("claim"+arg[2]+"@cunderwrite");
    String reportno = arg[1];
    String rptnoId = arg[0];
    startSearch(arg[2]);
    if (temp.fileSize() == 0){
      RteRpt.insertReportStatus(rptnoId,reportno,2);
      return;
    }
    RteRpt.recToTemp(temp,reportno);
    System.out.println("write record ---- complete -------");
    RteRpt.insertReportStatus(rptnoId,reportno,1);
    System.out.println("write status report ---- complete -------");
  }

  private void startSearch(String year) throws Exception
  {
    // temp reuses the claim file's own layout, so copy() records fit without field mapping.
    temp		= new TempMasicFile("rptcunw",claimCL.layout());
		temp.keyField(false, false , new String [] {"companyCode","reType","accountCode","cession"});
    temp.buildTemp();

	boolean get = claimCL.first();
	while(get){
		temp.insert(claimCL.copy());
		get = claimCL.next();
	  }
   }
 }
