/*
 * Gathers an applicant's existing business (pending transactions, earlier ordinary master
 * policies, dependants' riders and monthly HIV result files) and decides whether a new ordinary
 * application stays valid. The constructor seeds running sums (insured, medical, life, health,
 * disable, whole-life, NE) from the application and its riders, which are loaded into an AllRider.
 * checkNewTransaction, checkPreviousOrdMaster, checkPreviousMaster and the dependant methods then
 * add amounts from other records and clear validApplication when a rule fails. issuedPolicy is
 * meant to run last: it applies the second-policy rule and, only while still valid, builds an
 * AllCondition over this object.
 */
package rte.bl.underwrite.urte;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.DBName;
import utility.support.DateInfo;
import utility.underwrite.NewMasterClient;
import utility.underwrite.NewTransactionClient;

public class OrdinaryChecking {
       /**
        * Starts true, and no code here sets it back to true; each check can only lower it to
        * false, so the order of the checks does not change whether it ends up false.
        */
       public boolean validApplication=true;
       public boolean onlyBundledInvalid=false;
       /**
        * Running totals are kept as numeric strings and grown with M.addnum; each starts at "0",
        * and the constructor seeds most of them from the application record.
        */
       String sumMed="0";
       String sumWhl="0";
       public String sumIns="0";
       String sumLife="0";
       String sumKB="0";
       String sumSP="0";
       String sumDisable="0";
       String sumNE="0";
       /**
        * Counts earlier master policies that pass forRegionStatus while flagUthai is false;
        * issuedPolicy reads it for the second-policy rule.
        */
       int countPreviousPolicy=0;
       boolean metroCode;
       boolean medicalFlag=false;
       boolean noHIVResult=false;
       String underwriteServer;

       String masterServer;
       Mrecord ap,ar,ak,adr,hdpd,err;
       AllRider AR;
       TLPlan tl;
       Vector pv=new Vector();
       public boolean checkSecondPolicy;
       /**
        * Grateful-plan rider figures: SP units and RP sum. They are seeded from AR when the
        * application itself is a grateful plan, then updated from riders of other grateful-plan
        * business.
        */
       int forGratefulSP=0;
       int forGratefulRP=0;
       /**
        * Collects the application or policy numbers of riders whose index is ACC1 or ACC2,
        * whatever flagUthai is.
        */
       Vector forRe=new Vector();

