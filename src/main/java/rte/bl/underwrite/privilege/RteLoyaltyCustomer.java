/*
 * Keeps a loyalty-customer voucher file and answers lookups and privilege checks against it, as a
 * remote task. execute receives an Object array: its first element picks one of fourteen
 * operations, and its second carries that operation's argument. Any exception becomes a Result
 * with code -1. Most lookups funnel through getObjectCustByPolicy, which joins a loyalty record to
 * its policy master, name and person records into a nine-slot group seeded by newGroup. The
 * ID-number and name searches first gather name IDs and then call it once per policy. Voucher
 * numbers come from a locked counter record, and granting a privilege marks a loyalty record with
 * status Y, an approver code and the current date.
 */
package rte.bl.underwrite.privilege;

import insure.UnwCondition;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.LoyaltycustomerBean;
import layout.bean.cunderwrite.LoyaltycustomerRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

/**
 * No record handles are kept between calls; apart from the fixed slot indexes there are no fields,
 * so every operation works only on files it opens itself.
 */
public class RteLoyaltyCustomer implements Task {

  // indexes into the customer group array
  private int   LYCUST				 = 0;
  /**
   * LYCUST holds a LoyaltycustomerBean, MASTER an OrdmastBean, and the remaining slots hold
   * strings. Several methods read result[0], result[1] and result[8] directly instead of using
   * these names, so renumbering a slot means changing those reads as well.
   */
  private int   MASTER			   = 1;
  private int   PRENAME				 = 2;
  private int   FIRSTNAME			 = 3;
  private int   LASTNAME			 = 4;
  private int   IDNO				   = 5;
  private int   BIRTHDATE			 = 6;
  private int   APPROVE_PV		 = 7;
  private int   SUM_PV				 = 8;

  /**
   * A typeCase outside 0 to 13 matches no case and returns null instead of a Result. A wrong
   * argument type for incoming[1] throws ClassCastException, which the catch below wraps.
   */
  public Result execute(Object obj) {
    System.out.println("------------------- RteLoyaltyCustomer -------------------");
    try {
      Object[] incoming 	 = (Object[])obj;
      int    typeCase 		 = (Integer)incoming[0];
      System.out.println("------ typeCase : " + typeCase);

      Result result 			 = null;

      switch (typeCase) {
        case 0 :           // insertVoucher
          result 				 = insertVoucher((ArrayList)incoming[1]);
          break;
  
        case 1 :           // updateVoucher
          result 				 = updateVoucher((ArrayList)incoming[1]);
          break;
  
        case 2 :           // deleteVoucher
          result 				 = deleteVoucher((ArrayList)incoming[1]);
          break;
  
        case 3 :           // searchByVoucher
          result 				 = searchByVoucher((String)incoming[1]);
          break;
  
        case 4 :           // searchByPolicy
          result 				 = searchByPolicy((String)incoming[1]);
          break;
  
        case 5 :           // searchByName
          result 				 = searchByName((String[])incoming[1]);
          break;
  
        case 6 :           // searchByIdNo
          result 				 = searchByIdNo((String)incoming[1]);
          break;
  
        case 7 :           // searchMasterByPolicy
          result 				 = searchMasterByPolicy((String)incoming[1]);
          break;
  
        case 8 :           // searchAll
          result 				 = searchAll();
          break;
  
        case 9 :           // selectVoucherFromBranch
          result 				 = selectVoucherFromBranch((String[])incoming[1]);
          break;
  
        case 10 :           // CheckPrivilege
          result 				 = checkPrivilege((String)incoming[1]);
          break;
  
        case 11 :           // getMessageByIdNo
          result 				 = getMessageByIdNo((String)incoming[1]);
          break;
  
        case 12 :           // searchVoucherByIdNo(String[] {idNo,planCode,sum})
          result 				 = searchVoucherByIdNo((String[])incoming[1]);
          break;
  
        case 13 :           // updatePrivilegeByHeadquarter
          result 				 = updatePrivilegeByHeadquarter((String[])incoming[1]);
          break;  
      }
      return result;
    }catch (Exception ex) {
      // The caller tells failures apart from successes by the -1 code; the payload is the
      // exception itself.
      return new Result(ex, -1);
    }
  }

  /**
   * Every slot starts with a non-null placeholder, so slots a lookup leaves unfilled still hold
   * values. searchMasterByPolicy, for example, leaves LYCUST as this empty bean and APPROVE_PV and
   * SUM_PV at these defaults.
   */
  private Object[] newGroup() throws Exception {
    System.out.println("-----newGroup");
    Object[] grp 			 = new Object[9];
    grp[LYCUST]  			 = LoyaltycustomerBean.newInstance();
    grp[MASTER]  			 = OrdmastBean.newInstance();
    grp[PRENAME]  		 = "";
    grp[FIRSTNAME]  	 = "";
    grp[LASTNAME] 		 = "";
    grp[IDNO]  			   = "0000000000000";
    grp[BIRTHDATE]		 = "00000000";
    grp[APPROVE_PV]		 = "00000000";
    grp[SUM_PV]				 = "0";

    return grp;
  }

