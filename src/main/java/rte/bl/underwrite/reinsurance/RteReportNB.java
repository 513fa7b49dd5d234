/*
 * Copies every record of the year's nbtrans file into a temporary report file keyed on company,
 * reType, account and cession, then records status 2 if nothing was copied or status 1 after
 * RteRpt.recToTemp.
 */
package rte.bl.underwrite.reinsurance;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteReportNB	 implements UnwRpt
{
	static final		long		serialVersionUID=25550720001L;
  Mrecord 		nb;
  Mrecord 		reins;
  TempMasicFile temp;

  /**
	 * builds the report and records its status
   * @param arg rptNoId, reportno, year
   */
  public void makeReport(String []arg) throws Exception
  {
    nb = CFile.opens("nbtrans"+arg[2]+"@cunderwrite");
    String rptnoId = arg[0];
    String reportno = arg[1];
    startSearch(arg[2]);
    if (temp.fileSize() == 0){
      RteRpt.insertReportStatus(rptnoId,reportno,2);
      return;
    }
    RteRpt.recToTemp(temp,reportno);
    RteRpt.insertReportStatus(rptnoId,reportno,1);
  }
  private void startSearch(String year) throws Exception
  {
    temp		= new TempMasicFile("rptcunw",nb.layout());
    temp.keyField(false, false , new String [] {"companyCode","reType","accountCode","cession"});
    temp.buildTemp();
	boolean get = nb.first();
	while(get){
		// copy() takes the current record, and temp shares nb's layout, so fields carry over
		// unchanged.
		temp.insert(nb.copy());
		get = nb.next();
	  }
   }
 }
