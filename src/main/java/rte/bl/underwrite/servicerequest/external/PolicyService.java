/*
 * Wraps calls to remote master, underwriting and universal-life services behind plain Java
 * methods. Most methods send a service group name, a class name and an argument object to
 * PublicRte.getResult or getClientResult, then read the returned Result, where status 0 means
 * success and value() holds the payload or the failure message. On failure the methods react in
 * five different ways: return null, return an empty Vector, throw an Exception carrying the
 * message, pass the message to Mrte.exit, or return an Object array of status and text. Only
 * getMasterPremium computes locally, through MasterPremium.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.Vector;

import layout.master.Rordmast;

import manit.rte.Result;

import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.ul.Illustration;

/**
 * Has no fields, so no call depends on an earlier one and methods can be called in any order on
 * any instance.
 */
public class PolicyService {
    
    /**
     * Goes through getClientResult on the blmaster group, unlike findTypePolicy, which asks the
     * same class through getResult.
     */
    public String getPolicyType(String policyNo) throws Exception {
        String policyType = null;
        Result result = PublicRte.getClientResult("blmaster", "rte.bl.master.FindTypePolicy",policyNo);
        // The empty branch makes any nonzero status return null without logging or throwing, so
        // callers must treat null as failure.
        if(result.status() != 0){
        }else{
            policyType = (String)result.value();
        }//end if
        return policyType;
    }
    
    /**
     * Same null-on-failure rule as getPolicyType, but the remote class is in the searchmaster
     * group.
     */
    public String getMasterType(String policyNo) throws Exception {
        String policyType = null;
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.FindPolicyTypeByPolicyNo",policyNo);
        if(result.status() != 0){
        }else{
            policyType = (String)result.value();
        }//end if
        return policyType;
    }
    
    /**
     * Logs the failure text to standard output, then throws it as the Exception message; on
     * success the payload is cast to an array of Vectors.
     */
    public Vector[] searchMasterByIDNo(String idNo) throws Exception {
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.SearchMasterByIDNo",new String[]{idNo});
        if(result.status() != 0){
            System.out.println("rte.search.master.SearchMasterByIDNo err  : "+result.value().toString());
            throw new Exception(result.value().toString());
        }//end if
        return (Vector[])result.value();
    }
    
    /**
     * The two arguments go in an Object array in this order, nriInd first, so the remote side
     * reads them by position.
     */
    public Vector searchMasterForSubmit(String nriInd,String idNo) throws Exception {
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.SearchMasterForSubmit",new Object[]{nriInd,idNo});
        if(result.status() != 0){
            System.out.println("rte.search.master.earchMasterForSubmit err  : "+result.value().toString());
            throw new Exception(result.value().toString());
        }//end if
        return (Vector)result.value();
    }
    
    /**
     * A failed call returns an empty Vector, so callers cannot tell a failure from a policy with
     * no rider premium rows.
     */
    public Vector<String[]> searchMasterRiderPremiumBypolicyNo(String policyNo,String riderCode) throws Exception {
        Result result = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterRiderPremium",new String[]{policyNo,riderCode});
        if(result.status() != 0){
            return new Vector<String[]> ();
        }//end if
        return (Vector<String[]>)result.value();
    }
    
