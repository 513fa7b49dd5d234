/*
 * Lists one application's extra-premium entries from the month's extra file as rider-type and
 * premium pairs, wrapped in a task result. execute unpacks and checks the argument array. getTemp
 * opens the file and scans key 0 from the application number while applicationNo matches. getData
 * reduces each record to a two-element array.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteExtraPrem implements Task{
  TempFile tmp;
  Mrecord ext;
  public Result execute(Object obj)
  {
    Vector vctTemp= new Vector();
    try{
      String[] appRider = (String[])obj;
      // A null application number or suffix fails these tests; a non-String[] argument or an array
      // shorter than three also ends in the catch with status -1.
      if(!(appRider[0] instanceof String) || !(appRider[1] instanceof String))
      throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
      String appno = appRider[0];
      String yymm = appRider[1];
      String indexYYMM = appRider[2];
      System.out.println("in rte "+appno+" | "+yymm+" | "+indexYYMM);
      vctTemp = getTemp(appno, yymm, indexYYMM);    
    }catch (Exception e) {
      return new Result(e.getMessage(),-1);
    }
    if(vctTemp.size()!=0)
      return new Result(vctTemp,1);
    else // size=0
      return new Result(vctTemp,0);
  }
  
  private Vector getTemp(String appno, String yymm,String indexYYMM)throws Exception{
    ext = CFile.opens("extra"+yymm+"@cunderwrite");   
    // A null handle or a nonzero lastError after opening stops the scan with an exception.
    if(ext==null||ext.lastError()!=0)
      throw new Exception (M.stou("File not found !!"));
    boolean has; 
    if(!ext.start(0))
      throw new Exception(M.stou("cannot start key 0"));
    
    Vector v = new Vector();
    System.out.println("app" + appno);
    // Starts from appno and stops at the first record whose applicationNo differs, so the vector
    // holds only this application's rows.
    for(has = ext.equalGreat(appno); has && ((appno.compareTo(ext.get("applicationNo"))==0)); has = ext.next())
    {
      System.out.println("e rider = "+ext.get("riderType"));
      v.addElement(getData(ext.copy()));  
    } 
    System.out.println("rider _--->"+ext.get("riderType"));
    System.out.println("v ===> "+v.size());
    return v ;    
  }

  /**
   * Returns {riderType, extraPremium} read from the given record.
   */
  String[] getData(Record r)
  {
    String[] strRider = new String[2];
    strRider[0] = r.get("riderType");
    strRider[1] = r.get("extraPremium");
    return strRider;
  }
 
}
