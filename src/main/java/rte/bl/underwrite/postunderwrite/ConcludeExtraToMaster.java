/*
 * Copies concluded extra premiums for one consult date into the policy master after conclusion.
 * The policy's existing extrapremium rows are deleted and current rider statuses are snapshotted
 * into a temp file. Each concludeforservice row then becomes a new extra-premium record, may
 * update its rider's status, and may add an impairment note. Rider updates, the policy's class and
 * the new extra-premium rows are all written through the remote ProcessMasterAndLog service. The
 * result is the Boolean outcome of the last write.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.PlanSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.master.Rextrapremium;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;

/**
 *  Conclude Extra Premium From CFile To Master After Conclude Policy
 */
public class ConcludeExtraToMaster extends Mrte {

    public boolean paramOK(java.lang.Object data) {
        return CheckParam.checkStringArray(data, 6);
    }
    
    public static void main(String[] aa){
      try{
          // Run from the command line, the service calls are made locally rather than remotely.
          PublicRte.setRemote(false);
          ConcludeExtraToMaster cet = new ConcludeExtraToMaster();
          cet.result(new String[]{aa[0],aa[1],aa[2],aa[3],aa[4],aa[5]});
      }catch(Exception exx){
          System.out.println("e = "+exx.getMessage()); 
      }
    }

