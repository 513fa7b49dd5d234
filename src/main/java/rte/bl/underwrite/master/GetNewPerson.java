/*
 * Finds or creates the person and name rows for an applicant record and returns their IDs.
 * generate looks the person up by ID number and then takes one of three paths. It either reuses
 * the person and matches or adds a name, creates a second person under a new reference ID when
 * birth date or sex differ, or creates both person and name from running numbers. A failed name
 * insert sends an SMS alert through informError before the error is rethrown, and any exception
 * leaves generate as a RuntimeException. main runs generate once for an application named on the
 * command line.
 */
package rte.bl.underwrite.master;

import layout.bean.mstperson.CompensateidBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;
import layout.bean.mstperson.RunningBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.servicerequest.external.CommunicationService;

import utility.cfile.XTempList;
import utility.prename.Prename;

public class GetNewPerson {

    UserInfo user;
    public GetNewPerson() {
        user = UserInfo.getInstance();
    }
    public GetNewPerson(UserInfo user) {
        this.user = user;
    }
    
    /**
     * r must carry idNo, birthDate, sex, preName, firstName and lastName. Returns {personID,
     * nameID}, and either can be empty. For example, nameID stays empty on the differing-person
     * path when no "N" running number is returned.
     */
    public String[] generate(Record r,String policyType,String applicantSex){
        String personID = "";
        String nameID = "";
        try{
            PolicyData pol = new PolicyData();
      // For a policy type starting with 'S', the compared sex is the opposite of applicantSex: "M"
      // gives "F" and any other value gives "M". Otherwise applicantSex is used as given.
      String sex = applicantSex;
      if (policyType.charAt(0)=='S') {
        if (applicantSex.charAt(0)=='M') sex = "F";
        else sex = "M";
      }

          PersonBean per =  null;
          per = pol.getPersonByIdNo(user,r.get("idNo"));
          System.out.println("-- perBean = "+(per==null ? "null" : per.getReferenceID()));
          if (per != null){// a person with this ID number already exists
            System.out.println("bod = "+r.get("birthDate")+" "+per.getBirthDate()
                      +" s = "+sex+" "+per.getSex());
            // Reuse needs both birth date and sex to match exactly. A match on ID number alone
            // goes to the else branch below.
            if (r.get("birthDate").compareTo(per.getBirthDate())==0 &&
                sex.compareTo(per.getSex())==0) {
              personID = per.getPersonID();
              XTempList xtName = pol.selectNameByPersonID(per.getPersonID());
            System.out.println("-- xtName size = "+xtName.recordSize());
              // A stored name matches when the last and first names have equal trimmed lengths and
              // agree under M.match, and its prename equals the code of the record's prename. The
              // loop does not stop at a match, so when several rows match, the last one wins.
              for(boolean b=xtName.first();b;b=xtName.next()){
                if (xtName.get("lastName").trim().length()==r.get("lastName").trim().length()&&
                    M.match(xtName.get("lastName").trim().length(),xtName.get("lastName"), 0,
                             r.get("lastName"), 0)){
                  System.out.println("first = "+xtName.get("firstName")
                                      +" "+r.get("firstName")
                                      +" "+xtName.get("firstName").trim().length()
                                      +" "+r.get("firstName").trim().length());
                  if (xtName.get("firstName").trim().length()==r.get("firstName").trim().length()&&
                      M.match(xtName.get("firstName").length(),
                       xtName.get("firstName"), 0,
                             r.get("firstName"), 0) &&
                        xtName.get("preName").trim().compareTo(Prename.getCode(r.get("preName")))==0){
                    nameID = xtName.get("nameID");
                  }
                  System.out.println("personID = "+nameID);
                }
              }
              if (nameID.length()==0){// same person under a name not yet recorded
                System.out.println("------>> different name");

                    // Thirteen zeros is the default name ID and is kept when no "N" running number
                    // is returned. The name is still inserted with it.
                    String newNameID = M.clears('0',13);
                NameBean name = NameBean.newInstance();
              try{
                RunningBean rnnBean = pol.getRunningRunningByType(user,"N");
          System.out.println("-- rnnBean = "+(rnnBean==null ? "null" : rnnBean.getRunning()));
                if (rnnBean != null){
                  newNameID = rnnBean.getRunning();
                }
                name.setNameID(newNameID);
                      name.setPersonID(per.getPersonID());
                name.setPreName(Prename.getCode(r.get("preName")));
                name.setFirstName(r.get("firstName"));
                name.setLastName(r.get("lastName"));
                name.setStartDate(M.clears('0',8));
                nameID = name.getNameID();
                pol.insertName((user), name);
          System.out.println("-- insertName OK : "+
                              name.getNameID()+" "+name.getPreName()
                              +" "+name.getFirstName()+
                              " "+name.getLastName());
              }catch(Exception ex){
          // informError runs before the rethrow. If it throws itself, its exception reaches the
          // outer catch instead of this one.
          informError(name,"DifferentName "+ex.getMessage());
          throw new Exception("DifferentName - "+ex.getMessage());
              }
              }
            }else{// same ID number but a different birth date or sex
          System.out.println("------>> is not same person");
                String newID = r.get("idNo");

          // The ID number "N000000000000" takes a fresh "T" running number. Any other ID takes a
          // "C" running number, stored as a compensate row pointing back to the original ID. If no
          // running number comes back, the original ID is kept.
          if (r.get("idNo").compareTo("N000000000000")==0) {
            RunningBean rnnBean = pol.getRunningRunningByType(user,"T");
            if (rnnBean != null) newID = rnnBean.getRunning();
            System.out.println("----- next TL : new idNo = "+newID);
          }else{
            RunningBean rnnBean = pol.getRunningRunningByType(user,"C"); //compensate id
            if (rnnBean != null) {
              newID = rnnBean.getRunning();
              CompensateidBean cmp = CompensateidBean.newInstance();
              cmp.setCompensateID(newID);
              cmp.setReferenceID(r.get("idNo"));
              pol.insertCompensateid((user), cmp);
          System.out.println("-- insertCompensateid OK : "+
                  cmp.getCompensateID()+" "+cmp.getReferenceID());
            }
            System.out.println("----- next COMP : new idNo = "+newID);
          }

          System.out.println("Not Same - "+newID);

                NameBean name = NameBean.newInstance();
              try{
                RunningBean rnnBean = pol.getRunningRunningByType(user,"P");
          System.out.println("-- rnnBean = "+(rnnBean==null ? "null" : rnnBean.getRunning()));
                if (rnnBean != null){
                  // The new person starts from the existing person's fields, converted through a
                  // PersonRecord. It then gets a new person ID, the new reference ID, reference
                  // type "01" and the applicant's birth date.
                  per = PersonRecord.getPersonBean((PersonRecord.getRecord(per)));
                  per.setPersonID(rnnBean.getRunning());
                  per.setReferenceID(newID);
                  per.setReferenceType("01");
                  per.setBirthDate(r.get("birthDate"));
            if (policyType.charAt(0)=='S') {
              if (applicantSex.charAt(0)=='M') per.setSex("F");
              else per.setSex("M");
            }else{
                      per.setSex(r.get("sex"));
            }
                  pol.insertPerson((user), per);
          System.out.println("-- insertPerson OK : "+
                              per.getPersonID()+" "+per.getReferenceID());
                  personID = per.getPersonID();
                }else{
                  // Without a person running number nothing is inserted on this path. The failure
                  // goes through informError like a name failure.
                  throw new Exception("no person running number");
                }

                RunningBean rnnBean2 = pol.getRunningRunningByType(user,"N");
          System.out.println("-- rnnBean = "+(rnnBean2==null ? "null" : rnnBean2.getRunning()));
                // Without an "N" running number no name is inserted, and nameID stays empty.
                if (rnnBean2 != null){
                  name.setNameID(rnnBean2.getRunning());
                  name.setPersonID(per.getPersonID());
                  name.setPreName(Prename.getCode(r.get("preName")));
                  name.setFirstName(r.get("firstName"));
                  name.setLastName(r.get("lastName"));
                  name.setStartDate(M.clears('0',8));
                  nameID = name.getNameID();
                  pol.insertName((user), name);
          System.out.println("-- insertName OK : "+
                              name.getNameID()+" "+name.getPreName()
                              +" "+name.getFirstName()+
                              " "+name.getLastName());
                }
              }catch(Exception ex){
          informError(name,"DifferentSex&DOB -"+ex.getMessage());
          throw new Exception("DifferentSex&DOB "+ex.getMessage());
              }
            }
          }else{// must generate new person new name
          System.out.println("------>> must generate new person new name");
            // Both IDs default to thirteen zeros and keep that value when their running number is
            // missing. The person and name inserts below still run.
            String newPersonID = M.clears('0',13);
            String newNameID = M.clears('0',13);

        System.out.println("ZA1");
            String newID = r.get("idNo");
            try{
          System.out.println("ZA3");
          RunningBean rnnBean = pol.getRunningRunningByType(user,"N");
          System.out.println("-- rnnBean = "+(rnnBean==null ? "null" : rnnBean.getRunning()));
              if (rnnBean != null){
                newNameID = rnnBean.getRunning();
              }
                    if (r.get("idNo").compareTo("N000000000000")==0) {
                RunningBean rnnBean2 = pol.getRunningRunningByType(user,"T");
                if (rnnBean2 != null) newID = rnnBean2.getRunning();
                System.out.println("----- new idNo = "+newID);
              }
        System.out.println("ZA41");
        System.out.println("ZA51");

          RunningBean rnnBean3 = pol.getRunningRunningByType(user,"P");
          System.out.println("-- rnnBean = "+(rnnBean3==null ? "null" : rnnBean3.getRunning()));
              if (rnnBean3 != null){
                newPersonID = rnnBean3.getRunning();
              }
          System.out.println("GenPersonID = "+newPersonID);


            }catch(Exception ex){
              // Errors are rethrown with a prefix; the outer catch prints them and passes them on.
              throw new Exception("Error Gen new id -"+ex.getMessage());
            }

System.out.println("ZA2");
            per = PersonBean.newInstance();
            per.setPersonID(newPersonID);
            per.setReferenceID(newID);
            per.setReferenceType("01");
            per.setBirthDate(r.get("birthDate"));
              if (policyType.charAt(0)=='S') {
                if (applicantSex.charAt(0)=='M') per.setSex("F");
                else per.setSex("M");
              }else{
                    per.setSex(r.get("sex"));
              }
            // Fixed starting values for a new person: a customer ID of thirteen zeros, blue card
            // "0" and reserve "000000".
            per.setCustomerID("0000000000000");
              per.setBlueCard("0");
              per.setReserve("000000");
            personID = per.getPersonID();
            // A failed person insert here skips informError and goes straight to the outer catch.
            pol.insertPerson((user), per);
          System.out.println("-- insertPerson OK : "+
                per.getPersonID()+" "+per.getReferenceID());

            NameBean name = NameBean.newInstance();
            try{
                name.setNameID(newNameID);
                name.setPersonID(per.getPersonID());
                name.setPreName(Prename.getCode(r.get("preName")));
                name.setFirstName(r.get("firstName"));
                name.setLastName(r.get("lastName"));
                name.setStartDate(M.clears('0',8));
                nameID = name.getNameID();
                pol.insertName((user), name);
          System.out.println("-- insertName OK : "+
                              name.getNameID()
                              +" "+name.getFirstName()+
                              " "+name.getLastName());
            }catch(Exception ex){
          informError(name,"NewPerson NewName " +" -"+ex.getMessage());
          throw new Exception("NewPerson NewName "+ex.getMessage());
            }
          }
        }catch(Exception e){
            System.out.println("InsertPerson Error - "+e.getMessage());
            // Any exception from the steps above leaves as a RuntimeException with the same
            // message and the original cause.
            throw new RuntimeException(e.getMessage(), e);
        }
        return new String []{personID,nameID};
    }

