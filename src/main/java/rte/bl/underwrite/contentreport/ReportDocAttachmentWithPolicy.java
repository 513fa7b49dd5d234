/*
 * Lists policies dated on a requested day whose attachment flag starts with N. The search covers
 * the monthly application files of twelve months, counting back from a computed start month.
 * makeReport derives polperiod from the request date, then startSearch filters each file by plan
 * kind and attachment and fills temp. RteRpt.recToTemp writes the records and status 1 is
 * recorded. polperiod is shared state: it must be set before startSearch, which moves it back one
 * month per file.
 */
package rte.bl.underwrite.contentreport;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class ReportDocAttachmentWithPolicy implements UnwRpt{
  Mrecord hpol;
  Mrecord portbook;
  TempMasicFile temp;
  String polperiod;
	
	/* **************** constructor ***************************** */
  public ReportDocAttachmentWithPolicy() throws Exception{
    System.out.println("****************************************");
    portbook = CFile.opens("portbook@unwtable");
    new EmployeePosition();
	}
  
  /**
   * A day of 11 or later keeps the request's own month, and an earlier day starts from the
   * previous month; the yymm part, characters 2 to 5, is returned. Day 05 of month 03 gives month
   * 02.
   */
  private String checkpolPeriod(String dateRequest){
    if(("11".compareTo(dateRequest.substring(6))<=0))
      return dateRequest.substring(2, 6);
    else{
      System.out.println("^^^^^^^^DateInfo.previousMonth (dateRequest) = "+DateInfo.previousMonth (dateRequest));
      return previousMonth (dateRequest).substring(2, 6);
    }
  }
  
  /* ********************* makeReport ************************* */
  public void makeReport(String[] paran)throws Exception{
    String reportID = paran[0];
    String asDate    = paran[1];
    System.out.println("%%%%%%%%%%%%%%%%%%%%%%%");
    System.out.println("args[2] = "+paran[2]); 
    polperiod = checkpolPeriod(paran[2]);    
    System.out.println("makeReport = "+polperiod);  
    System.out.println("args[3] = "+paran[3]); 
    startSearch(paran[2],paran[3]);    
    System.out.println("args[2] = "+paran[2]); 
    System.out.println("args[3] = "+paran[3]);
    System.out.println("%%%%%%%%%%%%%%%%%%%%%%%");
    RteRpt.recToTemp(temp,asDate);
    System.out.println("write record ------> complete");
    RteRpt.insertReportStatus(reportID,asDate, 1);
    System.out.println("write status report ---> complete");
    System.out.println("in make Report temp size = "+temp.fileSize()) ;    
	}
   
  private void startSearch(String dateRequest,String I_O ) throws Exception{ 
    System.out.println("build temp file...........................");
    System.out.println("dateRequest = "+dateRequest);
    System.out.println("polperiod = "+polperiod);
    temp = new TempMasicFile("rptcunw", 
      new String[]{"depart","branch", "policy", "name", "attachment", "underwrt"},
			new int[]{3,3,8, 80, 1, 30});
    temp.keyField(false,false,new String[]{"policy"});
    temp.keyField(false,false,new String[]{"depart","branch","policy"});
		temp.buildTemp();
    
    System.out.println("start search to temp ....");
    
    boolean found = false ;
    int i=0;
    
    for(int m=0 ; m<12 ;++m)
		{  
      System.out.println ("appln"+polperiod+"@unwmainapplication");
      hpol = CFile.opens ("appln"+polperiod+"@unwmainapplication");
      System.out.println("^^^^^^^^^^^^^^66666777777777777^^^^^^^^^^^^^^^66");
      // Index 4 is searched by policy date, and reading stops once policyDate differs.
      hpol.start(4);
      found= hpol.equal (dateRequest);
      while(found){
        if(dateRequest.compareTo(hpol.get("policyDate"))!=0) break;
        if(I_O.compareTo("O")==0){
          if(PlanType.isPAPlan(hpol.get("planCode"))||PlanType.isIndustrialPlan(hpol.get("planCode")))
		    {found=hpol.next(); continue;}
        }else if(I_O.compareTo("A")==0){
          if(! (PlanType.isPAPlan(hpol.get("planCode"))&&!PlanType.isIndustrialPlan(hpol.get("planCode")))) 
		    {found=hpol.next(); continue;}
        }else if(I_O.compareTo("I")==0){
            if(! (!PlanType.isPAPlan(hpol.get("planCode"))&&PlanType.isIndustrialPlan(hpol.get("planCode")))) 
          {found=hpol.next(); continue;}
        }
        if(hpol.get("attachment").charAt(0)=='N'){
          temp.set("branch", hpol.get("branch"));
          System.out.println("branch");
          // depart gets the region's representative branch when the branch is in portbook,
          // otherwise the branch itself; regionCode is read before getRegionBranch moves portbook.
          if (portbook.equal(hpol.get("branch"))) {
            temp.set("depart",getRegionBranch(portbook.get("regionCode")));
          }else temp.set("depart",hpol.get("branch"));
          temp.set("policy",hpol.get("policyNo"));
          temp.set("name",Prename.getAbb(hpol.get("preName"))+"  "+hpol.get("firstName")+" "+hpol.get("lastName"));
          temp.set("underwrt",EmployeePosition.getUnderwrt(hpol.get("underwriter"),true));
          temp.set("attachment",hpol.get("attachment"));        
          temp.insert();
        } //if
        found=hpol.next();
        i++;
        if((i%1000)==0) System.out.println("count ---> "+i);        
      } //while 
      // Prefixing 25 gives previousMonth a full year and month, and cutting characters 2 to 5
      // turns the result back into yymm for the next file name.
      polperiod = previousMonth (25+polperiod);
      System.out.println("full polperiod = 25"+polperiod);
      System.out.println("After DateInfo.previousMontn(polperiod) = "+polperiod);
      polperiod = polperiod.substring(2, 6);
      System.out.println("After DateInfo.previousMontn(polperiod) and supstring= "+polperiod);
		} //for 
    System.out.println("!!!!!!!- build temp success -!!!!!!");
	}
  
  /**
   * Switches portbook to index 1 and scans the given region's records for the one whose branch
   * equals its portBranch, returning that record's branch. Index 0 is restored afterwards, but
   * portbook's earlier position is lost.
   */
  private String getRegionBranch(String name){
    portbook.start(1);
    boolean found=portbook.equal(name);
    while(found) {
      if(name.compareTo(portbook.get("regionCode"))!=0) break;
      if(portbook.get("branch").compareTo(portbook.get("portBranch"))==0)
        break;
      else
        found = portbook.next();      
    }
    name =portbook.get("branch");
    portbook.start(0);
    return name;
  }
  
  /**
   * Takes yyyymm, optionally followed by more characters that are kept unchanged. M.dec steps mm
   * down, and a result of 00 becomes 12 with the year stepped down too, so month 01 becomes month
   * 12 of the year before.
   */
  public String previousMonth(String currentDate) {
    String dte="";
    if(currentDate.trim().length()>6)
      dte =currentDate.substring(6);
    
    String mm = currentDate.substring(4, 6);
    String yy = currentDate.substring(0, 4);
    String digit = M.dec(mm);
    if(digit.compareTo("00") == 0) {
      digit = "12";
      yy = M.dec(yy);
    } //if
    return yy +digit+dte;
  }
  
}