  //-------------------------------------------------------------------- getVoucherNo
  private String getVoucherNo() throws Exception {
    // Returns the value stored in nextVoucher and writes back the value M.inc derives from it, so
    // each call hands out the stored number and leaves its successor for the next call.
    System.out.println("-----getVoucherNo");

    System.out.println("---lock : time-"+DateInfo.sysDate()+"_"+DateInfo.sysTime(0));
    Mrecord voucher 	 = CFile.opens("voucherno@cunderwrite");
    voucher.first();
    // The lock spans the read, the derivation and the update, so two concurrent inserts cannot
    // both read the same nextVoucher. release runs after update whatever update returns.
    voucher.lock();
    String voucherNo 	 = voucher.get("nextVoucher");
    String nextVoucher = M.inc(voucherNo);
    voucher.set("nextVoucher",nextVoucher);
    // ok is only logged; voucherNo is returned whatever the update reports.
    boolean ok 				 = voucher.update();
    voucher.release();
    voucher.close();
    System.out.println("---nextVoucher = "+nextVoucher+" --->> "+ok);
    System.out.println("---release : time-"+DateInfo.sysDate()+"_"+DateInfo.sysTime(0));

    System.out.println("----- return from RTE : getVoucherNo : "+voucherNo);
    return voucherNo;
  }

  //-------------------------------------------------------------------- getObjectCustByPolicy
  private Object[] getObjectCustByPolicy(String policyNo) throws Exception {
    // Joins the loyalty record found by policy number on key 1 to ordmast, name and person, all on
    // key 0. The method returns null unless every link in that chain is found.
    System.out.println("-----getObjectCustByPolicy : "+policyNo);

    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    Mrecord master 			 = CFile.opens("ordmast@mstpolicy");
    Mrecord name 				 = CFile.opens("name@mstperson");
    Mrecord person 			 = CFile.opens("person@mstperson");
    Mrecord comp 				 = CFile.opens("compensateid@mstperson");
    Mrecord first 			 = CFile.opens("firstissue@mstpolicy");
    cust.start(1);
    master.start(0);
    name.start(0);
    person.start(0);
    comp.start(0);
    first.start(0);

    Object[]  group 			 = null;
    // Each nested lookup must succeed before group is created, so callers read a null return as
    // meaning the policy has no complete loyalty entry.
    if (cust.equal(policyNo)) {
      if (master.equal(cust.get("policyNo"))) {
        if (name.equal(master.get("nameID"))) {
          if (person.equal(name.get("personID"))) {
            group 			 		 	 = newGroup();
            group[IDNO]  	 		 = person.get("referenceID");
            // A referenceID beginning with COM is looked up in compensateid, and that record's
            // referenceID replaces it. If no compensateid record matches, the COM value stays in
            // IDNO.
            if (person.get("referenceID").startsWith("COM")) {
              if (comp.equal(person.get("referenceID")))
                              	 group[IDNO]  	 = comp.get("referenceID");
            }

            group[LYCUST]  			 = LoyaltycustomerRecord.getLoyaltycustomerBean(cust.copy());
            // MASTER is copied here, before the master handle is moved onto the privilege policy
            // below, so the bean keeps describing the customer's own policy.
            group[MASTER]  			 = OrdmastRecord.getOrdmastBean(master.copy());
            group[PRENAME]  		 = Prename.getAbb(name.get("preName"));
            group[FIRSTNAME] 		 = name.get("firstName");
            group[LASTNAME] 		 = name.get("lastName");
            group[BIRTHDATE]		 = person.get("birthDate");

            // Privilege details are filled only when this M.itis test on privilegePolicyNo fails.
            // APPROVE_PV comes from that policy's firstissue policyDate. SUM_PV comes from that
            // policy's master sum combined with the factor for its plan code.
            if (!M.itis(cust.get("privilegePolicyNo"),'0')) {
              if (first.equal(cust.get("privilegePolicyNo")))
                group[APPROVE_PV]  = first.get("policyDate");
              if (master.equal(cust.get("privilegePolicyNo"))) {
                String factor 		 	 	 = UnwCondition.getInsuredSumFactor(master.get("planCode"));
                // For example, a master sum of 500000 with a factor of 2 would put 1000000 into
                // SUM_PV.
                String sum 						 = M.multiply(master.get("sum"),factor,0);
                group[SUM_PV] 				 = sum;              	 
              }
            }
          }
        }
      }
    }
    cust.close();
    master.close();
    name.close();
    person.close();
    comp.close();
    first.close();

    System.out.println("----- return from RTE : getObjectCustByPolicy : "+policyNo);
    return group;
  }

