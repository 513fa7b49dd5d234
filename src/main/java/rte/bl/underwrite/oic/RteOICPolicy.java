/*
 * Answers OIC micro-insurance policy queries for a user session, dispatching on an index to one of
 * five lookups. The data field is recreated on every call and is shared by the lookups for
 * ordmast, person, name, address, telephone and beneficiary access. The user field inherited from
 * MrteUsr is passed to the record lookups. checkID and checkRenew return text vectors, the two
 * searches return String[] rows, and searchPolicy returns an Object[5] bundle.
 */
package rte.bl.underwrite.oic;

import insure.PlanType;

import java.util.Vector;

import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.PersonBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectOicplanCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectReinsoicCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.OICFnc;

/**
 *      Parameter        : Object[2]
 *
 *               o parO[0] = index of method (Integer)
 *                           0 : checkID , 1 : checkRenew , 2 : searchID ,
 *                           3 : searchName , 4 : searchPolicy
 *               o parO[1] = parameter of the method
 *
 *      Return           : result of the selected method
 */
public class RteOICPolicy extends MrteUsr{

    /**
     * Assigned only in result, so the lookup methods depend on result having run first in the same
     * call.
     */
    PolicyData data;
    
    public boolean paramOK(Object obj){
        return CheckParam.checkObjectArray(obj , 2);
    }
    
    @Override
    public Object result(Object parO) throws Exception {
        System.out.println("------------------- RteOICPolicy -------------------");
        
        Object[] o = (Object[]) parO;
        int ind = ((Integer)o[0]).intValue();
        
        // An index outside 0 to 4 returns this bare Object, not null.
        Object result = new Object();

        data = new PolicyData();
        
        switch(ind){
            // The casts must match the index: 0 and 3 take String[2], 4 takes String[3], and 1 and
            // 2 take a single String; a mismatch throws ClassCastException.
            case 0 :    result = checkID((String[])o[1]);               break;
            case 1 :    result = checkRenew((String)o[1]);              break;
            case 2 :    result = searchID((String)o[1]);                break;
            case 3 :    result = searchName((String[])o[1]);            break;
            case 4 :    result = searchPolicy((String[])o[1]);          break;
        }
        
        return result;
    }
    