       public OrdinaryChecking(String underwriteServer,String masterServer,Mrecord applicationRecord,Mrecord riderRecord,
       Mrecord ackRecord,Mrecord addressRecord,Mrecord healthDeclarationRecord,Mrecord err,boolean metroCode ){
           this.underwriteServer=underwriteServer;
           this.masterServer=masterServer;
           this.metroCode=metroCode;
           this.ap=applicationRecord;
           this.ar=riderRecord;
           this.ak=ackRecord;
           this.err=err;
           this.adr=addressRecord;
           this.hdpd=healthDeclarationRecord;
           // Whether the same-plan second-policy rule applies depends only on the first three
           // characters of the application number.
           checkSecondPolicy=CheckerCondition.checkSecondPolicy(ap.get("applicationNo").substring(0,3));
           System.out.println("check second = "+checkSecondPolicy);
          AR=new AllRider();
           // Loads this application's riders into AR; this must happen before the grateful figures
           // and getHealthSum below read from AR.
           AR.setToRider(ap.get("applicationNo") ,ar);
           if(PlanType.isGratefulPlan(ap.get("planCode"))) {
              forGratefulSP=AR.spForGratefulPlan();
              forGratefulRP=AR.rpForGratefulPlan();
           }

           tl=PlanSpec.getPlan(ap.get("planCode"));
           // upsum takes the status, the plan and the life sum; element 0 becomes the insured sum
           // and element 1 the medical sum.
           String[] sums= CheckerCondition.upsum(ap.get("status"),ap.get("planCode"),
           ap.get("lifeSum"));
           sumIns=sums[0];
           sumMed=sums[1];
           sumLife=ap.get("lifeSum");
           sumSP=AR.getHealthSum(ap.get("planCode"),ap.get("lifeSum"),ap.get("insureAge"),
           ap.get("payDate"));
           System.out.println("ord checking 1 "+sumSP);
           System.out.println("s1="+sumIns+" "+sumMed);

           if(PlanType.isDisablePlan(ap.get("planCode") ) ) {
               sumDisable=ap.get("lifeSum");
           }

           // A plan code starting with 'Y' seeds the whole-life sum; the exact code "NE" seeds
           // sumNE instead, so at most one of the two is seeded.
           if(ap.get("planCode").charAt(0)=='Y' ) {
             sumWhl=ap.get("lifeSum");
           } else if(ap.get("planCode").compareTo("NE")==0) {
             sumNE=ap.get("lifeSum");
           }

           onlyBundledInvalid=false;
       }
       public void closeFileServer() {
      }
      public String getServer() {
        return underwriteServer;
      }
       /**
        * Each transactions entry is a Vector holding the transaction Record at element 0 and, at
        * element 4, the server name used to open its rider file; each hdpd entry holds a Record at
        * 0 and a server at 1.
        */
       public void checkNewTransaction(Vector transactions[],Vector[] hdpd,boolean flagUthai) throws Exception {

         // Dependant units are gathered only when M.itis does not report the "sr" value of the
         // rider summary as '0'.
         if(hdpd!=null)
              if(!M.itis(AR.cRider.get("sr"),'0'))
                   findUnitOfDependent(hdpd);
        new NewTransactionClient();
        System.out.println("Before Check by ID ");
        // Other ordinary transactions found by the applicant's ID number; below they are compared
        // index by index with transactions.
        Vector idNoTrn[]= NewTransactionClient.searchTransactionByIDNo("byID",ap.get("idNo"),"O");
        System.out.println("After  Check by ID ");
        if(transactions!=null) System.out.println("ZA nc = "+transactions.length);
        for(int i=0;transactions!=null && i<transactions.length;i++) {
            Record trn=(Record) transactions[i].elementAt(0);
            String appServer=(String) transactions[i].elementAt(4);

           System.out.println("app="+trn.get("applicationNo")+" "+trn.get("status"));
           // Skips the application itself and any transaction whose status does not start with P,
           // N, # or O.
           if( M.cmps(ap.get("applicationNo"),trn.get("applicationNo") )==0 ||
               "PN#O".indexOf(trn.get("status").charAt(0))<0 ) continue;
            System.out.println("ZA test -> "+trn.get("applicationNo") );

            if(PlanType.isGratefulPlan(ap.get("planCode")) &&
               PlanType.isGratefulPlan(trn.get("planCode") ) ) { //  Grateful Plan
                 validApplication=false;
           }

           // At most one of these three rules applies per transaction: both plans TR, otherwise
           // the same plan code under second-policy checking, otherwise a class starting with 'S'.
           if(ap.get("planCode").compareTo("TR")==0 && trn.get("planCode").compareTo("TR")==0) {
                  validApplication=false;
          } else if(checkSecondPolicy && M.cmps(trn.get("planCode"),ap.get("planCode"))==0) {   // second policy with the same plan code
             validApplication=false;
          } else if( trn.get("class").charAt(0)=='S' ) {
             validApplication=false;
          }
          // When flagUthai is false, the ID-number match at the same index i must be this
          // application; a different application number invalidates. The i<idNoTrn.length bound
          // keeps the index inside that array.
          if(!flagUthai && idNoTrn.length>0 && i<idNoTrn.length && M.cmps(((Record)idNoTrn[i].elementAt(0)).get("applicationNo"),ap.get("applicationNo") )!=0 )
                 validApplication=false;

          System.out.println("Test="+calEffective(ap.get("effectiveDate"),trn.get("effectiveDate")));

          System.out.println("payDate="+ap.get("payDate")+" "+trn.get("payDate"));
          if(trn.get("attachment").trim().length()>0) {
            validApplication=false;
          }
          // A medical code of M, A or B, or class S, both flags medical and invalidates.
          if("MAB".indexOf(trn.get("medical").charAt(0)) >=0 || trn.get("class").charAt(0)=='S' ) {

             medicalFlag=true;
             validApplication=false;

           }

           // Amounts and riders are gathered only when the application plan code does not start
           // with "YB".
           if( !M.match(2,ap.get("planCode"),0,"YB",0) ) {
             if(!flagUthai) {
                  // Single-premium, disable, grateful, Islam, TR, NE and EV-prefixed plans add
                  // nothing to sumLife.
                  if(!PlanType.isSinglePremiumPlan(trn.get("planCode")) && !PlanType.isDisablePlan(trn.get("planCode")) &&
                !PlanType.isGratefulPlan(trn.get("planCode") ) && !PlanType.isIslamPlan(trn.get("planCode") ) &&
                 trn.get("planCode").compareTo("TR")!=0 && trn.get("planCode").compareTo("NE")!=0 &&
                 !M.match(2,trn.get("planCode"),0,"EV",0) ) {
                        sumLife=M.addnum(sumLife,trn.get("lifeSum"));
                  }
                  String[] sums= CheckerCondition.upsum(trn.get("status"),trn.get("planCode"),trn.get("lifeSum"));

                  sumIns=M.addnum(sums[0],sumIns);
                  sumMed=M.addnum(sums[1],sumMed);

                   System.out.println("CheckNewTransaction summed = "+sumMed);
                  // The health sum of other business is computed with this application's payDate,
                  // not the transaction's.
                  if(conditionPlanForHealthRider(trn.get("planCode")) ) {
                      String sumSPDLclub=AR.getHealthSum(trn.get("planCode"),trn.get("lifeSum"),trn.get("insureAge"),ap.get("payDate"));

                      sumSP=M.addnum(sumSP,sumSPDLclub);
                      System.out.println("ord checking 2 "+sumSP);
                  }
                   // Disable and whole-life sums grow only when the application and the
                   // transaction are of the same kind; for example, a Y-plan application plus a
                   // Y-plan transaction of 200000 raises sumWhl by 200000.
                   if(PlanType.isDisablePlan(ap.get("planCode") ) &&
                      PlanType.isDisablePlan(trn.get("planCode") ) ) {
                       sumDisable=M.addnum(trn.get("lifeSum"),sumDisable );
                  }
                   if(ap.get("planCode").charAt(0)=='Y'  &&
                      trn.get("planCode").charAt(0)=='Y')  {
                       sumWhl=M.addnum(trn.get("lifeSum"),sumWhl );
                  }

                  updateSumNE(ap.get("planCode"),trn.get("planCode"),trn.get("lifeSum") );

              }

             // Riders are scanned even when flagUthai is true; only their summing is skipped
             // there, while status checks and forRe still apply.
             findRiderOfTransaction(trn,appServer,flagUthai);
          }

          }
        }
       /**
        * Adds lifeSum to sumNE only when both plan codes are exactly "NE"; an NE application and
        * an NE policy of 100000 raise sumNE by 100000.
        */
       void updateSumNE(String applicationPlanCode,String trnPlanCode,String lifeSum) {

         if(applicationPlanCode.compareTo("NE")==0 && trnPlanCode.compareTo("NE")==0) {

            sumNE=M.addnum(sumNE,lifeSum);

         }

       }
       /**
        * For each dependant, opens the rider file of that entry's server and walks from the
        * position found by great() while the application number still matches the dependant's.
        */
       public void findUnitOfDependent(Vector[] hdpd) {
           for(int i=0;hdpd!=null && i<hdpd.length;i++) {
               System.out.println("dep,,1");
               Record drec=(Record) hdpd[i].elementAt(0);
               System.out.println("dep,,2");
               String server=(String)hdpd[i].elementAt(1);
               System.out.println("dep,,3");
               // Errors are swallowed, so a dependant whose rider file fails adds nothing and the
               // loop goes on to the next one.
               try {

                   Mrecord rider=Masic.opens("hrid"+server+"@unwapplication");
                   boolean eq=rider.great(drec.get("applicationNo"));

                   while(eq && M.cmps(rider.get("applicationNo"),drec.get("applicationNo") )==0 ) {
                        // Only rider types beginning with one fixed two-character code are counted
                        // into AR; such a rider with status 'S' invalidates the application.
                        if(M.match(2,rider.get("riderType"),0,M.stou("\u00ca\u00c3"),0) ) {
                            if(rider.get("status").charAt(0)=='S') validApplication=false;
                            AR.addValue(rider.get("riderType"),rider.get("sum"));
                            System.out.println("findUnitFromHdpd="+rider.get("applicationNo")+" "+rider.get("sum") );
                        }
                    eq=rider.next();
                   }
               rider.close();
                 } catch(Exception eer) {
           }
         }
       }
       public void findRiderOfTransaction(Record trn,String server,boolean flagUthai) {
           try {

                   Mrecord rider=Masic.opens("hrid"+server+"@unwapplication");
                   boolean eq=rider.great(trn.get("applicationNo"));

                   while(eq && M.cmps(rider.get("applicationNo"),trn.get("applicationNo") )==0 ) {
                       // Any rider with status 'S' invalidates, even when flagUthai is true.
                       if(rider.get("status").charAt(0)=='S') validApplication=false;
                       if(!flagUthai) {
                       // Riders whose type begins with a fixed two-character code add their sum to
                       // sumKB.
                       if(M.match(2,M.stou("\u00a4\u00ba"),0,rider.get("riderType"),0) )
                                    sumKB=M.addnum(rider.get("sum"),sumKB);
                       // For grateful plans the rider index picks the figure: SP takes the number
                       // after the type's first character, VIP the number after the second
                       // character times 20 (3 gives 60), RP the rider sum. These assign rather
                       // than add, so the last matching rider wins.
                       if(PlanType.isGratefulPlan(trn.get("planCode") ) ) {
                            int riderIndex = CkRiderType.getRiderIndex(rider.get("riderType"));
                            if(riderIndex > 0) {
                              if(CkRiderType.isAnySPRider(riderIndex)) {
                                forGratefulSP=M.ctoi(rider.get("riderType").substring(1));
                              } else if(CkRiderType.isVIPRider(riderIndex)) {
                                forGratefulSP=M.ctoi(rider.get("riderType").substring(2))*20;
                              } else if(riderIndex == CkRiderType.RP_RIDER) {
                                forGratefulRP=M.ctoi(rider.get("sum"));
                              }
                            }
                       } else {
                           // Riders of non-grateful plans go into AR's own totals by rider type.
                           AR.addValue(rider.get("riderType"),rider.get("sum"));
                       }
                       }
                        int riderIndex = CkRiderType.getRiderIndex(rider.get("riderType"));
                        if(riderIndex==CkRiderType.ACC1_RIDER  || riderIndex==CkRiderType.ACC2_RIDER )
                           forRe.add(rider.get("applicationNo"));
                    System.out.println("app="+trn.get("applicationNo")+rider.get("riderType")+" "+rider.get("sum"));
                    eq=rider.next();
                   }
               rider.close();




              } catch(Exception eer) {
                // Unlike the dependant and master scans, a failure while reading transaction
                // riders invalidates the application.
                validApplication=false;
          }

       }
       /**
        * Adds the sums of masters whose policy status starts with I, F or R: into sumWhl when the
        * application plan starts with 'Y', otherwise into both sumIns and sumMed. A null or empty
        * vector adds nothing.
        */
       public void checkPreviousMaster(Vector v) {

           if(v==null || v.isEmpty() ) return;
           System.out.println("begin check whole");

              System.out.println(sumWhl+"|"+sumIns+"|"+sumMed+"|");
              for(int i=0;i<v.size();i++) {
                Record master=(Record)v.elementAt(i);
                 if(CheckerCondition.search(master.get("policyStatus").charAt(0),"IFR") ) {
                 if(ap.get("planCode").charAt(0)=='Y') {
                    sumWhl=M.addnum(sumWhl,master.get("sum"));
                  } else {
                      sumIns=M.addnum(sumIns,master.get("sum"));
                      sumMed=M.addnum(sumMed,master.get("sum"));
                  }
                  }
              }

       }
       /**
        * Returns {relation, result} for the parent's HIV record, both 0 when none is found or any
        * error occurs.
        */
       public int[] getHivResultParent() {
          int h[]=new int[2];
          h[1]=0;h[0]=0;
          System.out.println("begin Get hiv parent");

          try {

              System.out.println("hiv file opened (parent)");
              Mrecord hivrecord=null;
              boolean found=false;
              int loop=1;
              String today=DateInfo.sysDate();
              // Characters 2 to 6 of the system date give the yymm part of the monthly file name;
              // when the day part (from character 6) is 10 or less, the search starts one month
              // earlier.
              String yymm=today.substring(2,6);
              if(M.ctoi(today.substring(6))<=10)
                 yymm=DateInfo.previousYYMM(yymm);
              // search the monthly hiv files, going back up to 8 months
              while(loop<=8 && !found) {
                hivrecord=Masic.opens("hiv"+yymm+"@unwapplication");

                System.out.println("before hivread (parent)");
                // The parent record is read by exact key, application number plus "4", and counts
                // only if its application number matches too.
                found=hivrecord.equal(ap.get("applicationNo")+"4") && M.cmps(hivrecord.get("applicationNo"),ap.get("applicationNo"))==0;
                System.out.println("after hivread (parent)");
                if(found) {
                   h[0]=M.ctoi(hivrecord.get("relation"));
                   h[1]=M.ctoi(hivrecord.get("result"));
                }
                // Steps back one month per pass, so at most eight monthly files are tried, and
                // each is closed before the next is opened.
                yymm=DateInfo.previousYYMM(yymm);

                hivrecord.close();
                loop++;
              }
         }catch(Exception e) {
                 System.out.println("error in hiv (parent)"+e.getMessage());
        }
        return h;
      }
      /**
       * Returns {relation, result} for the insured's own HIV record, both 0 when none is found or
       * an error occurs.
       */
      public int[] getHivResultInsured() {
           int h[]=new int[2];
           h[1]=0;h[0]=0;
           System.out.println("begin get hiv insured");
          try {

              System.out.println("hiv insured opened");
              Mrecord hivrecord=null;
              boolean found=false;
              int loop=1;
              String today=DateInfo.sysDate();
              String yymm=DateInfo.sysDate().substring(2,6);
              if(M.ctoi(today.substring(6))<=10)
                 yymm=DateInfo.previousYYMM(yymm);
               System.out.println("YYmm="+yymm );
              // search the monthly hiv files, going back up to 8 months
              while(loop<=8 && !found) {
                hivrecord=Masic.opens("hiv"+yymm+"@unwapplication");

                System.out.println("before read hiv insured");
                // Only the first record at or after the application number is examined in each
                // file; if its relation is '4' the search moves on to an older month rather than
                // reading further in that file.
                found=hivrecord.equalGreat(ap.get("applicationNo"))  &&
                              M.cmps(hivrecord.get("applicationNo"),ap.get("applicationNo") )==0 &&
                              hivrecord.get("relation").charAt(0)!='4';
                System.out.println("after read hiv insured");
                if(found) {
                    h[0]=M.ctoi(hivrecord.get("relation"));
                    h[1]=M.ctoi(hivrecord.get("result"));
                }
                yymm=DateInfo.previousYYMM(yymm);

                hivrecord.close();
                loop++;
              }
         }catch(Exception e) {
                 System.out.println("Catch hiv="+e.getMessage());
       }
       System.out.println(ap.get("applicationNo")+"H0="+h[0]+" H1="+h[1]);
       return h;
       }
       /**
        * Looks up each master's dependant rider by exact key (policy number plus a fixed code and
        * a space), adds it to AR, and invalidates on rider status 'S'. It does nothing when the
        * "sr" value is '0'; errors, including a null vector, are swallowed.
        */
       public void checkDependentMaster(Vector v) {
           try {
              if(M.itis(AR.cRider.get("sr"),'0'))
               return;
              String masterServer=this.masterServer;

              Mrecord rider=Masic.opens("rider"+"@"+"thailife");
              for(int i=0;i<v.size();i++) {
                Record master=(Record)v.elementAt(i);
               if(rider.equal(master.get("policyNo")+M.stou("\u00ca\u00c3 ") ) ) {
                   if(rider.get("riderStatus").charAt(0)=='S') validApplication=false;
                   AR.addValue(rider.get("riderType"),rider.get("riderSum"));
               System.out.println("totalSR = "+AR.totalSR);
                 }
               }
              rider.close();
             } catch(Exception e) {
               }
       }
       /**
        * Main pass over earlier ordinary masters: applies the validity rules, then, for masters
        * that forRegionStatus accepts, adds their sums and riders. A null or empty vector does
        * nothing.
        */
       public void checkPreviousOrdMaster(Vector v,boolean flagUthai ) {

           System.out.println("begin check previous ord master sumMed = "+sumMed);

           if(v==null || v.isEmpty() ) return;
           System.out.println("have some old ordmaster");
           for(int i=0;i<v.size();i++) {
                 System.out.println("check 001");
                Record master=(Record)v.elementAt(i);
               System.out.println("check 002");
                // The master with the same policy number as the application is skipped, unless the
                // application's policyNo is reported as all '0'.
                if(!M.itis(ap.get("policyNo"),'0')  && ap.get("policyNo").compareTo(master.get("policyNo"))==0 )
                  continue;
                if( PlanType.isGratefulPlan(ap.get("planCode")) &&
                    PlanType.isGratefulPlan(master.get("planCode") ) ) {
                    validApplication=false;
                }
                if(ap.get("planCode").compareTo("TR")==0 && master.get("planCode").compareTo("TR")==0) {
                      validApplication=false;
                }
                // Class S, or a policy status starting with #, X, A, N or B, invalidates.
                if( master.get("class").charAt(0)=='S' || CheckerCondition.search(master.get("policyStatus").charAt(0),"#XANB")  ) {
                       validApplication=false;
                       System.out.println("invalid master class s "+master.get("policyNo"));
                }
                // calDay fills the year and month bytes for the span from the due date to today; a
                // lapsed policy under 2 years old invalidates when flagUthai is false.
                if(!flagUthai && master.get("policyStatus").charAt(0)=='L' ) {
                   byte[] year=new byte[2];
                   byte[] month=new byte[3];
                   DateInfo.calDay(master.get("dueDate"),DateInfo.sysDate(),year,month);
                   if(M.ctoi(new String(year))<2) {
                     validApplication=false;
                   }
                }
                System.out.println("check 003");

                if( forRegionStatus(master.get("policyStatus"),master.get("dueDate"))  ) {
                   if(!flagUthai)
                          countPreviousPolicy++;
                    System.out.println("check 004 "+master.get("policyNo")+" "+master.get("planCode")+" "+master.get("sum"));
                    System.out.println(" includeSingle = "+UnwCondition.includeSingleForSum(master.get("planCode")));
                  // A master counts toward sumLife when includeSingleForSum accepts its plan, or
                  // when the plan is not disable, grateful, or TR, NE or EV prefixed.
                  if( UnwCondition.includeSingleForSum(master.get("planCode")) ||
                      ( !PlanType.isDisablePlan(master.get("planCode") ) &&
                        !PlanType.isGratefulPlan(master.get("planCode") ) &&
                        !M.match(2,master.get("planCode"),0,"TR",0) && !M.match(2,master.get("planCode"),0,"NE",0) && !M.match(2,master.get("planCode"),0,"EV",0) ) ) {
                  if(!flagUthai)
                        sumLife=M.addnum(sumLife,master.get("sum"));
                  }
                  System.out.println("check 005 "+sumLife);
                  String[] sums=CheckerCondition.upsum(master.get("policyStatus"),master.get("planCode"),master.get("sum"));
                  if(!flagUthai) {
                  sumIns=M.addnum(sums[0],sumIns);
                  sumMed=M.addnum(sums[1],sumMed);

                  }
                  System.out.println("check 006");
                  if(conditionPlanForHealthRider(master.get("planCode")) && !flagUthai) {
                      System.out.println("for medical");
                      String sumSPDLclub=AR.getHealthSum(master.get("planCode"),master.get("sum"),master.get("insuredAge"),ap.get("payDate"));

                      sumSP=M.addnum(sumSP,sumSPDLclub);
                      System.out.println("ord checking 3 "+sumSP);

                  }
                  System.out.println("check 007");
                  if(!flagUthai) {
                   if( PlanType.isDisablePlan(ap.get("planCode") ) &&
                      PlanType.isDisablePlan(master.get("planCode") ) ) {
                       sumDisable=M.addnum(master.get("sum"),sumDisable );
                  }
                   if( ap.get("planCode").charAt(0)=='Y'  &&
                       master.get("planCode").charAt(0)=='Y')  {
                       sumWhl=M.addnum(master.get("sum"),sumWhl );
                  }
                  updateSumNE(ap.get("planCode"),master.get("planCode"),master.get("sum") );

                  }
                  System.out.println("TempinChecker befor rider");
                  // Riders are scanned for every master that passes forRegionStatus, whatever
                  // flagUthai is.
                  findRiderMaster(master,flagUthai);
                  System.out.println("TempinChecker after rider sumMed ="+sumMed);
               }
            }

       }
       /**
        * Walks the master rider file from the policy number for as long as the policy number still
        * matches, adding rider amounts and applying the rider checks; errors are swallowed.
        */
       void findRiderMaster(Record master,boolean flagUthai) {
           try {

                   String masterServer=this.masterServer;

                   Mrecord rider=Masic.opens("rider"+"@"+"thailife");
                   boolean f=rider.great(master.get("policyNo"));
                   while(f && M.cmps(rider.get("policyNo"),master.get("policyNo") )==0 ) {
                       // Riders with status 'T' are skipped completely: no status check, no sums
                       // and no forRe entry.
                       if(rider.get("riderStatus").charAt(0)=='T') {
                         f=rider.next();continue;
                       }
                       if(rider.get("riderStatus").charAt(0)=='S') validApplication=false;
                       if(!flagUthai) {
                       if(M.match(2,M.stou("\u00a4\u00ba"),0,rider.get("riderType").substring(0,2),0) )
                                    sumKB=M.addnum(sumKB,rider.get("riderSum"));
                       System.out.println("rider from master="+rider.get("riderType"));
                       if(PlanType.isGratefulPlan(master.get("planCode") ) ) {
                            int riderIndex = CkRiderType.getRiderIndex(rider.get("riderType"));
                            if(riderIndex > 0) {
                              if(CkRiderType.isAnySPRider(riderIndex)) {
                                // Here the grateful figures are added to, so several masters'
                                // riders accumulate, unlike the transaction scan, which assigns.
                                forGratefulSP+=M.ctoi(rider.get("riderType").substring(1));
                              } else if(CkRiderType.isVIPRider(riderIndex)) {
                                forGratefulSP+=M.ctoi(rider.get("riderType").substring(2))*20;
                              } else if(riderIndex == CkRiderType.RP_RIDER) {
                                forGratefulRP+=M.ctoi(rider.get("riderSum"));
                              }
                            }
                       } else {
                           // The rider sum is passed through M.setlen with length 9 before it
                           // reaches AR.
                           AR.addValue(rider.get("riderType"),M.setlen(rider.get("riderSum"),9));
                       }
                       }

                        int riderIndex = CkRiderType.getRiderIndex(rider.get("riderType"));
                        if(riderIndex==CkRiderType.ACC1_RIDER  || riderIndex==CkRiderType.ACC2_RIDER )
                           forRe.add(rider.get("policyNo"));

                    f=rider.next();
                   }

              rider.close();
          } catch(Exception eer) {
         }
       }