  //-------------------------------------------------------------------- getArrayListCustByIdNo
  private ArrayList<String[]> getArrayListCustByIdNo(String idNo) throws Exception {
    // Person IDs come from the person record keyed by idNo and from every compensateid record
    // whose referenceID equals idNo. Those are expanded to name IDs and then to each policy under
    // every name ID. The result holds {voucherNo, policyNo, firstName, lastName, idNo} for each
    // policy that has a loyalty record. All handles here use key 1, unlike the key-0 lookups in
    // getObjectCustByPolicy.
    System.out.println("-----getArrayListCustByIdNo : "+idNo);

    Mrecord master 			 = CFile.opens("ordmast@mstpolicy");
    Mrecord name 				 = CFile.opens("name@mstperson");
    Mrecord person 			 = CFile.opens("person@mstperson");
    Mrecord comp 				 = CFile.opens("compensateid@mstperson");
    master.start(1);
    name.start(1);
    person.start(1);
    comp.start(1);

    ArrayList list 			 = new ArrayList();
    Vector  vNameID      = new Vector();
    Vector  vPersonID    = new Vector();
    if (idNo.trim().length() != 0 && !M.itis(idNo,'0')) {
      boolean loop 			 = true;
      if (person.equal(idNo)) {
        // The vectors de-duplicate IDs, so a person reached both directly and through compensateid
        // is expanded only once.
        if (!vPersonID.contains(person.get("personID")))
       		vPersonID.add(person.get("personID"));
      }

      loop					 		 = true;
      loop 								 = comp.equalGreat(idNo);
      // The scan begins with equalGreat on idNo and stops at the first record whose referenceID
      // differs, so only exact matches are processed.
      while (loop && comp.get("referenceID").equals(idNo)) {
        // person is still on key 1, so compensateID is looked up in the same index that idNo was
        // looked up in above.
        if (person.equal(comp.get("compensateID"))) {
          if (!vPersonID.contains(person.get("personID")))
            vPersonID.add(person.get("personID"));
        }
        loop 								 = comp.next();
      }
      System.out.println("----- vPersonID = "+vPersonID.size());
      for (String strPersonID : (Vector<String>)vPersonID) {
        System.out.println("----- personID = "+strPersonID);

        loop 								 = true;
        loop 								 = name.equalGreat(strPersonID);
        // Collects every nameID under this personID by the same start-and-scan-while-equal
        // pattern.
        while (loop && name.get("personID").equals(strPersonID)) {
          if (!vNameID.contains(name.get("nameID"))) {
            vNameID.add(name.get("nameID"));
          }
          loop 								 = name.next();
        }
      }
      System.out.println("----- vNameID = "+vNameID.size());
      for (String strNameID : (Vector<String>)vNameID) {
        System.out.println("----- nameID = "+strNameID);

        loop 								 = true;
        loop 								 = master.equalGreat(strNameID);
        while (loop && master.get("nameID").equals(strNameID)) {
          // getObjectCustByPolicy opens handles of its own inside the call. Policies without a
          // loyalty record return null and are skipped, so the list can be shorter than the number
          // of policies scanned.
          Object[] result 		 = getObjectCustByPolicy(master.get("policyNo"));
          if (result != null) {
            LoyaltycustomerBean bean = (LoyaltycustomerBean)result[LYCUST];
            list.add(new String[]{
              bean.getVoucherNo(),bean.getPolicyNo(),
              (String)result[FIRSTNAME],(String)result[LASTNAME],(String)result[IDNO]});
          }
          loop 								 = master.next();
        }
        System.out.println("--- End loop for ---");
      }
    }
    master.close();
    name.close();
    person.close();
    comp.close();

    System.out.println("----- return from RTE : getArrayListCustByIdNo : "+idNo);
    return list;
  }

