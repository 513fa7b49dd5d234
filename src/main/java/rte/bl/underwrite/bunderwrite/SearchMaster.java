/*
 * Static searches over the mstpolicy and mstperson files. getNameID turns an ID and name lists
 * into nameIDs, and getMasterByName takes such a Vector and pulls master policies from the chosen
 * master file. The guardian and dependent searches join guardian or dependent entries to ordmast
 * and to a KB or SR rider row. Each scan positions with equal or equalGreat and walks with next
 * until the key field stops matching, collecting results in a TempFile.
 */
package rte.bl.underwrite.bunderwrite;

import insure.RiderType;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.CitizenID;

public class SearchMaster
{
  /**
   * Type codes that masterName maps to master file names.
   */
  static char POLICY_ORD = 'O', POLICY_IND = 'I', POLICY_WHL = 'W';
  public static Record getGuardian(String _rcode) throws Exception
  {
    Mrecord guard = CFile.opens("mstpolicy","guardian");
    if (guard.equal(_rcode)) return guard.copy();
    return null;
  }

  /**
   * Any other char returns null, which getMasterByName would pass to CFile.opens.
   */
  private static String masterName(char _c)
  {
    if (_c == POLICY_ORD) return "ordmast";
    if (_c == POLICY_IND) return "indmast";
    if (_c == POLICY_WHL) return "whlmast";
    return null;
  }
  /**
   * For each nameID in _dpdList, scans dependent entries on key 1. It keeps those whose policy is
   * in ordmast and whose first rider at or after policyNo+BU.SR_NAME belongs to the same policy
   * and is an SR type. Only ordmast is consulted.
   */
  public static TempFile iamDependent(Vector _dpdList)
  throws Exception
  {
    Mrecord dpd, master, rider;
    boolean have;
    TempFile tempDpd;
    String data = "";
    int i;

    dpd = CFile.opens("mstpolicy","dependent");
    master = CFile.opens("mstpolicy","ordmast");
    rider = CFile.opens("mstpolicy","rider");
    dpd.start(1);
    tempDpd = CKdependent.getTempFile();
    for (i = 0; i < _dpdList.size(); i++) {
      data = _dpdList.get(i).toString();
      for (have = dpd.equal(data);have &&
           dpd.get("nameID").compareTo(data) == 0;
           have = dpd.next()) {
        System.out.println("found dpd");
        if (!master.equal(dpd.get("policyNo"))) continue;
        System.out.println("found master");
        if (!rider.equalGreat(dpd.get("policyNo")+BU.SR_NAME) || rider.get("policyNo").compareTo(dpd.get("policyNo")) != 0 ||
            !RiderType.isSr(rider.get("riderType"))) continue;
        System.out.println("found rider");
        tempDpd.newRecord();
        tempDpd.initRecord('0');
        tempDpd.set("referenceNo", dpd.get("policyNo"));
        tempDpd.set("policyStatus1", master.get("policyStatus1"));
        tempDpd.set("policyStatus2", master.get("policyStatus2"));
        tempDpd.set("policyStatusDate1", master.get("policyStatusDate1"));
        tempDpd.set("effectiveDate", master.get("effectiveDate"));
        tempDpd.set("dueDate", master.get("dueDate"));
        tempDpd.set("riderStatus", rider.get("riderStatus"));
        tempDpd.set("dependentStatus", dpd.get("status"));
        tempDpd.set("sum", rider.get("riderSum"));
        tempDpd.add();
      }
    }
    return tempDpd;
  }
  /**
   * Unlike the branch version, the slot comes from riderType rather than contract; a later row for
   * the same slot overwrites the earlier one.
   */
  public static Record[] getRider(String _rcode) throws Exception
  {
    Mrecord rider;
    Record[] r = BU.initRider();
    boolean have;

    rider = CFile.opens("mstpolicy","rider");
    for (have = rider.equalGreat(_rcode); have &&
         rider.get("policyNo").compareTo(_rcode) == 0;
         have = rider.next()) {
      r[BU.getRiderIndex(rider.get("riderType"))] = rider.copy();
    }
    return r;
  }
  /**
   * Collects guardian entry copies in v, by parentIdNo on key 3 when an ID is given and by first
   * then last name on key 1. It then joins each one to ordmast and a KB rider.
   */
  public static TempFile iamGuardian(String _id, String[] _fName, String[] _lName)
  throws Exception
  {
    Mrecord master, guard, rider;
    Vector v = new Vector();
    boolean have;
    int i, j;
    TempFile temp;
    Record r;

    master = CFile.opens("mstpolicy","ordmast");
    guard = CFile.opens("mstpolicy","guardian");
    rider = CFile.opens("mstpolicy","rider");


    if (_id.compareTo(CitizenID.BLANK_ID) != 0) { // have id
      guard.start(3);
      for (have = guard.equal(_id); have &&
           guard.get("parentIdNo").compareTo(_id) == 0;
           have = guard.next()) {
        v.add(guard.copy());
      }
    }
      guard.start(1);
      for (i = 0; i < _fName.length; i++) {
        for (have = guard.equal(_fName[i]); have &&
             guard.get("firstName").compareTo(_fName[i]) == 0;
             have = guard.next()) {
          for (j = 0, have = false; !have && j < _lName.length; j++)
            have = guard.get("lastName").trim().compareTo(_lName[j]) == 0;
          if (!have) continue;
          // With a search ID given, name hits add only entries whose parentIdNo is blank.
          if (_id.compareTo(CitizenID.BLANK_ID) != 0 &&
              guard.get("parentIdNo").compareTo(CitizenID.BLANK_ID) != 0) continue;
          v.add(guard.copy());
        }
      }
    temp = CKguardian.getTempFile();
    // An entry is dropped if its policy is missing from ordmast or its first rider at or after
    // policyNo+BU.KB_NAME is not a KB rider of that policy.
    for (i = 0; i < v.size(); i++) {
      r = (Record)v.get(i);
      if (!master.equal(r.get("policyNo"))) continue;
      if (!rider.equalGreat(r.get("policyNo")+BU.KB_NAME) || rider.get("policyNo").compareTo(r.get("policyNo")) != 0 ||
          !RiderType.isKb(rider.get("riderType"))) continue;
      temp.newRecord();
      temp.initRecord('0');
      temp.set("referenceNo", r.get("policyNo"));
      temp.set("policyStatus1", master.get("policyStatus1"));
      temp.set("policyStatus2", master.get("policyStatus2"));
      temp.set("policyStatusDate1", master.get("policyStatusDate1"));
      temp.set("effectiveDate", master.get("effectiveDate"));
      temp.set("dueDate", master.get("dueDate"));
      temp.set("riderStatus", rider.get("riderStatus"));
      temp.add();
    }
    return temp;
  }
  /**
   * Copies every master record for each nameID in v into a TempFile keyed on policyNo; _type
   * selects the file through masterName.
   */
  public static TempFile getMasterByName(char _type, Vector v)
  throws Exception
  {
    Mrecord master;
    boolean have;
    TempFile temp;
    String nameID = "";
    int i;

    master = CFile.opens("mstpolicy",masterName(_type));
    temp = new TempFile(master);
    temp.setNoOfKey(1);
    temp.setKey(0, new String[]{"policyNo"});
    master.start(1); // by nameID
    for (i = 0; i < v.size(); i++) {
      nameID = v.get(i).toString();
      for (have = master.equal(nameID); have &&
          master.get("nameID").compareTo(nameID) == 0;
          have = master.next()) {
        temp.insertRecord(master.copy());
      }
    }
    return temp;
  }
  /**
   * With an ID, the person found on key 1 adds its personID. Name matches on key 2 add a personID
   * only if that person's referenceID starts with "TL". Each collected personID is then expanded
   * on key 1 into all its nameIDs, so a person found both ways yields repeated nameIDs.
   */
  public static Vector getNameID(String _id, String[] _fName, String[] _lName)
  throws Exception
  {
    Mrecord person, name;
    Vector nameID;
    String pid = "";
    boolean f;
    int i, j;
    Vector pidVec = new Vector(); // personID
    person = CFile.opens("mstperson","person");
    name = CFile.opens("mstperson","name");
    if (_id.compareTo(CitizenID.BLANK_ID) != 0) { // have id
      person.start(1);
      if (person.equal(_id))
        pidVec.add(person.get("personID"));
      // Resets person to key 0 before the person.equal calls in the name loop.
      person.start(0);
    }
    name.start(2);
    for (i = 0; i < _fName.length; i++) {
      for (f = name.equal(_fName[i]); f &&
           name.get("firstName").compareTo(_fName[i]) == 0;
           f = name.next()) {
        // f is reused as the last-name match flag; the outer loop's next() recomputes it
        // afterwards.
        for (j = 0, f = false; !f && j < _lName.length; j++)
          f = name.get("lastName").trim().compareTo(_lName[j]) == 0;
        if (f && person.equal(name.get("personID")) && person.get("referenceID").startsWith("TL"))
          pidVec.add(name.get("personID"));
      }
    }
    nameID = new Vector();
    name.start(1);
    for (i = 0; i < pidVec.size(); i++) {
      for (f = name.equal(pid = pidVec.get(i).toString());f &&
           name.get("personID").compareTo(pid) == 0;
           f = name.next()) {
        nameID.add(name.get("nameID"));
      }
    }
    return nameID;
  }
}
