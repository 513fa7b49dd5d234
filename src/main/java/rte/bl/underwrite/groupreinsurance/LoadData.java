/*
 * Loads group reinsurance data for reinsurer TR in one run, started from main through the
 * constructor. The constructor inserts a retention record. It then reads policyRe.csv and, for
 * each line whose fourth field matches a policy with an insured record, writes a groupreinsure
 * header, a contract holding quota share and refund terms, and premium rates per benefit plan. A
 * second pass walks the groupreinsure records. For each one with a contract,
 * insertGroupReinsperson writes per-person retention and reinsured amounts, and
 * insertGreinsMainpol links related policies to a main policy. The open handles, the current
 * records of gret and gcon, and the polno and polyear fields are state shared with the helper
 * methods.
 */
package rte.bl.underwrite.groupreinsurance;

import java.io.RandomAccessFile;

import manit.M;
import manit.Mframe;
import manit.Mrecord;
import manit.Msg;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.support.DateInfo;

public class LoadData  {

    Mrecord policy;
    Mrecord insured;
    Mrecord groupInsuredG;
    Mrecord groupName;
    Mrecord gins;
    Mrecord gcon;
    Mrecord gper;
    Mrecord rein;
    Mrecord gret;
    Mrecord nonGroupInsuredN;
    Mrecord prem;
    Mrecord underwriteRecord;
    Mrecord healthInsuredH;
    /**
     * Holds links from a child policy number with year "01" to the main policy number it is
     * grouped under.
     */
    Mrecord grempol;
    Mrecord mpolno;
    /**
     * Second handle on the mpolno file, switched to key 1 in the constructor, so lookups by that
     * key leave the mpolno cursor in place.
     */
    Mrecord childPolicyNo;
    /**
     * Second handle on the groupreinsure file, used for existence checks so they don't move gins,
     * whose cursor drives the second pass.
     */
    Mrecord greins;
    