  //-------------------------------------------------------------------- getArrayListCustByName
  private ArrayList<String[]> getArrayListCustByName(String firstName, String lastName) throws Exception {
    // The name index is key 2, and matching is by prefix: the scan starts at firstName and
    // continues while the stored first name starts with it. Each candidate's last name must also
    // start with lastName. For example, "Som" and "Ja" match every name whose first name begins
    // with "Som" and whose last name begins with "Ja".
    System.out.println("-----getArrayListCustByName : "+firstName+" "+lastName);

    Mrecord master 			 = CFile.opens("ordmast@mstpolicy");
    Mrecord name 				 = CFile.opens("name@mstperson");
    master.start(1);
    name.start(2);

    ArrayList list 			 = new ArrayList();

    Vector  vNameID      = new Vector();
    boolean loop 				 = true;
    loop  							 = name.equalGreat(firstName);
    while (loop && name.get("firstName").startsWith(firstName)) {
      if (name.get("lastName").startsWith(lastName)) {
      	if (!vNameID.contains(name.get("nameID"))) {
          vNameID.add(name.get("nameID"));
        }
      }
      loop 							 = name.next();
    }
    for (String strNameID : (Vector<String>)vNameID) {
      loop 								 = true;
      loop 								 = master.equalGreat(strNameID);
      while (loop && master.get("nameID").equals(strNameID)) {
        // Each policy under a matched name is resolved the same way as in the ID search, and rows
        // have the same five-string layout.
        Object[] result 		 = getObjectCustByPolicy(master.get("policyNo"));
        if (result != null) {
          LoyaltycustomerBean bean = (LoyaltycustomerBean)result[LYCUST];
          list.add(new String[]{
            bean.getVoucherNo(),bean.getPolicyNo(),
            (String)result[FIRSTNAME],(String)result[LASTNAME],(String)result[IDNO]});
        }
        loop 								 = master.next();
      }
    }
    master.close();
    name.close();

    System.out.println("----- return from RTE : getArrayListCustByName : "+firstName+" "+lastName);
    return list;
  }

  //-------------------------------------------------------------------- insertVoucher
  public Result insertVoucher(ArrayList<LoyaltycustomerBean> list) throws Exception {
    // Each bean yields an entry {code, message, voucherNo, policyNo}: "1" when the policy already
    // has a loyalty record (its existing voucher is returned), "0" when inserted with a new
    // voucher, "2" when the insert fails, "3" when the policy is missing from ordmast. The outer
    // Result always carries code 0.
    System.out.println("-----insertVoucher : "+list.size());

    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    Mrecord master 			 = CFile.opens("ordmast@mstpolicy");
    cust.start(1);
    master.start(0);
    ArrayList results    = new ArrayList();
    for (LoyaltycustomerBean bean : (ArrayList<LoyaltycustomerBean>)list) {
      if (master.equal(bean.getPolicyNo())) {
        if (cust.equal(bean.getPolicyNo())) {
          results.add(new String[]{
            "1",M.stou("เลขกรมธรรม์ซ้ำ"),cust.get("voucherNo"),bean.getPolicyNo()});
        } else {
          // A voucher number is drawn only after both checks pass, so duplicates and unknown
          // policies consume none; a failed insert still consumes one.
          bean.setVoucherNo(getVoucherNo());
          manit.Record rec 			 = LoyaltycustomerRecord.getRecord(bean);
          boolean ok 				 = cust.insert(rec);
          System.out.println("----- voucherNo : "+bean.getVoucherNo()+" "+bean.getPolicyNo()+" --- "+ok);
          if (ok) {
            results.add(new String[]{
              "0",M.stou("สำเร็จ"),bean.getVoucherNo(),bean.getPolicyNo()});
          } else {
            results.add(new String[]{
              "2",M.stou("ไม่สำเร็จ"),"",bean.getPolicyNo()});
          }
        }
      } else {
        results.add(new String[]{
          "3",M.stou("ไม่พบข้อมูลใน Master"),"",bean.getPolicyNo()});
      }
    }
    cust.close();
    master.close();

    System.out.println("----- return from RTE : insertVoucher : "+results.size());
    return new Result(results, 0);
  }

  //-------------------------------------------------------------------- updateVoucher
  public Result updateVoucher(ArrayList<LoyaltycustomerBean> list) throws Exception {
    System.out.println("-----updateVoucher : "+list.size());

    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    cust.start(0);
    // Only the first bean is used. It is located by voucherNo on key 0 and overwritten with the
    // record built from the whole bean. An empty list throws, and execute returns that as code -1.
    LoyaltycustomerBean bean = (LoyaltycustomerBean)list.get(0);
    boolean ok 				 = false;
    if (cust.equal(bean.getVoucherNo())) {
      manit.Record record 		 = LoyaltycustomerRecord.getRecord(bean);
      ok 								 = cust.update(record);
    }
    cust.close();

    System.out.println("----- return from RTE : updateVoucher : "+ok);
    // The outcome travels as the string "true" or "false" with code 0; a voucher that is not found
    // gives "false".
    return new Result(Boolean.toString(ok), 0);
  }

