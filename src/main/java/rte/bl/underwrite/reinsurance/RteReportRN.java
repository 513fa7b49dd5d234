/*
 * Copies the year's rntrans rows for one company and account into a temporary report file keyed on
 * company, reType, account and cession, then records status 2 if none were found or status 1 after
 * RteRpt.recToTemp.
 */
package rte.bl.underwrite.reinsurance;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteReportRN	 implements UnwRpt
{
	static final		long		serialVersionUID=25550720001L;
	Mrecord 		renew;
  TempMasicFile temp;

  /**
	 * builds the report and records its status
   * @param arg rptNoId, reportno, year, compcode, acccode
   */
  public void makeReport(String []arg) throws Exception
  {
    renew = CFile.opens("rntrans"+arg[2]+"@cunderwrite");
    String rptnoId = arg[0];
    String reportno = arg[1];
    String year = arg[2];
    String compcode = arg[3];
    String acccode = arg[4];
  // when start new report, must clear temp.masic file
    startSearch(year,compcode,acccode);
    if (temp.fileSize() == 0){
      RteRpt.insertReportStatus(rptnoId,reportno,2);
      return;
    }
    RteRpt.recToTemp(temp,reportno);
    RteRpt.insertReportStatus(rptnoId,reportno,1);
  }
  private void startSearch(String year,String compcode,String acccode) throws Exception
  {
    temp		= new TempMasicFile("rptcunw",renew.layout());
	temp.keyField(false, false , new String [] {"companyCode","reType","accountCode","cession"});
    temp.buildTemp();

	// The scan starts at the company code and breaks at the first row of another company; within
	// that range only rows whose account code equals acccode exactly are copied.
	boolean equalgreat = renew.equalGreat(compcode);
	while(equalgreat  ){
		if(compcode.compareTo(renew.get("companyCode")) != 0){
		  break;
		}else if(acccode.compareTo(renew.get("accountCode")) == 0) {

			temp.insert(renew.copy());
		}
		equalgreat = renew.next();
	}
   }
 }