    /**
     * Follows the pair convention used throughout this class: element 0 is the status as an
     * Integer and element 1 is the payload. For example, status 3 gives {3, message text}, while
     * status 0 gives {0, payload}.
     */
    public Object[] mstSearch(Vector p) throws Exception {
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.MstSearch", p);
        if(r.status() != 0){// Rule of return
            System.out.println("rte.search.master.mstnewcase.MstSearch Exit : "+r.value().toString());
            // On failure the value is turned into its String form, so element 1 is text whenever
            // element 0 is nonzero.
            return new Object[]{new Integer(r.status()),r.value().toString()}; // Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()}; // Rule of return
    }
    
    /**
     * The insurance type and the Vector go together in one Object array, insType first.
     */
    public boolean okMstBankrupt(String insType,Vector v) throws Exception {
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.MstBankrupt",new Object[]{insType,v});
        if(r.status() != 0){
            throw new Exception("Error okMstBankrupt : "+r.value());
        }//end if
        // The answer is true only when value() equals Boolean.TRUE, so any non-Boolean value
        // counts as false. A null value() throws NullPointerException here.
        return r.value().equals(Boolean.TRUE);
    }
    
    /**
     * Like searchMasterRiderPremium, failure gives an empty Vector of byte arrays rather than an
     * error.
     */
    public Vector<byte[]> searchRider(String policyType) throws Exception {
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.SearchRider",policyType);
        if(result.status() != 0){
            return new Vector<byte[]> ();
        }//end if
        return (Vector<byte[]>)result.value();
    }
    
    /**
     * Passes the caller's array unchanged to the same remote class that getIllustration uses, and
     * answers with the status and payload pair.
     */
    public Object[] updateSubmitApplication(Object[] o) throws Exception {
        Result result = PublicRte.getResult("bluniversal", "rte.bl.universal.illustration.RteIllustration",o);
        if(result.status() != 0){
            return new Object[]{new Integer(result.status()),result.value().toString()};
        }//end if
        return new Object[]{new Integer(result.status()),result.value()};
    }
    
    /**
     * Throws on any nonzero status. The message is built by casting value() to String, so the
     * failure payload is expected to be text.
     */
    public Vector searchUniversalRiderPremium(String policyType,String policyNo,String insType) throws Exception {
        Result result = PublicRte.getResult("bluniversal", "rte.bl.universal.master.RteUniversalRiderPremium",new String[]{policyType,policyNo,insType});
        if(result.status() != 0){
            throw new Exception("Error PolicySearvice searchUniversalRiderPremium = "+(String)result.value());
        }//end if
        return (Vector)result.value();
    }
    
    /**
     * Same pattern as searchUniversalRiderPremium, but the call goes to the blmaster group.
     */
    public Vector searchULIPRiderPremium(String policyType,String policyNo,String insType) throws Exception {
        Result result = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterULIPRiderPremium",new String[]{policyType,policyNo,insType});
        if(result.status() != 0){
            throw new Exception("Error PolicySearvice searchULIPRiderPremium = "+(String)result.value());
        }//end if
        return (Vector)result.value();
    }//end searchULIPRiderPremium
    
    /**
     * The real target group, class name and arguments are packed into one array and sent to
     * rte.PassageResult in the blmaster group. The third search argument is always "P".
     */
    public Vector searchMasterFromNameByPassageResult(String searchType,String nameTH) {
        Object[] o = new Object[]{
            "searchmaster",
            new String("rte.search.master.SearchMasterFromName"),
            new String[]{searchType,nameTH,"P"}
        };

        // getClientResult here has no throws clause in this method, so a failure only shows as a
        // null return.
        Result r = PublicRte.getClientResult("blmaster", "rte.PassageResult",o);
        
        Vector vRtn = null;
        // Null comes back both when the call fails and when the first result Vector is empty.
        if(r.status() == 0){
            Vector[] vec = (Vector[])r.value();
            Rordmast rord = new Rordmast();
            // Only vec[0] is read; any further arrays in the reply are ignored. Rordmast.setRecord
            // turns that first Vector into the Vector that is returned.
            if(vec[0].size()>0) {
                vRtn = rord.setRecord((Vector)vec[0]);
            }
        }//end if
        return vRtn;
    }
    
    /**
     * This throwing form goes through getResult; the searchMasterFromName(String[]) overload
     * further down uses getClientResult and returns a status pair instead.
     */
    public Vector[] searchMasterFromName(String type, String name, String transaction) throws Exception {
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.SearchMasterFromName",new String[]{type,name,transaction});
        if(result.status() != 0){
            System.out.println("rte.search.master.SearchMasterFromName err  : "+result.value().toString());
            throw new Exception(result.value().toString());
        }//end if
        return (Vector[])result.value();
    }
    
    /**
     * The five values are sent positionally in an Object array, with the String array
     * policyNoTypeRider last. The log line names a different class than the one called.
     */
    public Vector<String[]> searchMasterFromNameAndIdNo(String firstName, String lastName, String idNo,String entryAge, String[] policyNoTypeRider) throws Exception {
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.SearchMasterForLead",new Object[]{firstName,lastName,idNo, entryAge, policyNoTypeRider});
        if(result.status() != 0){
            System.out.println("rte.search.master.RteSearchMaster err  : "+result.value().toString());
            throw new Exception(result.value().toString());
        }//end if
        return (Vector<String[]>)result.value();
    }
    
    /**
     * Same PassageResult wrapping and null rules as searchMasterFromNameByPassageResult, with the
     * ID number as the only search argument.
     */
    public Vector searchMasterFromIdNoByPassageResult(String idNo) {
        
        Object[] o = new Object[]{
            "searchmaster",
            new String("rte.search.master.SearchMasterByIDNo"),
            new String[]{idNo}
        };

        Result r = PublicRte.getClientResult("blmaster", "rte.PassageResult",o);        
        
        Vector vRtn = null;
        if(r.status() == 0){
            Vector[] vec = (Vector[])r.value();
            Rordmast rord = new Rordmast();
            // If the reply is empty, vRtn stays null, so a missing ID and a failed call look the
            // same to the caller.
            if(vec[0].size()>0) {                
                vRtn = rord.setRecord((Vector)vec[0]);
            }
        }//end if
        return vRtn;
    }

    /**
     * Unlike most methods here, this one swallows failure and returns null.
     */
    public Vector searchMasterPremium(String policyType,String insType) {
        Result result = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterPremium",new String[]{policyType,insType});
        if(result.status() != 0){
            return null;
        }//end if
        return (Vector)result.value();
    }

    /**
     * On nonzero status the text and status go to Mrte.exit. If that call returns, execution still
     * reaches the cast below and returns whatever value() holds.
     */
    public Vector getNameID(Vector vReq) throws Exception { 
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.GetNameID", vReq);
        if(r.status() != 0) {
            Mrte.exit(r.value().toString() , r.status());
        }//end if
        return (Vector) r.value();
    }

    /**
     * Uses the same Mrte.exit failure path as getNameID, with the same request Vector passed
     * straight through.
     */
    public Vector getIndMaster(Vector vReq) throws Exception { 
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.IndMaster", vReq);
        if(r.status() != 0) {
            Mrte.exit(r.value().toString() , r.status());
        }//end if
        return (Vector) r.value();
    }
    
    /**
     * Returns value() uncast, so the caller decides its type.
     */
    public Object getOrdMasterForInd(Vector vReq) throws Exception { 
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.OrdMasterForInd", vReq);
        if(r.status() != 0) {
            Mrte.exit(r.value().toString() , r.status());
        }//end if
        return r.value();
    }
    
    /**
     * Follows the same Mrte.exit failure rule as getNameID.
     */
    public Vector getPAMaster(Vector vReq) throws Exception { 
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.PAMaster", vReq);
        if(r.status() != 0) {
            Mrte.exit(r.value().toString() , r.status());
        }//end if
        return (Vector) r.value();
    }
    
    /**
     * The payload is cast to an array of Vectors, not to a single Vector as in the neighbouring
     * methods.
     */
    public Vector[] getMasterOrd(Vector vReq) throws Exception { 
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.MasterOrd", vReq);
        if(r.status() != 0) {
            Mrte.exit(r.value().toString() , r.status());
        }//end if
        return (Vector[]) r.value();
    }
    
    /**
     * Like getOrdMasterForInd, returns the raw payload with the Mrte.exit failure rule.
     */
    public Object getMstDpdUnit(Vector vReq) throws Exception { 
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.MstDpdUnit", vReq);
        if(r.status() != 0) {
            Mrte.exit(r.value().toString() , r.status());
        }//end if
        return r.value();
    }

    /**
     * Any nonzero status gives null instead of an exception; on success value() is cast to
     * Illustration.
     */
    public Illustration getIllustrationCreateFromAppln(String p1,String p2) throws Exception {
        
        Result r = PublicRte.getResult("bluniversal","rte.bl.universal.illustration.CreateFromAppln",new String[]{p1, p2});
        return r.status() == 0 ? (Illustration)r.value() : null;
    }
    
    public Illustration getIllustration(String p1) throws Exception {
        
        // Sends the Character 'F' ahead of the key to the same class that updateSubmitApplication
        // calls with a caller-built array.
        Result r = PublicRte.getResult("bluniversal","rte.bl.universal.illustration.RteIllustration",new Object[]{new Character('F'),p1});
        return r.status() == 0 ? (Illustration)r.value() : null;
    }
    
    /**
     * All six values go positionally in one Object array. The method returns nothing, so success
     * is only signalled by not throwing.
     */
    public void processMasterAndLog(String policyNo, String[] policyNoAndLastAlphabet, String status, Vector query, String sql, String remark) throws Exception {
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.log.ProcessMasterAndLog",
            new Object[]{policyNo
                        ,policyNoAndLastAlphabet
                        ,status
                        ,query
                        ,sql
                        ,remark
            });
        if(r.status() != 0){
            throw new Exception("Error processMasterAndLog : "+(String)r.value());
        }//end if
    }

