/*
 * Produces print data for one item chosen from the pending list. result takes a seven-element
 * Object array (plan index, document index, region, server, yymm, application number, policy
 * number) and sends it by plan and document to a direct record lookup, PostToClient,
 * PolicyToClient or DotPolicy. It returns either a four-string array or the helper's value field.
 * A yymm of "0000" or "XXXX" marks print-order rows; a real month marks queue rows.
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

public class PcPrintInfo extends Mrte {
    public PcPrintInfo() {}

    public boolean paramOK(Object param) {
        return CheckParam.checkObjectArray(param,0);
    }

    public Object result(Object param) throws Exception {
        Object par[] = (Object[])param;
        // par[0] and par[1] must be Integer objects; the other five entries are taken through
        // toString.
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
      // Document 7 returns data only for plans 2 and 7 (from the monthly application files) or
      // plan 4 (from the policy master); any other plan, or any missing record, gives null.
      if(doc==7) {
          if(plan==2 || plan==7){
              Mrecord b = CFile.opens("cunderwrite","appln"+yymm);
              if(b.equal(appNo)) {
                  Mrecord b2 = CFile.opens("cunderwrite","hrid"+yymm);
                  if(b2.equal(appNo+"ME")) {
                      String [] x = new String[4];
                      x[0]=b.get("planCode");
                      x[1]=b.get("planPA");
                      // The date is the application's effective date moved forward one year with
                      // DateInfo.nextYear.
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
      } else if(doc==0 || doc==1){
        System.out.println("OPtion 2");
        // Print-order rows have no application, so only the policy number is passed to
        // PostToClient.
        if(yymm.compareTo("0000")==0 || yymm.compareTo("XXXX")==0) {
            System.out.println("OPtion 2.1");
            PostToClient ptc=new PostToClient(rg);
            ptc.toClient("",pol);
            return ptc.value;
        } else {
            System.out.println("OPtion 2.2");
            PolicyToClient ptc = new PolicyToClient(rg,server);
            if(plan==4) {
                // Plan 4 passes "0000" as the month and the policy number in the application slot.
                ptc.toClient("0000",pol,pol);
            } else {
                ptc.toClient(yymm,appNo,pol);
            }
            return ptc.value;
        }
      } else {
          System.out.println("OPtion 2.3");
          // The region code comes from rg through URTE. Plan indexes other than 0, 1, 2 and 4 call
          // no DotPolicy method, and the value is returned as it stood after construction.
          DotPolicy ptd=new DotPolicy(URTE.getRegionCode(rg),server);
          if(plan==0) {
              ptd.ordinary(pol,yymm,appNo);
          } else if(plan==1) {
              ptd.industrial(pol,yymm,appNo);
          } else if(plan==2) {
              ptd.personalAccident(pol,yymm,appNo);
          } else if(plan==4) {
              ptd.renewPA(pol);
          }
          return ptd.value;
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
        Result r = new rte.bl.underwrite.policy.PcPrintInfo().execute(x);
        System.out.println("status ="+r.status());
        System.out.println("value ="+(r.value()==null));
        System.out.println("str value = "+r.value().toString());
    }
}
