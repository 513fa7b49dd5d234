/*
 * Splits a CSV file named by the first argument into four files by sex and age, then prints the
 * four counts. Each line is matched by the policy number in column 0. Sex comes from the ordmast
 * record, or from indmast when that chain fails, through the name record to the person record.
 * When no sex is found, it falls back to a test on the title in column 1.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class ProjectPpai {
  
  public static void main(String[] args) {
    int m30 = 0;
    int m40 = 0;
    int f30 = 0;
    int f40 = 0;
    try {
      Mrecord order = CFile.opens("ordmast@mstpolicy");
      Mrecord indi = CFile.opens("indmast@mstpolicy");
      Mrecord name = CFile.opens("name@mstperson");
      Mrecord person = CFile.opens("person@mstperson");
      String fileName = args[0];
      boolean bbk = args[1].compareTo("b") == 0;
      System.out.println("fileName = "+fileName+" bbk : "+bbk);
      RandomAccessFile fi = new RandomAccessFile(fileName+".csv","r");
      // The first line is read and discarded as a header.
      fi.readLine();
      
      FileOutputStream m3039 = new FileOutputStream(fileName+"_M_30-39.csv");
      FileOutputStream f3039 = new FileOutputStream(fileName+"_F_30-39.csv");
      FileOutputStream m40up = new FileOutputStream(fileName+"_M_40.csv");
      FileOutputStream f40up = new FileOutputStream(fileName+"_F_40.csv");
      
      String data = "";
      String age;
      data = fi.readLine();
      while (data != null) {
        // Both '|' and '!' act as separators once '|' is replaced by '!'.
        String[] tmp = data.replace('|','!').split("!");
        String policyNo = tmp[0];
        String sex = "";
        // The whole ordmast chain must succeed. Otherwise indmast is tried, and an error is
        // printed when its name record has no matching person.
        if (order.equal(policyNo) && name.equal(order.get("nameID")) && person.equal(name.get("personID"))) {
          sex = person.get("sex");
        }
        else if (indi.equal(policyNo) && name.equal(indi.get("nameID"))) {
          if (person.equal(name.get("personID"))) {
            sex = person.get("sex");
          }
          else System.out.println("Error : "+policyNo);
        }
        // Age is compared to "40" as a string, so "39" goes to the 30-39 file and "40" goes to the
        // 40 file.
        age = tmp[6];
        // no sex on record: guess from the title in column 1
        if (sex.trim().length() == 0) {
          sex = "M";
          // The title is marked "F" only when it is found in this fixed string at an index above
          // zero, and otherwise it stays "M".
          if (M.stou("\u00b9\u00d2\u00a7\u00b9\u00d2\u00a7\u00ca\u00d2\u00a7\u00b9.\u00ca.").indexOf(tmp[1].trim()) > 0) sex = "F";
        }
        // Any sex other than exactly "M" goes to the F files.
        if (sex.compareTo("M") == 0) {
          if (age.compareTo("40") < 0) {
            m3039.write(M.utos(data+"\n"));
            m30++;
          }
          else {
            m40up.write(M.utos(data+"\n"));
            m40++;
          }
        }
        else {
          if (age.compareTo("40") < 0) {
            f3039.write(M.utos(data+"\n"));
            f30++;
          }
          else {
            f40up.write(M.utos(data+"\n"));
            f40++;
          }
        }
        data = fi.readLine();
      }
      System.out.println("M30 : "+m30+" M40 : "+m40+" f30 : "+f30+" f40 : "+f40);
    }
    catch (Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }

  
}