    /**
     * The three keys are sent in the order policyType, policyNo, insType; the payload is returned
     * uncast.
     */
    public Object getMasterDetail(String policyType,String policyNo,String insType) throws Exception {
        Result r = PublicRte.getResult("blmaster", "rte.bl.master.FindMasterDetail"
            ,new String[]{policyType,policyNo,insType});
        
        if(r.status() != 0){
            throw new Exception("Error getMasterDetail : "+(String)r.value());
        }//end if
        return r.value();
    }
    
    /**
     * The boolean is boxed into a Boolean so it can travel in the Object array. The seven values
     * must stay in this order for the remote class to read them by position.
     */
    public Object getMasterServicePremium(byte[] pNO, byte[] pIT, Vector vJPO, Vector vADO, Vector vASR, String pRCD, boolean mesg) throws Exception {
        Result r = PublicRte.getResult("blmaster", "rte.bl.master.RteMasterServicePremium"
            ,new Object[]{pNO, pIT, vJPO, vADO, vASR, pRCD, new Boolean(mesg)});
        
        if(r.status() != 0){
            throw new Exception("Error getMasterServicePremium : "+(String)r.value());
        }//end if
        return r.value();
    }
    
    /**
     * Same argument layout as getMasterServicePremium, sent to the universal-life group instead of
     * blmaster.
     */
    public Object getUniversalServicePremium(byte[] pNO, byte[] pIT, Vector vJPO, Vector vADO, Vector vASR, String pRCD, boolean mesg) throws Exception {
        Result r = PublicRte.getResult("bluniversal", "rte.bl.universal.master.RteUniversalServicePremium"
            ,new Object[]{pNO, pIT, vJPO, vADO, vASR, pRCD, new Boolean(mesg)});
        
        if(r.status() != 0){
            throw new Exception("Error getUniversalServicePremium : "+(String)r.value());
        }//end if
        return r.value();
    }
    