  //-------------------------------------------------------------------- deleteVoucher
  public Result deleteVoucher(ArrayList<LoyaltycustomerBean> list) throws Exception {
    System.out.println("-----deleteVoucher : "+list.size());

    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    cust.start(0);
    // Same key-0 voucher lookup as updateVoucher; only the first bean is deleted.
    LoyaltycustomerBean bean = (LoyaltycustomerBean)list.get(0);
    boolean ok 				 = false;
    if (cust.equal(bean.getVoucherNo())) {
      ok 									 = cust.delete();
    }
    cust.close();

    System.out.println("----- return from RTE : deleteVoucher : "+ok);
    return new Result(Boolean.toString(ok), 0);
  }

  //-------------------------------------------------------------------- searchByVoucher
  public Result searchByVoucher(String voucherNo) throws Exception {
    System.out.println("-----searchByVoucher : "+voucherNo);

    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    cust.start(0);
    Object[]  result 		 = null;
    // The voucher is resolved to its policy on key 0, and getObjectCustByPolicy then reads the
    // same loyalty record again by policy on key 1.
    if (cust.equal(voucherNo)) {
      result 								 = getObjectCustByPolicy(cust.get("policyNo"));
    }
    cust.close();

    // A voucher that is not found, or whose join fails, returns a message string with code -1
    // instead of a group.
    if (result == null)  return new Result(M.stou("ไม่พบข้อมูล"), -1);
    System.out.println("----- return from RTE : searchByVoucher : "+voucherNo);
    return new Result(result, 0);
  }

  //-------------------------------------------------------------------- searchByPolicy
  public Result searchByPolicy(String policyNo) throws Exception {
    System.out.println("-----searchByPolicy : "+policyNo);
    // Unlike searchByVoucher, this does not go through the voucher key; it looks the policy up
    // directly on key 1.
    Object[]  result 			 = getObjectCustByPolicy(policyNo);

    if (result == null)  return new Result(M.stou("ไม่พบข้อมูล"), -1);
    System.out.println("----- return from RTE : searchByPolicy : "+policyNo);
    return new Result(result, 0);
  }

  //-------------------------------------------------------------------- searchByName
  public Result searchByName(String[] data) throws Exception {
    System.out.println("-----searchByName : "+data.length);

    // data[0] is the first-name prefix and data[1] the last-name prefix.
    ArrayList list 		 = getArrayListCustByName(data[0],data[1]);

    if (list.size() == 0)  return new Result(M.stou("ไม่พบข้อมูล"), -1);
    System.out.println("----- return from RTE : searchByName : "+list.size());
    return new Result(list, 0);
  }

  //-------------------------------------------------------------------- searchByIdNo
  public Result searchByIdNo(String idNo) throws Exception {
    System.out.println("-----searchByIdNo : "+idNo);

    // An ID with no loyalty-backed policies gives code -1 with a message; otherwise the list holds
    // five-string rows.
    ArrayList list 		 = getArrayListCustByIdNo(idNo);

    if (list.size() == 0)  return new Result(M.stou("ไม่พบข้อมูล"), -1);
    System.out.println("----- return from RTE : searchByIdNo : "+list.size());
    return new Result(list, 0);
  }

  //-------------------------------------------------------------------- searchMasterByPolicy
  public Result searchMasterByPolicy(String policyNo) throws Exception {
    // Performs the same master, name, person and compensateid join as getObjectCustByPolicy but
    // skips the loyalty file, so it also answers for policies with no voucher. When nothing is
    // found, it still returns code 0, with a null group.
    System.out.println("-----searchMasterByPolicy : "+policyNo);

    Mrecord master 			 = CFile.opens("ordmast@mstpolicy");
    Mrecord name 				 = CFile.opens("name@mstperson");
    Mrecord person 			 = CFile.opens("person@mstperson");
    Mrecord comp 				 = CFile.opens("compensateid@mstperson");
    master.start(0);
    name.start(0);
    person.start(0);
    comp.start(0);

    Object[]  group 		    = null;
    if (master.equal(policyNo)) {
      if (name.equal(master.get("nameID"))) {
        if (person.equal(name.get("personID"))) {
          group 							    		 = newGroup();
          group[IDNO]  	  					 = person.get("referenceID");
          if (person.get("referenceID").startsWith("COM")) {
            if (comp.equal(person.get("referenceID"))) {
            	                 group[IDNO]  	 = comp.get("referenceID");
            }
          }

          group[MASTER]  			 			 = OrdmastRecord.getOrdmastBean(master.copy());
          group[PRENAME]  				   = Prename.getAbb(name.get("preName"));
          group[FIRSTNAME] 				   = name.get("firstName");
          group[LASTNAME] 				   = name.get("lastName");
          group[BIRTHDATE]				   = person.get("birthDate");
        }
      }
    }
    master.close();
    name.close();
    person.close();
    comp.close();

    System.out.println("----- return from RTE : searchMasterByPolicy : "+policyNo);
    return new Result(group, 0);
  }

