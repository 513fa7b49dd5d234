/*
 * Builds a temporary report of cancelled or refused applications whose cancelDate lies between the
 * two dates, one row per application keyed by zone and refuse ID. makeReport walks cancelrefuse in
 * cancelDate order and filters each record by the report type. It fills one temp row per record:
 * zone from the branch, department from the sales structure, the old name, plan and premium, and
 * the new plan and premium. The new values come from a policy search through NewTransactionClient
 * when it finds the temporary policy number, and from the cancelrefuse record itself otherwise.
 */
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.underwrite.CalAppPremium;
import utility.underwrite.HUtility;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpRider;

public class ChangeConclusionReport
{

    /**
     * Output rows, created by makeReport with the key zone then refuseID.
     */
    TempMasicFile tmpFile;
    String policyType;
    /**
     * cancelrefuse, read on index 2 from startDate onward.
     */
    Mrecord crf;
    /**
     * Sales structure, reopened on each getDepartCodeFromStrbrn call.
     */
    Mrecord str;

    /**
     * The report is built inside the constructor; the dates are compared as strings against
     * cancelDate.
     */
    public ChangeConclusionReport(String type, String startDate, String endDate)
            throws Exception {
    	makeReport(type, startDate, endDate);
    }

    public void makeReport(String type, String startDate, String endDate)
        throws Exception
    {
        // Each size is the width of the field at the same position, so the two arrays must stay in
        // step.
        String [] fields =  {"zone","departCode","refuseID","branchName","oldName","oldPremium","oldPlan","bookNo","sysDate","yymm","policyNo","newPremium","newPlan","divisionCode","divisionName","tempRpNo"};
        int [] sizes = {1,3,7,30,60,9,4,6,8,4,8,9,4,8,60,12};
        tmpFile = new TempMasicFile("rptcunw",fields,sizes);
        System.out.println("build temp file -----------");
        tmpFile.keyField(false,true,new String[]{"zone","refuseID"});
        tmpFile.buildTemp();
        crf = CFile.opens("cancelrefuse@cunderwrite");
        crf.start(2);
        boolean flag;
            
        System.out.println("startDate = " + startDate);
        System.out.println("endDate =   " + endDate);
        System.out.println("policyType = " + type);
        // Reading starts at the first key not below startDate and ends at the first record whose
        // cancelDate exceeds endDate.
        flag = crf.equalGreat(startDate);
        while (flag && ((M.cmps(crf.get("cancelDate"), endDate)<=0)))
        {
            System.out.println("cancelDate = " + crf.get("cancelDate")
                    + "   policyType = " + crf.get("policyType"));
            // Only references of exactly nine characters after trimming are reported. Every skip
            // calls next before continue, or the loop would repeat the same record.
            if (crf.get("referenceNo").trim().length()!=9)
            {
                flag = crf.next();
                continue;
            }    
            
            if (type.charAt(0)=='O')
            {
                if (crf.get("policyType").charAt(0) != '2')
                {
                    flag = crf.next();
                    continue;
                }
               
                if (insure.PlanType.isPAPlan(crf.get("planCode")))
                {
                    flag = crf.next();
                    continue;
                }
                
                System.out.println("---- O");
            }
            else if (type.charAt(0)=='I')
            {
                if (crf.get("policyType").charAt(0) != '1')
                {
                    flag = crf.next();
                    continue;
                }
                System.out.println("---- I");
            }
            else if (type.charAt(0)=='P')
            {
                if (!insure.PlanType.isPAPlan(crf.get("planCode")))
                {
                    flag = crf.next();
                    continue;
                }
                
                System.out.println("---- P");
            }            

            // skip ADC branches
            if (Branch.isADC(crf.get("branchCode"))) { 
                flag = crf.next(); 
                continue; 
            } 
            
            // Metropolitan branches go to zone 1 and all others to zone 2, the first part of the
            // row key.
            if (HUtility.isMetro(crf.get("branchCode")) )
            {
                tmpFile.set("zone","1");
            }
            else
            {
                tmpFile.set("zone","2");
            }
            
            // The unit is looked up as B plus unitCode and climbed to its parent of level L.
            tmpFile.set("departCode", getDepartCodeFromStrbrn("B"+crf.get("unitCode"),"L"));
            tmpFile.set("branchName",UNW.getBranchName(crf.get("branchCode")));
            tmpFile.set("oldName", 
                        Prename.getFull(crf.get("preName")) + 
                        crf.get("firstName").trim() + " "+crf.get("lastName").trim());
            String oldPremium="0";
            
            // Up to sysDate 25480707, the old premium is total plus sp plus vip premium, so 1000,
            // 200 and 50 give 1250. Later records hold it in totalPremium alone.
            if ((M.cmps(crf.get("sysDate"),"25480707")<=0))
            {
                oldPremium = M.addnum(M.addnum(crf.get("totalPremium"),crf.get("spPremium")),crf.get("vipPremium"));
            }
            else
            {
                oldPremium = crf.get("totalPremium");
            }
            tmpFile.set("oldPremium", M.setlen(oldPremium,9));          
            tmpFile.set("oldPlan", crf.get("planCode")); 
            tmpFile.set("bookNo",crf.get("bookNo"));
            tmpFile.set("sysDate",crf.get("sysDate"));
            tmpFile.set("refuseID",crf.get("refuseId"));
            // yymm is characters 2 to 5 of payDate, so 25560615 gives 5606.
            tmpFile.set("yymm",crf.get("payDate").substring(2,6));
            tmpFile.set("policyNo",crf.get("tempPolicyNo"));
            tmpFile.set("tempRpNo",crf.get("tempRpNo"));
            Vector v;
            if (type.charAt(0)=='O') 
            {
                v = NewTransactionClient.searchOrdByPolicy("abc",crf.get("tempPolicyNo"));
                System.out.println("searchOrd");
            }
            else
            {
                v = NewTransactionClient.searchIndByPolicy("abc",crf.get("tempPolicyNo"));
                System.out.println("searchInd");
            }
            System.out.println("======> after NewTrancectionClient");
            System.out.println("======> v.size() = "+v.size());
            
            String yymm = null;
            Record pol = null;
            // An empty result leaves yymm null, which sends the row to the fallback values below.
            if (v.size()!=0)
            {
                yymm = (String)v.elementAt(0);
                System.out.println("****************** 11 ");
                pol = (Record)v.elementAt(1);
                System.out.println("****************** 12 ");
                System.out.println("yymm = "+yymm+" pol = "+pol.get("policyNo"));
            }
    
            Record proposed = new Record();
            Vector rider=new Vector();
            Vector rec=new Vector();
            Vector em = new Vector();

            if (type.charAt(0)=='O')         
            {
                
                // For O, elements 2, 3, 6 and 8 hold the riders, the proposed record, the records
                // matched to riders by riderType, and the extra-premium list; a null element 8
                // becomes an empty Vector.
                if (v.size()!=0)
                {
                    rider = (Vector)v.elementAt(2);
                    System.out.println("****************** 1 ");
                    proposed = (Record)v.elementAt(3);
                    System.out.println("****************** 2");
                    rec = (Vector)v.elementAt(6);
                    System.out.println("****************** 3");
                    em = (v.elementAt(8)==null) ? new Vector() : (Vector)v.elementAt(8);
                }
            }
            
            if (yymm != null)
            {    
                // A policyType 1 record or any report type other than O keeps the cancelrefuse
                // premium; only O rows are recalculated.
                if (crf.get("policyType").charAt(0)=='1'||type.charAt(0)!='O')
                {
                    tmpFile.set("newPremium",crf.get("totalPremium"));
                } 
                else
                {
                    try
                    {
                        Object otmp=null;
                        Vector vTmp = new Vector();
                        String totalPremium = "0";
                        Vector lPremium = new Vector();
                        TmpRider t = new TmpRider();
                        TmpRider.tempfile();
                        Record r = null;
                        // The first record whose riderType is life is copied for the life entry;
                        // if none matches, setLife receives null.
                        for (int i=0;i<rec.size() && r==null;i++)
                        {
                            Record rr = (Record)rec.elementAt(i);
                            if (RiderType.isLife(rr.get("riderType")))
                                r = rr.copy();
                        }
    
                        t.setLife(pol,r);
                        vTmp.addElement(t);
                        // After the life entry, each rider gets its own TmpRider, in rider order,
                        // paired with the first record of the same riderType or with null.
                        for (int i=0;i<rider.size();i++)
                        {
                            Record rr = (Record)rider.elementAt(i);
                            t = new TmpRider();
                            TmpRider.tempfile();
                            Record r2 = null;
                            for (int j=0;j<rec.size() && r2==null;j++)
                            {
                                Record rRR = (Record)rec.elementAt(j);
                                if (rr.get("riderType").compareTo(rRR.get("riderType"))==0)
                                {
                                    r2 = rRR.copy();
                                }
                            }
                            t.setRider(rr,r2);
                            vTmp.addElement(t);
                        }                     
                        // The first period premium of the recalculated application becomes
                        // newPremium.
                        String PP[] = (new CalAppPremium(pol, proposed, vTmp, em)).getPeriodPremium();
                        tmpFile.set("newPremium",PP[0]);
                        tmpFile.set("newPlan", pol.get("planCode"));
                    }
                    catch(Exception e)
                    {
                        // A failed recalculation is only logged; the row is still inserted, and
                        // newPlan is set right after.
                        System.out.println("yymm="+yymm+"ref-"+crf.get("referenceNo"));
                        System.out.println("Err-" + e.getMessage());
                    }
                }
                // Whether or not the premium was recalculated, the plan comes from the found
                // policy.
                tmpFile.set("newPlan",pol.get("planCode"));
                    
            }
            else
            {
                System.out.println("yymm == null");    
                tmpFile.set("newPremium",crf.get("totalPremium"));
                tmpFile.set("newPlan",crf.get("planCode"));
            }
            tmpFile.set("divisionCode",crf.get("divisionCode"));
            tmpFile.set("divisionName",crf.get("divisionName"));
            tmpFile.insert();
            flag = crf.next();
        } 
        
        System.out.println("----- size = "+tmpFile.fileSize());
    }