    /**
     * Prepends the fixed "N" and appends DateInfo.sysDate(), so the request always carries six
     * Strings, with the caller's four values in the middle.
     */
    public String getNewID(String pNO, String pRCD, String pIT, String gender) throws Exception {
        Result r = PublicRte.getResult("searchmaster"
            ,"rte.search.master.GetNewID"
            ,new String[]{"N",pNO,pRCD,pIT,gender,DateInfo.sysDate()});
        if(r.status() != 0){
            throw new Exception("Error getNewID : "+(String)r.value());
        }//end if
        return (String)r.value();
    }
    
    /**
     * The fixed "02" sits between the application number and the pointer Vector in the request.
     */
    public void insertRemarkFromTransaction(String applicationNumber, Vector vMstPointer) throws Exception {
        Result r = PublicRte.getResult("blmaster", "rte.bl.master.RemarkFromTransaction"
            ,new Object[]{applicationNumber, "02", vMstPointer});
        if(r.status() != 0){
            throw new Exception("Error RemarkFromTransaction : "+(String)r.value());
        }//end if
    }

    /**
     * Runs locally instead of through PublicRte. The same two keys are given to the constructor
     * and to premiumMaster.
     */
    public Vector getMasterPremium(String policyNo, String policyType) throws Exception {
        MasterPremium mp = new MasterPremium(policyNo,policyType);
        mp.premiumMaster(policyNo,policyType);
        // getValue is read only after premiumMaster has run, so the returned Vector holds the
        // computed result.
        Vector v = mp.getValue();
        return v;
    }
    /**
     * Sends Integer 2 ahead of the ID, to the searchcunderwrite group.
     */
    public Vector getAddress2Lines(String id) throws Exception {
        Result r = PublicRte.getResult("searchcunderwrite", "rte.search.underwrite.master.SearchAddress", new Object[]{new Integer(2),id});
        if(r.status() != 0){
            throw new Exception("Error getAddress2Lines : "+(String)r.value());
        }//end if
        return (Vector) r.value();
    }
    