    /**
     *  data[0] String policy no
     *  data[1] String consult date
     *  data[2] String start date
     *  data[3] String userID
     *  data[4] payPeriod
     *  data[5] effectiveDate
     */
    public Object result(Object adata) throws Exception {
        Object[] aa = (Object[]) adata;
        String policyNo = (String) aa[0];
        String consultDate = (String) aa[1];
        String startDate = (String) aa[2];
        String userId = (String) aa[3];
        String payPer = (String) aa[4];
        String effDate = (String) aa[5];
        Mrecord cfs = CFile.opens("concludeforservice@cunderwrite");
        Mrecord eps = CFile.opens("extrapremium@mstpolicy");
        Mrecord ord = CFile.opens("ordmast@mstpolicy");
        Mrecord ipm = CFile.opens("impairment@cunderwrite");
        Mrecord rd = CFile.opens("rider@mstpolicy");
        // Stops with a fixed message when the policy is not on ordmast.
        if(!ord.equal(policyNo)) throw new Exception(M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b9\u00d5\u00e9\u00e4\u00c1\u00e8\u00c1\u00d5\u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
        // The plan supplies the endowment years used for noOfYear when an EM rate is present.
        TLPlan tlplan = PlanSpec.getPlan(ord.get("planCode"));

        // Clears every existing extra-premium row for the policy, so a rerun replaces it instead
        // of adding to it.
        boolean has = eps.great(policyNo);
        while(has && eps.get("policyNo").compareTo(policyNo) == 0){
          eps.delete();
          has = eps.next();
        }
        // Rider statuses as they were before this run's updates. They are later used to decide
        // whether a new status date is needed.
        TempFile rdet = new TempFile(new String[]{"policyNo","riderType","status"},
                                         new int[]{8,3,1}) ;
        rdet.setNoOfKey(1);
        rdet.setKey(0,new String[]{"policyNo","riderType"});
        has = rd.great(policyNo);
        while(has && rd.get("policyNo").compareTo(policyNo) == 0){
          rdet.newRecord();
          rdet.set("policyNo",rd.get("policyNo"));
          rdet.set("riderType",rd.get("riderType"));
          rdet.set("status",rd.get("riderStatus"));
          rdet.add();
          has = rd.next();
        }
        // vt collects the byte image of each kept extra-premium record. c becomes 1 when the
        // policy class must be S.
        Vector vt = new Vector();
        Vector rtype = new Vector();
        int c = 0;

        // Only conclusion rows for this policy and consult date are read.
        has = cfs.great(policyNo+consultDate);
        while(has && M.cmps(policyNo,cfs.get("policyNo")) == 0
                  && M.cmps(consultDate,cfs.get("consultDate")) == 0){
          Rextrapremium xtrap = new Rextrapremium();
          xtrap.set("policyNo",cfs.get("policyNo"));
          xtrap.set("extraType",cfs.get("riderType"));
          xtrap.set("startYear","01");
          // When em is non-zero, noOfYear is the plan's endowment years for the insured age.
          // Otherwise it is the concluded year when both year and ep_u are non-zero. In any other
          // case it is left unset.
          if(!M.itis(cfs.get("em"),'0')){
             xtrap.set("noOfYear",tlplan.endowmentYear(ord.get("insuredAge"))); 
          }else if(!M.itis(cfs.get("year"),'0')
                             && !M.itis(cfs.get("ep_u"),'0')){
             xtrap.set("noOfYear",cfs.get("year")); 
          }
          xtrap.set("startDate",startDate);
          xtrap.set("extraPremium",cfs.get("extrapremium"));
          xtrap.set("mode",ord.get("mode"));
          xtrap.set("emRate",M.endot(cfs.get("em"),1));
          xtrap.set("epFromEM",M.endot(cfs.get("ep_p"),1));
          xtrap.set("epUnderwrt",M.endot(cfs.get("ep_u"),1));
          // Only rows with a non-zero extra premium are written and mark the class as S.
          if(!M.itis(cfs.get("extrapremium"),'0')){
            c = 1 ;
            vt.add(xtrap.getBytes());
          }
          // Only addStatus S, N or Y triggers a rider status update.
          if(cfs.get("addStatus").charAt(0) == 'S' ||  cfs.get("addStatus").charAt(0) == 'N'
                         || cfs.get("addStatus").charAt(0) == 'Y'){
            Vector rs = new Vector();
            // N sets rider status T, dated at the due date from mode, effDate and payPer.
            if(cfs.get("addStatus").charAt(0) == 'N'){
              rs.add(new String[]{"riderStatus","T"});
              String sdate = Insure.dueDate(ord.get("mode"),effDate,payPer);
              rs.add(new String[]{"riderStatusDate",sdate});
            }else{
              if(cfs.get("addStatus").charAt(0) == 'Y'){
                // Y sets status N only when an extrapremium row is found for this policy and rider
                // type.
                if(eps.great(cfs.get("policyNo")+cfs.get("riderType"))
                            && eps.get("policyNo").compareTo(cfs.get("policyNo")) == 0
                             && eps.get("riderType").compareTo(cfs.get("riderType")) == 0){
                  rs.add(new String[]{"riderStatus","N"});
                }
              }else{
                // S sets status S and also forces class S, even with a zero extra premium.
                rs.add(new String[]{"riderStatus","S"});
                c = 1 ;
              }
              // A status date is added only when the rider moves from S with a Y request, or from
              // N with an S request.
              if(rdet.equal(cfs.get("policyNo")+cfs.get("riderType"))
                            && ((rdet.get("status").charAt(0) == 'S'
                                      && cfs.get("addStatus").charAt(0) == 'Y')
                                      || (rdet.get("status").charAt(0) == 'N'
                                                           && cfs.get("addStatus").charAt(0) == 'S'))){
                  String sdate = Insure.dueDate(ord.get("mode"),effDate,payPer);
                  rs.add(new String[]{"riderStatusDate",sdate});
              }
            }
            Result ur = PublicRte.getResult("searchmaster",
                                             "rte.search.master.log.ProcessMasterAndLog",
                                          new Object[]{"rider@mstpolicy",
                                                          new String[]{"O",policyNo,policyNo+cfs.get("riderType"),"C"},
                                                                          "U",rs,userId,"A"});
            // A failed rider update is only printed, and the loop goes on with the next row.
            if(ur.status() != 0)
                  System.out.println("Update Rider = "+(String)ur.value());
          }
          if(cfs.get("nonProtectMed").trim().length() > 0){
            // The rider sequence is 01 by default, 02 for Rp riders and 03 for Sr riders.
            String rseq = "01";
            if(RiderType.isRp(cfs.get("riderType")))
                rseq = "02";
            else if(RiderType.isSr(cfs.get("riderType")))
                rseq = "03";
            ipm.set(' ');
            ipm.set("referenceNo",cfs.get("policyNo"));
            ipm.set("riderSequence",rseq);
            ipm.set("effectiveDate",startDate);
            ipm.set("messageLine1",M.stou("\u00e4\u00c1\u00e8\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00a1\u00d2\u00c3\u00c3\u00d1\u00a1\u00c9\u00d2\u00e1\u00c5\u00d0"));
            ipm.set("messageLine2",M.stou("\u00cd\u00d2\u00a1\u00d2\u00c3\u00b7\u00d5\u00e8\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00e0\u00b9\u00d7\u00e8\u00cd\u00a7\u00a1\u00d1\u00ba")+cfs.get("nonProtectMed"));
            ipm.set("status","S");
            ipm.insert();
          }
          has = cfs.next();
        }
        System.out.println("Begin Update Class.........");
        Vector v = new Vector();
        // Class S when any row kept an extra premium or had addStatus S, otherwise N.
        v.add(new String[]{"class",(c==1?"S":"N")});
        Result rse = PublicRte.getResult("searchmaster",
                                             "rte.search.master.log.ProcessMasterAndLog",
                                          new Object[]{"ordmast@mstpolicy",
                                                              new String[]{"O",policyNo,policyNo,"C"},
                                                                          "U",v,userId,"A"});
        System.out.println("Begin Update Rider..log");
        // rse is overwritten here, so only this extra-premium write decides the returned value.
        rse = PublicRte.getResult("searchmaster",
                                             "rte.search.master.log.ProcessMasterAndLog",
                                          new Object[]{"extrapremium@mstpolicy",
                                                                new String[]{"O",policyNo,policyNo,"N"},
                                                                          "U",vt,userId,"A"});
      // True when the extra-premium write returned status 0.
      return new Boolean(rse.status() == 0) ;
    }
}