  //-------------------------------------------------------------------- searchAll
  public Result searchAll() throws Exception {
    System.out.println("-----searchAll");
    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    Mrecord master 			 = CFile.opens("ordmast@mstpolicy");
    Mrecord name 				 = CFile.opens("name@mstperson");
    Mrecord person 			 = CFile.opens("person@mstperson");
    Mrecord comp 				 = CFile.opens("compensateid@mstperson");
    Mrecord first 			 = CFile.opens("firstissue@mstpolicy");
    cust.start(0);
    master.start(0);
    name.start(0);
    person.start(0);
    comp.start(0);
    first.start(0);

    ArrayList list 			 = new ArrayList();
    boolean   loop 			 = true;
    // Walks the whole loyalty file in key-0 order and builds each group as getObjectCustByPolicy
    // does. Records whose join fails are skipped without a trace in the result.
    loop 								 = cust.first();
    while (loop) {
      if (master.equal(cust.get("policyNo"))) {
        if (name.equal(master.get("nameID"))) {
          if (person.equal(name.get("personID"))) {
            Object[] group 		 		 = newGroup();
            group[IDNO]  	 		 		 = person.get("referenceID");
            if (person.get("referenceID").startsWith("COM")) {
              if (comp.equal(person.get("referenceID")))
                              	 group[IDNO]  	 = comp.get("referenceID");
            }

            group[LYCUST]  			 			= LoyaltycustomerRecord.getLoyaltycustomerBean(cust.copy());
            group[MASTER]  			 			= OrdmastRecord.getOrdmastBean(master.copy());
            group[PRENAME]  				  = Prename.getAbb(name.get("preName"));
            group[FIRSTNAME] 			 	  = name.get("firstName");
            group[LASTNAME] 			 	  = name.get("lastName");
            group[BIRTHDATE]			 	    = person.get("birthDate");

            if (!M.itis(cust.get("privilegePolicyNo"),'0')) {
              if (first.equal(cust.get("privilegePolicyNo")))
                                		 			 group[APPROVE_PV]  = first.get("policyDate");
              // Moving master onto the privilege policy does not affect the next record, because
              // the next iteration positions master again with equal at the top of the loop.
              if (master.equal(cust.get("privilegePolicyNo"))) {
                String factor 		 	 	= UnwCondition.getInsuredSumFactor(master.get("planCode"));
                String sum 						= M.multiply(master.get("sum"),factor,0);
                group[SUM_PV] 				 		 = sum;              	 
              }
            }
            list.add(group);
          }
        }
      }

      loop 							 = cust.next();
    }
    cust.close();
    master.close();
    name.close();
    person.close();
    comp.close();
    first.close();

    if (list.size() == 0)  return new Result(M.stou("ไม่พบข้อมูล"), -1);
    System.out.println("----- return from RTE : searchAll : "+list.size());
    return new Result(list, 0);
  }