    /**
     * The caller's array is forwarded unchanged as the request.
     */
    public boolean checkBankruptcy(Object[] object) throws Exception {
        Result r = PublicRte.getResult("searchmaster", "rte.search.master.newcase.RteBankruptcy", object);
        if(r.status() != 0){
            throw new Exception("Error checkBankruptcy : "+r.value());
        }//end if
        // Same rule as okMstBankrupt: a failed call throws, any other result than Boolean.TRUE
        // gives false, and a null value() throws.
        return r.value().equals(Boolean.TRUE);
    }

    /**
     * getClientResult form of the status pair convention. On failure the text is also printed
     * before being returned.
     */
    public Object[] searchMasterByPolicyNo(String Function,String desp) throws Exception {
        Result r = PublicRte.getClientResult("searchmaster","rte.search.master.SearchMasterByPolicyNo", new String[]{Function, desp});
        
        if(r.status() != 0){//Rule of return
            System.out.println("rte.search.master.SearchMasterByPolicyNo Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};//Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};//Rule of return
    }
    /**
     * Unlike searchMasterByIDNo, this version never throws on failure and instead returns the
     * status and message pair.
     */
    public Object[] getSearchMasterByIDNo(String id) {
        Result r = PublicRte.getClientResult("searchmaster","rte.search.master.SearchMasterByIDNo", new String[]{id});
        
        if(r.status() != 0){//Rule of return
            System.out.println("rte.search.master.SearchMasterByIDNo Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};//Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};//Rule of return
    }
    /**
     * The cast to String array is redundant because the parameter already has that type. The
     * caller's array is the whole argument list.
     */
    public Object[] searchMasterFromName(String[] o) {
        Result r = PublicRte.getClientResult("searchmaster", "rte.search.master.SearchMasterFromName",(String[])o);
        
        if(r.status() != 0){//Rule of return
            System.out.println("rte.search.master.SearchMasterFromName Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};//Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};//Rule of return
    }
    /**
     * Same pair convention, with the caller's String array passed as the request.
     */
    public Object[] searchName(String[] o) {
        Result r = PublicRte.getClientResult("searchmaster", "rte.search.master.SearchName",(String[])o);
        if(r.status() != 0){ //Rule of return
            System.out.println("rte.search.master.SearchName Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};//Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};//Rule of return
    }
    /**
     * Pair-returning twin of searchRider; here a failure is reported as status and text, not as an
     * empty Vector.
     */
    public Object[] SearchRider(String policyType) {
        Result r = PublicRte.getClientResult("searchmaster", "rte.search.master.SearchRider",policyType);
        if(r.status() != 0){// Rule of return
            System.out.println("rte.search.master.SearchRider Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};// Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};// Rule of return
    }
    /**
     * Follows the same pair convention as searchName.
     */
    public Object[] searchTelephone(String[] o) {
        Result r = PublicRte.getClientResult("searchmaster", "rte.search.master.SearchTelephone",(String[])o);
        if(r.status() != 0){// Rule of return
            System.out.println("rte.search.master.SearchTelephone Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};//Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};//Rule of return
    }
    /**
     * The three keys are sent positionally as a String array.
     */
    public Object[] searchPolicyByOther(String policyNo,String policyType,String searchKey) {
        Result r = PublicRte.getClientResult("searchmaster", "rte.search.master.SearchPolicyByOther",new String[]{policyNo,policyType,searchKey});
        if(r.status() != 0){// Rule of return
            System.out.println("rte.search.master.SearchPolicyByOther Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};// Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};// Rule of return
    }
    /**
     * Asks the same remote class as getMasterType, but through the pair convention, so failure
     * text is kept instead of becoming null.
     */
    public Object[] getFindPolicyTypeByPolicyNo(String policyNo) {
        Result r = PublicRte.getResult("searchmaster","rte.search.master.FindPolicyTypeByPolicyNo",policyNo);
        if(r.status() != 0){// Rule of return
            System.out.println("rte.search.master.FindPolicyTypeByPolicyNo Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};// Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};// Rule of return
     }
    /**
     * Pair-returning counterpart of getPolicyType that uses getResult where getPolicyType uses
     * getClientResult.
     */
    public Object[] findTypePolicy(String policyNo) {
        Result r = PublicRte.getResult("blmaster","rte.bl.master.FindTypePolicy",policyNo);
        if(r.status() != 0){// Rule of return
            System.out.println("rte.bl.master.FindTypePolicy Exit : "+r.value().toString());
            return new Object[]{new Integer(r.status()),r.value().toString()};// Rule of return
        }//end if
        return new Object[]{new Integer(r.status()),r.value()};// Rule of return
    }
}// end PolicyService