    public Vector<String> checkID(String[] SD) throws Exception{
        String id = M.setlen(SD[0], 9);     //กำหนดความยาว 9 ตัวอักษร
        String rid = SD[1];
        System.out.println("------>> checkID : "+id+" "+rid);
        
        Vector<String> vResult = new Vector<String>();
        Vector<String> vPlan = new Vector<String>();
        Vector<String> vPid = new Vector<String>();
        
        //หาแผนความคุ้มครองตามเบี้ยประกัน
        SelectOicplanCunderwrite oic = new SelectOicplanCunderwrite();
        // SD[0], padded or cut to nine characters, selects oicplan rows by premium, and their
        // distinct plan codes become the plans a policy must belong to.
        XTempList cOic = oic.selectByPremium(id);
        for (boolean has = cOic.first(); has; has = cOic.next()){
            if(!vPlan.contains(cOic.get("planCode"))){
                vPlan.add(cOic.get("planCode"));
            }
        }
        
        //ค้นหา personid [reference จาก rid ที่ส่งเข้ามา]
        XTempList cPerson = data.selectPersonByReferenceID(rid);
        // Only the first person record found for the reference ID is used.
        if(cPerson!=null && cPerson.recordSize()!=0 && cPerson.first()){
            if(!vPid.contains(cPerson.get("personID"))){
                vPid.add(cPerson.get("personID"));
            }
        }
        //ค้นหา personid [reference จาก compensateID ของ rid ที่ส่งเข้ามา]
        XTempList cComp = data.selectCompensateidByReferenceID(rid);
        // Each compensate ID linked to the reference ID can add another person; vPid keeps person
        // IDs unique so none is searched twice.
        for (boolean has = cComp.first(); has; has = cComp.next()){
            XTempList cPerson2 = data.selectPersonByReferenceID(cComp.get("compensateID"));
            if(cPerson2!=null && cPerson2.recordSize()!=0 && cPerson2.first()){
                if(!vPid.contains(cPerson2.get("personID"))){
                    vPid.add(cPerson2.get("personID"));
                }
            }
        }
        //สำหรับตรวจสอบว่ากรมธรรม์ถูกต่ออายุแล้วหรือไม่
        SelectReinsoicCunderwrite sri = new SelectReinsoicCunderwrite();
        
        // หากรมธรรม์ของแต่ละ personid
        for(int i=0;i<vPid.size();i++){
            String pid = (String) vPid.get(i);
            // Each person may have several name IDs, and each name ID may own several ordmast
            // policies, so the search nests person, then name, then policy.
            XTempList cName = data.selectNameByPersonID(pid);
            if(cName!=null){
                for (boolean has = cName.first(); has; has = cName.next()){
                    String nid = cName.get("nameID");
                    XTempList cOrd = data.selectOrdmastByNameID(nid);
                    for (boolean has2 = cOrd.first(); has2; has2 = cOrd.next()){
                        //แบบ OIC และ policyStatus1 เป็น I
                        if(PlanType.isOICPlan(cOrd.get("planCode")) && cOrd.get("policyStatus1").charAt(0)=='I'){
                            //reinsoic
                            XTempList cReinsoic = sri.selectByOldPolicyNo(cOrd.get("policyNo"));
                            // A policy is reported only when reinsoic holds no row with it as
                            // oldPolicyNo, meaning it has not been renewed.
                            if (cReinsoic == null || cReinsoic.recordSize() == 0 || !cReinsoic.first()){
                                System.out.println("----------------- >>"+ cOrd.get("policyNo") +" "+ cOrd.get("planCode"));
                                // Policies whose plan is not among the premium-matched plans are
                                // skipped even when in force and not renewed.
                                if (vPlan.contains(cOrd.get("planCode"))) {      //ถ้าแผนเดียวกันจะผ่าน
                                    System.out.println("--------- if");
                                    // Each result line holds policy number, effective date in
                                    // format 2, plan code and the plan name looked up from the
                                    // policy.
                                    StringBuffer oResult = new StringBuffer();
                                    oResult.append(M.stou("เลขที่ "));
                                    oResult.append(cOrd.get("policyNo")).append(M.stou(" เริ่มคุ้มครอง "));
                                    oResult.append(DateInfo.formatDate(2, cOrd.get("effectiveDate")));
                                    oResult.append(M.stou(" แบบ ")).append(cOrd.get("planCode"));
                                    oResult.append(" : ").append(OICFnc.planNameByPolicy(cOrd.get("policyNo")));
                                    vResult.add(oResult.toString());
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return vResult;
    }

    /**
     * Returns ["N"] when pno has no reinsoic row as oldPolicyNo; otherwise returns ["Y", renewed
     * policy number, its effective date].
     */
    public Vector<String> checkRenew(String pno) throws Exception{
        System.out.println("------>> checkRenew : "+pno);
        
        Vector<String> vResult = new Vector<String>();
        
        SelectReinsoicCunderwrite sri = new SelectReinsoicCunderwrite();
        XTempList cReinsoic = sri.selectByOldPolicyNo(pno);
        if(cReinsoic!=null && cReinsoic.recordSize()!=0 && cReinsoic.first()){
            vResult.add("Y");
            // The reinsoic row's policyNo is the renewed policy, and its ordmast record supplies
            // both values.
            Record rOrdmast = data.getOrdmastRecordByPolicyNo(user, cReinsoic.get("policyNo"));
            // "00000000" placeholders are returned when the renewed policy has no ordmast record,
            // so the vector always has three entries on "Y".
            String epno = "00000000";
            String eed = "00000000";
            if(rOrdmast!=null){
                epno = rOrdmast.get("policyNo");
                eed = rOrdmast.get("effectiveDate");
            }
            vResult.add(epno);      //index 1
            vResult.add(eed);       //index 2
        }else
            vResult.add("N");
        
        return vResult;
    }
    
    public Vector<String[]> searchID(String id) throws Exception{
        System.out.println("------>> searchID : "+id);
        
        Vector<String[]> vResult = new Vector<String[]>();

        // Each returned vector's first element is the new-transaction record; a null array yields
        // an empty result rather than an exception.
        Vector[] vID = NewTransactionClient.searchTransactionByIDNo("O", id, "O");
        if(vID==null)     return vResult;
        else
            System.out.println("--- vID[] != null");
        
        //ใช้หาเลขรับจากเลขที่กรมธรรม์
        CunderwriteCenter un = new CunderwriteCenter();
            
        for(int i=0;i<vID.length;i++){
            Record rNew = (Record) vID[i].get(0);    //get new transaction
            Record rOrdmast = data.getOrdmastRecordByPolicyNo(user, rNew.get("policyNo"));  //get ordmast

            // Only OIC-plan policies whose policyStatus1 starts with 'I' are listed; anything
            // without an ordmast record is dropped.
            if (rOrdmast!=null && PlanType.isOICPlan(rOrdmast.get("planCode"))
                    && rOrdmast.get("policyStatus1").charAt(0) == 'I') {
                //หาเลขรับ
                String oprno = "";
                // The reinsoic row keyed by the current policy gives the earlier policy number,
                // which stays empty when there is none.
                Record rRe = un.getReinsoicRecordByPolicyNo(user, rOrdmast.get("policyNo"));
                if(rRe!=null)
                    oprno = rRe.get("oldPolicyNo");                     //เลขรับ

                // Row layout: policy number, plan name, earlier policy number or empty, ID number,
                // first name, last name.
                String[] rResult = {rNew.get("policyNo")                //เลขที่กรมธรรม์
                                    , OICFnc.planNameByPolicy(rOrdmast.get("policyNo"))         //แผนความคุ้มครอง
                                    , oprno
                                    , rNew.get("idNo")                  //เลขประจำตัว
                                    , rNew.get("firstName") , rNew.get("lastName")};
                vResult.add(rResult);
            }
        }

        return vResult;
    }

    public Vector<String[]> searchName(String[] name) throws Exception{
        String fname = name[0], lname = name[1];
        System.out.println("------>> searchName : "+fname+" "+lname);
        
        Vector<String[]> vResult = new Vector<String[]>();

        // Same flow and row layout as searchID, but transactions are found by first and last name.
        Vector[] vFName = NewTransactionClient.getOrdTransaction("O", fname, lname);
        if(vFName==null)     return vResult;
        else
            System.out.println("--- vFname[] != null");
        
        //ใช้หาเลขรับจากเลขที่กรมธรรม์
        CunderwriteCenter un = new CunderwriteCenter();
            
        for(int i=0;i<vFName.length;i++){
            Record rNew = (Record) vFName[i].get(0);    //get new transaction
            
            Record rOrdmast = data.getOrdmastRecordByPolicyNo(user, rNew.get("policyNo"));  //get ordmast

            if (rOrdmast!=null && PlanType.isOICPlan(rOrdmast.get("planCode"))
                    && rOrdmast.get("policyStatus1").charAt(0) == 'I') {
                // หาเลขรับ
                String oprno = "";
                Record rRe = un.getReinsoicRecordByPolicyNo(user, rOrdmast.get("policyNo"));
                if(rRe!=null)
                    oprno = rRe.get("oldPolicyNo");                     //เลขรับ

                String[] rResult = {rNew.get("policyNo")                //เลขที่กรมธรรม์
                                    , OICFnc.planNameByPolicy(rOrdmast.get("policyNo"))         //แผนความคุ้มครอง
                                    , oprno
                                    , rNew.get("idNo")                  //เลขประจำตัว
                                    , rNew.get("firstName") , rNew.get("lastName")};
                vResult.add(rResult);
            }
        }

        return vResult;
    }

    /**
     * param holds season code, plan code and policy number in that order. The result is always
     * Object[5]: messages, policy fields, addresses, phones and beneficiaries.
     */
    public Object[] searchPolicy(String[] param) throws Exception{
        String season = param[0],
                planCode = param[1],
                pno = param[2];
        System.out.println("----->> searchPolicy : "+planCode+" "+pno);
        
        Vector<String> vOrd = new Vector<String>();
        Vector<String[]> vAddr = new Vector<String[]>(),
                        vPhone = new Vector<String[]>(),
                        vBenefit = new Vector<String[]>();
        Vector<String> vMessage = new Vector<String>(); //ข้อความแจ้งผลการค้นหา
        
        Object[] oOic = new Object[5];
        // The vectors are placed in the array up front, so every early return keeps the same
        // five-slot shape; whatever was added before the exit stays visible.
        oOic[0] = vMessage; oOic[1] = vOrd; oOic[2] = vAddr; oOic[3] = vPhone; oOic[4] = vBenefit; 

        //ค้นหารายการกรมธรรม์จากเลขที่กรมธรรม์
        Vector vStatus = NewTransactionClient.searchOrdByPolicy("0", pno);
        System.out.println("---- vSearch Size = "+vStatus.size());
        if(vStatus.size() == 0){        //ถ้าขนาดเป็น 0 แสดงว่าไม่มีในระบบ สิ้นสุดการหา
            vMessage.add(M.stou("ไม่พบข้อมูลกรมธรรม์ประกันภัย"));
            oOic[0] = vMessage;
            return oOic;
        }
        // searchOrdByPolicy returns a two-element result: index 0 is a year-month string and index
        // 1 is the transaction record that later supplies policyDate and attachment.
        String yymm = (String)vStatus.get(0);
        System.out.println("---- yymm = "+yymm);
        Record rNew = (Record)vStatus.get(1);
        System.out.println("---- status = "+rNew.get("status"));
        
        //ตรวจสอบสถานะ
        Record rOrdmast = data.getOrdmastRecordByPolicyNo(user, pno);
        if(rOrdmast==null){
            vMessage.add(M.stou("ไม่พบกรมธรรม์ "+pno));
            oOic[0] = vMessage;
            return oOic;
        }
        // Validation runs in a fixed order: transaction, ordmast, OIC plan, season or plan, then
        // in-force status; the first failure decides the single message returned.
        if(!PlanType.isOICPlan(rOrdmast.get("planCode"))){
            vMessage.add(M.stou("ไม่ใช่แบบประกันไมโครอินชัวรันส์"));
            oOic[0] = vMessage;
            return oOic;
        }
        
        //ตรวจสอบเทศกาล หรือ แบบประกัน
        Record rOic = OICFnc.planByPolicy(pno);
        // If either the policy's plan or the caller has no season code, all zeros, the plan codes
        // must match exactly. Otherwise the season codes must match. For example, season "0" with
        // a different plan code stops here.
        if(M.itis(rOic.get("seasonCode"), '0')    //กรมธรรม์ไม่มีรหัสเทศกาล
                || M.itis(season, '0')){        //parameter ไม่มีรหัสเทศกาล
            //ตรวจสอบ planCode ว่าตรงกับที่ส่งเข้ามาหรือไม่
            if(!rOrdmast.get("planCode").equals(planCode)){
                vMessage.add(M.stou("กรมธรรม์ "+pno+" เป็น " +
                        rOic.get("planName") +
                        " : กรุณาเข้าระบบให้ตรงกับประเภทแบบประกัน"));
                oOic[0] = vMessage;
                return oOic;
            }
        }else{
            //ตรวจสอบรหัสเทศกาลให้ตรงกับที่ส่งเข้ามา
            if(M.cmps(rOic.get("seasonCode"), season) != 0){
                vMessage.add(M.stou("กรมธรรม์ "+pno+" เป็น " +
                        rOic.get("planName") +
                        " : กรุณาเลือกเทศกาลก่อนเข้าหน้าจอนี้ให้ตรงกับแบบประกัน"));
                oOic[0] = vMessage;
                return oOic;
            }
        }

        //ตรวจสอบว่ามีผลบังคับหรือไม่
        if(rOrdmast.get("policyStatus1").charAt(0) != 'I'){
            // In-force is tested only after the plan and season checks, so a lapsed policy of the
            // wrong plan reports the plan mismatch instead.
            vMessage.add(M.stou("กรมธรรม์ "+pno+" ไม่มีผลบังคบแล้ว"));
            oOic[0] = vMessage;
            return oOic;
        }
        
        CunderwriteCenter un = new CunderwriteCenter();
        
        //R ถ้ามีรายการใน reinsoic , N ถ้าไม่มี
        String oprno = "N";
        // The first policy field is "R" when a reinsoic row exists for this policy and "N"
        // otherwise.
        Record rRe = un.getReinsoicRecordByPolicyNo(user, rOrdmast.get("policyNo"));
        if(rRe!=null)
            oprno = "R";
        
        //nameID
        NameBean rName = data.getNameByNameID(user, rOrdmast.get("nameID"));
        if(rName==null){        //ไม่พบผู้เอาประกัน สิ้นสุดการหา
            vMessage.add(M.stou("ไม่พบชื่อผู้เอาประกัน (nameID : "+ rOrdmast.get("nameID")+")"));
            oOic[0] = vMessage;
            return oOic;
        }
        //nameID found
        PersonBean rPerson = data.getPersonByPersonID(user, rName.getPersonID());
        if(rPerson==null){        //ไม่พบข้อมูลผู้เอาประกัน สิ้นสุดการหา
            vMessage.add(M.stou("ไม่พบเลขที่อ้างอิงผู้เอาประกัน (personID : "+ rName.getPersonID()+")"));
            oOic[0] = vMessage;
            return oOic;
        }

        //ถ้าเป็น COMP ให้ใช้ referenceID จาก compensateid
        String refid = rPerson.getReferenceID();
        // A reference ID beginning with "COMP" is replaced by the compensateid record's
        // referenceID, and is kept as is when that record is missing.
        if(rPerson.getReferenceID().startsWith("COMP")){
            Record rCom = data.getCompensateidRecordByCompensateID(user, rPerson.getReferenceID());
            if(rCom!=null)
                refid = rCom.get("referenceID");
        }
        
        //1. Ordmast
        //oprno , refid
        vOrd.add(oprno);
        // vOrd positions are fixed for the caller: 0 R or N flag, 1 reference ID, 2 to 4 name
        // parts, 5 birth date, 6 insured age, 7 sex, 8 policy date, 9 attachment, 10 due date.
        vOrd.add(refid);
        //name
        vOrd.add(rName.getPreName());
        vOrd.add(rName.getFirstName());
        vOrd.add(rName.getLastName());
        //birth date
        vOrd.add(rPerson.getBirthDate());
        //insured age
        vOrd.add(rOrdmast.get("insuredAge"));
        //sex
        vOrd.add(rPerson.getSex());
        //policyDate
        vOrd.add(rNew.get("policyDate"));
        //attachment
        vOrd.add(rNew.get("attachment"));

        //due date
        vOrd.add(rOrdmast.get("dueDate"));
        
        //2. Address
        Record rAdress = data.getAddressRecordByAddressID(user, rOrdmast.get("contactAddressID"));
        // By this point vOrd is already filled and is still referenced from slot 1, so a missing
        // address returns the policy fields together with the message.
        if(rAdress==null){        //ไม่พบที่อยู่ สิ้นสุดการหา
            vMessage.add(M.stou("ไม่พบที่อยู่ผู้เอาประกัน (addressID : "+ rOrdmast.get("contactAddressID")+")"));
            oOic[0] = vMessage;
            return oOic;
        }
        // Each address row holds address, tumbon and zip code.
        String[] addr = {
                    rAdress.get("address")
                    , rAdress.get("tumbon")
                    , rAdress.get("zipCode")
                    };
        vAddr.add(addr);

        //3. Phone
        //เอามาให้หมดเลย
        XTempList cPhone = data.selectTelephoneByAddressID(rOrdmast.get("contactAddressID"));
        // Every telephone row for the contact address is returned as phone type, sequence, number
        // and extension.
        for (boolean has = cPhone.first(); has; has = cPhone.next()){
            String[] phone = {
                cPhone.get("phoneType"),
                cPhone.get("sequence"),
                cPhone.get("phoneNo"),
                cPhone.get("extension")
            };
            vPhone.add(phone);
        }
        // Missing phones or beneficiaries only add a message; unlike the earlier checks, they do
        // not stop the lookup.
        if(vPhone.size()==0) vMessage.add(M.stou("ไม่พบเบอร์โทรศัพท์ผู้เอาประกัน"));

        //4. Benefit
        XTempList cBeneficiary = data.selectBeneficiaryByPolicyNo("O", rOrdmast.get("policyNo"));
        // Beneficiaries are read with system code "O" and returned as sequence, prename, first
        // name, last name, relationship code and birth date.
        for (boolean has = cBeneficiary.first(); has; has = cBeneficiary.next()){
            String[] ben = {
                    cBeneficiary.get("sequence"),
                    cBeneficiary.get("preName"),
                    cBeneficiary.get("firstName"),
                    cBeneficiary.get("lastName"),
                    cBeneficiary.get("relationshipCode"),
                    cBeneficiary.get("birthDate")
            };
            vBenefit.add(ben);
        }
        if(vBenefit.size()==0) vMessage.add(M.stou("ไม่พบผู้รับประโยชน์"));

        oOic[0] = vMessage; oOic[1] = vOrd;
        oOic[2] = vAddr;    oOic[3] = vPhone;
        oOic[4] = vBenefit;
        
        //debug
        System.out.println("-----vOrd   size="+vOrd.size());
        System.out.println("-----vAddr  size="+vAddr.size());
        System.out.println("-----vPhone size="+vPhone.size());
        System.out.println("-----vBen   size="+vBenefit.size());

        return oOic;
    }
}