    String[] fields;
    /**
     * Set by the constructor's loops and by insertGroupReinsperson, and read by the helper
     * methods, so they hold the policy and person currently being processed.
     */
    String polno,polyear,personid,person_type,benefitType;
    /**
     * Decimal strings: sum holds the last sum assured, and protect holds a sum assured that is
     * then replaced by its retained amount.
     */
    String salary = "0";
    String sum = "0";
    String protect = "0";
    /**
     * Set by insertGreinsMainpol once polno is found in mpolno as a main or child policy.
     */
    boolean status;
    
    
    public LoadData(){
        
        try{
            System.out.println("/////////////////");
            
            policy = CFile.opens("policy@glife");
            
            insured = CFile.opens("insured@glife");
            
            groupName = CFile.opens("gname@glife");
            
            mpolno = CFile.opens("mpolno@glife");
            
            childPolicyNo = CFile.opens("mpolno@glife");
            childPolicyNo.start(1);
            
            gins = CFile.openbuild("groupreinsure@groupreinsurance");
            
            greins = CFile.openbuild("groupreinsure@groupreinsurance");
            
            gcon = CFile.openbuild("groupreinscontract@groupreinsurance");
            
            gper = CFile.openbuild("groupreinsperson@groupreinsurance");
            
            rein = CFile.openbuild("reinsurer@groupreinsurance");
            
            gret = CFile.openbuild("groupretention@groupreinsurance");
            
            prem = CFile.openbuild("premiumrate@groupreinsurance");
            
            grempol = CFile.openbuild("groupreinsmainpol@groupreinsurance");
            
            // The retention record goes in first, and the second pass repositions gret on it to
            // read retentionLimit; every run inserts it again.
            gret.set("reinsurerCode","TR");
            gret.set("startDate","19990101");
            gret.set("endDate","99999999");
            gret.set("retentionLimit","2000000");
            gret.insert();
            
            // The CSV is semicolon-separated and read from the working directory;
            // RandomAccessFile.readLine turns each byte into one char, so multi-byte text is not
            // decoded.
            RandomAccessFile input2 = new RandomAccessFile("policyRe.csv","r");
            String line2 = "";
            line2 = input2.readLine();
            while(line2!=null){
                
                fields = line2.split(";");
                // A matching line needs at least eleven fields, since fields 5 to 10 are read
                // below; a shorter line throws and ends the whole load in the catch.
                if ( policy.equal(fields[3]) ){
                    polno = policy.get("polno");
                    System.out.println("polno ===> "+polno);
                    polyear = G.getLastPolyear(polno);
                    // Nothing is written for this line unless insured has a record keyed by the
                    // policy number plus the year from G.getLastPolyear.
                    if(insured.equal(polno+polyear)){
                        gins.set(' ');
                        gins.set("polno",polno);
                        gins.set("polyear",polyear);
                        gins.set("effectiveDate",DateInfo.toAD(insured.get("effdate")));
                        gins.set("yearOfReins",polyear);
                        gins.insert();
                        gcon.set('0');
                        
                        gcon.set("polno",polno);
                        gcon.set("startPolYear","01");
                        gcon.set("reinsurerCode","TR");
                        gcon.set("accountCode","TR01");
                        System.out.println("5 ===> ");
                        System.out.println("quotaShare ===> "+fields[5].substring(0,2));
                        // Quota share is the first two characters of field 5, so a value of "50%"
                        // stores "50".
                        gcon.set("quotaShare",fields[5].substring(0,2));
                        // Refund terms come from one field of at least nine characters: characters
                        // 0-3 are the maximum claim rate, 5-8 are the refund rate, and character 4
                        // is skipped.
                        if(!fields[6].trim().equals("")){
                            System.out.println("refundMax ===> "+fields[6].trim().substring(0,4));
                            System.out.println("refundRate ===> "+fields[6].trim().substring(5,9));
                            gcon.set("refundMaxClaimRate",fields[6].trim().substring(0,4));
                            gcon.set("refundRate",fields[6].trim().substring(5,9));
                        }
                        gcon.set("fclLimit",fields[7].trim());
                        gcon.insert();
                        
                        // Walks every group of this policy and year. Each group gets one premium
                        // row per benefit mode that is not "0", with benefit types 01, 02 and 03
                        // taking their rates from fields 8, 9 and 10.
                        boolean tmp=groupName.equalGreat(polno+polyear); // policyNo + polyear
                        while(tmp && (polno.equals(groupName.get("polno"))) && (polyear.equals(groupName.get("polyear")))){
                            prem.set('0');
                            prem.set("polno",polno);
                            prem.set("startPolYear","01");
                            
                            prem.set("benefitPlan",groupName.get("groupno"));
                            if ( !groupName.get("life_mode").equals("0") ){
                                prem.set("benefitType","01");
                                prem.set("premiumRate",fields[8]);
                                prem.insert();
                            }
                            if ( !groupName.get("accd_mode").equals("0") ){
                                prem.set("benefitType","02");
                                prem.set("premiumRate",fields[9]);
                                prem.insert();
                            }
                            if ( !groupName.get("tpdi_mode").equals("0") ) {
                                prem.set("benefitType","03");
                                prem.set("premiumRate",fields[10]);
                                prem.insert();
                            }
                            tmp = groupName.next();
                        }
                    }//equal policyNo
                }
                line2 = input2.readLine();
            }
            
            rein.set("reinsurerCode","TR");
            rein.set("name","Thai Re.");
            rein.insert();
            
            System.out.println("if ===> ");
            
            // Leaves gret on the last retention record keyed at or below the TR key;
            // insertGroupReinsperson reads retentionLimit from it. With no such record, the
            // constructor returns without the second pass.
            if ( gret.equalLess("TR99999999")==false ) return;
            boolean temp=gins.first();
            while ( temp == true ){
                polno = gins.get("polno");
                polyear = gins.get("polyear");
                // Leaves gcon on the last contract keyed at or below policy plus year; the polno
                // check rejects a contract of a lower policy. Every person below reads quotaShare
                // from this record.
                if ( gcon.equalLess(polno+polyear)==true  && gcon.get("polno").equals(polno)){
                    System.out.println("polno ===> "+polno+" ; polyear ===> "+polyear);
                    // The health file must be open before either insured file is processed, since
                    // each person's benefit sums are read from it.
                    healthInsuredH = CFile.opens("H"+polno+"@glife");
                    groupInsuredG = CFile.opens("G"+polno+"@glife");
                    insertGroupReinsperson(groupInsuredG);
                    nonGroupInsuredN = CFile.opens("N"+polno+"@glife");
                    insertGroupReinsperson(nonGroupInsuredN);
                }
                
                // Links are built only if this policy has no year-01 link yet, which also skips a
                // policy already linked as the child of an earlier one.
                if ( grempol.equal(polno+"01") == false){
                    this.insertGreinsMainpol();
                }
                temp = gins.next();
            }
        }catch(Exception e){
            // Any exception, including a short CSV line or a failed lookup, stops the load here
            // and is shown through Msg.msg.
            Msg.msg(new Mframe(),"Error"+e.getMessage(),103,0);
        }
        System.out.println("Finish new");
    }
    
