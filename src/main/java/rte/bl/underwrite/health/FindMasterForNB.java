/*
 * Builds master-layout records for a new-business application and returns them as byte arrays. It
 * opens the nbapplication, nbinsured, nbaddress and nbrider files and requires the policy number
 * in both nbapplication and nbinsured. It then picks the plan layout from PlanType: Rindmast for
 * industrial plans, Runiversallife for UL, Runitlink for ULIP and Rordmast otherwise, filled from
 * the application, the insured's age and, when found, a rider record. The Vector then holds the
 * plan record, an Rname from the insured, and one Raddress per address row whose sequence starts
 * with 1 or 2. Opened files are closed in finally.
 */
package rte.bl.underwrite.health;

import insure.PlanType;

import java.util.Vector;

import layout.master.Raddress;
import layout.master.Rindmast;
import layout.master.Rname;
import layout.master.Rordmast;
import layout.unitlink.Runitlink;
import layout.universal.Runiversallife;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class FindMasterForNB extends Mrte{

    public boolean paramOK(Object o){

        // Only a String policy number is accepted.
        return o instanceof String;
    }

    public Object result(Object o) throws Exception {

        return findMasterForNB((String)o);
    }

    Vector findMasterForNB(String policyno)throws Exception{
        Vector ret = new Vector();
        // Declared before the try so finally can close whichever files were opened; one whose
        // opens call was not reached stays null and is skipped.
        Mrecord app = null, insured = null, address = null, rider = null;

        try{
            System.out.println("F.... 1");
            app = CFile.opens("nbapplication@cbranch");
            insured = CFile.opens("nbinsured@cbranch");
            address = CFile.opens("nbaddress@cbranch");
            rider = CFile.opens("nbrider@cbranch");

            System.out.println("F.... 2");

            // A policy missing from either file returns an empty Vector, with the files still
            // closed in finally.
            if (!app.equal(policyno)) return ret;
            if (!insured.equal(policyno)) return ret;

             if(PlanType.isIndustrialPlan(app.get("planCode"))) {

                Rindmast ind = new Rindmast();
                ind.set("policyNo",policyno);
                ind.set("branch",app.get("caseOwnerBranch"));
                ind.set("planCode",app.get("planCode"));
                ind.set("insuredAge",insured.get("age"));
                // lifePremium takes characters 5 to 8 of totalPremium, e.g. "000001200" gives
                // "1200"; a matching rider then replaces it with the rider premium from index 5
                // and sets sum from index 3 of the rider sum.
                ind.set("lifePremium",app.get("totalPremium").substring(5,9));
                ind.set("payDate",app.get("payDate"));
                // Rider records are keyed by the policy number followed by a fixed suffix passed
                // through M.stou; the UL, ULIP and non-PA ordinary branches use the same key.
                if(rider.equal(policyno+M.stou("\u0e0a\u0e27"))){
                    ind.set("lifePremium",rider.get("premium").substring(5));
                    ind.set("sum",rider.get("sum").substring(3));
                }
                ret.add(ind.getBytes());

            }else if(!PlanType.isUL(app.get("planCode"))){

                if(PlanType.isULIP(app.get("planCode"))){

                    Runitlink unit = new Runitlink();
                    unit.set("policyNo",policyno);
                    unit.set("branch",app.get("caseOwnerBranch"));
                    unit.set("planCode",app.get("planCode"));
                    unit.set("insuredAge",insured.get("age"));
                    unit.set("payDate",app.get("payDate"));
                    if(rider.equal(policyno+M.stou("\u0e0a\u0e27"))){
                        // Unlike the industrial branch, the rider premium and sum are stored
                        // whole, into rppPremium and rppSum.
                        unit.set("rppPremium",rider.get("premium"));
                        unit.set("rppSum",rider.get("sum"));
                    }
                    ret.add(unit.getBytes());

                }else{

                    Rordmast ord = new Rordmast();
                    ord.set("policyNo",policyno);
                    ord.set("branch",app.get("caseOwnerBranch"));
                    ord.set("planCode",app.get("planCode"));
                    ord.set("insuredAge",insured.get("age"));
                    ord.set("payDate",app.get("payDate"));
                    // lifePremium is preset to M.clears('0',9) so the record holds a value when no
                    // rider sets it.
                    ord.set("lifePremium",M.clears('0',9));
                    // PA plans look up the rider keyed policyno+"DD" and take only its sum,
                    // keeping the preset premium; other ordinary plans take premium and sum from
                    // the suffix-keyed rider.
                    if(!PlanType.isPAPlan(ord.get("planCode"))){
                        if(rider.equal(policyno+M.stou("\u0e0a\u0e27"))){
                            ord.set("lifePremium",rider.get("premium"));
                            ord.set("sum",rider.get("sum"));
                        }
                    }else if(rider.equal(policyno+"DD")){
                        ord.set("sum",rider.get("sum"));
                    }
                    ret.add(ord.getBytes());
                }

           }else if(PlanType.isUL(app.get("planCode"))){

                // UL plans put the rider premium into regularPremium rather than lifePremium.
                Runiversallife ul = new Runiversallife();
                ul.set("policyNo",policyno);
                ul.set("branch",app.get("caseOwnerBranch"));
                ul.set("planCode",app.get("planCode"));
                ul.set("insuredAge",insured.get("age"));
                ul.set("payDate",app.get("payDate"));
                if(rider.equal(policyno+M.stou("\u0e0a\u0e27"))){
                    ul.set("regularPremium",rider.get("premium"));
                    ul.set("sum",rider.get("sum"));
                }
                ret.add(ul.getBytes());

            }else{

                Rordmast ord = new Rordmast();
                ord.set("policyNo",policyno);
                ord.set("branch",app.get("caseOwnerBranch"));
                ord.set("planCode",app.get("planCode"));
                ord.set("insuredAge",insured.get("age"));
                ord.set("payDate",app.get("payDate"));
                ord.set("lifePremium",M.clears('0',9));

            }

            System.out.println("F.... 3");

            // The name record follows the plan record, so callers read the Vector by position.
            Rname nm = new Rname();
            nm.set("preName",insured.get("preName"));
            nm.set("firstName",insured.get("firstName"));
            nm.set("lastName",insured.get("lastName"));
            ret.add(nm.getBytes());

            System.out.println("F.... 3.1");

            // only address sequences 1 and 2 are returned
            boolean nexta = address.great(policyno+"I");
            // The scan starts with great(policyno+"I") and stops at the first row whose
            // tempPolicyNo gives a nonzero M.cmps result against policyno, or at the end of the
            // file.
            while(nexta && M.cmps(address.get("tempPolicyNo"),policyno)==0){
                // Each row gets a fresh Raddress carrying only tumbon; for rows with other
                // sequences it is created but never added.
                Raddress ad = new Raddress();
                if(address.get("sequence").charAt(0)=='1' || address.get("sequence").charAt(0)=='2'){
                    ad.set("tumbon",address.get("tumbon"));
                    ret.add(ad.getBytes());
                }
                nexta = address.next();
            }

            System.out.println("F.... 4");

            return ret;

        }catch(Exception e){

            // Failures are rethrown carrying only the message, and finally still closes the files.
            throw new Exception(e.getMessage());

        }finally{
            if(app != null) app.close();
            if(insured != null) insured.close();
            if(address != null) address.close();
            if(rider != null) rider.close();
        }
    }

    static public void main(String args[]){

        try {
            // Takes the policy number from args[0] and prints only the size of the returned
            // Vector.
            Vector v = (Vector) new FindMasterForNB().result(args[0]);
            System.out.println("****return v size " + v.size());

        } catch (Exception e) {

            System.out.println("Error = " + e.getMessage());
        }

    }


}
