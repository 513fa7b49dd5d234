/*
 * Exports yellowinfo records, grouped by health code, to yellow.txt as colon-separated lines
 * ending in CR LF. Name, ID number and birth date come from the yellowindex record that matches
 * yptr. Groups are visited in yCode order. Each exported record gets a new code made from its
 * group code and the running counter Hcode, which is shared across all groups. The line layout is
 * the one ModifyHealthCode reads back.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ListYellowInfo { 
  
  FileOutputStream fout;
  public ListYellowInfo() throws Exception{
    
// Method
    String Hcode="0000000001";
    fout = new FileOutputStream("yellow.txt");
    Mrecord fyellow = CFile.opens("yellowinfo@cunderwrite");
    Mrecord findex  = CFile.opens("yellowindex@cunderwrite");
    
// Work area
    String[] yCode={"*","D","W","H","C","None","NONE"};
    
// Process
    fyellow.start(1);
    findex.start(2);
   
    // The match is a case-sensitive equals on the trimmed healthCode, so "None" and "NONE" are
    // separate groups and are written one after the other.
    for(int i=0;i<yCode.length;i++){
      // equalGreat positions the reader at the group code, and the loop stops at the first record
      // whose trimmed healthCode differs, so each group is read as one contiguous run on index 1.
      boolean more =fyellow.equalGreat(yCode[i]);
      while(more && fyellow.get("healthCode").trim().equals(yCode[i])){
        // These defaults are written when no yellowindex entry matches yptr: the empty name parts
        // "::", an empty idno and zero dates.
        String name      = "::";
        String idno      = "";
        String birthDate = "00000000";
        String recDate   = "00000000";
    
        if(findex.equal(fyellow.get("yptr"))){
          name =       findex.get("preName").trim()+":"
            +findex.get("firstName")+":"
            +findex.get("lastName");
          idno = findex.get("idNo");
          // Only an eight-character birth date replaces the zero default; the first test is
          // already implied by the second.
          if(findex.get("birthDate").trim().length()!=0 && findex.get("birthDate").trim().length()==8)
            birthDate = findex.get("birthDate");
        }
        if(fyellow.get("recordDate").trim().length()!=0 && fyellow.get("recordDate").trim().length()==8)
          recDate = fyellow.get("recordDate");
        // The upper-cased group code replaces the leading characters of Hcode: "D" with Hcode
        // "0000000001" gives "D000000001", and "None" gives "NONE000001".
        String code = yCode[i].toUpperCase()+Hcode.substring(yCode[i].length());
      System.out.println(yCode[i]+"   ==>> "+code);
        Hcode = M.inc(Hcode);          
        // Splitting on ':' gives index 0 yptr, 3 to 5 the name parts, 8 the original healthCode
        // and 9 the new code, provided no field itself contains ':'.
        String dd = fyellow.get("yptr")+":"
          +fyellow.get("reasonCode")+":"
          +DateInfo.formatDate(1,recDate)+":"
          +name+":"
          +idno+":"
          +DateInfo.formatDate(1,birthDate)+":"
          +fyellow.get("healthCode")+":"
          +code;
        fout.write(M.utos(dd));         
        fout.write('\r');
        fout.write('\n');
        fyellow.set("healthCode",code);            
    
        more = fyellow.next();
      }
    }
  }//end constructure  

// Main Program
  public static void main(String[] args) {
    try{
      ListYellowInfo myApp = new ListYellowInfo();
    }catch(Exception e){
      System.out.println("error : "+e.getMessage());
      e.printStackTrace();
    }
  }//end main
  
}