    /**
     * Links polno and its related policies to one main policy number: the one getMainPol finds
     * already in use, or else polno itself. If polno has no mpolno entry as a main or a child
     * policy, status stays false and polno is linked to itself.
     */
    public void insertGreinsMainpol () throws Exception {
        status = false ;
        String tempNo = getMainPol();
        boolean tmp;
        if ( tempNo.equals("")) tempNo = polno;
        tmp = mpolno.equalGreat( polno );
        // Walks the entries whose main policy is polno and links each child, and polno too, when
        // it has groupreinsure data and no year-01 link yet; the grempol check keeps reruns from
        // adding duplicates.
        while(tmp && mpolno.get("mpolno").equals(polno)) {
            status=true;
            
            if (  greins.equalGreat(mpolno.get("cpolno")) && greins.get("polno").equals(mpolno.get("cpolno")) && grempol.equal(mpolno.get("cpolno")+"01") == false ) {
                grempol.set(' ');
                grempol.set("cpolno" , mpolno.get("cpolno") );
                grempol.set("polyear" , "01");
                grempol.set("mpolno" , tempNo );
                grempol.insert();
            }
            
            if (  greins.equalGreat(polno) && greins.get("polno").equals(polno) && grempol.equal(polno+"01") == false ) {
                grempol.set(' ');
                grempol.set("cpolno" , polno );
                grempol.set("polyear" , "01");
                grempol.set("mpolno" , tempNo );
                grempol.insert();
            }
            tmp = mpolno.next();
        }
        
        // childPolicyNo uses key 1, so this finds polno as a child; mpolno is then walked from
        // that entry's main policy to link polno's siblings.
        if ( childPolicyNo.equal(polno) ){
            status = true;
            tmp = mpolno.equalGreat( childPolicyNo.get("mpolno") );
            while(tmp && mpolno.get("mpolno").equals(childPolicyNo.get("mpolno")) ) {
                if (  greins.equalGreat(mpolno.get("cpolno")) && greins.get("polno").equals(mpolno.get("cpolno")) &&grempol.equal(mpolno.get("cpolno")+"01") == false ) {
                    grempol.set(' ');
                    grempol.set("cpolno" , mpolno.get("cpolno") );
                    grempol.set("polyear" , "01");
                    grempol.set("mpolno" , tempNo );
                    grempol.insert();
                }
                tmp = mpolno.next();
            }
        }
        if ( status == false ){
            grempol.set(' ');
            grempol.set("cpolno" , polno );
            grempol.set("polyear" , "01");
            grempol.set("mpolno" , polno);
            grempol.insert();
        }
    }
    /**
     * Returns the main policy number of the first existing year-01 link among polno's children. If
     * polno is itself a child, a link found among its siblings is returned instead. Returns "",
     * which insertGreinsMainpol replaces with polno, when neither search finds a link.
     */
    public String getMainPol() throws Exception{
        String tempNo = "";
        boolean tmp = mpolno.equalGreat( polno );
        while(tmp && mpolno.get("mpolno").equals(polno)) {
            if (  grempol.equal(mpolno.get("cpolno")+"01") == true ) {
                tempNo = grempol.get("mpolno");
                break;
            }
            tmp = mpolno.next();
        }
        
        if ( childPolicyNo.equal(polno) ){
            tmp = mpolno.equalGreat( childPolicyNo.get("mpolno") );
            while(tmp && mpolno.get("mpolno").equals(childPolicyNo.get("mpolno")) ) {
                if (  grempol.equal(mpolno.get("cpolno")+"01") == true ) {
                    return grempol.get("mpolno");
                }
                tmp = mpolno.next();
            }
            return tempNo;
        }
        return tempNo;
    }
    
