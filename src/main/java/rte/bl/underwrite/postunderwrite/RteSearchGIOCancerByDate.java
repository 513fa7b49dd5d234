/*
 * Gathers cancer rider endorsement data for one policy from the receipts submitted on one date.
 * result scans dsubmit_rideroffer for that sysDate and resolves each receipt number against the
 * ordinary, industrial or whole-life receipt-control file and its master. For the requested policy
 * with a receipt status of B, E or P, it reads the warn_giocancer file of the due date's month and
 * checks the plan on the receipt with getGIOPlan. It then emits one row per matching endorsement
 * rider, plus rows for the base cover and the active riders priced by getMasterPremium. The fields
 * master, receipt and rprider are shared with the helpers, so rprider must be opened in result
 * before getGIOPlan runs.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteSearchGIOCancerByDate extends Mrte{
    
    static final long serialVersionUID = 25550720001l;
    /**
     * master and receipt point at whichever master and receipt-control pair matched the current
     * submitted receipt. rprider is read only through getGIOPlan.
     */
    Mrecord master,receipt,enrider,rprider;
    
    public boolean paramOK(Object prm) {
        return CheckParam.checkStringArray(prm,2);
    }
    
    public Object result(Object prm) throws Exception {
        String[] s=(String[])prm;
        String policyNo=s[0];
        String sysDate=s[1];
        String syear=DateInfo.sysDate().substring(0,4);
        Vector v=new Vector();
        Vector va=new Vector();
        Mrecord dsubmit=CFile.opens("dsubmit_rideroffer@receipt");
        Mrecord orctrl=CFile.opens("orctrl@receipt");
        Mrecord irctrl=CFile.opens("irctrl@receipt");
        Mrecord wrctrl=CFile.opens("wrctrl@receipt");
        Mrecord name=CFile.opens("name@mstperson");
        Mrecord rider=CFile.opens("rider@mstpolicy");
        Mrecord ordmast=CFile.opens("ordmast@mstpolicy");
        Mrecord indmast=CFile.opens("indmast@mstpolicy");
        Mrecord whlmast=CFile.opens("whlmast@mstpolicy");
        Mrecord endorsed=CFile.opens("endorsed@cunderwrite");
        Mrecord endorsedrider=CFile.opens("endorsedrider@cunderwrite");
        Mrecord approve_rideroffer=CFile.opens("approve_rideroffer@cunderwrite");
        Mrecord address=CFile.opens("address@mstperson");
        rprider=CFile.opens("rprider@receipt");
        
        System.out.println("YEAR : " + DateInfo.sysDate().substring(0,4)+ " "+policyNo);
        // The loop makes two passes. The first uses the plain receipt-control files, and the
        // second reopens them with the current year's four-character suffix; the M.dec on syear
        // affects no later pass, since the loop stops at two.
        for(int i=0;i<2;i++) {
            if(i>0) {
                System.out.println("YEAR : " + syear);
                orctrl = CFile.opens("orctrl" + syear + "@receipt");
                irctrl = CFile.opens("irctrl" + syear + "@receipt");
                wrctrl = CFile.opens("wrctrl" + syear + "@receipt");
                syear=M.dec(syear);
            }
            // Both passes rescan the same dsubmit records for sysDate. The check below ends a pass
            // once the date changes.
            boolean bok=dsubmit.equal(sysDate);
            while(bok) {
                if(! dsubmit.get("sysDate").equals(sysDate)) break;
                // The ordinary files are tried first, then industrial, then whole-life. A receipt
                // number found in none of them, or whose policy is missing from the matching
                // master, is skipped.
                if(orctrl.equal(dsubmit.get("rpNo"))
                        && ordmast.equal(orctrl.get("policyNo")))
                {
                    master=ordmast;
                    receipt=orctrl;
                }else if(irctrl.equal(dsubmit.get("rpNo"))
                        && indmast.equal(irctrl.get("policyNo")))
                {
                    master=indmast;
                    receipt=irctrl;
                }else if(wrctrl.equal(dsubmit.get("rpNo"))
                        && whlmast.equal(wrctrl.get("policyNo")))
                {
                    master=whlmast;
                    receipt=wrctrl;
                }else{
                    bok=dsubmit.next();continue;
                }
                // Only receipts whose currentStatus starts with B, E or P and whose master is the
                // requested policy go further; every other receipt drops to next().
                if("BEP".indexOf(
                        receipt.get("currentStatus").charAt(0))>=0
                    && master.get("policyNo").equals(policyNo))
                
                {
                    System.out.println("POL. " + master.get("policyNo") + " " + receipt.get("rpNo"));
                    String payPeriod=receipt.get("payPeriod");
                    String branch=master.get("branch");
                    String rpNo=receipt.get("rpNo");
                    
                    // The address lines default to two empty strings, and zipCode and tumbon to
                    // "", when the contact address ID is not found.
                    String[] out={"",""};
                    String zipCode="";
                    String tumbon="";
                    if(address.equal(master.get("contactAddressID"))) {
                        out=AddressFnc.format2LineAddress(
                                address.get("address"),
                                address.get("tumbon"));
                        zipCode=address.get("zipCode");
                        tumbon=address.get("tumbon");
                    }
                    
                    String duedate=Insure.dueDate(receipt.get("mode"),
                            receipt.get("effectiveDate"),
                            receipt.get("payPeriod"));
                    //*** ใช้ cancerplan ใน warn_giocancer ต่อท้าย riderType ใน rider
                    System.out.println("dueDate : "+duedate);
                    // The warn file is chosen by the first six characters of duedate. When no such
                    // file exists, no endorsement rows are added, but the base and rider rows
                    // below still are.
                    if(CFile.isFileExist("warn_giocancer"+duedate.substring(0,6)+"@receipt")){
                        Mrecord mwarn=CFile.opens("warn_giocancer"+duedate.substring(0,6)+"@receipt");
                        // Warn records are keyed by policyNo+payPeriod, and the scan stops when
                        // either field differs.
                        bok=mwarn.great(policyNo+payPeriod);
                        while (bok){
                            if(! mwarn.get("policyNo").equals(policyNo)
                            || ! mwarn.get("payPeriod").equals(payPeriod) ) break;
                            // The plan code is riderType followed by cancerplan. getGIOPlan looks
                            // for it as a substring of the receipt's rider text.
                            String riderType=mwarn.get("riderType")+mwarn.get("cancerplan");
                            //เช็คในใบมัดจำจาก rprider@receipt ว่ามีเล่มนี้ไหม
                            System.out.println("in warn_giocancer >> "+riderType+"  "+rpNo);
                            if(! getGIOPlan(rpNo,riderType)) {
                                bok=mwarn.next();continue;
                            }
                            
                            System.out.println("Pol "+policyNo);
                            // The loop walks every endorsement of the policy. Only those with
                            // seqNo "99" are looked up in endorsedrider by policy, endorseNo and
                            // plan code.
                            boolean bend=endorsed.great(master.get("policyNo"));
                            while(bend){
                                if(! endorsed.get("policyNo").equals(policyNo)) break;
                                
                                if(endorsed.get("seqNo").equals("99")){
                                    // This print runs the same endorsedrider lookup as the test
                                    // below. Inside this loop, master's policy number equals the
                                    // endorsed record's one.
                                    System.out.println("IF "+endorsedrider.equal(
                                            master.get("policyNo")+endorsed.get("endorseNo")+riderType));
                                    if(endorsedrider.equal(endorsed.get("policyNo")
                                    + endorsed.get("endorseNo") + riderType))
                                    {
                                        String surName="";
                                        if(name.equal(master.get("nameID"))){
                                            surName=Prename.getAbb(name.get("preName"))+" "
                                            + name.get("firstName")+" "+name.get("lastName");
                                        }
                                        // The zero-filled values are kept when no approval record
                                        // exists for the endorseNo. If several records share it,
                                        // the last one read wins.
                                        String letterNo="00000";
                                        String printDate="0000000";
                                        boolean bf=approve_rideroffer.
                                            equalGreat(endorsed.get("endorseNo"));
                                        while(bf){
                                            if(!approve_rideroffer.get("endorseNo").
                                                equals(endorsed.get("endorseNo"))) break;
                                            letterNo=approve_rideroffer.get("letterNo");
                                            printDate=approve_rideroffer.get("printDate");
                                            bf=approve_rideroffer.next();
                                        }
                                        // duedate2 is derived from the master's own pay period
                                        // through findDueDate, while duedate came from the
                                        // receipt's values.
                                        String duedate2=findDueDate(master.get("payPeriod"),
                                            master.get("mode"),master.get("effectiveDate"));
                                        
                                        // Each row carries 21 fields in this fixed order, ending
                                        // with the master's insuredAge.
                                        String[] ret={receipt.get("policyNo"),surName,
                                            endorsedrider.get("riderType"),endorsedrider.get("oldSum"),endorsedrider.get("newSum"),
                                            endorsedrider.get("oldPrem"),endorsedrider.get("newPrem"),
                                            endorsedrider.get("endorseNo"),letterNo,
                                            duedate,payPeriod,branch,printDate,
                                            out[0],out[1],zipCode,rpNo,dsubmit.get("sysDate"),
                                            duedate2,
                                            tumbon,
                                            master.get("insuredAge")
                                        };

                                            v.addElement(ret);
                                            System.out.println("1. policyNo="+receipt.get("policyNo")+
                                                "  riderType="+
                                                endorsedrider.get("riderType")+"  oldSum="+
                                                endorsedrider.get("oldSum")+
                                                "  newSum="+
                                                endorsedrider.get("newSum")+"   premium : "+
                                                endorsedrider.get("newPrem")+"  "+
                                                endorsedrider.get("oldPrem")
                                            );
                                    }
                                }
                                bend=endorsed.next();
                            }
                            // only the first matching cancer plan is handled
                            break;
                        }
                        // Ahead of the rider rows, va gets a four-field row for the base policy:
                        // policyNo, a fixed label, sum and lifePremium.
                        va.addElement(new String[]{policyNo,M.stou("ชว."),
                            master.get("sum"),master.get("lifePremium")});
                        boolean br=rider.great(policyNo);
                        while(br){
                            if(! rider.get("policyNo").equals(policyNo)) break;
                            // Only riders whose status starts with N or S are listed. Their
                            // premium comes from getMasterPremium and is set to length 9 with
                            // M.setlen.
                            if(rider.get("riderStatus").charAt(0)=='N'
                                    || rider.get("riderStatus").charAt(0)=='S'){

                                String[] ret={
                                    rider.get("policyNo"),
                                    rider.get("riderType"),
                                    rider.get("riderSum"),
                                    M.setlen(getMasterPremium(policyNo,master.get("payPeriod"),rider.get("riderType")),9),
                                    dsubmit.get("sysDate")
                                };
                                va.addElement(ret);
                                System.out.println("2. policyNo="+rider.get("policyNo")
                                    +	"   riderType="+rider.get("riderType")
                                    +	"   riderPremium="+rider.get("riderPremium")
                                    +   "   getMasterPremium="+
                                    getMasterPremium(policyNo,master.get("payPeriod"),
                                    rider.get("riderType"))) ;
                            }
                            br=rider.next();
                        }
                        // the policy is found, stop scanning submitted receipts of this year
                        break;
                    }
                }
                // Reached only for receipts that failed the status or policy check. A processed
                // policy leaves this loop through the break above, and the for loop still runs its
                // remaining pass.
                bok=dsubmit.next();
            }
        }
        // The return value is a Vector holding v (endorsement rows) then va (base and rider
        // premium rows). v7 only gathers the distinct policy numbers of v for printing.
        Vector va2=new Vector();
        va2.addElement(v);
        va2.addElement(va);
        Vector v7=new Vector();
        System.out.println("-------------------- return --------------------");
        for(int i=0;i<v.size();i++){
            String[] ss=(String[])v.elementAt(i);
            if(! v7.contains(ss[0])) {
                System.out.println(ss[0]);
                v7.addElement(ss[0]);
            }
        }
        return va2;
    }
    
    /**
     * Builds MasterPremium for the policy and the given period; result passes the master's
     * payPeriod here. It takes the first element of getValue() as a Vector of String arrays and
     * returns field 1 of the first array whose field 0 equals riderType. It returns "0" when no
     * array matches. result calls it twice per listed rider, once for the row and once for the
     * print.
     */
    String getMasterPremium(String policyNo,String duedate,String riderType) throws Exception{
        //***** Find premium from all rider in policy
        String riderPremium="0";
        MasterPremium mp=new MasterPremium(policyNo,duedate);
                
        mp.premiumMaster(policyNo,duedate);
        
        Vector v=mp.getValue();
		System.out.println("v.size() = " + v.size());
		Vector vp=(Vector)v.elementAt(0);
		System.out.println("vp.size() = " + vp.size());
		boolean bfound=false ;
		for(int i=0;i<vp.size();i++){
			String[] s2=(String[])vp.elementAt(i);
			System.out.println(s2[0] + "   " + s2[1]) ;
			if(s2[0].equals(riderType )) {
				bfound=true ;
				riderPremium=s2[1];break;
			}
		}
		if( ! bfound ) riderPremium="0" ;
        return riderPremium;
    }
    
    /**
     * When payPeriod is exactly "0101", the effective date is returned unchanged. Any other value,
     * for example "0102", gives Insure.dueDate(mode, effectDate, "0102").
     */
    String findDueDate(String payPeriod,String mode,String effectDate)
    {
        String xduedate=payPeriod ;
        if(payPeriod.compareTo("0101") == 0)
        {
            xduedate = effectDate ;
        }
        else
        {
            xduedate = Insure.dueDate(mode,effectDate,payPeriod) ;
        }
        
        return xduedate ;
    }
	//—------------------------------------------
	boolean getGIOPlan(String rpNo,String cancerTypePlan){
		boolean bok=rprider.great(rpNo);
		while(bok){
			if(! rprider.get("rpNo").equals(rpNo)) break;
			String rt=rprider.get("riderText");
			System.out.println(cancerTypePlan+" >> "+rt);
			System.out.println("indexOf : " + rt.indexOf(cancerTypePlan));
			if(rt.indexOf(cancerTypePlan)>=0) return true;
			bok=rprider.next();
		}
		return false;
	}
	//—------------------------------------------
	public static void main(String arg[]){
		try{
			RteSearchGIOCancerByDate r=new RteSearchGIOCancerByDate();
			// The two arguments are the policy number and the submit date, in that order. Any
			// error is printed by its message only.
			r.result(new String[]{arg[0],arg[1]});
		}catch(Exception ex){
			System.out.println("Error : "+ex.getMessage());
		}
	}
}
