/*
 * Finds sales people in a given branch whose first and last names match the given values, and
 * returns one SaleInfo string per match. The longer of the two names drives an indexed scan on the
 * name file. Each candidate is joined to its person record for the branch test and to its license
 * record for the license number.
 */
package rte.bl.underwrite.smartcase;

import java.util.Vector;

import layout.underwrite.smartcase.SaleInfo;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteFindSaleName extends Mrte {
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 0);
  }
  
  public Object result(Object realParam) throws Exception {
    String[] param = (String[]) realParam;
    String branch = param[0];
    String firstname = param[1].trim();
    String lastname = param[2].trim();
    
    Mrecord name = CFile.opens("sales", "name");
    Mrecord person = CFile.opens("sales", "person");
    Mrecord license = CFile.opens("license", "license");
    
    // The longer name is used as the index key, and ties go to first name; e.g. firstname "Anna"
    // (4) and lastname "Li" (2) give keyNo 2, scanning firstName from "Anna" and filtering
    // lastName with "Li".
    int keyNo=(firstname.length()>=lastname.length())?2:3;
    String field1=keyNo==2?"firstName":"lastName";
    String field2=keyNo==2?"lastName":"firstName";
    String value1=keyNo==2?firstname:lastname;
    String value2=keyNo==2?lastname:firstname;
    Vector results = new Vector();
    
    name.start(keyNo);
    boolean status=name.equalGreat(value1);
    // The scan starts at the first key not below value1 and stops as soon as the key field no
    // longer matches, relying on the index being ordered by that field.
    while(status&&nameOK(name.get(field1),value1)){
      if(nameOK(name.get(field2),value2)&&person.equal(name.get("salesID"))){
        if(person.get("branchCode").compareTo(branch)==0){
          SaleInfo saleInfo = new SaleInfo();
          saleInfo.set(' ');
          
          saleInfo.set("salesID",person.get("salesID"));
          saleInfo.set("branchCode",person.get("branchCode"));
          saleInfo.set("depositNo",person.get("depositNo"));
          saleInfo.set("firstName",name.get("firstName"));
          saleInfo.set("lastName",name.get("lastName"));
          // License number stays empty unless a license row exists for the person's citizenID.
          saleInfo.set("licenseNo","");
          if(license.equal(person.get("citizenID")))
            saleInfo.set("licenseNo",license.get("licenseNo"));
          
          results.add(CFile.toString(saleInfo));
        }
      }
      status=name.next();
    }
    
    return results;
  }
  
  /**
   * Values of two characters or fewer must equal the stored name exactly, and longer ones match as
   * prefixes; e.g. "Li" matches only "Li", while "Ann" matches "Anna".
   */
  private boolean nameOK(String dbName,String name){
    if(name.length()<=2)
      return dbName.compareTo(name)==0;
    return dbName.startsWith(name);
  }
}
