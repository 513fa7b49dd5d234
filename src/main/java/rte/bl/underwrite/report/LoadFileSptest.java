/*
 * Loads the fixed-width text file sptest.txt into the sptest file, one record per line. Columns 0
 * to 2 are branch, 3 to 7 documentNo, 8 to 15 payDate, and the rest is the test number. A line
 * whose insert returns false is printed and skipped. paramOK accepts anything, and result returns
 * null.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class LoadFileSptest extends Mrte{
  public boolean paramOK(Object param){
    return true;
  }
  public Object result(Object param) throws Exception{
    Vector vresult = new Vector();
    Mrecord fspt = Masic.opens("sptest@cbranch");
 
    RandomAccessFile rr = new RandomAccessFile("sptest.txt","r");
    String line = rr.readLine();
    while(line !=null){
      String rsv = "";
      // A line shorter than 16 characters throws here and stops the load.
      String testno = line.substring(16);
      String t = testno.trim();
      // an odd-length test number carries a trailing reserve character
      if(testno.trim().length() % 2 > 0){
        // Example: a trimmed "12345" is stored as testNo "1234" with reserve "5". An even-length
        // number skips this block and keeps its untrimmed value.
        int len = testno.trim().length();
        rsv = t.substring(len-1,len);
        testno = t.substring(0,len-1);
      }
      // Blanking the buffer first keeps fields from the previous line, such as reserve, from
      // carrying over.
      fspt.set(' ');
      fspt.set("branch"       ,line.substring(0,3));
      fspt.set("documentNo"   ,line.substring(3,8));
      fspt.set("payDate"      ,line.substring(8,16));
      fspt.set("testNo"       ,testno);
      fspt.set("reserve"      ,rsv);
      
      if(!fspt.insert()){
        System.out.println(line);
      }
      line = rr.readLine();
    }

    return null;
  }

// Main
  public static void main(String[] args){
    
     try{                                                                                       
        LoadFileSptest myApp = new LoadFileSptest();
        myApp.result("");
      }catch(Exception e){System.out.println("Error "+e.getMessage());}                
// End main
  }
}