  //-------------------------------------------------------------------- selectVoucherFromBranch
  public Result selectVoucherFromBranch(String[] incoming) throws Exception {
    System.out.println("-----selectVoucherFromRegion");

    // incoming is {new policy number, ID number, plan code, sum}. The method picks one unused
    // voucher of this customer to back the new policy and marks it used with approver code P.
    String regPolicyNo 	 = incoming[0];
    String regIdNo     	 = incoming[1];
    String regPlanCode 	 = incoming[2];
    String regSum      	 = incoming[3];
    String privilegeMax	 = "1000000";

    String factor 			 = UnwCondition.getInsuredSumFactor(regPlanCode);
    String lifeSum 			 = M.multiply(regSum,factor,0);
    System.out.println("----privilegePolicyNo = "+regPolicyNo);
    System.out.println("----idNo   = "+regIdNo);
    System.out.println("----sumNew = "+lifeSum);

    System.out.println("---step 1");
    // For example, a sum of 600000 with a factor of 2 gives a lifeSum of 1200000, which exceeds
    // privilegeMax of 1000000 and is rejected here.
    if (M.cmps(lifeSum,privilegeMax) > 0) return new Result(M.stou("LoyaltyCust : lifeSum over = ")+lifeSum, -1);

    System.out.println("---step 2");
    String[] 	  columns 	 = new String[]{"policyNo",  "startDate","endDate",  "difSum"};
    int[] 		  sizes 		 = new int[]   {8, 					  8,          8, 						9};
    TempFile 	  tmp  			 = new TempFile(columns, sizes);
    tmp.setNoOfKey(1);
    // The single key orders candidates by endDate, then difSum, startDate and policyNo, and that
    // order decides which record tmp.first() later returns.
    tmp.setKey(0, new String[]  {"endDate", "difSum",       "startDate","policyNo"});
    System.out.println("---create tmp");

    ArrayList list 		   = getArrayListCustByIdNo(regIdNo);
    System.out.println("---ar.size = "+list.size());

    String sumUsed 			 = "0";
    // Vouchers with status Y add their SUM_PV to sumUsed. The others become candidates when their
    // own policy sum is at least lifeSum. The sumUsed check inside the else uses only the total
    // accumulated so far, so its outcome depends on list order.
    for (String[] dat : (ArrayList<String[]>)list) {
      Object[] result 		 = getObjectCustByPolicy(dat[1]);
      if (result == null) continue;
      LoyaltycustomerBean bean = (LoyaltycustomerBean)result[0];
      OrdmastBean 				bean1 = (OrdmastBean)result[1];

      String sum 					 = (String)result[8];

      if (bean.getStatus().charAt(0) == 'Y') {
        sumUsed 					 = M.addnum(sumUsed, sum);
      } else {
        if (M.cmps(sumUsed, privilegeMax) >= 0) return new Result(M.stou("LoyaltyCust : sumUsed over = ")+sumUsed, -1);
        if (M.cmps(bean1.getSum(), lifeSum) < 0) continue;
        tmp.newRecord();
        tmp.set("policyNo",   bean.getPolicyNo());
        tmp.set("startDate",  bean.getStartDate());
        tmp.set("endDate",    bean.getEndDate());
        // For example, a policy sum of 800000 and a lifeSum of 500000 give a difSum of 300000,
        // sized by M.setlen to the 9-character column.
        tmp.set("difSum",     M.setlen(M.subnum(bean1.getSum(), lifeSum),9));
        tmp.add();
      }
    }
    System.out.println("----tmp size = "+tmp.fileSize());
    System.out.println("----sumUsed  = "+sumUsed);
    // For example, a sumUsed of 600000 plus a lifeSum of 400000 reaches 1000000 and is rejected,
    // since this test uses >= while step 1 rejects only values above the cap.
    String total    		 = M.addnum(sumUsed,lifeSum); 
    if (M.cmps(total, privilegeMax) >= 0) return new Result(M.stou("LoyaltyCust : add this sumUsed over = ")+total, -1);
    if (tmp.fileSize() == 0) return new Result(M.stou("LoyaltyCust : no policy"), -1);

    boolean loop 				 = true;
    loop 									 = tmp.first();
    // Only logs the candidates in key order; tmp.first() afterwards returns to the first one for
    // the actual choice.
    while (loop) {
      System.out.println("---tmp---"+tmp.get("endDate")+" "+tmp.get("difSum")+" "+tmp.get("startDate")+" "+tmp.get("policyNo"));
      loop 								 = tmp.next();
    }
    tmp.first();
    String select 		 = tmp.get("policyNo");
    System.out.println("---Select PolicyNo = "+select);

    // The chosen voucher is found by policy number on key 1 and stamped with status Y, the new
    // policy as privilegePolicyNo, approver P and today's date.
    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    cust.start(1);
    boolean ok 		 			 = false;
    if (cust.equal(select)) {
      cust.set("status",	   "Y");
      cust.set("privilegePolicyNo", 	regPolicyNo);
      cust.set("approveBy",   "P");
      cust.set("transDate", DateInfo.sysDate());
      ok 								 = cust.update();
      cust.close();

      System.out.println("----- return from RTE : selectVoucherFromRegion : "+regPolicyNo);
      return new Result(Boolean.toString(ok), 0);
    }
    cust.close();

    return new Result(M.stou("LoyaltyCust : not equ ")+select, -1);
  }

  //-------------------------------------------------------------------- CheckPrivilege
  public Result checkPrivilege(String regPolicyNo) throws Exception {
    // The answer is "true" when any loyalty record listed on key 3 under this privilegePolicyNo
    // has status Y; the scan stops at the first such record.
    System.out.println("-----checkPrivilege : "+regPolicyNo);
    if (M.itis(regPolicyNo,'0')) 
    	 return new Result(M.stou("เลขกรมธรรม์เป็น 00000000"), -1);

    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    cust.start(3);

    boolean ok   				 = false;
    boolean loop   			 = true;
    loop 								 = cust.equalGreat(regPolicyNo);
    while (loop && cust.get("privilegePolicyNo").equals(regPolicyNo)) {
      if (cust.get("status").charAt(0) == 'Y') {
        ok  							 = true;
        break;
      }
      loop 							 = cust.next(); 	            
    }
    cust.close();

    System.out.println("----- return from RTE : checkPrivilege : "+ok);
    return new Result(Boolean.toString(ok), 0);
  }