    /**
     * PA plans belong to P, plan codes starting with M belong to I, and the rest belong to O; the
     * result is true only when policyType's first letter is that one.
     */
    boolean policyTypeOK(String planCode) {
        if (insure.PlanType.isPAPlan(planCode)) {
            if (policyType.charAt(0)=='P') return true;
        } else if (planCode.charAt(0)=='M') {
            if (policyType.charAt(0)=='I') return true;
        } else {
            if (policyType.charAt(0)=='O') return true;
        }
        return false;
    }

    public String getDepartCodeFromStrbrn(String strbrnId, String levelCode) 
        throws Exception
    {
        String departCode="000";
        str = CFile.opens("struct@sales");
  
        boolean flag;
        flag = str.equalGreat(strbrnId);
        // walk up the structure until a parent of the requested level is found
        while(flag)
        {
            if(str.get("parentStrid").charAt(0)==levelCode.charAt(0))
            {
                // Returns characters 1 to 3 of the parent id, so a parent of L045 gives 045.
                return str.get("parentStrid").substring(1,4);
            }
            // When the parent is absent, the loop ends and the default 000 is returned.
            flag = str.equal(str.get("parentStrid"));
        }
        return departCode;          
    }
    
    public static void main(String args[])
    {
    
        try
        {
            new ChangeConclusionReport(args[0],
                                       args[1],
                                       args[2]);
        }
        catch(Exception e)
        {
            System.out.println("Error : "+e.getMessage());
        
        }
    }
}