       /**
        * True only when the plan is not disable, single premium, term, grateful or Islam, and is
        * neither "TR" nor "NE".
        */
       public boolean conditionPlanForHealthRider(String pl) {

           return (!PlanType.isDisablePlan(pl) && !PlanType.isSinglePremiumPlan(pl) && !PlanType.isTermPlan(pl) &&
                  !PlanType.isGratefulPlan(pl) && pl.compareTo("TR")!=0 && !PlanType.isIslamPlan(pl) && pl.compareTo("NE")!=0 );
       }
       /**
        * calyymmdd yields a yymmdd difference; true when years*12+months is at most 6, and days
        * are ignored. "000615" gives 6, so true; "000700" gives 7, so false.
        */
       public boolean calEffective(String effectiveDate,String effectiveInForm) {
          String r=DateInfo.calyymmdd(effectiveDate,effectiveInForm);
          int yr=M.ctoi(r.substring(0,2));
          int mn=M.ctoi(r.substring(2,4));
          int dum=M.ctoi(r.substring(4,6));
          if(yr*12+mn>6) return false;
          return true;
       }
       /**
        * Rejects statuses starting with any of C, M, T, O, S, Y, W, Z, P or V. A lapsed 'L' status
        * is rejected only when more than 2 years have passed since the due date: 3 years rejects,
        * 2 keeps it.
        */
       public boolean forRegionStatus(String status,String dueDate) {
          boolean isValid=true;
          byte []year=new byte[2];
          byte[]month=new byte[3];
          if(CheckerCondition.search(status.charAt(0),"CMTOSYWZPV") ) {
             isValid=false;
          } else if(status.charAt(0)=='L' ) {
             DateInfo.calDay(dueDate,DateInfo.sysDate(),year,month);
             if(M.ctoi(new String(year))>2 ) {
                    isValid=false;
             }
          }
          System.out.println("Status="+status+"yr="+new String(year));
        return isValid;
      }
      public boolean issuedPolicy() {
            System.out.println("set all value"+validApplication);



            System.out.println(checkSecondPolicy+" "+countPreviousPolicy);
            String ow="00000";
            // The owner case is looked up by policy number, or by the temporary policy number when
            // policyNo is reported as all '0'.
            if(!M.itis(ap.get("policyNo"),'0') )
              ow=CheckerCondition.getOwnerCase(ap.get("policyNo"),DBName.underwrite);
            else
              ow=CheckerCondition.getOwnerCase(ap.get("tempPolicyNo"),DBName.underwrite);
            boolean despatch=true;

            //if second policy && previous master exists or not despatch
            if(checkSecondPolicy  && (  countPreviousPolicy>0 || !despatch )  ) {
              if(!despatch)
                  onlyBundledInvalid=true;


              if(checkSecondPolicy && countPreviousPolicy > 0 )
                 validApplication=false;

            }
            System.out.println("After set "+validApplication);
            // An invalid application returns before AllCondition is built, so those conditions run
            // only for applications still valid here.
            if(!validApplication) return validApplication;
            System.out.println("before all cond");
            // validApplication is read again after AllCondition has been built over this object
            // and closed, and whatever value it then holds is returned.
            new AllCondition(this).closeFile();

            System.out.println("after new "+validApplication+" onlyBundledInvalid="+onlyBundledInvalid);
            return validApplication;
        }
        public Vector getVectorOfPolicy() {
           return pv;
       }
       Vector Over10=new Vector();
       int unit=0;
       /**
        * For each dependant, totals the units of fixed-code riders across pending dependant and
        * ordinary transactions and the ordinary and dependant masters found by ID number. Any
        * error stops the whole loop.
        */
       public void findTotalUnitOfEachDependent(Vector v ) {
           {

             try {
               for(int i=0;i<v.size();i++) {
                 // unit is shared with the search helpers, so it is reset per dependant and
                 // accumulates across all four searches.
                 unit=0;
                 Record d=(Record) v.elementAt(i);
                 new NewTransactionClient();
                  Vector two[]=NewTransactionClient.searchDependentByIDNo("checking",d.get("idNo"));
                  if(two!=null) searchDependent(two,d);
                  two=NewTransactionClient.searchTransactionByIDNo("checking",d.get("idNo"),"O");
                  if(two!=null) searchDependent(two,d);

                  NewMasterClient mclient=new NewMasterClient();
                  Vector m=mclient.getOrdByIDNo(d.get("idNo"));
                  if(!m.isEmpty() ) {
                     searchMasterDependent(m,d);
                  }
                  m=mclient.getDependentByIDNo(d.get("idNo"));
                  if(!m.isEmpty() ) {
                      searchMasterDependent(m,d);
                  }
                }
             } catch(Exception e) {
               System.out.println("Error in OrdinaryChecking="+e.getMessage());
           }
           }
       }
       /**
        * Element 1 of each entry names the rider file's server. Exceptions propagate to
        * findTotalUnitOfEachDependent.
        */
       void searchDependent(Vector two[],Record d) throws Exception {
          for(int i=0;i<two.length;i++) {
                Record trn=(Record)two[i].elementAt(0);
                String server=(String)two[i].elementAt(1);

               Mrecord rider=Masic.opens("hrid"+server+"@unwapplication");
                   boolean eq=rider.great(trn.get("applicationNo"));


                   while(eq && M.cmps(rider.get("applicationNo"),trn.get("applicationNo") )==0 ) {
                      if(M.match(2,rider.get("riderType"),0,M.stou("\u00ca\u00c3"),0) ) {
                            // The first name is appended each time the running total is above 10
                            // after an add, so it can appear several times; 6 then 5 gives 11 and
                            // adds it once, and a further 2 adds it again.
                            unit=M.ctoi(rider.get("sum"))+unit;
                            if(unit>10) {
                               System.out.println("Over10="+d.get("firstName"));
                               Over10.addElement(d.get("firstName"));
                            }
                      }
                      eq=rider.next();
                   }
                   System.out.println("app-"+trn.get("applicationNo")+"unit="+unit);

                   rider.close();

            }

       }
       /**
        * One exact-key lookup per master, using the policy number plus a fixed code and a space;
        * matched rider sums grow unit, with the same over-10 rule as searchDependent.
        */
       void searchMasterDependent(Vector m ,Record d) throws Exception {
                String masterServer=this.masterServer;

                 Mrecord  rider=Masic.opens("rider"+"@"+"thailife");
                  for(int i=0;i<m.size();i++) {
                     Record master=(Record) m.elementAt(i);
                     if(rider.equal(master.get("policyNo")+M.stou("\u00ca\u00c3 ")))  {
                        System.out.println("searchMasterDependent-"+rider.get("riderSum"));
                        unit=M.ctoi(rider.get("riderSum"))+unit;
                        if(unit>10) {
                           Over10.addElement(d.get("firstName"));
                        }
                     }
                   }

              rider.close();

       }
}
