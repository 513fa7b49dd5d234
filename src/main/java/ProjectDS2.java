/*
 * Builds a monthly summary of plan "DS2" applications as a colon-separated CSV. For each month
 * from 25560301 to 25560801 inclusive, searchData adds one temp record keyed by the 4-character
 * yymm with every counter zeroed. It then scans that month's application file and updates the
 * record for rows that match. After all months are done, the constructor walks the temp file from
 * first to last and writes each record's fields in the order of the field array.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.claim.claim.SearchDataByPolicy;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class ProjectDS2 {
  SearchDataByPolicy claim;
  String[] field = {"yymm", "policy", "premium", "fyp", "dpolicy","dpremium","rppolicy","rppremium"};
  TempFile temp;

  ProjectDS2() throws Exception {
    claim = new SearchDataByPolicy();
    setTemp();
    String yymm = "25560301";
    // Dates are compared as strings in yyyymmdd form, and the loop end is inclusive, so six months
    // are processed (03 through 08).
    while(M.cmps(yymm,"25560801") <= 0) {
      // The month key drops the first two year digits and the day, so "25560301" becomes "5603",
      // which fits the 4-character yymm field.
      searchData(yymm.substring(2,6));
      yymm = DateInfo.nextMonth(yymm,1);
    }
    FileOutputStream f = new FileOutputStream("ProjectDS2.csv");
    boolean ok = temp.first();
    while(ok) {
      String row = "";
      for(int i = 0 ; i < field.length ; i++)
        row += ":"+temp.get(field[i]);
      f.write(M.utos(row+"\n"));
      ok = temp.next();
    }
    f.close();

  }

  void searchData(String yymm) throws Exception {
    Mrecord f = CFile.opens("dmapplication"+yymm+"@cunderwrite");
    temp.newRecord();
    System.out.println("yyyy : "+yymm);
    temp.set("yymm",yymm);
    System.out.println("yymm "+temp.get("yymm"));
    // Index 0 (yymm) is skipped, and the other seven fields get twelve zeros to match their
    // declared length of 12.
    for(int i = 1 ; i < field.length ; i++)
      temp.set(field[i],"000000000000");
    temp.add();
    boolean ok = f.first();
    while(ok) {
      if( f.get("planCode").compareTo("DS2") == 0 &&
          M.itis(f.get("policyNo"),'0') == false &&
          temp.equal(yymm) ) {
        String premium = M.addnum(f.get("lifePremium"),f.get("riderPremium"));
        temp.set("policy",M.inc(temp.get("policy")));
        temp.set("premium",M.addnum(temp.get("premium"),premium));
        // fyp is overwritten rather than summed, so after the scan it holds the value computed
        // from the last matching row.
        temp.set("fyp",getFYP(premium,f.get("mode")));
        temp.update();
      }
      ok = f.next();
    }
  }

  /**
   * Scales a premium by the payment mode's first character: '1' returns it as is, '2' doubles it,
   * '4' multiplies by 4, and '0' multiplies by 12 (1500 with mode '0' gives 18000); any other mode
   * falls through and returns p unchanged.
   */
  String getFYP(String p,String m) throws Exception {
    switch (m.charAt(0)) {
      case '1' : return p;
      case '2' : return M.multiply(p,"2",0);
      case '4' : return M.multiply(p,"4",0);
      case '0' : return M.multiply(p,"12",0);
    }
    return p;
  }

  void setTemp() throws Exception {
    int[] len = {4,12,12,12,12,12,12,12};
    temp = new TempFile(field,len);
    temp.setNoOfKey(1);
    temp.setKey(0,new String[]{"yymm"});
  }

  public static void main(String[] args) {
    try {
    new ProjectDS2();
    }
    catch(Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }
}
