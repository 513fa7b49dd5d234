/*
 * Writes one CRLF-terminated line per daily record whose person, found by idNo, has a name with
 * preName between 000013 and 000357 inclusive by string comparison. Each line gives the
 * abbreviated prename, first name, trimmed last name and referenceID, colon-separated.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;

//monk 
public class Project5679 {
  FileOutputStream fout;
  
  Project5679(String yyyymm) throws Exception {
    fout = new FileOutputStream("monk_"+yyyymm+".txt");
    Mrecord person = CFile.opens("person@mstperson");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
    
    // Index 1 lets person be found by idNo and name by personID.
    person.start(1);
    name.start(1);
    
    boolean found = daily.first();
    while ( found) {
      if ( person.equal(daily.get("idNo")) && name.equal(person.get("personID")) && 
           M.cmps(name.get("preName"),"000013")>=0 &&  M.cmps(name.get("preName"),"000357")<=0 ) {
        fout.write(M.utos(Prename.getAbb(name.get("preName"))+":"+name.get("firstName")+":"+name.get("lastName").trim()+":"+person.get("referenceID")));
        fout.write(13); fout.write(10);
      }
      found = daily.next();
    }
    
  }
  
  public static void main(String[] args) {
    try {
      new Project5679(args[0]);
    } catch(Exception e ) {
      System.out.println("Error = "+e.getMessage());
    }
  }
}
