/*
 * Counts policy records into groups and writes the groups for one policy type to a CSV file. The
 * constructor runs the whole job in a fixed order: it builds the keyed temp file, opens the
 * telephone file, then fills the temp file from ordmast and finally exports it. createTemp must
 * run before getData, and tele must be open before it, because getData updates temp and calls
 * haveMobile. Each group is keyed by policy type, address type, sex and banded sum. It holds
 * sixteen counters, one per age band, prefixed "m" when the contact address has a telephone record
 * matched by haveMobile and "f" otherwise.
 */
import insure.Insure;
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class ProjectPhoneAgent {
  String sysDate;
  /**
   * The first four names are the key columns. The other sixteen are counters named by the prefix
   * plus the band label returned by getAge.
   */
  String[] field = {"policyType","addressType","sex","sum","m09","m19","m29","m39","m49","m59","m69","m99","f09","f19","f29","f39","f49","f59","f69","f99"};
  TempFile temp;
  Mrecord tele;
  ProjectPhoneAgent() throws Exception {
    System.out.println("start : "+M.systime());
    sysDate = DateInfo.sysDate();
    createTemp();
    tele = CFile.opens("telephone@mstperson");
    getData("ordmast@mstpolicy");
    createFile("O","A","A");
    System.out.println("end : "+M.systime());
  }
  /**
   * The plan type must match exactly, while "A" for addressType or sex matches any value, so
   * ("O","A","A") exports every type-O group.
   */
  void createFile(String planType,String addressType,String sex) throws Exception {
    System.out.println("temp "+temp.fileSize());
    FileOutputStream fs = new FileOutputStream("ProjectPhoneAgent"+planType+addressType+sex+".csv");
    String data = "";
    boolean st = temp.first();
    while (st) {
      if (temp.get("policyType").compareTo(planType) == 0) {
        if (temp.get("addressType").compareTo(addressType) == 0 || addressType.compareTo("A") == 0) {
          if (temp.get("sex").compareTo(sex) == 0 || sex.compareTo("A") == 0) {
              data = "";
              for (int i = 0; i < field.length; i++) {
                // Each value is preceded by ":", so every row starts with an empty field before
                // policyType.
                data += ":" + temp.get(field[i]);
              }
              fs.write(M.utos(data + "\n"));
          }
        }
      }
      st = temp.next();
    }
    fs.close();
  }
  /**
   * Skipped records fall into the empty branches, and only a record that passes every test reaches
   * the final else. The loop stops after 500000 records or at the first policyNo starting with
   * "9".
   */
  void getData(String file) throws Exception {
    Mrecord order = CFile.opens(file);
    Mrecord address = CFile.opens("address@mstperson");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord person = CFile.opens("person@mstperson");
    String policyType,addressType;
    int rec = 0;
    String age;
    boolean st = order.first();
    String sum,key = "";
    while(st && ++rec <= 500000) {
      if (order.get("policyNo").startsWith("9")) break;
      if ("V*#NBDWX".indexOf(order.get("policyStatus1")) >= 0) {
      }
      else if (PlanType.isDisablePlan(order.get("planCode"))) {
      }
      else if (! name.equal(order.get("nameID"))) {
      }
      else if (! person.equal(name.get("personID"))) {
      }
      else if (! (M.numeric(person.get("referenceID")) ||
                  person.get("referenceID").startsWith("TL"))) {
      }
      else if (! address.equal(order.get("contactAddressID"))) {
      }
      else if (M.cmps(Insure.calPolicyAge(order.get("effectiveDate"),sysDate),"050001") < 0) {
      } else {
        addressType = getAddressType(address.get("tumbon"));
        policyType = getPolicyType(order.get("planCode"));
        age = getAge(Insure.getAge(person.get("birthDate"),sysDate));
        sum = getSum(order.get("sum"),policyType);
        // For example, type "O", address "B" and sex "M" with sum band "100000" padded to 9 by
        // setlen give the same key as every matching record, so they share one group.
        key = policyType+addressType+person.get("sex")+M.setlen(sum,9);
        // When the group already exists, only the one counter for this age band and mobile flag is
        // incremented.
        if (temp.equal(key)) {
          if (haveMobile(order.get("contactAddressID")))
            temp.set("m"+age,M.inc(temp.get("m"+age)));
          else temp.set("f"+age,M.inc(temp.get("f"+age)));
          temp.update();
        } else {
          // A new group starts all sixteen counters at "0", then sets the one matching this record
          // to "1".
          temp.newRecord();
          temp.set("policyType",policyType);
          temp.set("addressType",addressType);
          temp.set("sex",person.get("sex"));
          temp.set("sum",M.setlen(sum,9));
          temp.set("m09","0");
          temp.set("m19","0");
          temp.set("m29","0");
          temp.set("m39","0");
          temp.set("m49","0");
          temp.set("m59","0");
          temp.set("m69","0");
          temp.set("m99","0");
          temp.set("f09","0");
          temp.set("f19","0");
          temp.set("f29","0");
          temp.set("f39","0");
          temp.set("f49","0");
          temp.set("f59","0");
          temp.set("f69","0");
          temp.set("f99","0");
          if (haveMobile(order.get("contactAddressID"))) temp.set("m"+age,"1");
          else temp.set("f"+age,"1");
          temp.add();
        }
      }
      st = order.next();
    }
  }
  /**
   * Returns the upper label of the first band the age falls below under M.cmps. For example, "35"
   * is not below "30" but is below "40", so it gives "39", and anything from "70" up gives "99".
   */
  String getAge(String age) throws Exception {
    if (M.cmps(age,"10") < 0) return "09";
    if (M.cmps(age,"20") < 0) return "19";
    if (M.cmps(age,"30") < 0) return "29";
    if (M.cmps(age,"40") < 0) return "39";
    if (M.cmps(age,"50") < 0) return "49";
    if (M.cmps(age,"60") < 0) return "59";
    if (M.cmps(age,"70") < 0) return "69";
    return "99";
  }
  /**
   * Rounds the sum up to a band ceiling. Type "I" uses steps of 1000 up to 10000, with "99999"
   * above that. Other types use coarser steps, so 250000 gives "300000" and anything over 2500000
   * gives "3000000".
   */
  String getSum(String sum,String policyType) throws Exception {
    if (policyType.compareTo("I") == 0) {
      if (M.cmps(sum,"3000") <= 0) return "3000";
      if (M.cmps(sum,"4000") <= 0) return "4000";
      if (M.cmps(sum,"5000") <= 0) return "5000";
      if (M.cmps(sum,"6000") <= 0) return "6000";
      if (M.cmps(sum,"7000") <= 0) return "7000";
      if (M.cmps(sum,"8000") <= 0) return "8000";
      if (M.cmps(sum,"9000") <= 0) return "9000";
      if (M.cmps(sum,"10000") <= 0) return "10000";
      return "99999";
    }
    if (M.cmps(sum,"50000") <= 0) return "50000";
    if (M.cmps(sum,"100000") <= 0) return "100000";
    if (M.cmps(sum,"200000") <= 0) return "200000";
    if (M.cmps(sum,"300000") <= 0) return "300000";
    if (M.cmps(sum,"400000") <= 0) return "400000";
    if (M.cmps(sum,"500000") <= 0) return "500000";
    if (M.cmps(sum,"600000") <= 0) return "600000";
    if (M.cmps(sum,"700000") <= 0) return "700000";
    if (M.cmps(sum,"800000") <= 0) return "800000";
    if (M.cmps(sum,"900000") <= 0) return "900000";
    if (M.cmps(sum,"1000000") <= 0) return "1000000";
    if (M.cmps(sum,"1500000") <= 0) return "1500000";
    if (M.cmps(sum,"2000000") <= 0) return "2000000";
    if (M.cmps(sum,"2500000") <= 0) return "2500000";
    return "3000000";
  }
  String getPolicyType(String planCode) throws Exception {
    // PlanType.planType is turned into a one-character string, which cancer plans override with
    // "C".
    String policyType = PlanType.planType(planCode)+"";
    if (PlanType.isCancer(planCode)) policyType = "C";
    return policyType;
  }
  String getAddressType(String address) throws Exception {
    if (AddressFnc.itisBangkok(address) || AddressFnc.itisBoundary(address)) return "B";
    return "C";
  }
  /**
   * equalGreat positions on the first telephone key at or after addressID+"M". The answer is true
   * only if that record still carries the same addressID.
   */
  boolean haveMobile(String addressID) throws Exception {
    if (! tele.equalGreat(addressID+"M")) return false;
    if (tele.get("addressID").compareTo(addressID) == 0) return true;
    return false;
  }
  void createTemp() throws Exception {
    // The widths follow the order of field: 1 for each of the three single-letter key parts, and 9
    // for sum and each counter.
    int[] size = {1,1,1,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9};
    temp = new TempFile(field,size);
    // There is a single key over the four grouping columns, so each combination occupies exactly
    // one record.
    temp.setNoOfKey(1);
    temp.setKey(0,new String[] {"policyType","addressType","sex","sum"});
  }
  public static void main(String[] args) {
    try {
      new ProjectPhoneAgent();
    }
    catch (Exception e) {
      // Any failure ends the run with only the message printed.
      System.out.println("Error : "+e.getMessage());
    }
  }  
}