    /**
     * Writes the reinsurance split, one gper row per active benefit, for each person in one
     * insured file of the current polno; mflag starts again for each person.
     */
    public void insertGroupReinsperson(Mrecord insuredH) throws Exception{
        String lifeSum = "0";
        int lifePlanCount = 1;
        
        boolean temp = insuredH.first();
        while(temp){
            // stays 1 until a benefit record has been inserted for this person
            int mflag = 1;
            personid=insuredH.get("personid");
            person_type=insuredH.get("person_type");
            gper.set('0');
            gper.set("polno",polno);
            gper.set("personid",personid);
            gper.set("personType",person_type);
            
            gper.set("benefitPlan",insuredH.get("groupno"));
            gper.set("reinsureType","Q");
            String keySum = polno+polyear+insuredH.get("groupno");
            System.out.println("keySum ===> "+keySum);
            // A person gets rows only when the group plan exists for this policy and year, and the
            // last health record keyed up to the person's 9-filled suffix has the same personid
            // and person_type; other people are skipped.
            if (( groupName.equal(keySum) && healthInsuredH.equalLess(G.fblank(personid,10)+person_type+"999999999")) && (healthInsuredH.get("personid").equals(personid) && healthInsuredH.get("person_type").equals(person_type))) {
                benefitType = "00";
                protect = "0";
                if (!groupName.get("life_mode").equals("0")){
                    
                    benefitType = "01";
                    protect = healthInsuredH.get("life_sum");
                    gper.set("benefitType",benefitType);
                    
                    gper.set("sumAssure",protect);
                    sum = protect;
                    // The retained share is worked out from the sum assured and quotaShare through
                    // M.multiply and M.divide with "100". The stored rate is quotaShare with
                    // ".0000" appended, so "50" becomes "50.0000".
                    protect = M.divide(M.multiply(protect,gcon.get("quotaShare"),0),"100",0);
                    System.out.println("retention ===> "+gcon.get("quotaShare")+".0000");
                    gper.set("retentionRate",gcon.get("quotaShare")+".0000");
                    gper.set("retentionAmount",protect);
                    // cap the retained amount at the retention limit
                    if ( M.cmps(protect,gret.get("retentionLimit"))>0) {
                        String rateProtect = M.divide(M.multiply(gret.get("retentionLimit"),"100",0),sum,4);
                        
                        System.out.println("rateProtect ===> "+rateProtect);
                        gper.set("retentionRate",rateProtect);
                        gper.set("retentionAmount",gret.get("retentionLimit"));
                    }
                    // reinsureAmount is computed from the stored retentionAmount, so it uses the
                    // limit whenever the cap above was applied.
                    gper.set("reinsureAmount",M.subnum(sum,gper.get("retentionAmount")));
                    gper.insert();
                    mflag=0;
                }
                
                if ( !groupName.get("accd_mode").equals("0") ){
                    
                    benefitType = "02";
                    protect = healthInsuredH.get("accd_sum");
                    gper.set("benefitType",benefitType);
                    gper.set("sumAssure",protect);
                    sum = protect;
                    protect = M.divide(M.multiply(protect,gcon.get("quotaShare"),0),"100",0);
                    
                    System.out.println("retention ===> "+gcon.get("quotaShare")+".0000");
                    gper.set("retentionRate",gcon.get("quotaShare")+".0000");
                    gper.set("retentionAmount",protect);
                    if ( M.cmps(protect,gret.get("retentionLimit"))>0) {
                        String rateProtect = M.divide(M.multiply(gret.get("retentionLimit"),"100",0),sum,4);
                        
                        System.out.println("rateProtect ===> "+rateProtect);
                        gper.set("retentionRate",rateProtect);
                        gper.set("retentionAmount",gret.get("retentionLimit"));
                    }
                    gper.set("reinsureAmount",M.subnum(sum,gper.get("retentionAmount")));
                    gper.insert();
                    mflag=0;
                }
                
                if ( !groupName.get("tpdi_mode").equals("0") ) {
                    
                    benefitType = "03";
                    protect = healthInsuredH.get("tpdi_sum");
                    gper.set("benefitType",benefitType);
                    gper.set("sumAssure",protect);
                    sum =  protect;
                    protect = M.divide(M.multiply(protect,gcon.get("quotaShare"),0),"100",0);
                    System.out.println("retention ===> "+gcon.get("quotaShare")+".0000");
                    gper.set("retentionRate",gcon.get("quotaShare")+".0000");
                    gper.set("retentionAmount",protect);
                    
                    if ( M.cmps(protect,gret.get("retentionLimit"))>0) {
                        
                        String rateProtect = M.divide(M.multiply(gret.get("retentionLimit"),"100",0),sum,4);
                        System.out.println("rateProtect ===> "+rateProtect);
                        
                        gper.set("retentionRate",rateProtect);
                        gper.set("retentionAmount",gret.get("retentionLimit"));
                    }
                    gper.set("reinsureAmount",M.subnum(sum,gper.get("retentionAmount")));
                    gper.insert();
                    mflag=0;
                }
                // With no benefit mode active, one row still goes out using benefitType "00" and
                // protect "0" from above, so its sumAssure is "0".
                if ( mflag != 0 ) {
                    gper.set("benefitType",benefitType);
                    gper.set("sumAssure",protect);
                    sum = protect;
                    protect = M.divide(M.multiply(protect,gcon.get("quotaShare"),0),"100",0);
                    System.out.println("retention ===> "+gcon.get("quotaShare")+".0000");
                    gper.set("retentionRate",gcon.get("quotaShare")+".0000");
                    gper.set("retentionAmount",protect);
                    if ( M.cmps(protect,gret.get("retentionLimit"))>0) {
                        String rateProtect = M.divide(M.multiply(gret.get("retentionLimit"),"100",0),sum,4);
                        System.out.println("rateProtect ===> "+rateProtect);
                        gper.set("retentionRate",rateProtect);
                        gper.set("retentionAmount",gret.get("retentionLimit"));
                    }
                    gper.set("reinsureAmount",M.subnum(sum,gper.get("retentionAmount")));
                    gper.insert();
                }
            }
            temp =insuredH.next();
        }
    }
    /**
     * Works out to false when medflag is "N" or second_medflag is "N", and to true otherwise. The
     * last check overrides the branches above whenever second_medflag is not "N", so medflag "Y"
     * with second_medflag "X" gives true.
     */
    public boolean checkMedflag(Mrecord healthInsuredH) throws Exception{
        boolean mflag=false;
        if ( healthInsuredH.get("medflag").equals("N") ){
            mflag=false;
        }else {
            if ( healthInsuredH.get("medflag").equals("Y") ){
                if ( healthInsuredH.get("second_medflag").equals("N") ){
                    mflag = false;
                } else mflag=true;
                if ( healthInsuredH.get("second_medflag").equals("Y") ) {
                    mflag = true;
                }
            } else {
                if ( healthInsuredH.get("second_medflag").equals("N") ){
                    mflag = false;
                }else if ( healthInsuredH.get("second_medflag").equals("Y") ) {
                    mflag = true;
                }
            }
            
            if( !healthInsuredH.get("second_medflag").equals("N") ){
                mflag =true;
            }
        }
        return mflag;
    }
    
    /**
     * All the work runs inside the constructor, which catches its own exceptions and reports them
     * through Msg.msg.
     */
    public static void main(String[] args){
        LoadData loadData = new LoadData();
    }

}
