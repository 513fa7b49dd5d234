/*
 * Appends a birth date to each line of a colon-separated input file named by the first argument
 * and writes the result to Project_P_Boy_add.csv. The third column holds the policy number. The
 * policy is looked up in ordmast first and then indmast, and its nameID and personID are followed
 * to the person record. Lines whose trimmed policy number is not 8 characters are copied
 * unchanged.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class ProjectPBoy551219_addBirthDate {
  public static void main(String[] args) {
    try {
    Mrecord f = CFile.opens("ordmast@mstpolicy");
    Mrecord fi = CFile.opens("indmast@mstpolicy");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord person = CFile.opens("person@mstperson");
    RandomAccessFile ff = new RandomAccessFile(args[0],"r");
    FileOutputStream fout = new FileOutputStream("Project_P_Boy_add.csv");
    String line = ff.readLine();
    while(line != null) {
      // The added ':' makes the birth date, when appended, a new last column; a line with fewer
      // than three fields makes field[2] throw.
      line += ":";
      String[] field = line.split(":");
      String policyNo = field[2];
      if(policyNo.trim().length() != 8) {
        fout.write(M.utos(line+"\n"));
        line = ff.readLine();
        continue;
      }

      Record r = null;
      if(f.equal(policyNo))
        r = f.copy();
      else if(fi.equal(policyNo))
        r = fi.copy();
      else
        throw new Exception("NO DATA");
      if( name.equal(r.get("nameID")) &&
          person.equal(name.get("personID")) )
        line += DateInfo.formatDate(1,person.get("birthDate"));
      fout.write(M.utos(line+"\n"));
      line = ff.readLine();
    }
    }
    catch(Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }
}
