/*
 * Loads colon-separated application rows from DMByApplication.csv into a temporary keyed table,
 * fills each row's seven medical columns from that year's medical and guardian files, then writes
 * every row as a colon-joined line to dmapplication.txt. The constructor runs the three steps in
 * order, and they must stay in that order because all of them work on the shared tmp table.
 * setTemp edits whichever tmp record is current, so it depends on the caller's cursor.
 * getDetailMed turns each "choice,medOk" pair into a fixed label.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchPremiumDM {
Mrecord ord,ind,name,person,rider,dmsale,orctrl,irctrl;
TempFile tmp,tmpPA,tmpRp,tmpRd;
FileOutputStream fout1=null;
    String[] field = { "yymm", "appNo", "appDate", "med1",
                       "med2", "med3", "med4","medG1", "medG2", "medG3" };
    /**
     * Widths pair with field by index, so yymm holds 7 characters and each medical column holds
     * 30; both arrays must keep the same order and length.
     */
    int[] length = {7, 6, 12, 30, 30, 30, 30, 30, 30, 30};
    String[] key = { "yymm", "appNo", "appDate" };

SearchPremiumDM() throws Exception {
 String s,s3="yymm",s4="appNo",s5="appDate";
 boolean b;
     tmp = new TempFile( field, length );
     tmp.setNoOfKey(1);
     // The single key is built from yymm, appNo and appDate together, which fixes the order the
     // two constructor loops visit rows in.
     tmp.setKey(0, key);
 Mrecord dmapplication5309=CFile.opens("dmapplication5309@cunderwrite");
 Mrecord dmapplication5310=CFile.opens("dmapplication5310@cunderwrite");
 Mrecord dmapplication5311=CFile.opens("dmapplication5311@cunderwrite");
 Mrecord dmmedical5309=CFile.opens("dmmedical5309@cunderwrite");
 Mrecord dmmedical5310=CFile.opens("dmmedical5310@cunderwrite");
 Mrecord dmmedical5311=CFile.opens("dmmedical5311@cunderwrite");
 Mrecord dmguardian5309=CFile.opens("dmguardian5309@cunderwrite");
 Mrecord dmguardian5310=CFile.opens("dmguardian5310@cunderwrite");
 Mrecord dmguardian5311=CFile.opens("dmguardian5311@cunderwrite");
 fout1=new FileOutputStream("dmapplication.txt");
    addTemp();
    // the second digit of yymm selects the year's set of files
    for(b=tmp.first();b;b=tmp.next()){
     // Rows whose second yymm digit is not 9, 0 or 1 are skipped here and keep the spaces set by
     // initRecord.
     if(tmp.get(s3).charAt(1)=='9'){setTemp(dmapplication5309,dmmedical5309,dmguardian5309,tmp.get(s4));}
     else{if(tmp.get(s3).charAt(1)=='0'){setTemp(dmapplication5310,dmmedical5310,dmguardian5310,tmp.get(s4));}
          else{if(tmp.get(s3).charAt(1)=='1'){setTemp(dmapplication5311,dmmedical5311,dmguardian5311,tmp.get(s4));}}}
      }
    for(b=tmp.first();b;b=tmp.next()){
     s=tmp.get(s3)+":"+tmp.get(s4)+":"+tmp.get(s5)+":"+tmp.get("med1")+":"+tmp.get("med2")+":"+tmp.get("med3")+":"+tmp.get("med4")+":"+tmp.get("medG1")+":"+tmp.get("medG2")+":"+tmp.get("medG3");
     // M.utos converts each line before it is written, and each line is ended with CR LF (bytes 13
     // and 10).
     fout1.write(M.utos(s));fout1.write(13);fout1.write(10);}
    }

/**
 * s is the appNo. Medical rows are looked up as appNo plus a digit: 1 to 4 for the applicant, and
 * 5 to 7 only when the guardian file also holds the appNo.
 */
void setTemp(Mrecord dmapplication,Mrecord dmmedical,Mrecord dmguardian,String s) throws Exception {
 // A single space stands for a missing row; getDetailMed sends it to the empty-string branch, so
 // an absent row writes "".
 String[] choice={" "," "," "," "}; 
 String[] guardian={" "," "," "};
 if(dmmedical.equal(s+"1")){choice[0]=dmmedical.get("choice")+","+dmmedical.get("medOk");}
 if(dmmedical.equal(s+"2")){choice[1]=dmmedical.get("choice")+","+dmmedical.get("medOk");}
 if(dmmedical.equal(s+"3")){choice[2]=dmmedical.get("choice")+","+dmmedical.get("medOk");}
 if(dmmedical.equal(s+"4")){choice[3]=dmmedical.get("choice")+","+dmmedical.get("medOk");}

 if(dmguardian.equal(s)){
  if(dmmedical.equal(s+"5")){guardian[0]=dmmedical.get("choice")+","+dmmedical.get("medOk");}
  if(dmmedical.equal(s+"6")){guardian[1]=dmmedical.get("choice")+","+dmmedical.get("medOk");}
  if(dmmedical.equal(s+"7")){guardian[2]=dmmedical.get("choice")+","+dmmedical.get("medOk");}
 }
 tmp.set("med1",getDetailMed(choice[0]));tmp.set("med2",getDetailMed(choice[1]));tmp.set("med3",getDetailMed(choice[2]));tmp.set("med4",getDetailMed(choice[3]));
 tmp.set("medG1",getDetailMed(guardian[0]));tmp.set("medG2",getDetailMed(guardian[1]));tmp.set("medG3",getDetailMed(guardian[2]));
 // Writes back the record the caller's tmp.first/next loop is positioned on.
 tmp.update();
}

void addTemp() throws Exception{
 String[] st;
 RandomAccessFile fin=new RandomAccessFile("DMByApplication.csv", "r");
 for(String s=fin.readLine();s!=null;s=fin.readLine()){
  st=s.split(":");
  // Lines whose first field is longer than the 7-character yymm width are skipped. A kept line
  // with fewer than three fields throws and ends the run.
  if(st[0].length()<=7){
   tmp.newRecord(); 
   tmp.initRecord(' ');
   tmp.set("yymm",st[0]);
   tmp.set("appNo",st[1]);
   tmp.set("appDate",st[2]);
   tmp.add();
 }}
  System.out.println("tmp.fileSize()="+tmp.fileSize());
}


String getDetailMed(String s){String[] st;
 st=s.split(",");
 // Choice codes 1, 2, 4, 5 and 6 pick one label pair keyed on medOk 'N', and codes 3 and 7 pick
 // another pair keyed on 'Y'. For example, "3,Y" gets the first label of the second pair and "3,N"
 // gets its second; any other code gives "".
 if(s.charAt(0)=='1'||s.charAt(0)=='2'||s.charAt(0)=='4'||s.charAt(0)=='5'||s.charAt(0)=='6'){
  if(st[1].charAt(0)=='N'){return M.stou("\u00e4\u00c1\u00e8\u00e0\u00a4\u00c2");}else{return M.stou("\u00e0\u00a4\u00c2");}}
 else{if(s.charAt(0)=='3'||s.charAt(0)=='7'){
  if(st[1].charAt(0)=='Y'){return M.stou("\u00ca\u00c1\u00ba\u00d9\u00c3\u00b3\u00ec");}else{return M.stou("\u00e4\u00c1\u00e8\u00ca\u00c1\u00ba\u00d9\u00c3\u00b3\u00ec");}
 }else{return "";}}
}
    public static void main(String[] args) {
        try{new SearchPremiumDM();
            }catch(Exception e)
               {System.out.println("Error = "+e.getMessage());}
  }
}
