/*
 * Gives print data for one pending item, with the same seven-element parameter array and the same
 * plan 9 and document 7 handling as PcPrintInfo. For documents 0 and 1 it chooses PostToClient by
 * plan index rather than by yymm. For other documents, the "0000" and "XXXX" print-order markers
 * go to DotPolicyV2.insertPostCase, and real months go to DotPolicy by plan.
 */
package rte.bl.underwrite.policy;

import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.policy.DocumentType;

public class PcPrintInfo2 extends Mrte {
    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param,0);
    }

    public Object result(Object param) throws Exception {
        Object par[] = (Object[])param;
        // par[0] and par[1] must be Integer objects; the rest are converted with toString.
        int plan = ((Integer)par[0]).intValue();
        int doc  = ((Integer)par[1]).intValue();
        String rg= par[2].toString();
        String server = par[3].toString();
        String yymm =par[4].toString();
        String appNo=par[5].toString();
        String pol  =par[6].toString();
        new DocumentType();
        System.out.println(plan+" "+doc+" "+rg+" "+server+" "+yymm+" "+appNo+" "+pol);
      // plan 9: plan data and ME rider sum from the policy master file
      if(plan==9 && plan==9) {
        Mrecord b        = CFile.opens("mstpolicy","ordmast");
        Mrecord rid= CFile.opens("mstpolicy","rider");
        if(b.equal(pol)) {
          if(rid.equal(pol+"ME")) {
              String [] x = new String[4];
              x[0]=b.get("planCode");
              x[1]=b.get("planPA");
              x[2]=b.get("dueDate");
              x[3]=rid.get("riderSum");
              return x;
          }
        }
      }
      if(doc==7) {
          if(plan==2 || plan==7){
              Mrecord b = CFile.opens("cunderwrite","appln"+yymm);
              if(b.equal(appNo)) {
                  Mrecord b2 = CFile.opens("cunderwrite","hrid"+yymm);
                  if(b2.equal(appNo+"ME")) {
                      String [] x = new String[4];
                      x[0]=b.get("planCode");
                      x[1]=b.get("planPA");
                      // The due date is the effective date plus one year.
                      x[2]=DateInfo.nextYear(b.get("effectiveDate"),1);
                      x[3]=b2.get("sum");
                      return x;
                  } else return null;
              } else return null;
          } else if(plan==4) {
              Mrecord b        = CFile.opens("mstpolicy","ordmast");
              if(b.equal(pol)) {
                  Mrecord b2 = CFile.opens("mstpolicy","rider");
                  if(b2.equal(pol+"ME")) {
                      String [] x = new String[4];
                      x[0]=b.get("planCode");
                      x[1]=b.get("planPA");
                      x[2]=b.get("dueDate");
                      x[3]=b2.get("riderSum");
                      return x;
                  } else return null;
               } else return null;
           }
          return null;
      } else if(doc==0 || doc==1) {
          System.out.println("OPtion 2");
          // Plans 5 to 8 always go to PostToClient with only the policy number, whatever yymm
          // holds.
          if(plan==5 || plan==6 || plan==7 || plan==8) {
              System.out.println("OPtion 2.1");
              PostToClient ptc=new PostToClient(rg);
              ptc.toClient("",pol);
              return ptc.value;
          } else {
              System.out.println("OPtion 2.2");
              PolicyToClient ptc = new PolicyToClient(rg,server);
              if(plan==4) {
                  // Plan 4 sends "0000" as the month and the policy number in the application
                  // slot.
                  ptc.toClient("0000",pol,pol);
              } else {
                  ptc.toClient(yymm,appNo,pol);
              }
              return ptc.value;
          }
      } else {
        System.out.println("OPtion 2.3");
        // printord rows ("0000") are inserted with case character ' ' and printordx rows ("XXXX")
        // with 'x', together with the first character of DocumentType.PLAN_CHAR for the plan; plan
        // must be a valid index into that array.
        if(yymm.compareTo("0000")==0) {
            DotPolicyV2 x = new DotPolicyV2(URTE.getRegionCode(rg),server);
            x.insertPostCase(' ',DocumentType.PLAN_CHAR[plan].charAt(0),pol);
            return x.value;
        } else if(yymm.compareTo("XXXX")==0) {
            DotPolicyV2 x = new DotPolicyV2(URTE.getRegionCode(rg),server);
            x.insertPostCase('x',DocumentType.PLAN_CHAR[plan].charAt(0),pol);
            return x.value;
        } else {
            // Queue rows with a real month go through DotPolicy. Plans other than 0, 1, 2 and 4
            // call no method, so the value is returned as it stood after construction.
            DotPolicy ptc = new DotPolicy(URTE.getRegionCode(rg),server);
            if(plan==0) {
                ptc.ordinary(pol,yymm,appNo);
            } else if(plan==1) {
                ptc.industrial(pol,yymm,appNo);
            } else if(plan==2) {
                ptc.personalAccident(pol,yymm,appNo);
            } else if(plan==4) {
                ptc.renewPA(pol);
            }
            return ptc.value;
        }
      }
    }

    /**
     * Local run with plan 0, document 2, region "000" and server "unwapp", taking yymm, the
     * application number and the policy number from args.
     */
    public static void main(String args[]) throws Exception{
        PublicRte.setRemote(false);
        Object []x = new Object[] {new Integer(0),
                                   new Integer(2),
                                   "000",
                                   "unwapp",
                                   args[0],
                                   args[1],
                                   args[2]};
        Result r = new rte.bl.underwrite.policy.PcPrintInfo2().execute(x);
        System.out.println("status ="+r.status());
        System.out.println("value ="+(r.value()==null));
        System.out.println("str value = "+r.value().toString());
    }
}
