/*
 * Builds a direct-marketing premium report for one channel and effective month. startSearch walks
 * the dmmaster records for the channel and keeps those whose effective date falls in the requested
 * month. For each one it looks up the policy's status in the ordinary, industrial and whole-life
 * master files, then fetches the policy's receipts. Receipts whose status is in "PBE" and whose
 * effective year matches the start year become rows in a keyed temp file. makeReport runs
 * startSearch, writes the temp file to the report file when it has rows, and records the report
 * status on the application server.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class BlRteRealPremiumFollowEffectiveMonth implements UnwRpt{
  Mrecord ordMastFile,whlMastFile,indMastFile;
  /**
   * Output temp file, built afresh by each startSearch call; makeReport reads its size afterwards,
   * so startSearch must run first.
   */
  TempMasicFile tmp;
  /**
   * Field names pair by index with the lengths in flen (policyNo 8, planCode 2, rpNo 12, and so
   * on); both arrays hold 13 entries and must stay aligned.
   */
  String[] field = new String[] {"policyNo","planCode","effectiveDate","mode","payPeriod",
                                 "premium","status","statusDate","payDate","rpNo","planType","extraPrem","currentStatusRp" };
  int[] flen     = new int[] { 8,2,8,1,6,9,1,8,8,12,1,9,1 };

  boolean remote =false;

    public void BlRteRealPremiumFollowEffectiveMontn()throws Exception{
      System.out.println(" Start openfile  : ");

      System.out.println(" After openfile  : ");
    }
  /************************************************************************************
   * makeReport (UnwRpt)
   * param args[0] = applcation server address (for insert report status)
   * param args[1] = report file name
   * param args[2]  = channelCode*
   * param args[3]  = effectiveMonth Year*
   * param args[4]  = startYear*
   ***********************************************************************************/

  @Override
  public void makeReport(String[] args) throws Exception {
    // args needs at least five elements; makeReport indexes up to args[4] without checking the
    // length.
    String appserv = args[0];
    String filename = args[1];
    System.out.println(" ------------------ BlRteRealPremiumFollowEffectiveMonth ------------- ");
    System.out.println(" Date :  "+DateInfo.sysDate());
    for(int i = 0; i < args.length; i++)
      System.out.println(" args[ "+i+" ] = "+args[i]);
    System.out.println(" -------------- >> Kanda_1 before startSearch");
    // Only the channel code is trimmed, so the month and year arguments must carry no surrounding
    // spaces to compare equal.
    startSearch(args[2].trim(),args[3],args[4]);
    System.out.println("End startSearch process! ");
    // The report file is written only when rows were found; the status sent is 1 for a written
    // report and 2 for an empty result.
    if(tmp.fileSize()!=0){
      RteRpt.recToTemp(tmp, filename);
      System.out.println("write record --> complete");
      RteRpt.insertReportStatus(appserv, filename, 1);
      System.out.println(" -------------- Exit BlRteRealPremiumFollowEffectiveMonth -------------tmp.fileSize() "+tmp.fileSize());
    } else {
      RteRpt.insertReportStatus(appserv, filename, 2);
    }
  }
  /**
   * Fills tmp with one row per qualifying receipt. effectiveMY is compared to the first six
   * characters of a dmmaster effective date, and startYear to the first four of a receipt
   * effective date.
   */
  public void startSearch(String channelCode,String effectiveMY, String startYear)throws Exception{
    System.out.println( " -------------- >> Kanda_2 innner startSearch channelCode : "+channelCode);
    tmp = new TempMasicFile("dmapp",field,flen);
    // Rows are keyed on planType, planCode and effectiveDate, which sets the order in which
    // recToTemp later reads them.
    tmp.keyField(true,false,new String[] { "planType","planCode","effectiveDate" });
    tmp.buildTemp();
    System.out.println(" can build Temp in startSearch");
                     //load open file
    ordMastFile =  CFile.opens("ordmast@mstpolicy") ;
    indMastFile =  CFile.opens("indmast@mstpolicy") ;
    whlMastFile =  CFile.opens("whlmast@mstpolicy") ;

    Mrecord dmmasterFile = CFile.opens("dmmaster@cunderwrite") ;
    boolean ts = dmmasterFile.first();
    System.out.println( " -------------- >> Kanda_4  innner startSearch befoer opensfile : "+ts);
    // key 5 is searched by channel code
    dmmasterFile.start(5);
    // Positions on the first record for the channel. The loop below relies on key 5 grouping
    // records by channel and stops at the first record with a different channel.
    boolean okFind = dmmasterFile.equal(channelCode);
    System.out.println(" okFind : "+okFind);
    while(okFind && channelCode.compareTo(dmmasterFile.get("channelCode").trim())==0 ){
      // Dates shorter than six characters are skipped, which also keeps the substring(0,6) below
      // from throwing.
      if( dmmasterFile.get("effectiveDate").trim().length()>=6 ){
        System.out.println(" policyNo : "+dmmasterFile.get("policyNo")+" "+dmmasterFile.get("planCode").trim()+" "+dmmasterFile.get("effectiveDate").trim());
        if(effectiveMY.compareTo(dmmasterFile.get("effectiveDate").trim().substring(0,6))==0 ){
          System.out.println(" ------------------------->> beeeeee 1 " );
          // These defaults stay in place when the policy is in none of the three master files;
          // planType then keeps the dmmaster value.
          String status = "";
          String statusDate = "00000000";
          String planType = dmmasterFile.get("planType");
          System.out.println(" ------------------------->> beeeeee 2 planType "+planType );
          System.out.println(" ------------------------->> beeeeee 3 dmmasterFile.get(policyNo) : "+dmmasterFile.get("policyNo"));
          // The first master file that finds the policy wins, so a policy is never read from a
          // later file once found in an earlier one.
          if(ordMastFile.equal(dmmasterFile.get("policyNo"))){
                            System.out.println(" ------------------------->> beeeeee 4.1 OrdMaster " );
                            status = ordMastFile.get("policyStatus1").trim();
                            System.out.println(" ------------------------->> beeeeee 4.2 OrdMaster " );
                            statusDate = ordMastFile.get("policyStatusDate1").trim();
                            System.out.println(" ------------------------->> beeeeee 4.3  OrdMaster " );
                            planType = "O";
                            System.out.println(" ------------------------->> beeeeee 4.4 OrdMaster " );
                          } else if(indMastFile.equal(dmmasterFile.get("policyNo"))){
                            System.out.println(" ------------------------->> beeeeee 4.1 IndMaster " );
                            status = indMastFile.get("policyStatus1").trim();
                            System.out.println(" ------------------------->> beeeeee 4.2 IndMaster " );
                            statusDate = indMastFile.get("policyStatusDate1").trim();
                            System.out.println(" ------------------------->> beeeeee 4.3 IndMaster " );
                            planType = "I";
                            System.out.println(" ------------------------->> beeeeee 4.4 IndMaster " );
                          } else if(whlMastFile.equal(dmmasterFile.get("policyNo"))){
                            System.out.println(" ------------------------->> beeeeee 4.1 IndMaster " );
                            status = whlMastFile.get("policyStatus1").trim();
                            System.out.println(" ------------------------->> beeeeee 4.2 IndMaster " );
                            statusDate = whlMastFile.get("policyStatusDate1").trim();
                            System.out.println(" ------------------------->> beeeeee 4.3 IndMaster " );
                            planType = "W";
                            System.out.println(" ------------------------->> beeeeee 4.4 WhlMaster " );
                          }
                   System.out.println(" ------------------------->> beeeeee 5 After " );
                   System.out.println(" planType = "+planType );
    Vector vResult = new Vector();
    // Plan code DN searches receipts with type "I"; every other plan code uses "O".
    if(dmmasterFile.get("planCode").trim().compareTo("DN")==0  ){
      vResult = SearchReceipt.searchReceipt("I", dmmasterFile.get("policyNo"),"999");
    }else {
      vResult = SearchReceipt.searchReceipt("O",dmmasterFile.get("policyNo"),"999");
    }
    System.out.println(" policyNo : "+dmmasterFile.get("policyNo").trim()+"  size = "+vResult.size());
    for(int i=0;i<vResult.size();i++){
      // Each result is a String array read at indexes 0 through 7, so it must hold at least eight
      // entries.
      String rp[] = (String[])vResult.elementAt(i);
      System.out.println( " rp.length() : "+ rp.length );
      System.out.println( " rp[7] : "+ rp[7] +" con : " +(rp[7].indexOf("PBE")<0));
      // Keeps receipts whose status code rp[7] occurs within "PBE", such as P, B or E.
      if("PBE".indexOf(rp[7])>=0){
        System.out.println(" rp[5] - effectiveDate : "+rp[5]);
        // Only receipts whose effective date starts with startYear are kept; rp[5] must be at
        // least four characters long.
        if(startYear.compareTo(rp[5].substring(0,4))==0){
        tmp.set("payPeriod",      rp[0]);
        tmp.set("payDate",        rp[1]);
        tmp.set("rpNo",           rp[2]);
        tmp.set("mode",           rp[3]);
        tmp.set("premium",        rp[4]);
        // The receipt's effective date, not the dmmaster one, is stored, so the temp key orders
        // rows by receipt date.
        tmp.set("effectiveDate",  rp[5]);
        tmp.set("extraPrem",         rp[6]);
        tmp.set("currentStatusRp",   rp[7]);

        System.out.println( " ------------------------->> 1 " );
                                    //dm
        tmp.set("planCode",dmmasterFile.get("planCode") );
        tmp.set("policyNo",dmmasterFile.get("policyNo") );
        tmp.set("planType", planType);
        tmp.set("status", status);
        tmp.set("statusDate", statusDate);
        // A policy with several matching receipts adds several rows.
        tmp.insert();

        }
            System.out.println( " ------------------------->> tmp.fileSize() "+tmp.fileSize() );
      }
    }
          System.out.println( " ------------------------->> exit Loop ");

        } //end if(effectiveMY)
      }//end if(on 6 digit)
      // Advances within key 5; the while condition ends the scan when the file runs out or the
      // channel changes.
      okFind = dmmasterFile.next();
    } //end while
  }
}
