/*
 * Writes two semicolon-separated report files for one month, listing each matching new-business
 * application of the privilege sales and of the sales under them. main passes the command-line
 * date to the constructor. The constructor opens every table, writes header rows, then walks
 * privilege_sales. For each sale with status A or Q it reports that sale's cases, finds its first
 * structure ID starting with 'B', and reports every other sale listed under that ID. searchCase
 * and its helpers share the Mrecord cursors held in fields, so each lookup moves a position the
 * next call starts from. searchCase also needs nba to be on index 2, which the constructor sets
 * first.
 */
package rte.bl.underwrite.privilege;

import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;

import layout.underwrite.Ihistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.checker.PsHistory;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.text.ThaiConsonant;
import utility.underwrite.UNW;

public class Request1184 {
  /**
   * outTMC receives the cases of the privilege sales themselves, outSub the cases of the sales
   * beneath them.
   */
  FileOutputStream outTMC;
  FileOutputStream outSub;

  private PsHistory history;
  /**
   * These are shared cursors; each equal or equalGreat call repositions them for later reads.
   */
  Mrecord nba, nbi, nbd, nbr, pers, oprs, name, onam, prv, amp, tam;
  /**
   * The date argument is kept whole: it suffixes the output file names and the application key,
   * and its characters 2 to 5 name the structure table and feed getSales.
   */
  String month;
  GetSaleStruct gstruct;
  String[] field;
//-------------------------------------------------------------------------
  public static void main(String args[]) {
    try {
      PublicRte.setRemote(false);
      // A missing argument throws inside the try block and only its message is printed.
      String date = args[0];
      new Request1184(date);
    }catch(Exception ex) {
      System.out.println("Exception : "+ex.getMessage());
    }
  }
//--------------------------------------------------------------------------
  private Request1184(String date) throws Exception {
    month = date;
    // Header row, in the same order as data columns 0 to 19 built in searchCase.
    field = new String[] {M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"),M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),M.stou("\u00cd\u00d2\u00c2\u00d8"),M.stou("\u00e1\u00ba\u00ba"),M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2"),M.stou("mode"),M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2"),M.stou("\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be"),M.stou("\u00c0\u00d9\u00c1\u00d4\u00c5\u00d3\u00e0\u00b9\u00d2"),M.stou("\u00bb\u00d1\u00a8\u00a8\u00d8\u00ba\u00d1\u00b9"),M.stou("\u00b7\u00d8\u00b9\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be"),M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c3\u00c7\u00c1"),M.stou("\u00c3\u00be"),M.stou("\u00ca\u00c0/\u00be"),M.stou("\u00c7\u00be"),M.stou("\u00bd\u00d2\u00a1\u00a4\u00e9\u00d3"),M.stou("\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"),M.stou("\u00cb\u00b9\u00e8\u00c7\u00c2"),M.stou("\u00c8\u00d9\u00b9\u00c2\u00ec"),M.stou("\u00c0\u00d2\u00a4")};

    nba = CFile.opens("cbranch", "nbapplication");
    nbi = CFile.opens("cbranch", "nbinsured");
    nbd = CFile.opens("cbranch", "nbaddress");
    nbr = CFile.opens("cbranch", "nbrider");

    pers = CFile.opens("sales","person");
    oprs = CFile.opens("sales","oldperson");
    name = CFile.opens("sales","name");
    onam = CFile.opens("sales","oldname");
    prv = CFile.opens("address","province");
    amp = CFile.opens("address","amphur");
    tam = CFile.opens("address","tambon");
    gstruct = new GetSaleStruct();
    history = new PsHistory();

    // Index 2 lets searchCase match the salesID + tabianLapseFlag + payDate-month composite
    // against its key.
    nba.start(2);
    // The same table is opened twice so that two independent cursors can use different indexes:
    // strMain is searched by salesID and strSub by parentStrid.
    Mrecord strMain = CFile.opens("sales","str"+date.substring(2,6));
    Mrecord strSub = CFile.opens("sales","str"+date.substring(2,6));
    Mrecord privilegeSales = CFile.opens("cunderwrite","privilege_sales");
    // Both files go to the working directory, named after the date, and any existing file of that
    // name is truncated.
    outTMC = new FileOutputStream("tmc_sup"+date+".txt");
    outSub = new FileOutputStream("tmc_sub"+date+".txt");
    writeToFile(outTMC,field);
    writeToFile(outSub,field);

    strMain.start(1);
    strSub.start(2);

    for(boolean search = privilegeSales.first(); search; search = privilegeSales.next()) {
      if(privilegeSales.get("status").compareTo("A") == 0 || privilegeSales.get("status").compareTo("Q") == 0) {
        String saleh = privilegeSales.get("salesID");
        searchCase(outTMC,saleh);
        String sid = null;
        boolean match;

        // Takes the first structure row of this sale whose strid begins with 'B'; if none exists,
        // sid stays null.
        for(match = strMain.equal(saleh); match && strMain.get("salesID").compareTo(saleh) == 0; match = strMain.next()) {
          if(strMain.get("strid").charAt(0) == 'B') {
            sid = strMain.get("strid");
            break;
          }
        }

        if(sid == null) {
          System.out.println("no position B "+saleh);
        } else {
          for(match = strSub.equal(sid); match && strSub.get("parentStrid").compareTo(sid) == 0; match = strSub.next()) {
            // The privilege sale itself is skipped here because its cases already went to outTMC.
            if(strSub.get("salesID").compareTo(saleh) != 0) {
              searchCase(outSub, strSub.get("salesID"));
            }
          }
        }
      }
    }
  }
