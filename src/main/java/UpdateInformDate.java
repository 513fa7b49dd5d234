/*
 * Visits every online-payment row once and sets its informDate to the recordDate of the
 * application whose key equals the row's reference2. Applications are switched to key 1 before the
 * lookups, and unmatched rows are left unchanged.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateInformDate {
  UpdateInformDate() throws Exception {
    int i = 0;
    Mrecord nbApplication = CFile.opens("nbapplication@cbranch");
    Mrecord payOnline = CFile.opens("newcase_payonline@unitlink");   
    boolean novo;
    nbApplication.start(1);
    for (novo = payOnline.first(); novo; novo = payOnline.next()){
      if (nbApplication.equal(payOnline.get("reference2"))){
        payOnline.set("informDate", nbApplication.get("recordDate"));
        payOnline.update();
      } } }

  public static void main(String[] args) {
    try {
      new UpdateInformDate();
    } catch(Exception e) {
      System.out.println("Error = " + e.getMessage() );
    } } }
