/*
 * Reads yellow.txt line by line and looks up each yptr in yellowinfo. For each record found, it
 * writes back a healthCode built from the line's original health code field and the running
 * ten-character counter Hcode. Lines whose yptr is not found are skipped without advancing Hcode.
 * A failed update throws and ends the run.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class ModifyHealthCode { 
  
  FileOutputStream fout;
  public ModifyHealthCode() throws Exception{
    
// Method
    String Hcode="0000000001";
    
// Process
    RandomAccessFile r = new RandomAccessFile("yellow.txt","r");
    Mrecord fyellow = CFile.opens("yellowinfo@cunderwrite");
    
    String line = r.readLine();
    while(line!=null){
      // In the layout ListYellowInfo writes, x[0] is yptr and x[8] is the original health code; a
      // line with fewer than nine fields throws once x[8] is read.
      String[] x = line.split(":");
    
      boolean more =fyellow.equal(x[0]);
    
      if(more){
        // A trimmed "D" with Hcode "0000000001" gives "D000000001"; the prefix is upper-cased
        // before it replaces Hcode's leading characters.
        String code = x[8].trim().toUpperCase()+Hcode.substring(x[8].trim().length());
      System.out.println(x[8]+":"+code);
        Hcode = M.inc(Hcode);          
        fyellow.set("healthCode",code);            
        if(!fyellow.update()){
          throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 ")+fyellow.get("yptr"));
        }            
      }
    line = r.readLine();
    }
  }//end constructure  

// Main Program
  public static void main(String[] args) {
    try{
      ModifyHealthCode myApp = new ModifyHealthCode();
    }catch(Exception e){
      System.out.println("error : "+e.getMessage());
      e.printStackTrace();
    }
  }//end main
  
}
