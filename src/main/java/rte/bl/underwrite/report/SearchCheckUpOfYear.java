/*
 * Counts, for one year, how often each test or package was done per region and hospital, and
 * writes the counts as grid cells to a text file. All the work runs in the constructor. It first
 * builds a hospital table whose sequence numbers become columns and an ordered list of test and
 * package codes whose run numbers become rows. It then scans that year's payments and feeds each
 * test found to setField, which keeps one counter per order, region and hospital. Finally it
 * writes every counter with its column and row. getRegion places a hospital code in a region by
 * looking it up in fixed code lists.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class SearchCheckUpOfYear {
  Mrecord fchk,test,hname;
  TempFile tmp,tmpH;
  Vector vorder;
  /**
   * Record layout of the counter table: one row per orderNo, region and hCode combination, with
   * num as the count and col and row filled in just before output.
   */
  String[] field = {"region","orderNo","orderName","hCode","hName","col","row","num"}; //8
  int[] length = {1,3,60,4,60,3,3,4};
  String[] key1 = {"orderNo","region","hCode"};
  FileOutputStream fout;
  String[] pCode = {"P01","P02","P03","P04","P05","P06","P07","P08","P09","P10","P11",};
  String[] pName = {"PE+GU","HIV","PE,MicroUA","PE+GU,HIV","PE,MicroUA,HIV"
                   ,"PE,MicroUA,HIV,EKG","PE,HIV,Blood","PE,MicroUA,HIV,Blood"
                   ,"PE,MicroUA,HIV,EKG,Blood","PE,MicroUA,HIV,CXR,EKG,Blood"
                   ,"PE,MicroUA,HIV,CXR,EST,Blood"};
  /**
   * Hospital table layout; seqNo is the hospital's column number in the output.
   */
  String[] field2 = {"region","hCode","hName","seqNo"}; //68
  int[] length2 = {1,4,60,3};
  String[] key2 = {"region","hCode"};
  /**
   * Second key of the hospital table, used once numbering is done so that getCell(hCode) can look
   * up by code alone.
   */
  String[] key3 = {"hCode"};

  public SearchCheckUpOfYear(String yearLast) throws Exception{
    Mrecord pay = Masic.opens("paytest@cbranch");
    Mrecord spTest = Masic.opens("sptest@cbranch");
    hname = Masic.opens("hospitalname@commontable");
    test = Masic.opens("testpcs0550@commontable");
    fchk = Masic.opens("forcheckup@cbranch");
    pay.start(2);
    tmp = new TempFile(field,length);
    tmp.setNoOfKey(1);
    tmp.setKey(0,key1);
    tmpH = new TempFile(field2,length2);
    tmpH.setNoOfKey(2);
    tmpH.setKey(0,key2);
    tmpH.setKey(1,key3);
    // set temp hospitalname
    String tmpRegion;
    // Each hospital record is copied into the hospital table together with the region derived from
    // its code.
    for(boolean have = hname.first();have;have=hname.next()){
      tmpH.newRecord();
      tmpH.initRecord('0');
      tmpRegion = getRegion(hname.get("hospitalCode"));
      tmpH.set("region",tmpRegion);
      tmpH.set("hCode",hname.get("hospitalCode"));
      tmpH.set("hName",hname.get("hospitalName"));
      tmpH.add();
    }
    // Adds one more hospital, code "0000", used for payments with no hospital; its name is the
    // same literal that getHName returns for unknown codes.
    tmpH.set("region",getRegion("0000"));
    tmpH.set("hCode","0000");
    tmpH.set("hName",M.stou("\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb"));
    tmpH.add();
    int seqNo = 1;
    // Sequence numbers are handed out in key 0 order (region, then hCode), so the columns of one
    // region sit next to each other.
    for(boolean have = tmpH.first();have;have = tmpH.next()){
      tmpH.set("seqNo",M.setlen(M.itoc(seqNo++),3));
      tmpH.update();
    }
    // From here on the hospital table is searched by hCode, which getCell(String) relies on.
    tmpH.changeKey(1);
    // set vorder (row)
    vorder = new Vector();
    // Rows start at 3, tests first in test table order and then packages P01 to P11; with five
    // tests, the tests get rows 3 to 7 and P01 gets 8.
    int runNo = 3;
    for(boolean have = test.first();have;have=test.next()){
      vorder.addElement(new String[]{M.setlen(test.get("testNo"),3),test.get("testName"),M.itoc(runNo++)});
    }
    for(int i=0;i<pCode.length;i++){
      vorder.addElement(new String[]{pCode[i],pName[i],M.itoc(runNo++)});
    }
    String yearCurr = "";
    // search pay test
    for(boolean have = pay.great(yearLast); have ;){
      // The year is the first four characters of payDate, and the scan stops at the first record
      // of another year, so it counts one contiguous run of that year in index order.
      yearCurr = pay.get("payDate").substring(0,4);
      if(!yearCurr.equals(yearLast)){
        break;
      }
      // A test value starting with 'P' is a package: characters 0 to 2 are the package code and
      // characters 3 to 6 the hospital code.
      if(pay.get("test").charAt(0)=='P'){
        setField(M.setlen(pay.get("test").substring(0,3),3)
                ,pay.get("test").substring(3,7)
                ,pay.get("branch"),"0");
      }else{
        if(spTest.equal(pay.get("branch")+pay.get("documentNo")+pay.get("payDate"))){
          // testNo holds two-character test codes back to back, so the number of tests is half its
          // length, e.g. length 6 gives 3 codes.
          int nOfTest = spTest.get("testNo").length();
          String divide = M.divide(M.itoc(nOfTest),"2",0);
          int nTest = M.ctoi(divide);
          for(int i=0;i<nTest;i++){
            String cTest = spTest.get("testNo").substring(i*2,i*2+2);
            // Only codes that compare at or below "64" as strings are counted.
            if(M.cmps(cTest,"64")<=0){
              // The hospital comes from the forcheckup record with the same branch, document and
              // date; without one, the test counts under "0000".
              if(fchk.equal(pay.get("branch")+pay.get("documentNo")+pay.get("payDate"))){
                setField(cTest,fchk.get("hospitalCode"),pay.get("branch"),"0");
              }else{
                setField(cTest,"0000",pay.get("branch"),"0");
              }
            }
          }
        }
      }
      have = pay.next();
    }
    fout = new FileOutputStream("checkup_"+yearLast+".txt");
    for (boolean have=tmp.first();have;have=tmp.next()){
      // col and row are "0" when the hospital or code is not in its lookup.
      tmp.set("col",getCell(tmp.get("hCode")));
      tmp.set("row",getCell(tmp.get("orderNo"),vorder));
      tmp.update();
      // Output line: region:col:row:orderNo:hCode:hName:num, ended with CR LF.
      String st = tmp.get("region") + ":" +M.setlen(tmp.get("col"),3) + ":" + M.setlen(tmp.get("row"),3)
                   +":"+M.setlen(tmp.get("orderNo"),3)
                   +":"+ tmp.get("hCode") +":"+tmp.get("hName")+":"+tmp.get("num");
      fout.write(M.utos(st));
      fout.write(13);
      fout.write(10);
    }
    System.out.println("===================================");
  }

  //-------------------------------------------getCell
  String getCell(String testNo,Vector v){
    // Linear search on the code in slot 0; orderNo and the test codes in vorder both pass through
    // M.setlen(...,3), so they compare in the same form.
    for(int i=0;i<v.size();i++){
      String[] t = (String[])v.elementAt(i);
      if(testNo.equals(t[0])) return t[2];
    }
    return "0";
  }

  String getCell(String hCode){
    // Works only after the key change in the constructor, which makes hCode the search key.
    if(tmpH.equal(hCode)) return tmpH.get("seqNo");
    return "0";
  }

  String getPackageName(String p){
    for(int i=0;i<pCode.length;i++){
      if(pCode[i].equals(p)) return pName[i];
    }
    return "";
  }

  String getTestName(String testNo){
    if(test.equal(testNo)) return test.get("testName");
    return "";
  }

  String getHName(String hCode){
    if(hname.equal(hCode)) return hname.get("hospitalName");
    return M.stou("\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb");
  }

  /**
   * Adds one to the counter for this order, region and hospital, creating the counter row on first
   * use.
   */
  void setField(String orderNo,String hCode,String branch,String fNo){
    orderNo = M.setlen(orderNo,3);
    String[] key = {"orderNo","region","hCode"};
    // The special name is mapped to "0000" before the lookup, so both spellings share one row.
    if(hCode.equals(M.stou("\u00e4\u00c1\u00e8\u00c3"))) hCode = "0000";
    // The lookup string follows key1 order: orderNo, then region, then hCode.
    boolean have = tmp.equal(orderNo+getRegion(hCode)+hCode);
    if(!have){
      tmp.newRecord();
      tmp.initRecord('0');
      tmp.set("orderNo",orderNo);
      // Every call in this class passes "0", so orderName is set to the code itself rather than
      // looked up in the test table.
      if(fNo.charAt(0)=='0'){
        tmp.set("orderName",orderNo);
      }else{
        tmp.set("orderName",getTestName(orderNo));
      }
      if(hCode.equals(M.stou("\u00e4\u00c1\u00e8\u00c3"))) hCode = "0000";
      tmp.set("hCode",hCode);
      tmp.set("hName",getHName(hCode));
      tmp.set("region",getRegion(hCode));
    }
    // New rows are filled with '0' by initRecord, so counting starts from zero.
    tmp.set("num",M.inc(tmp.get("num")));
    if(!have){
      tmp.add();
    }else{
      tmp.update();
    }
  }

  String getRegion(String code){
    String[] r0 = {"1421","1404","3916","1311","3621","3611","0502","5014","6202","6204","1412","1411","1403","3202","3911","5102","6328"}; 
    String[] r1 = {"0302","0304","2328","2317","1911","3703","4815","4823","4911","4914","5811","6003","6307","6713","2312","2907","3703","6308","3714"}; 
    String[] r2 = {"1215","4015","6411","6413","2215","2229","5521","5522","5520","1213","1616","2219"}; 
    String[] r3 = {"0612","0613","1121","2120","2111","2713","4112","5202","5302","5402","6603","6912","6915","6902","7215"}; 
    String[] r4 = {"0715","0716","0902","0907","0911","0916","1502","4718"}; 
    String[] r5 = {"B001","B013","0809","B103","B151","B154","0702","B328",
               "B308","B321","B502","B556","B352","B353","B382","B385","B465"
  	      ,"B559","B520","B501","2420","2411","2412","2811","5703","5735","5733"
  	      ,"5707","5720","5719","5911","5921","5903","B324","B472"}; 
  
	   // A code found in list i gives region i; the first matching list wins, e.g. "1404" gives
	   // "0", "B001" gives "5", and "0000", which is in no list, gives "6".
	   Object[] rg = {r0,r1,r2,r3,r4,r5};
	   	
    for(int i=0;i<rg.length;i++){
      String[] r = (String[])rg[i];
      for(int j=0;j<r.length;j++){
        if(r[j].equals(code)) return M.itoc(i);
      }
    }
    return "6";
  }

  public static void main(String[] arg){
    try{
      // The year to report is the first command-line argument.
      new SearchCheckUpOfYear(arg[0]);
    }catch(Exception e){
      System.out.println("error : "+e.getMessage());
      e.printStackTrace();
    }
  }
}
