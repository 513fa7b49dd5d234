/*
 * Reports beneficiary records that have no beneficiary-type entry in either the person or the
 * organization file. It prints the tempPolicyNo of each such record, scanning from the first key
 * after the argument given.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class CheckNBPerson {

  CheckNBPerson(String beginKey) throws Exception {
    Mrecord nbBeneficiary = CFile.opens("nbbeneficiary@cbranch");
    Mrecord nbPerson = CFile.opens("nbperson@cbranch");
    Mrecord nbOrganization = CFile.opens("nborganization@cbranch");
    for (boolean ret = nbBeneficiary.great(beginKey); ret; ret = nbBeneficiary.next()) {
      // equalGreat can land on another policy's key at or past tempPolicyNo plus "B", so
      // tempPolicyNo and type are rechecked. The number is printed only when both files fail.
      if ((!nbPerson.equalGreat(nbBeneficiary.get("tempPolicyNo") + "B")
          || !nbPerson.get("tempPolicyNo").equals(nbBeneficiary.get("tempPolicyNo"))
          || !nbPerson.get("type").equals("B")) &&
          (!nbOrganization.equalGreat(nbBeneficiary.get("tempPolicyNo") + "B")
              || !nbOrganization.get("tempPolicyNo").equals(nbBeneficiary.get("tempPolicyNo"))
              || !nbOrganization.get("type").equals("B"))) {
        System.out.println(nbBeneficiary.get("tempPolicyNo"));
      }
    }
  }

  public static void main(String[] args) {
    try {
      new CheckNBPerson(args[0]);
    } catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    }
  }
}