  //-------------------------------------------------------------------- getMessageByIdNo
  public Result getMessageByIdNo(String idNo) throws Exception {
    // Index 0 holds a header line, followed by one line per voucher showing its policy sum. Only
    // vouchers with status Y and approver H add their SUM_PV to sumPrivilege and name the
    // privilege policy; those approved with P are listed without it.
    System.out.println("-----getMessageByIdNo : "+idNo);

    ArrayList list 		   = new ArrayList();
    ArrayList ar 		     = getArrayListCustByIdNo(idNo);

    System.out.println("---ar.size = "+ar.size());
    // No vouchers for the ID gives an empty list with code -1, not a message string.
    if (ar.size() == 0)  return new Result(list, -1);

    String sumPrivilege  = "0";
    list.add(M.stou("ทุนประกันรวมจากการใช้สิทธิ์พิเศษ - บาท"));
    for (String[] dat : (ArrayList<String[]>)ar) {
      Object[] result 		 = getObjectCustByPolicy(dat[1]);
      if (result == null) continue;

      LoyaltycustomerBean bean = (LoyaltycustomerBean)result[0];
      OrdmastBean 				bean1 = (OrdmastBean)result[1];

      String sum 					 = (String)result[8];
      String str 					 = M.stou("Voucher NO. "+bean.getVoucherNo()+" ทุนประกัน "+M.edits(bean1.getSum())+" บาท");
      if (bean.getStatus().charAt(0) == 'Y' &&  
        	bean.getApproveBy().charAt(0) == 'H') {
        sumPrivilege   	= M.addnum(sumPrivilege, sum);
			  str           += M.stou(" ใช้สิทธิพิเศษแล้ว กธ. "+bean.getPrivilegePolicyNo());
      }
      list.add(str);
    } 	            

    // The header is replaced by one carrying the total only when sumPrivilege ends above zero.
    if (M.cmps(sumPrivilege, "0") > 0)
    	  list.set(0, M.stou("ทุนประกันรวมจากการใช้สิทธิ์พิเศษ "+M.edits(sumPrivilege)+" บาท"));
    System.out.println("----- return from RTE : getMessageByIdNo : "+list.size());
    return new Result(list, 0);
  }

  //-------------------------------------------------------------------- searchVoucherByIdNo
  public Result searchVoucherByIdNo(String[] incoming) throws Exception {
    // incoming is {idNo, planCode, sum}. Every voucher whose own policy sum is at least sumNew is
    // returned as a full group, whatever its status. An empty list with code 0 means the customer
    // has vouchers but none is large enough, while code -1 means none exist.
    String idNo 		 		 = incoming[0];
    String planCode  		 = incoming[1];
    String sum 			 		 = incoming[2];
    String factor 			 = UnwCondition.getInsuredSumFactor(planCode);
    String sumNew        = M.multiply(sum,factor,0);
    System.out.println("-----searchVoucherByIdNo : "+idNo+" "+sumNew);

    ArrayList list 		   = new ArrayList();
    ArrayList ar 		     = getArrayListCustByIdNo(idNo);

    System.out.println("---ar.size = "+ar.size());
    if (ar.size() == 0)  return new Result(list, -1);

    for (String[] dat : (ArrayList<String[]>)ar) {
      Object[] result 		 = getObjectCustByPolicy(dat[1]);
      if (result == null) continue;

      OrdmastBean bean 		 = (OrdmastBean)result[1];
      if (M.cmps(bean.getSum(), sumNew) < 0) continue;

      list.add(result);
    } 	            

    System.out.println("----- return from RTE : searchVoucherByIdNo : "+list.size());
    return new Result(list, 0);
  }

  //-------------------------------------------------------------------- updatePrivilegeByHeadquarter
  public Result updatePrivilegeByHeadquarter(String[] data) throws Exception {
    // data is {voucherNo, privilegePolicyNo}. The voucher is found on key 0 and marked with
    // approver H. Unlike selectVoucherFromBranch, no sum limits are checked before the update.
    String voucherNo  	 = data[0];
    String privilegeNo 	 = data[1];
    System.out.println("-----updatePrivilegeByHeadquarter : "+voucherNo+" "+privilegeNo);

    Mrecord cust 				 = CFile.opens("loyaltycustomer@cunderwrite");
    cust.start(0);

    boolean ok 					 = false;
    if (cust.equal(voucherNo)) {
      cust.set("status",	     "Y");
      cust.set("privilegePolicyNo", 	privilegeNo);
      cust.set("approveBy",   "H");
      cust.set("transDate", DateInfo.sysDate());
      ok 									 = cust.update();
      cust.close();

      System.out.println("----- return from RTE : updatePrivilegeByHeadquarter : "+ok);
      return new Result(Boolean.toString(ok), 0);
    }
    cust.close();

    return new Result(M.stou("LoyaltyCust : not equ ")+voucherNo, -1);
  }
}
