/*
 * Reads an input file of '|' or ':' separated lines and routes each line to one output. A haveYC
 * match goes to yc.txt. A non-empty money-laundering result goes to amlo.txt. A claim on the
 * policy in field 0 goes to claim.txt. Every other line goes to sum_data2.txt with its dates
 * reformatted and the first UnwCondition.upsum result appended.
 */
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.ClientYC;

public class Project11213 {

  String clmType[] = {"D","A"};
  String mstType[] = {"O","I","W"};
  Mrecord fclaim = CFile.opens("claim@cclaim");

  Project11213(String args) throws Exception {
    int cnt=0;
    RandomAccessFile input = new RandomAccessFile(args,"r");
    FileOutputStream sumData = new FileOutputStream("sum_data2.txt");
    FileOutputStream yc      = new FileOutputStream("yc.txt");
    FileOutputStream amlo    = new FileOutputStream("amlo.txt");
    FileOutputStream claim    = new FileOutputStream("claim.txt");

    String str = input.readLine();
    String[] item;
    while(str != null) {
      // Both '|' and ':' split fields, and each line needs at least fourteen fields because
      // item[13] is read.
      item = str.replace('|', ':').split(":");
      if(ClientYC.haveYC(false,item[1],item[2],item[3],item[12])){
         yc.write(M.utos(item[0]+":"+item[1]+":"+item[2]+":"+item[3]));
         yc.write(13);
         yc.write(10);
      } else {
        Vector v = new Vector();
        String[] s = {item[2],item[3],item[12]};
        v.add(s);
        if(ClientMoneyLaunder.getMoneyLaunderingForUNW('I',item[1],v).size()>0) {
           amlo.write(M.utos(item[0]+":"+item[1]+":"+item[2]+":"+item[3]));
          amlo.write(13);
          amlo.write(10);
        } else {
          if(checkClaim(item[0])) {
             claim.write(M.utos(item[0]+":"+item[1]+":"+item[2]+":"+item[3]));
            claim.write(13);
            claim.write(10);
          } else {
            String[] result = UnwCondition.upsum(item[7],item[5],item[6]);
            // When formatting fails, the error is printed and no line is written, but cnt still
            // counts the record.
            try {
              sumData.write(M.utos(item[0]+"|"+item[1]+"|"+item[2]+"|"+item[3]+"|"+DateInfo.formatDate(1,item[4])+"|"+
                  item[5]+"|"+item[6]+"|"+item[7]+"|"+DateInfo.formatDate(1,item[8])+"|"+item[9]+"|"+item[10]+"|"+
                  item[11]+"|"+DateInfo.formatDate(1,item[12])+"|"+item[13]+"|"+result[0]));
              sumData.write(13);
              sumData.write(10);
            } catch (Exception e) {System.out.println("Error "+e.getMessage()+"  "+item[4]+"  "+item[8]+"  "+item[12]);}
            cnt++;
          }
        }
      }
      str = input.readLine();
    }
    System.out.println("count="+cnt);
  }

  /**
   * Tries six keys, each claim type plus master type plus policy number, for example "DO"+s.
   * great() lands on the first key not below that value, and a key matches only when that record's
   * policyNo equals s.
   */
  boolean checkClaim(String s) {
    boolean success=false;
    for(int i=0;i<clmType.length;i++) {
      for(int j=0;j<mstType.length;j++) {
        if(fclaim.great(clmType[i]+mstType[j]+s) && fclaim.get("policyNo").equals(s)) {
          success=true;
          break;
        }
      }
    }
    return success;
  }

  public static void main(String s[]) {
    try     {
      new Project11213(s[0]);
    } catch (Exception e) {System.out.println("Error = "+e.getMessage());}
  }
}