//------------------------------------------------------------------------------------
  private void writeToFile(FileOutputStream streamName,String[] data) throws Exception {
    // Every value gets a trailing ';', including the last, and a null value is written as "null";
    // {"a","b"} becomes "a;b;\n".
    String str = "";
    for(int n = 0; n < data.length; n++) {
      str += data[n]+";";
    }
    str += "\n";
    streamName.write(M.utos(str));
  }
//------------------------------------------------------------------------------------
  private String[] getSaleInfo(String saleh) {
    // Tries the current person and name tables first, then the old ones, returning depositNo and
    // full name; the name is blank when no name row is found.
    if(pers.equal(saleh)) {
      if(name.equal(pers.get("nameID"))) {
        return new String[]{pers.get("depositNo"),UNW.getFullName(name.copy())};
      } else {
        return new String[]{pers.get("depositNo"),""};
      }
    } else if(oprs.equal(saleh)) {
      if(onam.equal(oprs.get("nameID"))) {
        return new String[]{oprs.get("depositNo"),UNW.getFullName(onam.copy())};
      } else {
        return new String[]{oprs.get("depositNo"),""};
      }
    } else {
      return new String[]{"salesID",""};
    }
  }
//------------------------------------------------------------------------------------
  private void searchCase(FileOutputStream streamName, String saleh) throws Exception{
    System.out.print(saleh+"\r");
    // The key is salesID + "N" + month, so only applications with tabianLapseFlag "N" whose
    // payDate starts with month match the loop condition.
    String key  = saleh+"N"+month;
    String[][] str = gstruct.getSales(month.substring(2,6),saleh);
    String[] sale = getSaleInfo(saleh);

    // rep1 to rep3 join columns 1 and 2 of rows 1 to 3 from getSales and become data columns 17 to
    // 19.
    String rep1 = str[1][1] + " " + str[1][2];
    String rep2 = str[2][1] + " " + str[2][2];
    String rep3 = str[3][1] + " " + str[3][2];
    boolean loop = nba.great(key) ;

    for ( ; loop && key.compareTo(nba.get("salesID")+nba.get("tabianLapseFlag")+nba.get("payDate").substring(0,6)) == 0; loop = nba.next()) {
      // Skips policy numbers where M.itis(...,'0') holds, as well as industrial and PA plans.
      if(M.itis(nba.get("policyNo"),'0') || PlanType.isIndustrialPlan(nba.get("planCode")) || PlanType.isPAPlan(nba.get("planCode"))){
        continue;
      }
      String tno = nba.get("tempPolicyNo");

      System.out.println("TEMP NO = "+tno);
      if(!nbi.equal(tno)){
        continue;
      }
      // The history totals returned here are added to this application's own amounts in columns 10
      // to 14.
      Ihistory hic =  history.searchHistory(nba.copy(),nbi.copy());

      System.out.println("HREc = "+ (hic == null));
      // Each amount stays "0" when its rider row is not found.
      String smLife = "0",smRid2 = "0",rdVip = "0",rdSp = "0",boat = "0";

      if(nbr.equal(tno+RiderType.LIFE)){
        smLife =  nbr.get("sum");
      }
      if(nbr.equal(tno+ThaiConsonant.CYMBAL + ThaiConsonant.TRAY + "2")){
        smRid2 = nbr.get("sum");
      }
      // equalGreat on a partial key can land on another application or rider, so both the
      // tempPolicyNo and the contract prefix are checked again.
      if(nbr.equalGreat(tno + ThaiConsonant.TRAY)){
        if(nbr.get("tempPolicyNo").compareTo(tno)==0 && nbr.get("contract").startsWith(ThaiConsonant.TRAY)){
          rdSp =  UnwCondition.getRoomExpense(nbr.get("contract"));
        }
      }
      if(nbr.equalGreat(tno + ThaiConsonant.RING)){
        if(nbr.get("tempPolicyNo").compareTo(tno)==0 && nbr.get("contract").startsWith(ThaiConsonant.RING)){
          rdVip =  UnwCondition.getRoomExpense(nbr.get("contract"));
        }
      }
      if(nbr.equal(tno + ThaiConsonant.BOAT + ThaiConsonant.TRAY)){
        boat =  nbr.get("sum");
      }

      // Elements 0 and 1 of the upsum result each get the second rider's sum and the matching
      // history total added, giving sumAccAll and sumMedAll.
      String[] sumAll = UnwCondition.upsum("I",nba.get("planCode"),smLife);
      String sumAccAll = M.addnum(hic.get("smInsured"),M.addnum(sumAll[0],smRid2));
      String sumMedAll = M.addnum(hic.get("smMed"),M.addnum(sumAll[1],smRid2));

      String[] data = new String[20];
      data[0] = nba.get("policyNo");
      data[1] = UNW.getFullName(nbi);
      data[2] = nbi.get("age");
      data[3] = nba.get("planCode");
      data[4] = nba.get("effectiveDate");
      data[5] =  nba.get("mode");                                                  // FREQUENCY
      data[6] = nba.get("totalPremium");
      data[7] = nba.get("medical").compareTo("M") == 0 || nba.get("medical").compareTo("B") == 0 ?"Y":"N";
      // Address I1 gives the tumbon code for column 8; for I2 the lookup falls back to column 8's
      // value when that address is missing.
      data[8] = getProvince(nbd.equal(tno+"I1")?nbd.get("tumbon"):"00000");
      data[9] = getProvince(nbd.equal(tno+"I2")?nbd.get("tumbon"):data[8]);
      data[10] = sumMedAll;
      data[11] = M.addnum(smLife,hic.get("smLife"));
      data[12] = M.addnum(boat,hic.get("rdRp"));
      data[13] = M.addnum(rdSp, M.addnum(hic.get("rdGsp"),M.addnum(hic.get("rdSp"),hic.get("rdSplus"))));
      data[14] = M.addnum(rdVip,hic.get("rdVip"));
      data[15] = sale[0];                                                           //Deposit no
      data[16] = sale[1];
      data[17] = rep1;
      data[18] = rep2;
      data[19] = rep3;
      writeToFile(streamName, data);
    }
  }
  private String getProvince(String zip) {
    // Walks tambon to amphur to province; if any step fails, the input code is returned unchanged.
    if(tam.equal(zip) && amp.equal(tam.get("amphur")) && prv.equal(amp.get("province"))) {
      return prv.get("name");
    } else {
      return zip;
    }
  }
}