    /**
     * The alert text names the failing step, the name and person IDs, and M.systime(). The
     * six-element array goes to CommunicationService.sendSMS. A reply whose first field does not
     * start with '0' is only printed, not thrown.
     */
    public void informError(NameBean name,String str) throws Exception{
      String msg = "GetNewPerson:"+(str)+":"+
              name.getNameID()+" "+name.getPersonID() + " :time" + M.systime();
      String[] d = new String []{
          "0800000000", "UW01"
          , msg
          , "000"
          , name.getFirstName()+" "+name.getLastName()
          , M.clears('0',8)
          };
      System.out.println("smart sms 6");
      System.out.println("MOBILE = "+d[0]);

      String[] reply;
      CommunicationService comm = new CommunicationService();
      System.out.println("after return from search underwrite");
      reply = comm.sendSMS(d);
      if(reply[0].charAt(0)!='0'){
         System.out.println("Error search.sms.SendSMS--> "+ reply[1]);
      }
      System.out.println("after end sms ok");
    }

    public static void main(String args[]){
        try{
            GetNewPerson per = new GetNewPerson(UserInfo.getInstance());
            CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
            Record record =  cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(
                UserInfo.getInstance(),args[0],args[1]);
            if(record != null){
                // Policy type "N" combined with the record's own sex means the sex is not
                // reversed.
                String []id = per.generate(record,"N",record.get("sex"));
                System.out.println("personID = "+id[0]+", nameID = "+id[1]);
            }
        }catch(Exception e){
            e.printStackTrace();
          System.out.println("- GetNewPerson main err : "+e.getMessage());
        }
    }
}
