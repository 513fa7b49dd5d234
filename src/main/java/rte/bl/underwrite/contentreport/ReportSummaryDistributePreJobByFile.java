/*
 * Lists the applications distributed on one queue date together with the underwriter each went to,
 * keyed by the underwriter's section. startSearch reads that date's preunderwrt records and looks
 * each application up in the monthly file named by inYYMM. It filters by second-policy kind,
 * number prefix and review level and writes the matches to temp. makeReport then writes temp
 * through RteRpt and records status 2 when nothing matched, otherwise 1.
 */
package rte.bl.underwrite.contentreport;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;

public class ReportSummaryDistributePreJobByFile implements UnwRpt {
  TempMasicFile temp ;
  Mrecord trec = CFile.opens("preunderwrt@unwpreunderwrite");
  Mrecord employee = CFile.opens("employee@unwtable");
  Mrecord hpol;

  /* **************** constructor ***************************** */
  public ReportSummaryDistributePreJobByFile() throws Exception{}

  /* ********************* makeReport ************************* */
  @Override
  public void makeReport(String[] paran)throws Exception{
    String reportID = paran[0];
    String asDate    = paran[1];
    System.out.println("Before StartSearch !! "+paran.length);
    // A fifth argument of any value selects second-policy applications; without it they are
    // excluded.
    if(paran.length==5)
      startSearch(paran[2],paran[3],true);
    else
      startSearch(paran[2],paran[3],false);

    System.out.println("After StartSearch !!");

    RteRpt.recToTemp(temp,asDate);
    System.out.println("write status report --> complete");
    // The records are written by recToTemp before the status is chosen, even when temp is empty.
    if (temp.fileSize()==0){
      RteRpt.insertReportStatus(reportID,asDate,2);
    }
    else{
      RteRpt.insertReportStatus(reportID,asDate,1);
    }
    System.out.println("write status report --> complete");
  }

  private void startSearch(String dateDistribute,String underwriterLevel,boolean secondPolicy) throws Exception{
    System.out.println("Start beginning process startSearch....");
    temp = new TempMasicFile("unwapp",
                             new String[]{"depart","sdate","jobNo","underwriter","underwriterName","referenceNo","policyName","flagreview","eApp"},
                             new int[]{4,8,2,7,80,9,80,1,1});

    temp.keyField(false, false, new String[]{"depart", "underwriter", "referenceNo"});
    temp.buildTemp();

    System.out.println("1111");
    String YYMM  = "000000";

    trec.start(2);
    boolean found = false;
    System.out.println("2222"+dateDistribute);
    found = trec.equalGreat(dateDistribute);
    while(found){
      if(dateDistribute.compareTo(trec.get("queueDate"))!=0) break;
      System.out.println("3333");
      // inYYMM without its first two characters names the monthly application file, which is
      // opened again for each record.
      String yymm=trec.get("inYYMM").substring(2);
      System.out.println("yymm = "+yymm);
      hpol=CFile.opens("appln"+yymm+"@unwmainapplication");
      // The test below keeps a record only when the application exists in that file and its
      // isSecondPolicy starts with E exactly when secondPolicy is set. The application number must
      // not begin with PHO. Level 0 accepts any reserve; otherwise reserve's first character must
      // equal the level's first character or '@' plus the level, so level 2 accepts 2 or B.
      System.out.println("Behide open appln can open first record");
      //and secondpolicy='E'
	    if( (hpol.equal(trec.get("applicationNo"))) && (secondPolicy?hpol.get("isSecondPolicy").charAt(0)=='E':hpol.get("isSecondPolicy").charAt(0)!='E') && !("PHO".compareTo(trec.get("applicationNo").substring(0,3))==0)&&
           ((M.ctoi(underwriterLevel)==0)||(trec.get("reserve").charAt(0)==underwriterLevel.charAt(0))||(trec.get("reserve").charAt(0)==(char)('@'+M.ctoi(underwriterLevel))))){
        System.out.println("4444");
        temp.set("sdate"      ,dateDistribute);
        temp.set("underwriter",trec.get("employeeID"));
        // depart stays 0000 and the name blank when the underwriter is not in the employee table;
        // otherwise the employee's section and full name are used.
        temp.set("depart","0000");
        System.out.println("underwriter : "+temp.get("underwriter"));
        if(employee.equal(temp.get("underwriter"))){
          temp.set("depart",employee.get("section"));
          System.out.println("section : "+employee.get("section"));
          temp.set("underwriterName",employee.get("preName")+" "+employee.get("firstName")+" "+employee.get("lastName"));
        }
        else
          temp.set("underwriterName"," ");
        if(hpol.equal(trec.get("applicationNo"))){
          temp.set("referenceNo",trec.get("applicationNo"));
          temp.set("policyName",Prename.getAbb(hpol.get("preName"))+"  "+hpol.get("firstName")+"  "+hpol.get("lastName"));
		      // eApp is Y when tempRpNo starts with 858, otherwise N.
		      temp.set("eApp",hpol.get("tempRpNo").substring(0,3).compareTo("858")==0?"Y":"N");
        }
        else{
          temp.set("referenceNo",trec.get("applicationNo"));
          temp.set("policyName"," ");
          temp.set("eApp","N");
        }
        temp.set("flagreview",trec.get("reserve"));
        temp.insert();
      } //if
      found = trec.next();
    } //while
	  System.out.println("Before closerFile");

	  System.out.println("After closerFile");
  }
}
